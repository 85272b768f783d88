/*
 * Turns calls from a binder client into calls on the ZenlerenManager singleton, and turns manager
 * or ListenerRegistry events back into client callbacks. Control comes in through the overridden
 * binder methods. Most of these pass their arguments straight through; getOption and checkOption
 * convert the result first. Events go out through the adapter fields at the bottom: each one
 * checks its callback field, calls the callback and logs any Exception so the failure stops there.
 * A client receives an event only after the matching setter has stored its callback and handed the
 * adapter to the manager, so that setter must run first.
 */
package zenleren.service;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.sdk.listener.AudioFrameCallback;
import app.sdk.listener.DeviceCallback;
import app.sdk.listener.ErrorCallback;
import app.sdk.listener.FrameCallback;
import app.sdk.listener.JoinCallback;
import app.sdk.listener.JoinMeetingCallback;
import app.sdk.listener.ZenlerenPlayerBinder;
import app.sdk.listener.MeetingCallback;
import app.sdk.listener.MirrorCallback;
import app.sdk.listener.PlaybackCallback;
import app.sdk.listener.PlayerCallback;
import app.sdk.listener.PushMeetingListener;
import app.sdk.listener.RelevantInfoListener;
import app.sdk.listener.SearchCallback;
import app.sdk.listener.ServiceInfoParseListener;
import app.sdk.listener.SinkKeyEventListener;
import app.sdk.listener.SinkTouchEventListener;
import app.sdk.listener.VideoFrameCallback;
import listener.OnMirrorListener;
import listener.OnDeviceListener;
import listener.OnJoinListener;
import listener.OnFrameListener;
import listener.OnJoinMeetingListener;
import listener.OnPlaybackListener;
import listener.OnMeetingListener;
import listener.OnPushListener;
import listener.OnSinkListener;
import listener.OnKeyListener;
import listener.OnTouchListener;
import observer.OnPlayerListener;
import observer.OnMeetingCallbackListener;
import observer.OnSearchListener;
import observer.OnPlayerErrorListener;
import observer.OnPlayerStateListener;
import observer.OnServiceInfoListener;
import registry.ListenerRegistry;
import util.StringUtils;
import log.Logger;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.bean.AudioFrameBean;
import com.hpplay.sdk.source.bean.JoinMeetingBean;
import com.hpplay.sdk.source.bean.MeetingBean;
import com.hpplay.sdk.source.bean.PushMeetingBean;
import com.hpplay.sdk.source.bean.SinkTouchEventArea;
import com.hpplay.sdk.source.bean.VideoFrameBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

/**
 * Binder stub that forwards each call to the ZenlerenManager singleton and relays manager events
 * back to the client. Each kind of event has one client callback field and one adapter listener
 * below. The adapters read the field when the event fires, so setting a new callback replaces the
 * old one, and setting null silences that event without touching the manager's registration.
 */
public class ZenlerenServiceBinder extends ZenlerenPlayerBinder.Stub {
    /**
     * Tag passed to Logger.error by every adapter when a client callback throws.
     */
    public static final String TAG = "ZenlerenServiceBinder";
    /**
     * Written by setErrorCallback and read by onErrorListener when the manager reports an error.
     */
    public ErrorCallback errorCallback;
    /**
     * Unlike the fields below, this one and audioFrameCallback are stored by setFrameListener and
     * setAudioListener without any manager registration. This one is read only by
     * onPlayerErrorListener, which registerLoopback hands to ListenerRegistry.
     */
    public FrameCallback frameCallback;
    /**
     * Read only by onPlayerStateListener, which unregisterLoopback hands to ListenerRegistry.
     */
    public AudioFrameCallback audioFrameCallback;

    /**
     * Application context, kept instead of the caller's context so the binder does not hold a
     * shorter-lived context such as an Activity. Only startPlay passes it on to the manager.
     */
    public Context appContext;
    /**
     * Each field from here down is written in this class by exactly one method and read by exactly
     * one adapter below. The adapter reads the field when the event fires, so a null value drops
     * that event silently instead of failing.
     */
    public PlayerCallback playerCallback;
    public RelevantInfoListener sinkCallback;
    public MirrorCallback mirrorCallback;
    public MeetingCallback meetingCallback;
    public SearchCallback searchCallback;
    public DeviceCallback deviceCallback;
    public PlaybackCallback playerStateCallback;
    public VideoFrameCallback videoFrameCallback;
    public ServiceInfoParseListener serviceCallback;
    public JoinCallback joinCallback;
    public JoinMeetingCallback joinMeetingCallback;
    public PushMeetingListener pushCallback;
    public SinkKeyEventListener keyCallback;
    public SinkTouchEventListener touchCallback;

    public ZenlerenServiceBinder(Context appContext) {

        // getApplicationContext returns the process-wide context. A null argument throws
        // NullPointerException here, so the binder cannot be built without a context.
        this.appContext = appContext.getApplicationContext();

    }

    @Override
    public String getOption(int option) {
        // The empty argument array asks for the option with no target device, unlike checkOption,
        // which passes one. A null result stays null and anything else goes through toString, so
        // an Integer 3 comes back as "3".
        Object tem = ZenlerenManager.getInstance().getOption(option, new Object[0]);
        return tem == null ? null : tem.toString();
    }

    @Override
    public void pause() {
        ZenlerenManager.getInstance().pause();
    }


    @Override
    public void registerLoopback() {
        // From this call on, player errors reported through ListenerRegistry reach
        // frameCallback.onPlayerError, as long as that field is set.
        ListenerRegistry.setPlayerErrorListener(onPlayerErrorListener);
    }

    @Override
    public void resume() {
        ZenlerenManager.getInstance().resume();
    }


    @Override
    public void seekTo(int currentOffset) {
        ZenlerenManager.getInstance().seekTo(currentOffset);
    }

    @Override
    public void setVolume(int volume) {
        ZenlerenManager.getInstance().setVolume(volume);
    }

    @Override
    public void startPlay(String serviceInfo, String url, String typeName, String extra, String format) {
        // The application context goes first, and format is placed before extra, the reverse of
        // this method's parameter order. Keep that ordering in mind when either signature changes.
        ZenlerenManager.getInstance().startPlay(appContext, serviceInfo, url, typeName, format, extra);
    }

    @Override
    public void setMute(boolean mute) {
        ZenlerenManager.getInstance().setMute(mute);
    }

    @Override
    public void setLoop(boolean loop) {
        ZenlerenManager.getInstance().setLoop(loop);
    }

    @Override
    public void stopSearch() {
        ZenlerenManager.getInstance().stopSearch();
    }

    @Override
    public void disconnect() {
        ZenlerenManager.getInstance().disconnect();
    }

    @Override
    public void stop() {
        ZenlerenManager.getInstance().stop();
    }

    @Override
    public void setDeviceName(String name) {
        ZenlerenManager.getInstance().setDeviceName(name);
    }

    @Override
    public void startSearch() {
        ZenlerenManager.getInstance().startSearch();
    }

    @Override
    public List<LelinkServiceInfo> getSearchResults() {
        return ZenlerenManager.getInstance().getSearchResults();
    }

    @Override
    public void unregisterLoopback() {
        // From this call on, player state changes reported through ListenerRegistry reach
        // audioFrameCallback.onPlayerState, as long as that field is set.
        ListenerRegistry.setPlayerStateListener(onPlayerStateListener);
    }

    @Override
    public void setSearchCallback(SearchCallback callback) {
        // The callback is stored before the adapter is registered, so an event fired during or
        // right after registration already finds the new callback. Calling the setter again
        // re-registers the same adapter instance.
        searchCallback = callback;
        ZenlerenManager.getInstance().setSearchListener(onServiceSearchListener);
    }


    @Override
    public boolean isConnected(LelinkServiceInfo service) {
        return ZenlerenManager.getInstance().isConnected(service);
    }

    @Override
    public void connect(LelinkServiceInfo service) {
        ZenlerenManager.getInstance().connect(service);
    }

    @Override
    public void setDebug(boolean debug) {
        ZenlerenManager.getInstance().setDebug(debug);
    }

    @Override
    public void setAppId(String appId) {
        ZenlerenManager.getInstance().setAppId(appId);
    }


    @Override
    public void playWithInfo(LelinkPlayerInfo info) {
        ZenlerenManager.getInstance().playWithInfo(info);
    }

    @Override
    public String getInfo(int option) {
        return ZenlerenManager.getInstance().getInfo(option);
    }

    @Override
    public boolean isSupported(LelinkServiceInfo zenlerenServiceInfo) {
        return ZenlerenManager.getInstance().isSupported(zenlerenServiceInfo);
    }

    @Override
    public void setFrameCallback(VideoFrameCallback callback) {
        // This fills videoFrameCallback, which onFrameListener reads, not frameCallback, which
        // setFrameListener fills.
        videoFrameCallback = callback;
        ZenlerenManager.getInstance().setFrameListener(onFrameListener);

    }

    @Override
    public boolean checkOption(int option, LelinkServiceInfo zenlerenServiceInfo) {
        // Only these options are checked; the option holds when its value is 0
        if (option != 1048629
                && option != 1048631
                && option != 1048675) {
            return false;
        }
        // The device goes in as the only extra argument, so the manager answers for that service.
        Object tem = ZenlerenManager.getInstance().getOption(option, new Object[]{zenlerenServiceInfo});
        // Both a null result and an empty string are caught here, before any parsing is tried.
        if (tem == null || TextUtils.isEmpty(tem.toString())) {
            return false;
        }
        // The && short-circuits, so Integer.parseInt only sees text that StringUtils.isNumber has
        // accepted.
        return StringUtils.isNumber(tem.toString()) && Integer.parseInt(tem.toString()) == 0;
    }


    @Override
    public void setPlaybackCallback(PlaybackCallback callback) {
        // The PlaybackCallback is kept in the field named playerStateCallback, which
        // onPlaybackListener reads.
        playerStateCallback = callback;
        ZenlerenManager.getInstance().setPlaybackListener(onPlaybackListener);
    }

    @Override
    public void setDeviceCallback(DeviceCallback callback) {
        deviceCallback = callback;
        ZenlerenManager.getInstance().setDeviceListener(onDeviceListener);
    }

    @Override
    public void setServiceCallback(ServiceInfoParseListener callback) {
        serviceCallback = callback;
        ZenlerenManager.getInstance().setServiceInfoListener(onServiceInfoListener);
    }

    @Override
    public void setAudioState(boolean play, boolean ticktok) {
        ZenlerenManager.getInstance().setAudioState(play, ticktok);
    }

    @Override
    public void playUrl(String url, int startPosition, boolean isFlip) {
        // Passes null as the service to the same manager method that playWithService uses; the two
        // differ only in that first argument.
        ZenlerenManager.getInstance().playWithService(null, url, startPosition, isFlip);
    }

    @Override
    public void playInfo(LelinkPlayerInfo info) {
        ZenlerenManager.getInstance().playInfo(info);
    }

    @Override
    public void playWithService(LelinkServiceInfo zenlerenServiceInfo, String url, int startPosition, boolean isFlip) {
        ZenlerenManager.getInstance().playWithService(zenlerenServiceInfo, url, startPosition, isFlip);
    }

    @Override
    public void sendOption(int option, String[] param) {
        ZenlerenManager.getInstance().sendOption(option, param);
    }

    @Override
    public void setPlayerCallback(PlayerCallback callback) {
        playerCallback = callback;
        ZenlerenManager.getInstance().setPlayerListener(onPlayerListener);
    }

    @Override
    public void setFrameListener(FrameCallback frameCallback) {
        // Only stores the callback and registers nothing with the manager. It is reached only
        // through onPlayerErrorListener once registerLoopback has run.
        this.frameCallback = frameCallback;
    }

    @Override
    public void setAudioListener(AudioFrameCallback audioFrameCallback) {
        // Only stores the callback. It is reached only through onPlayerStateListener once
        // unregisterLoopback has run.
        this.audioFrameCallback = audioFrameCallback;
    }

    @Override
    public void joinMeeting(JoinCallback callback, JoinMeetingBean parameter) {
        // The callback lives in a field rather than being bound to this call. If joinMeeting runs
        // again before the first reply arrives, that reply goes to the newer callback.
        joinCallback = callback;
        ZenlerenManager.getInstance().joinMeeting(onJoinListener, parameter);

    }

    @Override
    public void joinMeetingRoom(JoinMeetingCallback callback, JoinMeetingBean parameter) {
        // Same field-based routing as joinMeeting: a later call redirects any pending reply to the
        // newer callback.
        joinMeetingCallback = callback;
        ZenlerenManager.getInstance().joinMeetingRoom(onJoinMeetingListener, parameter);
    }

    @Override
    public void pushMeeting(PushMeetingListener callback, PushMeetingBean parameter) {
        // Stored before the manager call, so a reply that fires immediately still reaches this
        // callback.
        pushCallback = callback;
        ZenlerenManager.getInstance().pushMeeting(onPushListener, parameter);
    }

    @Override
    public boolean isServiceValid(LelinkServiceInfo serviceInfo) {
        return ZenlerenManager.getInstance().isServiceValid(serviceInfo);
    }

    @Override
    public void setSinkCallback(RelevantInfoListener callback) {
        sinkCallback = callback;
        // One client callback receives both sink info and sink status events through
        // onSinkListener.
        ZenlerenManager.getInstance().setSinkListener(onSinkListener);
    }

    @Override
    public void sendAudioFrame(byte[] audioByte, AudioFrameBean audioFrameBean) {
        ZenlerenManager.getInstance().sendAudioFrame(audioByte, audioFrameBean);
    }

    @Override
    public void sendVideoFrame(byte[] videoByte, VideoFrameBean videoFrameBean) {
        ZenlerenManager.getInstance().sendVideoFrame(videoByte, videoFrameBean);
    }

    @Override
    public void setKeyCallback(SinkKeyEventListener callback) {
        keyCallback = callback;
        ZenlerenManager.getInstance().setKeyListener(onKeyListener);
    }

    @Override
    public void setTouchCallback(SinkTouchEventArea area, float scaleRatio, SinkTouchEventListener callback) {
        touchCallback = callback;
        // The area and scale ratio go to the manager unchanged, together with the shared adapter.
        // The callback is stored first so that early touches are delivered.
        ZenlerenManager.getInstance().setTouchListener(area, scaleRatio, onTouchListener);
    }

    @Override
    public void setSearchResultsFilter(boolean open, List<LelinkServiceInfo> infos) {
        ZenlerenManager.getInstance().setSearchResultsFilter(open, infos);
    }

    @Override
    public void updateSearchResults(List<LelinkServiceInfo> infos) {
        ZenlerenManager.getInstance().updateSearchResults(infos);
    }

    @Override
    public void setMirrorCallback(MirrorCallback callback) {
        mirrorCallback = callback;
        ZenlerenManager.getInstance().setMirrorListener(onMirrorListener);
    }


    @Override
    public void setErrorCallback(ErrorCallback callback) {
        errorCallback = callback;
        // The error adapter is typed OnMeetingListener, and only its onError method is overridden.
        ZenlerenManager.getInstance().setErrorListener(onErrorListener);
    }

    @Override
    public void setMeetingCallback(MeetingCallback callback, List<LelinkServiceInfo> list) {
        meetingCallback = callback;
        // The device list goes to the manager together with the adapter; it is not kept here.
        ZenlerenManager.getInstance().setMeetingListener(onMeetingListener, list);
    }

    /**
     * Relays registry player errors to frameCallback. Catching Exception keeps a throwing client
     * callback from propagating back into the code that reported the error.
     */
    public OnPlayerErrorListener onPlayerErrorListener = error -> {
        if (frameCallback != null) {
            try {
                frameCallback.onPlayerError(error);
            } catch (Exception e) {
                Logger.error(TAG, e);
            }
        }
    };

    /**
     * Relays registry player state to audioFrameCallback, with the same null check and logging as
     * the other adapters.
     */
    public OnPlayerStateListener onPlayerStateListener = state -> {
        if (audioFrameCallback != null) {
            try {
                audioFrameCallback.onPlayerState(state);
            } catch (Exception e) {
                Logger.error(TAG, e);
            }
        }
    };

    /**
     * The search code and result list are forwarded exactly as received.
     */
    public OnSearchListener onServiceSearchListener = (i, infos) -> {
        if (searchCallback != null) {
            try {
                searchCallback.onSearchResult(i, infos);
            } catch (Exception e) {
                Logger.error(TAG, e);
            }
        }
    };

    /**
     * Each overload forwards to the overload with the same arity on deviceCallback, so the extra
     * value reaches the client only when the three-argument form fires.
     */
    public OnDeviceListener onDeviceListener = new OnDeviceListener() {
        @Override
        public void onDeviceEvent(LelinkServiceInfo info, int event) {
            if (deviceCallback != null) {
                try {
                    deviceCallback.onDeviceEvent(info, event);
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }

        @Override
        public void onDeviceEvent(LelinkServiceInfo info, int event, int extra) {
            if (deviceCallback != null) {
                try {
                    deviceCallback.onDeviceEvent(info, event, extra);
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }
    };

    /**
     * All eleven playback events follow one pattern: a null check on playerStateCallback, a call
     * to the method of the same name, and logging on Exception.
     */
    public OnPlaybackListener onPlaybackListener = new OnPlaybackListener() {

        @Override
        public void onPlaybackStatus(int status, String message) {
            if (playerStateCallback != null) {
                try {
                    playerStateCallback.onPlaybackStatus(status, message);
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }

        @Override
        public void onSeek(int msec) {
            if (playerStateCallback != null) {
                try {
                    playerStateCallback.onSeek(msec);
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }

        @Override
        public void onBuffering() {
            if (playerStateCallback != null) {
                try {
                    playerStateCallback.onBuffering();
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }

        @Override
        public void onCompletion() {
            if (playerStateCallback != null) {
                try {
                    playerStateCallback.onCompletion();
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }

        @Override
        public void onInfo(int infoType, int errorCode) {
            if (playerStateCallback != null) {
                try {
                    playerStateCallback.onInfo(infoType, errorCode);
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }

            }
        }

        @Override
        public void onPause() {
            if (playerStateCallback != null) {
                try {
                    playerStateCallback.onPause();
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }

        @Override
        public void onStart() {
            if (playerStateCallback != null) {
                try {
                    playerStateCallback.onStart();
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }

        @Override
        public void onStop() {
            if (playerStateCallback != null) {
                try {
                    playerStateCallback.onStop();
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }

        // crpTime and totalTime are forwarded as int, while onTimeUpdate below carries long
        // values; neither is converted here.
        @Override
        public void onProgressUpdate(int crpTime, int totalTime) {
            if (playerStateCallback != null) {
                try {
                    playerStateCallback.onProgressUpdate(crpTime, totalTime);
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }

        @Override
        public void onSpeedChange(float speed) {
            if (playerStateCallback != null) {
                try {
                    playerStateCallback.onSpeedChange(speed);
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }

        @Override
        public void onTimeUpdate(long time, long length) {
            if (playerStateCallback != null) {
                try {
                    playerStateCallback.onTimeUpdate(time, length);
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }


    };

    /**
     * Both frame events go to videoFrameCallback, and the byte array is handed on exactly as this
     * adapter received it.
     */
    public OnFrameListener onFrameListener = new OnFrameListener() {
        @Override
        public void onVideoFrame(long timeStamp, int width, int height, int isKey, byte[] bytes) {
            if (videoFrameCallback != null) {
                try {
                    videoFrameCallback.onVideoFrame(timeStamp, width, height, isKey, bytes);
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }

        @Override
        public void onVideoFrameSent(long timeStamp, int width, int height, int isKey, byte[] bytes) {
            if (videoFrameCallback != null) {
                try {
                    videoFrameCallback.onVideoFrameSent(timeStamp, width, height, isKey, bytes);
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }
    };


    /**
     * The watermark status and parsed service are forwarded unchanged to serviceCallback.
     */
    public OnServiceInfoListener onServiceInfoListener = new OnServiceInfoListener() {
        @Override
        public void onServiceInfoParsed(int watermarkStatus, LelinkServiceInfo info) {
            if (serviceCallback != null) {
                try {
                    serviceCallback.onServiceInfoParsed(watermarkStatus, info);
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }
    };

    /**
     * Delivers the join result or error string to whichever joinCallback is stored when the reply
     * arrives.
     */
    public OnJoinListener onJoinListener = new OnJoinListener() {
        @Override
        public void onJoin(MeetingBean meetingBean, String error) {
            if (joinCallback != null) {
                try {
                    joinCallback.onJoin(meetingBean, error);
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }
    };

    /**
     * Delivers the room-join result to whichever joinMeetingCallback is stored when the reply
     * arrives.
     */
    public OnJoinMeetingListener onJoinMeetingListener = new OnJoinMeetingListener() {
        @Override
        public void onJoinMeeting(MeetingBean meetingBean, String error) {
            if (joinMeetingCallback != null) {
                try {
                    joinMeetingCallback.onJoinMeeting(meetingBean, error);
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }
    };

    /**
     * Delivers push replies to pushCallback, passing both the meeting bean and the error string.
     */
    public OnPushListener onPushListener = new OnPushListener() {

        @Override
        public void onMeeting(MeetingBean meetingBean, String error) {
            if (pushCallback != null) {
                try {
                    pushCallback.onMeeting(meetingBean, error);
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }
    };

    /**
     * Carries manager errors to errorCallback; the code and message are passed through unchanged.
     */
    public OnMeetingListener onErrorListener = new OnMeetingListener() {

        @Override
        public void onError(int error, String message) {
            if (errorCallback != null) {
                try {
                    errorCallback.onError(error, message);
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }

    };

    /**
     * Key events from the receiver go to keyCallback; the KeyEvent object is passed on unchanged.
     */
    public OnKeyListener onKeyListener = new OnKeyListener() {
        @Override
        public void onKeyEvent(KeyEvent keyEvent) {
            if (keyCallback != null) {
                try {
                    keyCallback.onKeyEvent(keyEvent);
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }
    };

    /**
     * Touch events from the receiver go to touchCallback, within the area and scale set in
     * setTouchCallback.
     */
    public OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public void onTouchEvent(MotionEvent motionEvent) {
            if (touchCallback != null) {
                try {
                    touchCallback.onTouchEvent(motionEvent);
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }
    };

    /**
     * Both status forms, the string pair and the int code, go to the same playerCallback.
     */
    public OnPlayerListener onPlayerListener = new OnPlayerListener() {

        @Override
        public void onPlayerStatus(String error, String code) {
            if (playerCallback != null) {
                try {
                    playerCallback.onPlayerStatus(error, code);
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }

        @Override
        public void onPlayerCode(int code) {
            if (playerCallback != null) {
                try {
                    playerCallback.onPlayerCode(code);
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }
    };

    public OnSinkListener onSinkListener = new OnSinkListener() {
        @Override
        public void onSinkInfo(int infoType, String userInfo) {
            // The base class handling runs first, so it happens even when sinkCallback is null.
            // onSinkStatus below makes no super call.
            super.onSinkInfo(infoType, userInfo);
            if (sinkCallback != null) {
                try {
                    sinkCallback.onRelevantInfo(infoType, userInfo);
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }

        @Override
        public void onSinkStatus(int status, String parameter) {
            if (sinkCallback != null) {
                try {
                    sinkCallback.onRelevantStatus(status, parameter);
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }
    };

    /**
     * All three mirror events, success, stop and state, are relayed to one mirrorCallback.
     */
    public OnMirrorListener onMirrorListener = new OnMirrorListener() {

        @Override
        public void onMirror(boolean isSuccess, String userInfo, String userInfoExt, String info, String infoExt, String deviceInfo) {
            if (mirrorCallback != null) {
                try {
                    mirrorCallback.onMirror(isSuccess, userInfo, userInfoExt, info, infoExt, deviceInfo);
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }

        @Override
        public void onMirrorStopped() {
            if (mirrorCallback != null) {
                try {
                    mirrorCallback.onMirrorStopped();
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }

        @Override
        public void onMirrorState(long position, String extra) {
            if (mirrorCallback != null) {
                try {
                    mirrorCallback.onMirrorState(position, extra);
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        }

    };

    public OnMeetingCallbackListener onMeetingListener = (code, list) -> {
        if (meetingCallback != null) {
            try {
                // The list is cast to a raw List so it can be passed to onMeetingList; its
                // elements are forwarded without conversion.
                meetingCallback.onMeetingList(code, (List) list);
            } catch (Exception e) {
                Logger.error(TAG, e);
            }
        }
    };


}
