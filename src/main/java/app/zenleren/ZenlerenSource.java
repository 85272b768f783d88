/*
 * Wraps one SDK object, created by SdkFactory, behind a process-wide singleton that passes on
 * discovery, connection, playback, mirroring, meeting and danmaku calls. Until startSdk creates
 * that object, most calls do nothing or return false, null or an empty string. Most listener
 * setters instead keep their listener in a field, and startSdk hands those listeners to the new
 * SDK along with the muted and mirror flags. The expected order is getInstance, one of the setup
 * overloads, the listener setters, then connect or startConnect, and only then the commands. Many
 * operations are sent as integer command codes through sendCommand, invokeCommand or invokeBool.
 */
package app.zenleren;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.bean.AudioFrameBean;
import com.hpplay.sdk.source.bean.DanmakuBean;
import com.hpplay.sdk.source.bean.DanmakuPropertyBean;
import com.hpplay.sdk.source.bean.JoinMeetingBean;
import com.hpplay.sdk.source.bean.PushMeetingBean;
import com.hpplay.sdk.source.bean.SinkTouchEventArea;
import com.hpplay.sdk.source.bean.VideoFrameBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import model.AppEvent;
import model.DanmakuMessage;
import model.PlaylistItem;
import callback.LegacyCallback;
import callback.LegacyCallbackAdapter;
import callback.OnMeetingCallbackListener;
import callback.OnPlayerErrorListener;
import callback.OnPlayerStateListener;
import callback.OnSearchListener;
import callback.OnServiceInfoListener;
import factory.SdkFactory;
import logging.Logger;

public class ZenlerenSource {
    public static final String LOG_TAG = "ZenlerenSourceSDK";
    public static final String ZENLEREN_PS = "lelinkps";
    /**
     * Filled lazily by getInstance under the class lock.
     */
    public static ZenlerenSource instance;
    @Deprecated
    public static final int LEGACY_MODE = 0;

    public static final int STATE_ERROR = 4;
    public static final int STATE_COMPLETED = 5;
    public static final int STATE_BUFFERING = 5;
    public static final int STATE_SEEKING = 6;
    public static final int STATE_LOADING = 7;
    public static final int STATE_RETRY = 8;
    public static final int STATE_ENDED = 9;
    public static final int STATE_CLOSED = 10;
    public static final int STATE_RELEASED = 11;
    public static final int STATE_IDLE = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STOPPED = 3;
    public static final int STATE_NONE = 0;
    public static final int STATE_PLAYING = 6;

    /**
     * These are the exact values setRate accepts.
     */
    public static final float RATE_0_5X = 0.5F;
    public static final float RATE_0_75X = 0.75F;
    public static final float RATE_1_0X = 1.0F;
    public static final float RATE_1_25X = 1.25F;
    public static final float RATE_1_5X = 1.5F;
    public static final float RATE_2_0X = 2.0F;

    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_MIRROR = 1;
    public static final int TYPE_WEB = 7;
    public static String DEFAULT_NAME = "Andlink";
    /**
     * Kept so that startSdk can apply it to an SDK created after setMirrorEnabled was called.
     */
    public boolean mirrorEnabled = false;

    public static final int CHANNEL_MONO = 1;
    public static final int CHANNEL_STEREO = 2;
    public static final int SAMPLE_RATE_16K = 16000;
    public static final int SAMPLE_RATE_44K = 44100;
    public static final int SAMPLE_RATE_48K = 48000;
    public static final String EVENT_CODE_1001 = "1001";
    public static final String EVENT_CODE_1002 = "1002";
    public static final String EVENT_CODE_1003 = "1003";
    public static final String EVENT_CODE_1004 = "1004";
    public static final String EVENT_CODE_1005 = "1005";
    public static final String EVENT_CODE_1006 = "1006";
    public static final String EVENT_CODE_1007 = "1007";
    public static final String EVENT_CODE_1008 = "1008";
    public static final String EVENT_CODE_1009 = "1009";
    public static final String EVENT_CODE_2001 = "2001";
    public static final String EVENT_CODE_2002 = "2002";
    public static final String EVENT_CODE_2003 = "2003";
    public static final String EVENT_CODE_2004 = "2004";
    public static final String EVENT_CODE_2005 = "2005";
    public static final String EVENT_CODE_2006 = "2006";
    public static final String EVENT_CODE_2007 = "2007";
    public static final String EVENT_CODE_2008 = "2008";
    public static final String EVENT_CODE_4001 = "4001";
    public static final int ERROR_CODE_101 = 101;
    public static final int ERROR_CODE_102 = 102;
    public static final int ERROR_CODE_103 = 103;

    public static final int PUSH_TYPE_1 = 1;
    public static final int PUSH_TYPE_2 = 2;
    public static final int PUSH_TYPE_3 = 3;
    public static final int PUSH_TYPE_4 = 4;
    public Context context;
    public String appId;
    public String appSecret;
    public String token;
    public boolean muted = false;
    /**
     * Set only by startConnect, and never cleared here; once true, startSdk creates the SDK even
     * outside the main process.
     */
    public boolean startRequested = false;
    /**
     * These listener fields hold listeners registered before the SDK exists, and startSdk passes
     * on the non-null ones. Once the SDK exists, most setters pass the listener straight to it and
     * leave the field unchanged.
     */
    public OnSearchListener stateListener;
    public OnDeviceListener deviceListener;
    public OnPlaybackListener connectListener;
    public StartListener startListener;
    public BrowseListener browseListener;
    public String userId;
    public OnKeyListener mirrorListener;
    public String deviceKey;
    /**
     * Null until startSdk runs in the main process or after startConnect; almost every method
     * checks it and does nothing when it is null.
     */
    public SdkImpl sdk;
    public OnMeetingListener danmakuListener;

    /**
     * Creating the instance inside the class lock means two threads calling this for the first
     * time still get the same instance.
     */
    public static ZenlerenSource getInstance() {
        synchronized (ZenlerenSource.class) {
            if (instance == null) {
                instance = new ZenlerenSource();
            }
            return instance;
        }
    }

    /**
     * Only stores the values and creates no SDK. This overload leaves token, userId and deviceKey
     * as an earlier setup call left them.
     */
    public ZenlerenSource setup(Context context, String appId, String appSecret) {
        this.context = context;
        this.appId = appId;
        this.appSecret = appSecret;
        return this;
    }

    /**
     * Leaves userId and deviceKey as an earlier setup call left them.
     */
    public ZenlerenSource setup(Context context, String appId, String appSecret, String token) {
        this.context = context;
        this.appId = appId;
        this.appSecret = appSecret;
        this.token = token;
        return this;
    }

    public ZenlerenSource setup(Context context, String appId, String appSecret, String userId, String deviceKey, String token) {
        this.context = context;
        this.appId = appId;
        this.appSecret = appSecret;
        this.userId = userId;
        this.deviceKey = deviceKey;
        this.token = token;
        return this;
    }

    @Deprecated
    public boolean handleIntentAction(Intent intent, String action) {
        return false;
    }

    @Deprecated
    public void handleIntentLegacy(Intent intent, LegacyCallback callback) {
    }

    @Deprecated
    public void handleIntentListener(Intent intent, OnServiceInfoListener listener) {
    }

    /**
     * startRequested is set before connect so that the process check in startSdk lets the SDK be
     * created even in a non-main process.
     */
    public void startConnect() {
        this.startRequested = true;
        connect();
    }

    /**
     * Reads the fields filled by setup and setStartListener, so those must be called first or init
     * receives nulls.
     */
    public void connect() {
        startSdk(context, appId, appSecret, userId, deviceKey, token, startListener);
    }

    @Deprecated
    public void setCallbackLegacy(String key, LegacyCallback callback) {
        // Goes through setMessageListener, so the adapter is dropped when no SDK exists yet.
        setMessageListener(key, new LegacyCallbackAdapter(callback));
    }

    @Deprecated
    public void addCallbackLegacy(String key, LegacyCallback callback) {
        addMessageListener(key, new LegacyCallbackAdapter(callback));
    }

    /**
     * Finds the running process whose pid matches this process and checks that its name equals the
     * package name. For example, a process named after the package plus a ":suffix" does not match
     * and yields false.
     */
    public static boolean isMainProcess(Context context) {
        try {
            ActivityManager am =
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes =
                    am.getRunningAppProcesses();

            // A null process list is treated as not the main process.
            if (processes == null) return false;

            for (ActivityManager.RunningAppProcessInfo proc : processes) {
                if (proc.pid == android.os.Process.myPid()) {
                    if (proc.processName.equals(context.getPackageName())) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure, such as a missing system service, is logged and the method returns
            // false.
            Logger.error(LOG_TAG, ex);
        }
        return false;
    }

    public ZenlerenSource setStateListener(OnSearchListener listener) {
        if (sdk != null) {
            sdk.setStateListener(listener);
        } else {
            stateListener = listener;
        }
        return this;
    }

    public ZenlerenSource setBrowseListener(BrowseListener listener) {
        if (sdk != null) {
            sdk.setBrowseListener(listener);
        } else {
            browseListener = listener;
        }
        return this;
    }

    /**
     * Browsing is started and stopped with the same command code, using true or false as its
     * argument; the search pair below works the same way.
     */
    public ZenlerenSource startBrowse() {
        if (sdk != null) {
            sendCommand(1048673, true);
        }
        return this;
    }

    public ZenlerenSource stopBrowse() {
        if (sdk != null) {
            sendCommand(1048673, false);
        }
        return this;
    }

    public ZenlerenSource startSearch() {
        if (sdk != null) {
            sendCommand(2097153, true);
        }
        return this;
    }

    public ZenlerenSource stopSearch() {
        if (sdk != null) {
            sendCommand(2097153, false);
        }
        return this;
    }

    public ZenlerenSource setDeviceListener(OnDeviceListener listener) {
        if (sdk != null) {
            sdk.setDeviceListener(listener);
        } else {
            deviceListener = listener;
        }
        return this;
    }

    public boolean isDeviceOnline(LelinkServiceInfo info) {
        if (sdk != null) {
            return sdk.isDeviceOnline(info);
        } else {
            return false;
        }
    }

    /**
     * Returns null, not an empty list, before the SDK exists.
     */
    public List<LelinkServiceInfo> getDeviceList() {
        if (sdk != null) {
            return sdk.getDeviceList();
        } else {
            return null;
        }
    }

    public ZenlerenSource setConnectListener(OnPlaybackListener listener) {
        if (sdk != null) {
            sdk.setConnectListener(listener);
        } else {
            connectListener = listener;
        }
        return this;
    }

    /**
     * Always only stored; it takes effect at the next connect, because the listener is handed to
     * sdk.init there.
     */
    public ZenlerenSource setStartListener(StartListener listener) {
        startListener = listener;
        return this;
    }

    /**
     * Returns false for a null device, a missing SDK or any result that is not a Boolean.
     */
    public boolean selectDevice(LelinkServiceInfo info) {
        return invokeBool(1048629, info);
    }

    public boolean isDanmakuSupported(LelinkServiceInfo info) {
        return invokeBool(1048675, info);
    }

    public void connectDevice(LelinkServiceInfo info) {
        if (sdk != null) {
            sdk.connectDevice(info);
        }
    }

    public boolean canConnect(LelinkServiceInfo info) {
        if (sdk != null) {
            return sdk.canConnect(info);
        } else {
            return false;
        }
    }

    @Deprecated
    public boolean isConnectableLegacy(LelinkServiceInfo info) {
        return canConnect(info);
    }

    public boolean connectionExists(LelinkServiceInfo info) {
        if (sdk != null) {
            return sdk.connectionExists(info);
        } else {
            return false;
        }
    }

    public void setAudioVideoEnabled(boolean enableAudio, boolean enableVideo) {
        if (sdk != null) {
            this.sdk.setAudioVideoEnabled(enableAudio, enableVideo);
        }
    }

    /**
     * Turns on both audio and video.
     */
    public void startPlayback() {
        setAudioVideoEnabled(true, true);
    }

    /**
     * Passes the varargs on as one array, so a call with no extra arguments sends an empty array.
     */
    public void sendCommand(int type, Object... args) {
        if (sdk != null) {
            sdk.sendCommand(type, args);
        }
    }

    public void stopPlayback() {
        if (sdk != null) {
            sdk.stopPlayback();
        }
    }

    /**
     * Does nothing for a null event; otherwise the event's data is sent as the single argument.
     */
    public void sendAppEvent(AppEvent event) {
        if (sdk != null && event != null) {
            sdk.sendCommand(2097154, event.getData());
        }
    }

    /**
     * Goes through the singleton rather than this, and returns the toString of whatever the SDK
     * gives back, or null.
     */
    public String getSessionId() {
        Object value = getInstance().invokeCommand(2097155, new Object[0]);
        if (value != null) {
            return value.toString();
        }
        return null;
    }

    /**
     * Returns null when no SDK exists, so callers other than those using code 1048626 must handle
     * null.
     */
    public Object invokeCommand(int arg, Object... args) {
        if (sdk != null) {
            Object res = sdk.invokeCommand(arg, args);
            // command 1048626 reports 0 when the SDK returns nothing
            if (arg == 1048626 && res == null) {
                res = Integer.valueOf(0);
            }
            return res;
        }
        return null;
    }

    public void startPlay(LelinkPlayerInfo info) {
        if (this.sdk != null) {
            this.sdk.startPlay(info);
        }
    }

    /**
     * Sends the same code as stop, but with a target device, and reports the SDK's Boolean answer.
     */
    public boolean stopStreaming(LelinkServiceInfo info) {
        return invokeBool(1048631, info);
    }

    public void stop() {
        sendCommand(1048631, new Object[0]);
    }

    /**
     * Unlike the other forwarding methods, this one logs a warning when there is no SDK to take
     * the call.
     */
    public void startMirror(LelinkPlayerInfo info) {
        if (sdk != null) {
            sdk.startMirror(info);
        } else {
            Logger.warn(LOG_TAG, "startMirror ignore");
        }
    }

    /**
     * Builds a new player info from the target device and the two flags, then uses startMirror, so
     * a missing SDK gives the same warning.
     */
    public void startMirrorTo(LelinkServiceInfo info, boolean audio, boolean video) {
        LelinkPlayerInfo playInfo = new LelinkPlayerInfo();
        playInfo.d(audio);
        playInfo.b(video);
        playInfo.a(info);
        startMirror(playInfo);
    }

    public void pause() {
        if (sdk != null) {
            sdk.pause();
        }
    }

    public void resume() {
        if (sdk != null) {
            sdk.resume();
        }
    }

    public void seekTo(int pos) {
        if (sdk != null) {
            sdk.seekTo(pos);
        }
    }

    /**
     * Mirror audio and mirror video each use one command code, with false to turn them off and
     * true to turn them on.
     */
    public void disableMirrorAudio() {
        if (sdk != null) {
            sendCommand(1048678, false);
        }
    }

    public void disableMirrorVideo() {
        if (sdk != null) {
            sendCommand(1048679, false);
        }
    }

    public void enableMirrorAudio() {
        if (sdk != null) {
            sendCommand(1048678, true);
        }
    }

    public void enableMirrorVideo() {
        if (sdk != null) {
            sendCommand(1048679, true);
        }
    }

    public void cancel() {
        if (sdk != null) {
            sdk.cancel();
        }
    }

    public void reset() {
        if (sdk != null) {
            sdk.reset();
        }
    }

    public void release() {
        if (sdk != null) {
            sdk.release();
        }
    }

    public void playUrl(String url, int type, boolean isLocal) {
        if (sdk != null) {
            sdk.playUrl(url, type, isLocal);
        }
    }

    /**
     * Same as playUrl, but aimed at the given device.
     */
    public void playUrlOn(LelinkServiceInfo info, String url, int type, boolean isLocal) {
        if (sdk != null) {
            sdk.playUrlOn(info, url, type, isLocal);
        }
    }

    public void playUri(LelinkServiceInfo info, Uri uri, int type) {
        if (sdk != null) {
            sdk.playUri(info, uri, type);
        }
    }

    /**
     * Unlike setStateListener, the listener is not kept in a field, so one set before startSdk is
     * lost; setPlayerStateListener below works the same way.
     */
    public void setPlayerErrorListener(OnPlayerErrorListener listener) {
        if (sdk != null) {
            sdk.setPlayerErrorListener(listener);
        }
    }

    public void setPlayerStateListener(OnPlayerStateListener listener) {
        if (sdk != null) {
            sdk.setPlayerStateListener(listener);
        }
    }

    public void joinMeeting(OnJoinListener listener, JoinMeetingBean info) {
        if (sdk != null) {
            this.sdk.joinMeeting(listener, info);
        }
    }

    public void joinMeetingAlt(OnJoinMeetingListener listener, JoinMeetingBean info) {
        if (sdk != null) {
            sdk.joinMeetingAlt(listener, info);
        }
    }

    public void pushMeeting(OnPushListener listener, PushMeetingBean info) {
        if (sdk != null) {
            sdk.pushMeeting(listener, info);
        }
    }

    /**
     * The listener is registered under the given key; addMessageListener passes the same pair
     * through a different SDK call.
     */
    public void setMessageListener(String key, OnServiceInfoListener listener) {
        if (sdk != null) {
            sdk.setMessageListener(key, listener);
        }
    }

    public void addMessageListener(String key, OnServiceInfoListener listener) {
        if (sdk != null) {
            sdk.addMessageListener(key, listener);
        }
    }

    public void sendMessage(DanmakuMessage message, OnServiceInfoListener listener) {
        if (sdk != null) {
            sdk.sendMessage(message, listener);
        }
    }

    /**
     * There is no null check on sdk; a missing SDK shows up as an exception, which is caught and
     * logged.
     */
    public void destroy() {
        try {
            sdk.destroy();
        } catch (Exception ex) {
            Logger.error(LOG_TAG, ex);
        }
    }

    /**
     * The field is updated before the SDK call, so even when sdk is null and the call throws, the
     * value is kept for startSdk to apply later.
     */
    public ZenlerenSource setMuted(boolean muted) {
        try {
            this.muted = muted;
            this.sdk.setMuted(muted);
        } catch (Exception ex) {
            Logger.error(LOG_TAG, ex);
        }
        return this;
    }

    /**
     * Works like setMuted, except that a failure prints a stack trace instead of going to Logger.
     */
    public ZenlerenSource setMirrorEnabled(boolean enabled) {
        try {
            this.mirrorEnabled = enabled;
            this.sdk.setMirrorEnabled(enabled);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return this;
    }

    /**
     * Passes the arguments straight to startSdk without storing them, and uses null for userId,
     * deviceKey and token. A later connect uses the setup values instead.
     */
    public void startWithListener(Context context, String appId, String appSecret, StartListener listener) {
        startSdk(context, appId, appSecret, null, null, null, listener);
    }

    public void startWithToken(Context context, String appId, String appSecret, String token, StartListener listener) {
        startSdk(context, appId, appSecret, null, null, token, listener);
    }

    /**
     * Each call that gets past the process check replaces sdk with a new factory instance.
     * Listeners are applied only after init, and only those that are non-null, followed by the two
     * flags.
     */
    public void startSdk(Context context, String appId, String appSecret, String userId, String deviceKey, String token, StartListener listener) {
        try {
            Logger.info(LOG_TAG, "start bind sdk");
            // binds only in the main process unless startConnect() forced it
            if (!isMainProcess(context) && !startRequested) {
                Logger.info(LOG_TAG, "is process sdk");
            } else {
                // The SDK from any earlier call is destroyed before being replaced here.
                if (sdk != null) {
                    sdk.destroy();
                }
                sdk = SdkFactory.create();
                sdk.init(context, appId, appSecret, userId, deviceKey, token, listener);
                if (stateListener != null) {
                    sdk.setStateListener(stateListener);
                }
                if (deviceListener != null) {
                    sdk.setDeviceListener(deviceListener);
                }
                if (connectListener != null) {
                    sdk.setConnectListener(connectListener);
                }
                if (browseListener != null) {
                    sdk.setBrowseListener(browseListener);
                }
                if (mirrorListener != null) {
                    sdk.setMirrorListener(mirrorListener);
                }
                if (danmakuListener != null) {
                    sdk.setDanmakuListener(danmakuListener);
                }
                // Both flags are always sent, and both default to false when their setters were
                // never called.
                sdk.setMuted(muted);
                sdk.setMirrorEnabled(mirrorEnabled);
            }
        } catch (Exception ex) {
            // A failure is logged; this method gives the caller no signal that it happened.
            Logger.error(LOG_TAG, ex);
        }
    }

    @Deprecated
    public void setVolume(int volume) {
        if (sdk != null) {
            sdk.setVolume(volume);
        }
    }

    /**
     * A null frame bean drops the frame; the data array itself is not checked.
     */
    public ZenlerenSource sendVideoFrame(byte[] data, VideoFrameBean frameBean) {
        if (sdk != null && frameBean != null) {
            sdk.sendVideoFrame(data, frameBean);
        }
        return this;
    }

    public ZenlerenSource sendAudioFrame(byte[] data, AudioFrameBean frameBean) {
        if (sdk != null && frameBean != null) {
            sdk.sendAudioFrame(data, frameBean);
        }
        return this;
    }

    /**
     * Copies the five numeric parameters into a new AudioFrameBean and sends it; unlike
     * sendAudioFrame, there is no bean to check for null here.
     */
    public ZenlerenSource sendAudioData(int sampleRate, int channelCount, int sampleSize, byte[] data, int frameLength, int flags) {
        if (sdk != null) {
            AudioFrameBean frameBean = new AudioFrameBean();
            frameBean.b = sampleRate;
            frameBean.c = channelCount;
            frameBean.d = sampleSize;
            frameBean.e = frameLength;
            frameBean.f = flags;
            sdk.sendAudioFrame(data, frameBean);
        }
        return this;
    }

    /**
     * Unlike the other listener setters, this one always stores the listener as well, so a later
     * startSdk applies it again.
     */
    public void setMirrorListener(OnKeyListener listener) {
        mirrorListener = listener;
        if (sdk != null) {
            sdk.setMirrorListener(listener);
        }
    }

    public void sendTouchEvent(SinkTouchEventArea touchArea, float fullScreenRate, OnTouchListener listener) {
        if (sdk != null) {
            sdk.sendTouchEvent(touchArea, fullScreenRate, listener);
        }
    }

    /**
     * These three overloads call sendTouchEvent with a null area and/or a rate of 0 for whatever
     * the caller leaves out.
     */
    public void sendTouch(OnTouchListener listener) {
        sendTouchEvent(null, 0, listener);
    }

    public void sendTouchRate(float fullScreenRate, OnTouchListener listener) {
        sendTouchEvent(null, fullScreenRate, listener);
    }

    public void sendTouchArea(SinkTouchEventArea touchArea, OnTouchListener listener) {
        sendTouchEvent(touchArea, 0, listener);
    }

    /**
     * Returns an empty string, not null, when no SDK exists.
     */
    public String getProperty(int propertyId) {
        if (sdk != null) {
            return sdk.getProperty(propertyId);
        }
        return "";
    }

    /**
     * Kept in a field when no SDK exists yet; startSdk applies this field.
     */
    public ZenlerenSource setDanmakuListener(OnMeetingListener listener) {
        if (sdk != null) {
            sdk.setDanmakuListener(listener);
        } else {
            danmakuListener = listener;
        }
        return this;
    }

    /**
     * A null bean is ignored before the SDK is checked.
     */
    public void sendDanmaku(DanmakuBean danmuBean) {
        if (danmuBean == null) {
            return;
        }
        if (sdk != null) {
            sdk.sendCommand(1048675, danmuBean);
        }
    }

    public void setDanmakuProperty(DanmakuPropertyBean danmakuPropertyBean) {
        if (danmakuPropertyBean == null) {
            return;
        }
        if (sdk != null) {
            sdk.sendCommand(1048676, danmakuPropertyBean);
        }
    }

    /**
     * Returns false for a null info, a missing SDK or a result that is not a Boolean. For example,
     * if the SDK returns null, the answer is false.
     */
    private boolean invokeBool(int type, LelinkServiceInfo info) {
        if (info == null) {
            return false;
        }
        if (sdk != null) {
            Object obj = sdk.invokeCommand(type, info);
            if (obj instanceof Boolean) {
                return (Boolean) obj;
            }
        }
        return false;
    }

    /**
     * Compares exact float values: 1.25f is sent, while 1.1f is only logged and dropped. The int
     * literal 2 is widened, so it matches 2.0f.
     */
    public void setRate(float rate) {
        if (rate == 0.5f || rate == 0.75f || rate == 1.0f || rate == 1.25f || rate == 1.5f || rate == 2) {
            sendCommand(1048629, rate);
            return;
        }
        Logger.info(LOG_TAG, "Invalid rate value");
    }

    public void setLoop(boolean loop) {
        sendCommand(1048649, loop);
    }

    public void setProperty(String key, String value) {
        sendCommand(1048659, key, value);
    }

    /**
     * A null or empty list sends nothing. Items that PlaylistItem.toJson turns into null are
     * skipped, so if every item becomes null, the string "[]" is still sent.
     */
    public void setPlaylist(List<PlaylistItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        JSONArray arr = new JSONArray();
        for (PlaylistItem item : items) {
            JSONObject obj = PlaylistItem.toJson(item);
            if (obj != null) {
                arr.put(obj);
            }
        }
        String json = arr.toString();
        sendCommand(1048680, json);
    }

    /**
     * A null callback or a null or empty device list is logged and nothing is sent.
     */
    public void startOnlineCheck(OnMeetingCallbackListener cb, List<LelinkServiceInfo> list) {
        if (cb == null || list == null || list.isEmpty()) {
            Logger.warn(LOG_TAG, "startOnlineCheck ignore, invalid input");
            return;
        }
        sendCommand(65539, cb, list);
    }

    /**
     * The listener goes to the SDK as the command's only argument, and it is not checked for null.
     */
    public void setExtraInfo(OnSinkListener listener) {
        sendCommand(1179650, listener);
    }
}
