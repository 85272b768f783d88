package download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valrira.physicalsc.bean.VideoDownloadInfo;

import java.util.LinkedList;

/**
 * 本地的视频下载记录(SQLite)。一条记录是一个视频(vid=pl_id)按某个码率的下载：
 * 下载任务(未完成，flag 1)和已下载(flag 3)分开记录。
 */
public class VideoDownloadManager {

    /**
     * 列表里"下载中"条目的 flag
     */
    public static final int FLAG_DOWNLOADING = 1;
    /**
     * 列表里"已下载"条目的 flag
     */
    public static final int FLAG_FINISHED = 3;

    private static final String DB_NAME = "video_download.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "download_video";

    private final DbHelper dbHelper;

    public VideoDownloadManager(Context context) {
        dbHelper = new DbHelper(context.getApplicationContext());
    }

    /**
     * 该视频是否已下载完成
     */
    public boolean isDownloaded(String vid) {
        return exists("vid=? AND finished=1", new String[]{vid});
    }

    /**
     * 该视频是否有未完成的下载任务
     */
    public boolean hasDownloadTask(String vid) {
        return exists("vid=? AND finished=0", new String[]{vid});
    }

    /**
     * 该视频的下载任务，没有时为 null
     */
    public VideoDownloadInfo getDownloadInfo(String vid) {
        LinkedList<VideoDownloadInfo> list = query("vid=? AND finished=0", new String[]{vid});
        return list.isEmpty() ? null : list.getFirst();
    }

    /**
     * 新增下载任务
     */
    public void addDownloadTask(VideoDownloadInfo info) {
        insert(info, false);
    }

    /**
     * 记为已下载
     */
    public void addDownloaded(VideoDownloadInfo info) {
        insert(info, true);
    }

    /**
     * 更新该视频该码率记录的下载进度(百分比)
     */
    public void updateProgress(String vid, int bitrate, int percent) {
        ContentValues values = new ContentValues();
        values.put("percent", percent);
        dbHelper.getWritableDatabase().update(TABLE, values, "vid=? AND bitrate=?",
                new String[]{vid, String.valueOf(bitrate)});
    }

    /**
     * 下载结束：去掉该视频的下载任务(已下载的记录由 addDownloaded 添加)
     */
    public void finishDownloading(String vid) {
        dbHelper.getWritableDatabase().delete(TABLE, "vid=? AND finished=0", new String[]{vid});
    }

    /**
     * 删除该视频的所有记录
     */
    public void removeByVid(String vid) {
        dbHelper.getWritableDatabase().delete(TABLE, "vid=?", new String[]{vid});
    }

    /**
     * 删除一条下载任务
     */
    public void deleteDownloading(VideoDownloadInfo info) {
        dbHelper.getWritableDatabase().delete(TABLE, "vid=? AND bitrate=? AND finished=0",
                new String[]{info.getVid(), String.valueOf(info.getBitrate())});
    }

    /**
     * 删除一条已下载记录
     */
    public void deleteFinished(VideoDownloadInfo info) {
        dbHelper.getWritableDatabase().delete(TABLE, "vid=? AND bitrate=? AND finished=1",
                new String[]{info.getVid(), String.valueOf(info.getBitrate())});
    }

    /**
     * 已下载的视频，按添加顺序，flag 为 FLAG_FINISHED
     */
    public LinkedList<VideoDownloadInfo> getDownloadedList() {
        return query("finished=1", null);
    }

    /**
     * 下载中的视频，按添加顺序，flag 为 FLAG_DOWNLOADING
     */
    public LinkedList<VideoDownloadInfo> getDownloadingList() {
        return query("finished=0", null);
    }

    private void insert(VideoDownloadInfo info, boolean finished) {
        ContentValues values = new ContentValues();
        values.put("vid", info.getVid());
        values.put("title", info.getTitle());
        values.put("duration", info.getDuration());
        values.put("filesize", info.getFilesize());
        values.put("bitrate", info.getBitrate());
        values.put("percent", info.getPercent());
        values.put("savedir", info.getSavedir());
        values.put("exercise_json", info.getExerciseJson());
        values.put("q_num", info.getQ_num());
        values.put("deadline", info.getDeadline());
        values.put("finished", finished ? 1 : 0);
        dbHelper.getWritableDatabase().insert(TABLE, null, values);
    }

    private boolean exists(String selection, String[] args) {
        Cursor cursor = dbHelper.getReadableDatabase().query(TABLE, new String[]{"_id"}, selection, args,
                null, null, null, "1");
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    private LinkedList<VideoDownloadInfo> query(String selection, String[] args) {
        LinkedList<VideoDownloadInfo> list = new LinkedList<>();
        Cursor cursor = dbHelper.getReadableDatabase().query(TABLE, null, selection, args, null, null, "_id ASC");
        try {
            while (cursor.moveToNext()) {
                VideoDownloadInfo info = new VideoDownloadInfo(
                        cursor.getString(cursor.getColumnIndex("vid")),
                        cursor.getString(cursor.getColumnIndex("duration")),
                        cursor.getLong(cursor.getColumnIndex("filesize")),
                        cursor.getInt(cursor.getColumnIndex("q_num")),
                        cursor.getInt(cursor.getColumnIndex("bitrate")),
                        cursor.getString(cursor.getColumnIndex("savedir")),
                        cursor.getString(cursor.getColumnIndex("exercise_json")),
                        cursor.getString(cursor.getColumnIndex("deadline")));
                info.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                info.setPercent(cursor.getInt(cursor.getColumnIndex("percent")));
                info.setFlag(cursor.getInt(cursor.getColumnIndex("finished")) == 1 ? FLAG_FINISHED : FLAG_DOWNLOADING);
                list.add(info);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "vid TEXT NOT NULL, "
                    + "title TEXT, "
                    + "duration TEXT, "
                    + "filesize INTEGER, "
                    + "bitrate INTEGER, "
                    + "percent INTEGER, "
                    + "savedir TEXT, "
                    + "exercise_json TEXT, "
                    + "q_num INTEGER, "
                    + "deadline TEXT, "
                    + "finished INTEGER NOT NULL DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
