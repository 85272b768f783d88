/*
 * Gathers schema pieces shared by the SDK's SQLite stores: a date pattern for save_date text, SQL
 * type and suffix fragments for building CREATE TABLE statements, and one nested holder per table
 * naming that table and its columns. Every type fragment and suffix starts with a space, so a
 * column definition is just name + type + suffixes, joined to the next one by columnSeparator.
 * varcharSqlType needs String.format to fill in its length. Each table holder extends BaseColumns,
 * which supplies the _ID and _COUNT names.
 */
package com.easefun.polyvsdk.database;

import android.provider.BaseColumns;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DbConstants {
    /**
     * Returns a new instance on every call, so callers never share one SimpleDateFormat, which is
     * not thread-safe. Each field in the pattern is zero-padded from year down to second, so dates
     * in this form sort correctly when compared as strings.
     */
    public static SimpleDateFormat createDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    /**
     * The leading space lets the fragment follow a column name directly; for example progress +
     * integerSqlType gives 'progress integer'.
     */
    public static final String integerSqlType = " integer";
    public static final String tinyintSqlType = " tinyint";
    public static final String smallintSqlType = " smallint";
    public static final String bigintSqlType = " bigint";
    public static final String doubleSqlType = " double";
    public static final String booleanSqlType = " boolean";
    /**
     * The %d must be filled with String.format; PathProgressOpenHelper passes 120, giving '
     * varchar(120)'.
     */
    public static final String varcharSqlType = " varchar(%d)";
    public static final String textSqlType = " text";
    /**
     * SQLite has no timestamp type, so a column declared with it gets NUMERIC affinity. Text in
     * the createDateFormat pattern is not a well-formed number, so it is still stored as text.
     */
    public static final String timestampSqlType = " timestamp";

    /**
     * Suffixes go after the type, so a definition reads name, type, then suffixes.
     */
    public static final String notNullSqlSuffix = " not null";
    public static final String primaryKeySqlSuffix = " primary key";
    /**
     * Goes only between column definitions. A separator left after the last one, before ')', would
     * be a SQLite syntax error.
     */
    public static final String columnSeparator = ",";

    /**
     * Column names for cached video info rows. They mix snake_case and camelCase and must be used
     * exactly as written, because SQL refers to the columns by these strings.
     */
    public static abstract class VideoTable implements BaseColumns {
        public static final String tableName = "video_table";

        public static final String vidColumn = "vid";
        public static final String titleColumn = "title";
        public static final String firstImageColumn = "first_image";
        public static final String ratioColumn = "ratio";
        public static final String reportFreqColumn = "reportFreq";
        public static final String filesizeColumn = "filesize";
        public static final String durationColumn = "duration";
        public static final String statusColumn = "status";
        public static final String timestampColumn = "timestamp";
        public static final String hlsBackupColumn = "hls_backup";
        public static final String videoLinkColumn = "videolink";
        public static final String mp4Column = "mp4";
        public static final String swfLinkColumn = "swf_link";
        public static final String hlsColumn = "hls";
        public static final String hls2Column = "hls2";
        public static final String seedConstColumn = "seed_const";
        public static final String hlsPrivateColumn = "hlsPrivate";
        public static final String hls15XColumn = "hls15X";
        public static final String hlsIndex2Column = "hlsIndex2";
        public static final String hlsLevelColumn = "hlsLevel";
        public static final String hlsIndexColumn = "hlsIndex";
        public static final String hls15XIndexColumn = "hls15XIndex";
        public static final String fullMp4Column = "fullmp4";
        public static final String dfNumColumn = "df_num";
        public static final String resolutionColumn = "resolution";
        public static final String cataIdColumn = "cataId";
        public static final String teaserUrlColumn = "teaser_url";
        public static final String teaserTimeColumn = "teaser_time";
        public static final String settingTypeColumn = "setting_type";
        public static final String cataTreeColumn = "cataTree";
        public static final String playSourceUrlColumn = "play_source_url";
        public static final String sourceFilesizeColumn = "source_filesize";
        public static final String cdnTypesColumn = "cdnTypes";
        public static final String disableHostColumn = "disable_host";
        public static final String enableHostColumn = "enable_host";
        public static final String tsFileSizeColumn = "tsFileSize";
        public static final String interactiveVideoColumn = "interactive_video";
        public static final String playerColumn = "player";
        public static final String isFromDownloadColumn = "isFromDownload";
        public static final String playerErrorTipsZhCnColumn = "playerErrorTipsZhCN";
        public static final String playerErrorTipsEnColumn = "playerErrorTipsEn";
        public static final String playerErrorcodeColumn = "playerErrorcode";
        public static final String nkvColumn = "nkv";
        public static final String tsCdnsColumn = "tsCdns";
        public static final String hlsDrmVersionColumn = "hlsDrmVersion";
        public static final String myBrColumn = "my_br";
        public static final String outBrColumn = "out_br";
        public static final String aacLinkColumn = "aac_link";
        public static final String aacFilesizeColumn = "aac_filesize";
        public static final String videoKeyframesColumn = "videokeyframes";
        public static final String httpdnsTtlColumn = "httpdns_ttl";
        public static final String nativeIsSecureColumn = "native_is_secure";
        public static final String seedColumn = "seed";
        public static final String validUrlColumn = "validUrl";
        public static final String timeoutflowColumn = "timeoutflow";
        public static final String outflowColumn = "outflow";
        public static final String openDanmuColumn = "openDanmu";
        public static final String adMatterColumn = "adMatter";
        public static final String teaserShowColumn = "teaser_show";
        public static final String videoSrtColumn = "videoSRT";
        public static final String pptColumn = "ppt";
        public static final String keepSourceColumn = "keepsource";
        public static final String packageUrlColumn = "packageUrl";


        public static final String saveDateColumn = "save_date";
    }

    /**
     * Progress keyed by vid. This is separate from PathProgressTable, which keys progress by file
     * path.
     */
    public static abstract class VideoProgressTable implements BaseColumns {
        public static final String tableName = "video_progress_table";

        public static final String vidColumn = "vid";
        public static final String progressColumn = "progress";
        public static final String saveDateColumn = "save_date";
    }

    /**
     * Schema used by PathProgressOpenHelper. Path is the primary key, so each path has at most one
     * row, and a replace overwrites it.
     */
    public static abstract class PathProgressTable implements BaseColumns {
        public static final String tableName = "path_progress_table";

        public static final String pathColumn = "path";
        public static final String progressColumn = "progress";
        /**
         * PathProgressDatabase.save always writes the current time here, and deleteBefore compares
         * this value against a cutoff.
         */
        public static final String saveDateColumn = "save_date"; // 最后的修改日期
    }

    /**
     * Column names for question rows tied to a video. showTime sits beside separate hours, minutes
     * and seconds columns, and examId and userId identify the exam and the user.
     */
    public static abstract class QuestionTable implements BaseColumns {
        public static final String tableName = "question_table";

        public static final String examIdColumn = "examId";
        public static final String userIdColumn = "userId";

        public static final String vidColumn = "vid";
        public static final String showTimeColumn = "showTime";
        public static final String hoursColumn = "hours";
        public static final String minutesColumn = "minutes";
        public static final String secondsColumn = "seconds";
        public static final String questionColumn = "question";
        public static final String choicesColumn = "choices";
        public static final String answerColumn = "answer";
        public static final String skipColumn = "skip";
        public static final String typeColumn = "type";
        public static final String mp3UrlColumn = "mp3Url";
        public static final String wrongTimeColumn = "wrongTime";
        public static final String wrongShowColumn = "wrongShow";
        public static final String statusColumn = "status";
        public static final String createdTimeColumn = "createdTime";
        public static final String isFromDownloadColumn = "isFromDownload";
        public static final String wrongAnswerColumn = "wrongAnswer";
        public static final String illustrationColumn = "illustration";

        public static final String saveDateColumn = "save_date";
    }

    /**
     * Holds an answer status per exam and video, keyed by the examId and vid columns.
     */
    public static abstract class QuestionAnswerTable implements BaseColumns {
        public static final String tableName = "question_answer_table";

        public static final String examIdColumn = "examId";
        public static final String vidColumn = "vid";
        public static final String answerStatusColumn = "answerStatus";

        public static final String saveDateColumn = "save_date";
    }
}
