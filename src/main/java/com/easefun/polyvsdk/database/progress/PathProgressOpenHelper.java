/*
 * Opens the path progress database file and defines its single table: a varchar(120) path primary
 * key, an integer progress and a timestamp save_date, all not null. The create SQL is built once
 * from DbConstants fragments. A version change in either direction drops the table and rebuilds
 * it, so stored progress is thrown away rather than migrated.
 */
package com.easefun.polyvsdk.database.progress;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.easefun.polyvsdk.database.DbConstants;
import com.easefun.polyvsdk.database.DbConstants.PathProgressTable;

import java.util.Locale;

public class PathProgressOpenHelper extends SQLiteOpenHelper {
    /**
     * No spaces are added here because each DbConstants fragment already starts with one. The
     * result ends '(path varchar(120) primary key not null,progress integer not null,save_date
     * timestamp not null)'.
     */
    public static final String createTableSql =
            "create table if not exists " + PathProgressTable.tableName + " (" +
                    PathProgressTable.pathColumn + String.format(Locale.getDefault(), DbConstants.varcharSqlType, 120) + DbConstants.primaryKeySqlSuffix + DbConstants.notNullSqlSuffix + DbConstants.columnSeparator +
                    PathProgressTable.progressColumn + DbConstants.integerSqlType + DbConstants.notNullSqlSuffix + DbConstants.columnSeparator +
                    PathProgressTable.saveDateColumn + DbConstants.timestampSqlType + DbConstants.notNullSqlSuffix +
                    ")";

    public static final String dropTableSql =
            "DROP TABLE IF EXISTS " + PathProgressTable.tableName;

    public PathProgressOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);
    }

    /**
     * 降级或升级时删除表并重建, 数据全部清除
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(dropTableSql);
        // Recreating the table right after the drop leaves the database usable with the current
        // schema.
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(dropTableSql);
        onCreate(db);
    }

}
