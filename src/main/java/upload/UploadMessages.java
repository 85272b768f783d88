/*
 * Holds constant error and status texts and the numeric settings used by the token request in
 * UploadTask.
 */
package upload;

public class UploadMessages {

    /**
     * Each ERROR_ constant is a full message, and the _WRAPPED forms are bracketed, the shape a
     * one-element collection's toString produces.
     */
    public static final String ERROR_NULL_MSG = "upload file failed at index `0` with error message `null`";
    public static final String ERROR_FILE_EXISTS_WRAPPED = "[upload file failed at index `0` with error message `File Already Exist`]";
    public static final String ERROR_FILE_NAME_INVALID = "upload file failed at index `0` with error message `File Name Invalid`";
    public static final String ERROR_FILE_NAME_INVALID_WRAPPED = "[upload file failed at index `-1` with error message `File Name Invalid`]";
    public static final String ERROR_BLOCKS_NOT_UPLOADED = "[upload file failed at index `-1` with error message `Check The Blocks Are All Upload`]";
    public static final String ERROR_REQUEST_TIMEOUT = "upload file failed at index `0` with error message `Request Timeout`";
    public static final String ERROR_REQUEST_TIMEOUT_WRAPPED = "[upload file failed at index `0` with error message `Request Timeout`]";
    public static final String ERROR_READ_FILE_WRAPPED = "[upload file failed at index `-1` with error message `read file failured.`]";
    /**
     * The exact text of an IOException raised when the device has no space left.
     */
    public static final String ERROR_NO_SPACE_RAW = "java.io.IOException: write failed: ENOSPC (No space left on device)";

    /**
     * UploadTask adds MSG_NOT_ACTIVITY, MSG_GET_TOKEN_FAIL, MSG_NO_TOKEN or MSG_FILE_UPLOADED to
     * its error set before calling onSliceUploadFailured, and each MSG_ text has a bracketed
     * _WRAPPED twin.
     */
    public static final String MSG_NO_TOKEN = "no get uplaodToken";
    public static final String MSG_NO_TOKEN_WRAPPED = "[no get uplaodToken]";
    public static final String MSG_GET_TOKEN_FAIL = "get uploadtoken fail";
    public static final String MSG_TOKEN_FAIL_WRAPPED = "[get uploadtoken fail]";
    public static final String MSG_NOT_ACTIVITY = "context is not instanceof activity";
    public static final String MSG_NOT_ACTIVITY_WRAPPED = "[context is not instanceof activity]";
    public static final String MSG_NO_SPACE = "no space exception";
    public static final String MSG_NO_SPACE_WRAPPED = "[no space exception]";
    public static final String MSG_FILE_UPLOADED = "file is uploaded";
    public static final String MSG_FILE_UPLOADED_WRAPPED = "[file is uploaded]";

    /**
     * A returned fileKey that starts with this prefix is reported as MSG_FILE_UPLOADED and the
     * upload does not start.
     */
    public static final String VIDEOCC_UPLOADED_PREFIX = "http://rflive.videocc.net/";

    public static final int STATUS_READY = 1;
    /**
     * TIMEOUT_MS is both the connect and the read timeout of the token request. RETRY_INTERVAL is
     * the number of milliseconds slept before each retry. After MAX_RETRY_COUNT retries the task
     * falls to STATE_FAILED.
     */
    public static final int TIMEOUT_MS = 30000;
    public static final int MAX_RETRY_COUNT = 5;
    public static final int RETRY_INTERVAL = 10;
}
