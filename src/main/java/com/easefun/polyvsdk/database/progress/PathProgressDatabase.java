/*
 * Reads and writes per-path playback progress in its own SQLite file, opened through
 * PathProgressOpenHelper at version 1, which creates the table on first use. Each row holds a
 * path, an integer progress and a save_date string. save stamps the current time using the
 * DbConstants pattern, and the read methods parse that string back to epoch milliseconds for
 * PolyvPathProgressVO. Because path is the primary key, saving again overwrites the earlier row.
 * Write and delete errors are caught and returned as -1 or 0, while query errors propagate to the
 * caller.
 */
package com.easefun.polyvsdk.database.progress;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.database.DbConstants;
import com.easefun.polyvsdk.database.DbConstants.PathProgressTable;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.vo.PolyvPathProgressVO;

import android.support.annotation.NonNull;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PathProgressDatabase {
    public static final String TAG = "PathProgressDatabaseService";
    /**
     * Every method gets its database through this public, non-final field, so reassigning it
     * changes what all later calls use.
     */
    public PathProgressOpenHelper dbHelper = null;

    public static final String dbName = "polyv_sdk_path_progress.db";

    public PathProgressDatabase(Context context) {
        // The version is fixed at 1. Any other value passed here would make the helper drop and
        // rebuild the table, losing all stored progress.
        dbHelper = new PathProgressOpenHelper(context, dbName, null, 1);
    }

    //-------------------------------- time convert begin --------------------------------

    private long parseSaveDate(@NonNull String originSaveDate) {
        // Null or empty text maps to 0, the same value a parse failure returns, so 0 means no
        // usable date.
        if (TextUtils.isEmpty(originSaveDate)) {
            return 0;
        }
        try {
            // parse reads the text in the default time zone and returns epoch milliseconds.
            Date date = DbConstants.createDateFormat().parse(originSaveDate);
            return date.getTime();
        } catch (ParseException e) {
            PolyvCommonLog
                    .e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
        }
        return 0;
    }

    //-------------------------------- time convert end --------------------------------

    public ArrayList<PolyvPathProgressVO> getAll() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();


        String[] columns = new String[]{
                PathProgressTable.pathColumn,
                PathProgressTable.progressColumn,
                PathProgressTable.saveDateColumn
        };
        Cursor cursor = null;


        try {
            cursor = db.query(PathProgressTable.tableName, columns, null, null, null, null, null);
            int count = cursor.getCount();
            if (count == 0) {
                return new ArrayList<>(0);
            }

            // count is above zero here, so moveToFirst lands on a row, and the do-while reads that
            // row before advancing.
            cursor.moveToFirst();
            ArrayList<PolyvPathProgressVO> array = new ArrayList<>(count);
            do {
                // The index is looked up on every row. The projection above includes this column,
                // so it is always found.
                String path = cursor.getString(cursor.getColumnIndex(PathProgressTable.pathColumn));
                int progress = cursor.getInt(cursor.getColumnIndex(PathProgressTable.progressColumn));
                String saveDate = cursor.getString(cursor.getColumnIndex(PathProgressTable.saveDateColumn));

                // Each row is converted separately; a save_date that is empty or fails to parse
                // becomes 0 instead of aborting the list.
                array.add(new PolyvPathProgressVO(path, progress, parseSaveDate(saveDate)));
            } while (cursor.moveToNext());

            return array;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** 无记录时返回null */
    public PolyvPathProgressVO findByPath(String path) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String[] columns = new String[]{
                PathProgressTable.pathColumn,
                PathProgressTable.progressColumn,
                PathProgressTable.saveDateColumn
        };
        String selection = PathProgressTable.pathColumn + " = ?";
        String[] selectionArgs = new String[]{path};

        Cursor cursor = null;
        try {
            cursor = db.query(PathProgressTable.tableName, columns, selection, selectionArgs, null, null, null);
            // Path is the primary key, so at most one row can match.
            if (cursor.getCount() == 0) {
                return null;
            } else {
                cursor.moveToFirst();

                int progress = cursor.getInt(cursor.getColumnIndex(PathProgressTable.progressColumn));
                String saveDate = cursor.getString(cursor.getColumnIndex(PathProgressTable.saveDateColumn));

                // The argument path is reused instead of being read back from the row; the
                // equality match guarantees they are the same.
                return new PolyvPathProgressVO(path, progress, parseSaveDate(saveDate));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public long save(@NonNull PolyvPathProgressVO item) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(PathProgressTable.pathColumn, item.getPath());
        values.put(PathProgressTable.progressColumn, item.getProgress());
        // The stored date is always the current time, never a time taken from item, so every save
        // resets the row's age for deleteBefore.
        values.put(PathProgressTable.saveDateColumn, DbConstants.createDateFormat().format(new Date()));

        try {
            // replace removes any row with the same path and then inserts, returning the new row
            // id, or -1 on error. The catch also turns thrown errors into -1.
            return db.replace(PathProgressTable.tableName, null, values);
        } catch (Exception e) {
            return -1;
        }
    }

    public int deleteByPath(String path) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        String whereClause = PathProgressTable.pathColumn + " = ?";
        String[] whereArgs = new String[]{path};
        try {
            // Returns the number of rows removed, either 0 or 1 because of the primary key. Errors
            // also return 0.
            return db.delete(PathProgressTable.tableName, whereClause, whereArgs);
        } catch (Exception e) {
            return 0;
        }
    }

    /** 删除早于指定时间的记录 */
    public int deleteBefore(int month, int day, int hour) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        Calendar calendar = Calendar.getInstance();
        // The month is moved back with add, which keeps the day within the target month; the other
        // fields are set to their current value minus the offset. Calendar is lenient by default,
        // so negative values roll over; for example month 0 minus 1 becomes month 11 of the
        // previous year.
        calendar.add(Calendar.MONTH, -month);
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - day);
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) - hour);
        String[] args = new String[]{DbConstants.createDateFormat().format(calendar.getTime())};

        try {
            // save_date text is compared as a string with datetime(?), which rewrites the cutoff
            // in the same zero-padded pattern, so string order matches time order.
            return db.delete(PathProgressTable.tableName, PathProgressTable.saveDateColumn + " < datetime(?)", args);
        } catch (Exception e) {
            return 0;
        }
    }

}
