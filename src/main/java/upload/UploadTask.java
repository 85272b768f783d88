/*
 * Gets an upload token for one file and, once it has one, starts the cached upload on the UI
 * thread. requestUploadToken builds a signed query, connect opens the GET with timeouts and
 * retries, and parseResponse reads the JSON reply into uploadToken, uploadParams and the shared
 * upload URL. Each step records its outcome in state, which the final switch reads. Failures reach
 * the listener through the errors set, which is filled, passed and cleared each time.
 */
package upload;

import android.app.Activity;
import android.content.Context;

import callback.UploadListener;

import com.easefun.polyvsdk.upload.PolyvUploader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

import util.StringUtils;

/**
 * upload task
 */

public class UploadTask {

    public static final String TAG = "f";
    public String luping;
    public File file;
    public String fileId;
    public String fileName;
    public String fileSize;
    public String cataId;
    public String title;
    public String tag;
    public String vpid;
    public String userId;
    public String writeToken;
    public Context context;
    public UploadCache cache;
    public String uploadToken;

    public long startTime;
    public HashMap<String, String> uploadParams;
    /**
     * Counts connection retries. pause sets it to ERROR_RESET_CODE during a retry, so the next
     * failure makes it negative and ends retrying with STATE_TOKEN_FAILED.
     */
    public int retryCount;
    public UploadListener listener;
    /**
     * Holds one of the STATE_ codes; connect and parseResponse set it, and requestUploadToken
     * branches on it.
     */
    public int state;
    public HttpURLConnection connection;
    public boolean paused;
    /**
     * The same set is reused for every report, so a listener that keeps the reference sees it
     * emptied once its callback returns.
     */
    public HashSet<String> errors;


    public static final int STATE_NOT_READY = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_TOKEN_READY = 3;
    public static final int STATE_RETRYING = 4;
    public static final int STATE_TOKEN_FAILED = 5;
    public static final int STATE_CONNECTED = 6;

    public static final int ERROR_RESET_CODE = -10000;
    public static final String TOKEN_URL = "http://my.polyv.net/wsuploadtoken/client?param=";

    public UploadTask(String luping, String path, String cataId, String title, String tag, String fileId,
                      String userId, String writeToken, Context context, UploadListener listener) {
        // Without a path, file, fileName and fileSize stay null and are left out of the token
        // query.
        if (path != null) {
            File file = new File(path);
            fileName = file.getName();
            fileSize = "" + file.length();
            this.file = file;
        }
        this.luping = luping;
        this.cataId = cataId;
        this.title = title;
        this.tag = tag;
        // A given fileId must contain an underscore. vpid is the text before the first one, and an
        // indexOf result of -1 would make substring throw.
        if (fileId != null) {
            vpid = fileId.substring(0, fileId.indexOf("_"));
        }
        this.fileId = fileId;
        this.userId = userId;
        this.writeToken = writeToken;
        this.context = context;
        this.listener = listener;
        // The cache starts with the initial fileId, which may be null; setFileId updates it later.
        cache = new UploadCache(fileId);
        errors = new HashSet<String>();
    }

    public void releaseCache() {
        if (fileId != null) {
            cache.clear(context, fileId);
        }
    }

    public int getState() {
        return state;
    }

    public String getFileId() {
        return fileId;
    }

    /**
     * While a token request is retrying, this reports STATE_NOT_READY whatever status the cache
     * has stored.
     */
    public int getStatus() {
        return state == STATE_RETRYING ? STATE_NOT_READY : cache.getStatus();
    }

    /**
     * Persists the paused flag to the cache. During a retry loop it also resets retryCount, so the
     * next failed connect stops and reports MSG_NO_TOKEN.
     */
    public void pause() {
        paused = true;
        cache.setPaused(paused);
        cache.save(context, fileId);
        if (state == STATE_RETRYING) {
            retryCount = ERROR_RESET_CODE;
        }
    }

    /**
     * request upload token
     */
    public boolean requestUploadToken() {
        // Only a STATE_NOT_READY outcome returns false, and every other exit returns true. Without
        // an Activity there is no UI thread to start the upload on, so this exit reports
        // MSG_NOT_ACTIVITY.
        if(!(context instanceof Activity)){
            errors.add(UploadMessages.MSG_NOT_ACTIVITY);
            listener.onSliceUploadFailured(errors);
            errors.clear();
            return true;
        }
        paused = false;
        cache.setPaused(paused);
        startTime = System.currentTimeMillis();//ts参数的时间戳
        String encTitle = title;
        String encTag = tag;
        String encFileName = fileName;
        // Each value is URL-encoded as UTF-8 only when non-null; UTF-8 is a required charset, so
        // these catches are not expected to run.
        try {
            if (title != null) encTitle = URLEncoder.encode(title, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            if (tag != null) encTag = URLEncoder.encode(tag, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            if (fileName != null) encFileName = URLEncoder.encode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        // The first string includes writetoken and is hashed. Example:
        // userid=u&ts=T&writetoken=w&vpid=v hashes to the sign used in
        // userid=u&ts=T&sign=<hex>&vpid=v, so the write token itself is never sent.
        StringBuilder sb = new StringBuilder();
        sb.append("userid=").append(userId);
        if (cataId != null) sb.append("&cataid=").append(cataId);
        if (encTitle != null) sb.append("&title=").append(encTitle);
        if (encTag != null) sb.append("&tag=").append(encTag);
        if (luping != null) sb.append("&luping=").append(luping);
        if (encFileName != null) sb.append("&filename=").append(encFileName);
        if (fileSize != null) sb.append("&filesize=").append(fileSize);
        sb.append("&ts=").append(startTime).append("&writetoken=").append(writeToken).append("&vpid=").append(vpid);

        String token = new String(PolyvUploader.encodeHex(PolyvUploader.md5(sb.toString())));
        // The second string skips the same optional fields in the same order, so keep both field
        // lists in step.
        sb.delete(0, sb.length());
        sb.append("userid=").append(userId);
        if (cataId != null) sb.append("&cataid=").append(cataId);
        if (encTitle != null) sb.append("&title=").append(encTitle);
        if (encTag != null) sb.append("&tag=").append(encTag);
        if (luping != null) sb.append("&luping=").append(luping);
        if (encFileName != null) sb.append("&filename=").append(encFileName);
        if (fileSize != null) sb.append("&filesize=").append(fileSize);
        sb.append("&ts=").append(startTime).append("&sign=").append(token).append("&vpid=").append(vpid);
        String s = sb.toString();

        // The whole query goes through StringUtils.encode and is sent as the single param value.
        String url = TOKEN_URL + StringUtils.encode(s);
        // connect returns false only when pause cut the retries short, and that failure is already
        // reported. After a non-200 reply or exhausted retries the connection is null, and
        // parseResponse returns true without reading.
        if (!connect(url)) {
            return true;
        }
        if (!parseResponse(connection, url)) {
            return true;
        }
        // Non-200 leaves STATE_NOT_READY and returns false with no report. Exhausted retries or
        // bad JSON leave STATE_FAILED and report MSG_GET_TOKEN_FAIL. A parsed token gives
        // STATE_TOKEN_READY and starts the upload.
        switch (state) {
            case STATE_NOT_READY:
                return false;
            case STATE_TOKEN_READY:
                // runOnUiThread posts the upload to the UI thread, or runs it at once when already
                // on it; the listener is set on the cache before cache.upload.
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            cache.setListener(listener);

                            cache.upload(context, uploadToken,  file, uploadParams, listener);
                        }
                    });
                }
                return true;
            case STATE_FAILED:
                if(listener != null) {
                    errors.add(UploadMessages.MSG_GET_TOKEN_FAIL);
                    listener.onSliceUploadFailured(errors);
                    errors.clear();
                }
                return true;
            default:
                return true;
        }


    }

    /**
     * getResponseCode sends the GET with 30-second connect and read timeouts; a non-200 reply
     * drops the connection, sets STATE_NOT_READY and returns true.
     */
    private boolean connect(String url) {
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setReadTimeout(UploadMessages.TIMEOUT_MS);
            connection.setConnectTimeout(UploadMessages.TIMEOUT_MS);
            if (connection.getResponseCode() != 200) {
                connection = null;
                state = STATE_NOT_READY;
                return true; //recoverable error, continue to upload
            } else {
                state = STATE_CONNECTED;
            }
        } catch (IOException e) {
            // Each IOException sleeps RETRY_INTERVAL ms and retries by recursion. Starting from 0,
            // failures one to five retry, and the sixth gives STATE_FAILED with the count reset,
            // so there are six attempts in all.
            state = STATE_RETRYING;
            try {
                Thread.sleep(UploadMessages.RETRY_INTERVAL);
            } catch (InterruptedException ignored) {}
            ++retryCount;
            if (retryCount > 0) {
                String msg = fileName + "第" + retryCount + "次请求获取uploadtoken时发生了异常：" + e;
            }
            if (retryCount < 0) {
                state = STATE_TOKEN_FAILED;
                retryCount = 0;
                if(listener != null) {
                    errors.add(UploadMessages.MSG_NO_TOKEN);
                    listener.onSliceUploadFailured(errors);
                    errors.clear();
                }
                return false;//not recoverable error.
            } else if (retryCount <= UploadMessages.MAX_RETRY_COUNT) {

                return connect(url);
            } else {

                retryCount = 0;
                connection = null;
                state = STATE_FAILED;
                return true; // recoverable error, continue to upload
            }
        }
        // Reached only after a 200 reply, when state is STATE_CONNECTED, so this yields true.
        return state != STATE_TOKEN_FAILED;
    }

    /**
     * fileId must contain an underscore; vpid becomes the part before the first one, and the cache
     * receives the new id as well.
     */
    public void setFileId(String fileId) {
        this.fileId = fileId;
        this.vpid = fileId.substring(0, fileId.indexOf("_"));
        cache.setFileId(fileId);
    }

    public void setCacheKey(String key) {
        cache.setKey(key);
    }

    public void setPaused(boolean paused) {
        cache.setPaused(paused);
    }

    /**
     * The null check reads the field rather than the argument; a null field leaves state as
     * connect set it.
     */
    private boolean parseResponse(HttpURLConnection connection, String url) {
        if (this.connection == null) {
            return true;
        }
        StringBuilder responseJson = new StringBuilder();
        byte[] buffer = new byte[1024];
        int len = 0;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = null;
        try {
            in = connection.getInputStream();
            while ((len = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, len);
            }
            responseJson.append(bytes.toString("UTF-8"));
        } catch (IOException e) {
            // A read failure reconnects and parses again by recursion, sharing connect's retry
            // count, and it returns false if pause cuts the reconnection short.
            if (!connect(url)) {
                return false;
            }
            return parseResponse(this.connection, url);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {}
            }
            connection.disconnect();
        }
        // An empty body returns false, which requestUploadToken turns into a silent true while
        // state stays STATE_CONNECTED.
        if (responseJson.toString().equals("")) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(responseJson.toString());
            // The reply must hold data.uploadToken, data.fileKey and data.putUrl. putUrl goes into
            // the static StartListener.uploadUrl, shared by every task.
            JSONObject data = json.getJSONObject("data");
            uploadToken = data.getString("uploadToken");
            String fileKey = data.getString("fileKey");
            config.StartListener.uploadUrl = data.getString("putUrl");
            uploadParams = new HashMap<String, String>();
            uploadParams.put("fileKey", fileKey);
            state = STATE_TOKEN_READY;
            // A matching fileKey returns false, so no upload starts even though state is already
            // STATE_TOKEN_READY.
            if (fileKey.startsWith(UploadMessages.VIDEOCC_UPLOADED_PREFIX)) {
                errors.add(UploadMessages.MSG_FILE_UPLOADED);
                listener.onSliceUploadFailured(errors);
                errors.clear();
                return false;
            }
        } catch (JSONException e) {
            // A missing key or malformed JSON sets STATE_FAILED, and returning true then lets
            // requestUploadToken report MSG_GET_TOKEN_FAIL.
            String msg = fileName + "获取uploadtoken时解析json发生异常：" + e + " json数据为：" + responseJson.toString();
            state = STATE_FAILED;
        }
        return true;
    }
}
