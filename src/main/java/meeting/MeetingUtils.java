/*
 * Builds JSON request bodies for meeting operations (leave, look up a TV's meeting, list users,
 * create, push to a TV, join, close) and sends each through the shared HttpClient with 10-second
 * connect and read timeouts. Each response callback is turned into a listener call. Every body
 * carries the session token from SessionConfig, and create, join and the TV lookup also send the
 * session uid and appId, so the session must be filled in before these calls. Leave and close only
 * log the reply. The others report either a result bean with a null message or a null bean with an
 * error string, using MeetingParser, TvMeetingParser or UserListParser for the body.
 */
package meeting;

import android.text.TextUtils;

import com.hpplay.sdk.source.bean.JoinMeetingBean;
import com.hpplay.sdk.source.bean.MeetingBean;
import com.hpplay.sdk.source.bean.PushMeetingBean;
import com.hpplay.sdk.source.bean.TVMeetingBean;

import app.zenleren.OnJoinListener;
import app.zenleren.OnJoinMeetingListener;
import app.zenleren.OnPushListener;
import app.zenleren.TvMeetingCallback;
import app.zenleren.UserListCallback;

import parser.MeetingParser;
import parser.TvMeetingParser;
import parser.UserListParser;

import http.HttpCallback2;
import http.HttpClient;
import http.HttpRequest;

import session.SessionConfig;
import config.UrlConstants;
import log.Logger;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Stateless apart from the shared instance: each method builds its own request and callback, so
 * calls can be made in any order and do not depend on one another.
 */
public class MeetingUtils {

    public static final String TAG = "MeetingUtils";
    /**
     * Marked volatile so a thread that passes the unlocked null check in getInstance sees a fully
     * constructed object, not a partly published one.
     */
    public static volatile MeetingUtils instance;

    /**
     * Double-checked lazy creation. The first check skips locking once the instance exists. The
     * second check, inside the lock, stops two threads that both saw null from each creating their
     * own instance.
     */
    public static MeetingUtils getInstance() {
        if (instance == null) {
            synchronized (MeetingUtils.class) {
                if (instance == null) {
                    instance = new MeetingUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 离开会议
     */
    public void leaveMeeting(String yuid, String roomId) {
        // Sends the yuid and roomid with the session token. No listener is taken, so the caller
        // never learns the outcome; an exception while building or submitting the request is only
        // logged as a warning.
        try {
            JSONObject json = new JSONObject();
            json.put("yuid", yuid);
            json.put("roomid", roomId);
            json.put("token", SessionConfig.getInstance().token);
            Logger.info(TAG, "leaveMeeting,url  " + UrlConstants.LEAVE_MEETING);
            HttpRequest httpRequest = new HttpRequest(UrlConstants.LEAVE_MEETING, json.toString());
            // TimeUnit.SECONDS.toMillis(10) gives the long 10000, narrowed to int for the params
            // fields; the same value is used for both connect and read in every method here.
            int timeOut = (int) TimeUnit.SECONDS.toMillis(10);
            httpRequest.params.connectTimeout = timeOut;
            httpRequest.params.readTimeout = timeOut;
            httpRequest.params.requestMethod = 1;
            HttpCallback2 httpCallback = new HttpCallback2() {
                @Override
                public void onRequestResult(HttpRequest request) {
                    // Logs the body only when the request, its response and a resultType of 0 are
                    // all present; any other outcome is dropped without a trace.
                    if (request != null && request.response != null && request.response.resultType == 0) {
                        Logger.debug(TAG, "leaveMeeting,result: " + request.response.result);
                    }
                }
            };
            HttpClient.getInstance().doRequest(httpRequest, httpCallback);
        } catch (Exception e) {
            Logger.warn(TAG, e.getMessage());
        }
    }


    /**
     * Asks for the meeting of the device named by ruid and rappid, sending the local uid and appid
     * next to them. The listener gets either a TVMeetingBean with a null message or null with a
     * message.
     */
    public void getTVMeetingInfo(final TvMeetingCallback callback, String ruid, String rappid) {
        try {
            JSONObject json = new JSONObject();
            json.put("uid", SessionConfig.getInstance().getUid());
            json.put("appid", SessionConfig.getInstance().appId);
            json.put("ruid", ruid);
            json.put("rappid", rappid);
            json.put("token", SessionConfig.getInstance().token);
            Logger.info(TAG, "getTVMeetingInfo,url  " + UrlConstants.TV_MEETING_INFO);
            HttpRequest httpRequest = new HttpRequest(UrlConstants.TV_MEETING_INFO, json.toString());
            int timeOut = (int) TimeUnit.SECONDS.toMillis(10);
            httpRequest.params.connectTimeout = timeOut;
            httpRequest.params.readTimeout = timeOut;
            httpRequest.params.requestMethod = 1;
            HttpCallback2 httpCallback = new HttpCallback2() {
                @Override
                public void onRequestResult(HttpRequest request) {
                    // Only resultType 0 goes on to parsing. A null request, a null response or any
                    // other resultType falls to the else branch and reports the request-failed
                    // message.
                    if (request != null && request.response != null && request.response.resultType == 0) {
                        Logger.debug(TAG, "getTVMeetingInfo,result: " + request.response.result);
                        try {
                            // When the body is not valid JSON the exception is caught and logged,
                            // and the listener is then told through the fallback below.
                            JSONObject jsonObject = new JSONObject(request.response.result);
                            TvMeetingParser meetingParser = new TvMeetingParser(jsonObject);
                            TVMeetingBean meetingBean = meetingParser.parse();
                            // A null from parse() also reaches the fallback error call below.
                            if (meetingBean != null) {
                                if (callback != null) {
                                    callback.onTvMeetingInfo(meetingBean, null);
                                }
                                return;
                            }
                        } catch (Exception e) {
                            Logger.error(TAG, e);
                        }
                        if (callback != null) {
                            callback.onTvMeetingInfo(null, "获取电视端会议信息返回结果错误");
                        }
                    } else if (callback != null) {
                        callback.onTvMeetingInfo(null, "获取电视端会议信息请求失败");
                    }
                }
            };
            HttpClient.getInstance().doRequest(httpRequest, httpCallback);
        } catch (Exception e) {
            // This message differs from the response-failure one, so a caller can tell a failure
            // while building or submitting the request from a bad server reply.
            Logger.warn(TAG, e.getMessage());
            if (callback != null) {
                callback.onTvMeetingInfo(null, "获取电视端会议信息失败");
            }
        }
    }


    /**
     * Reports users only on success with a non-empty list. A failed request, an unparseable body
     * or an empty list produces no onUserList call at all, and exceptions while building the
     * request are only logged.
     */
    public void getUserList(final String yuid, final String roomId, final UserListCallback callback) {
        try {
            JSONObject json = new JSONObject();
            json.put("yuid", yuid);
            json.put("roomid", roomId);
            json.put("token", SessionConfig.getInstance().token);
            Logger.info(TAG, "getUserList,url  " + UrlConstants.USER_LIST);
            HttpRequest httpRequest = new HttpRequest(UrlConstants.USER_LIST, json.toString());
            int timeOut = (int) TimeUnit.SECONDS.toMillis(10);
            httpRequest.params.connectTimeout = timeOut;
            httpRequest.params.readTimeout = timeOut;
            httpRequest.params.requestMethod = 1;
            HttpCallback2 httpCallback = new HttpCallback2() {
                @Override
                public void onRequestResult(HttpRequest request) {
                    if (request != null && request.response != null && request.response.resultType == 0) {
                        Logger.debug(TAG, "getUserList,result: " + request.response.result);
                        // UserListParser.parse works from the raw response string rather than a
                        // JSONObject, and its result is null-checked before use.
                        final UserListParser parser = UserListParser.parse(request.response.result);
                        // All three checks must pass, so a response holding zero users is treated
                        // the same as no response.
                        if (parser != null && parser.users != null && parser.users.size() > 0) {
                            if (callback != null) {
                                Logger.info("getUserList", "data:" + parser.users);
                                callback.onUserList(parser.users);
                            }
                        }
                    }
                }
            };
            HttpClient.getInstance().doRequest(httpRequest, httpCallback);
        } catch (Exception e) {
            Logger.warn(TAG, e.getMessage());
        }

    }


    /**
     * 创建会议
     */
    public void createMeeting(final OnJoinListener callback, JoinMeetingBean meetingBean) {
        // A null bean is rejected before any network work, and the listener is told synchronously
        // on the calling thread.
        if (meetingBean == null) {
            Logger.warn(TAG, "createMeeting,value is invalid");
            if (callback != null) {
                callback.onCreateMeeting(null, "创建会议参数错误");
            }
            return;
        }
        try {
            JSONObject json = new JSONObject();
            // The bean's field a is sent as "userid", separate from the session uid sent as "uid".
            json.put("userid", meetingBean.a);
            json.put("uid", SessionConfig.getInstance().getUid());
            json.put("appid", SessionConfig.getInstance().appId);
            json.put("token", SessionConfig.getInstance().token);
            // Optional fields are omitted rather than sent empty; TextUtils.isEmpty is true for
            // both null and "", so neither case adds the key.
            if (!TextUtils.isEmpty(meetingBean.c)) {
                json.put("nick", meetingBean.c);
            }
            if (!TextUtils.isEmpty(meetingBean.d)) {
                json.put("ico", meetingBean.d);
            }
            // 时长为空或为 -1 时不传
            if (!TextUtils.isEmpty(meetingBean.e) && !"-1".equals(meetingBean.e)) {
                // The value is forwarded as the string it holds. For example, "30" goes out as
                // "duration":"30", while "" or "-1" leaves the key out.
                json.put("duration", meetingBean.e);
            }
            Logger.info(TAG, "createMeeting,url  " + UrlConstants.CREATE_MEETING);
            HttpRequest httpRequest = new HttpRequest(UrlConstants.CREATE_MEETING, json.toString());
            int timeOut = (int) TimeUnit.SECONDS.toMillis(10);
            httpRequest.params.connectTimeout = timeOut;
            httpRequest.params.readTimeout = timeOut;
            httpRequest.params.requestMethod = 1;
            HttpCallback2 httpCallback = new HttpCallback2() {
                @Override
                public void onRequestResult(HttpRequest request) {
                    // Checks run in a fixed order: missing response, then resultType 2, then an
                    // empty body. Each reports the same message and returns, and only a response
                    // that passes all three is parsed.
                    if (request.response == null) {
                        if (callback != null) {
                            callback.onCreateMeeting(null, "创建会议请求错误");
                        }
                        return;
                    }
                    Logger.debug(TAG, "createMeeting, onRequestResult = " + request.response.result);
                    // Only resultType 2 is rejected here. Any other value, including 0, moves on
                    // to the empty-body check and then to parsing.
                    if (request.response.resultType == 2) {
                        if (callback != null) {
                            callback.onCreateMeeting(null, "创建会议请求错误");
                        }
                        return;
                    }
                    if (TextUtils.isEmpty(request.response.result)) {
                        if (callback != null) {
                            callback.onCreateMeeting(null, "创建会议请求错误");
                        }
                        return;
                    }
                    // Declared outside the try so the fallback after the catch can pass it on. On
                    // that path it is always null, because either parse() returned null or an
                    // exception stopped it being set.
                    MeetingBean result = null;
                    try {
                        JSONObject jsonObject = new JSONObject(request.response.result);
                        MeetingParser meetingParser = new MeetingParser(jsonObject);
                        result = meetingParser.parse();
                        if (result != null) {
                            if (callback != null) {
                                callback.onCreateMeeting(result, null);
                            }
                            // Returning here keeps a successful parse from also reaching the
                            // fallback error call below.
                            return;
                        }
                    } catch (Exception e) {
                        Logger.error(TAG, e);
                    }
                    if (callback != null) {
                        callback.onCreateMeeting(result, "创建会议返回结果错误");
                    }
                }
            };
            HttpClient.getInstance().doRequest(httpRequest, httpCallback);
        } catch (Exception e) {
            Logger.error(TAG, e);
            if (callback != null) {
                callback.onCreateMeeting(null, "创建会议请求失败");
            }
        }
    }

    /**
     * 推送会议给电视端
     */
    public void pushMeetingToTV(final OnPushListener callback, PushMeetingBean meetingBean) {
        // A null bean is reported synchronously, as in createMeeting. Otherwise the bean's fields
        // a and b are sent as yuid and roomid, and c and d as ruid and rappid, with the session
        // token.
        if (meetingBean == null) {
            Logger.warn(TAG, "pushMeetingToTV,value is invalid");
            if (callback != null) {
                callback.onPushMeeting(null, "推送会议参数错误");
            }
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("yuid", meetingBean.a);
            json.put("roomid", meetingBean.b);
            json.put("rappid", meetingBean.d);
            json.put("ruid", meetingBean.c);
            json.put("token", SessionConfig.getInstance().token);
            Logger.info(TAG, "pushMeetingToTV,url  " + UrlConstants.PUSH_MEETING);
            HttpRequest httpRequest = new HttpRequest(UrlConstants.PUSH_MEETING, json.toString());
            int timeOut = (int) TimeUnit.SECONDS.toMillis(10);
            httpRequest.params.connectTimeout = timeOut;
            httpRequest.params.readTimeout = timeOut;
            httpRequest.params.requestMethod = 1;
            HttpCallback2 httpCallback = new HttpCallback2() {
                @Override
                public void onRequestResult(HttpRequest request) {
                    // The same three-step rejection order as createMeeting applies before the body
                    // is read.
                    if (request.response == null) {
                        if (callback != null) {
                            callback.onPushMeeting(null, "推送会议请求错误");
                        }
                        return;
                    }
                    Logger.debug(TAG, "pushMeetingToTV, onRequestResult = " + request.response.result);
                    if (request.response.resultType == 2) {
                        if (callback != null) {
                            callback.onPushMeeting(null, "推送会议请求错误");
                        }
                        return;
                    }
                    if (TextUtils.isEmpty(request.response.result)) {
                        if (callback != null) {
                            callback.onPushMeeting(null, "推送会议请求错误");
                        }
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(request.response.result);
                        // Success does not use MeetingParser. A bare MeetingBean is built with
                        // only field a set from "status".
                        MeetingBean result = new MeetingBean();
                        // optInt returns 0 when the key is missing or not numeric, so a body of {}
                        // still reports success with a equal to 0. Only a body that is not valid
                        // JSON reaches the catch below.
                        result.a = jsonObject.optInt("status");
                        if (callback != null) {
                            callback.onPushMeeting(result, null);
                        }
                    } catch (Exception e) {
                        Logger.error(TAG, e);
                        if (callback != null) {
                            callback.onPushMeeting(null, "推送会议返回结果错误");
                        }
                    }
                }
            };
            HttpClient.getInstance().doRequest(httpRequest, httpCallback);
        } catch (Exception e) {
            Logger.error(TAG, e);
            if (callback != null) {
                callback.onPushMeeting(null, "推送会议请求失败");
            }
        }
    }

    /**
     * 加入会议
     */
    public void joinMeeting(final OnJoinMeetingListener callback, JoinMeetingBean meetingBean) {
        // Same flow as createMeeting but reports through onJoinMeeting. The body also carries the
        // bean's field b as "mcode", and field c as "nick" regardless of whether it is empty.
        if (meetingBean == null) {
            Logger.warn(TAG, "joinMeeting,value is invalid");
            if (callback != null) {
                callback.onJoinMeeting(null, "加入会议参数错误");
            }
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("userid", meetingBean.a);
            json.put("uid", SessionConfig.getInstance().getUid());
            json.put("appid", SessionConfig.getInstance().appId);
            json.put("mcode", meetingBean.b);
            json.put("nick", meetingBean.c);
            json.put("token", SessionConfig.getInstance().token);
            if (!TextUtils.isEmpty(meetingBean.c)) {
                json.put("nick", meetingBean.c);
            }
            if (!TextUtils.isEmpty(meetingBean.d)) {
                json.put("ico", meetingBean.d);
            }
            Logger.info(TAG, "joinMeeting,url  " + UrlConstants.JOIN_MEETING);
            HttpRequest httpRequest = new HttpRequest(UrlConstants.JOIN_MEETING, json.toString());
            int timeOut = (int) TimeUnit.SECONDS.toMillis(10);
            httpRequest.params.connectTimeout = timeOut;
            httpRequest.params.readTimeout = timeOut;
            httpRequest.params.requestMethod = 1;
            HttpCallback2 httpCallback = new HttpCallback2() {
                @Override
                public void onRequestResult(HttpRequest request) {
                    // The null response, resultType 2 and empty body checks run in that order,
                    // each ending the callback with the same message.
                    if (request.response == null) {
                        if (callback != null) {
                            callback.onJoinMeeting(null, "加入会议请求错误");
                        }
                        return;
                    }
                    Logger.debug(TAG, "joinMeeting, onRequestResult = " + request.response.result);
                    if (request.response.resultType == 2) {
                        if (callback != null) {
                            callback.onJoinMeeting(null, "加入会议请求错误");
                        }
                        return;
                    }
                    if (TextUtils.isEmpty(request.response.result)) {
                        if (callback != null) {
                            callback.onJoinMeeting(null, "加入会议请求错误");
                        }
                        return;
                    }
                    // As in createMeeting, result stays null on the fallback path, so
                    // onJoinMeeting then always receives null with the result-error message.
                    MeetingBean result = null;
                    try {
                        JSONObject jsonObject = new JSONObject(request.response.result);
                        MeetingParser meetingParser = new MeetingParser(jsonObject);
                        result = meetingParser.parse();
                        if (result != null) {
                            if (callback != null) {
                                callback.onJoinMeeting(result, null);
                            }
                            return;
                        }
                    } catch (Exception e) {
                        Logger.error(TAG, e);
                    }
                    if (callback != null) {
                        callback.onJoinMeeting(result, "加入会议返回结果错误");
                    }
                }
            };
            HttpClient.getInstance().doRequest(httpRequest, httpCallback);
        } catch (Exception e) {
            // Exceptions while building or submitting the request report a message distinct from
            // the response-path messages.
            Logger.error(TAG, e);
            if (callback != null) {
                callback.onJoinMeeting(null, "加入会议请求失败");
            }
        }
    }

    /**
     * 结束会议
     */
    public void closeMeeting(String yuid, String roomId) {
        // Ends a meeting by yuid and roomid with the session token, without a listener. Like
        // leaveMeeting, the outcome is only logged, and exceptions while building or submitting
        // are logged as warnings.
        JSONObject json = new JSONObject();
        try {
            json.put("yuid", yuid);
            json.put("roomid", roomId);
            json.put("token", SessionConfig.getInstance().token);
            Logger.info(TAG, "closeMeeting,url  " + UrlConstants.CLOSE_MEETING);
            HttpRequest httpRequest = new HttpRequest(UrlConstants.CLOSE_MEETING, json.toString());
            int timeOut = (int) TimeUnit.SECONDS.toMillis(10);
            httpRequest.params.connectTimeout = timeOut;
            httpRequest.params.readTimeout = timeOut;
            httpRequest.params.requestMethod = 1;
            HttpCallback2 httpCallback = new HttpCallback2() {
                @Override
                public void onRequestResult(HttpRequest request) {
                    // The body is logged only when the request, its response and a resultType of 0
                    // are all present; other outcomes are ignored.
                    if (request != null && request.response != null) {
                        if (request.response.resultType == 0) {
                            Logger.debug(TAG, "closeMeeting,result: " + request.response.result);
                        }
                    }
                }
            };
            HttpClient.getInstance().doRequest(httpRequest, httpCallback);
        } catch (Exception e) {
            Logger.warn(TAG, e.getMessage());
        }

    }
}
