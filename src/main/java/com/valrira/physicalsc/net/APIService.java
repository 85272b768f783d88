/*
 * Declares the app's HTTP API as a Retrofit service interface. Each method binds one relative path
 * and HTTP verb, and its parameters become query strings, form fields, path segments or multipart
 * parts according to their annotations. Retrofit builds the implementation: calling a method only
 * prepares a request, which is sent when the returned Call is executed or enqueued, or when the
 * single Observable-returning method is subscribed to. Every response is parsed into a
 * BaseResponse whose type argument tells the converter how to read the payload. Several paths are
 * shared by more than one method, and some method names are overloaded, so the argument types
 * decide which endpoint a call reaches.
 */
package com.valrira.physicalsc.net;

import io.reactivex.Observable;

import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.AdsData;
import com.valrira.physicalsc.bean.AliPayBean;
import com.valrira.physicalsc.bean.AliPayInfoBean;
import com.valrira.physicalsc.bean.AppShareBean;
import com.valrira.physicalsc.bean.AreaBean;
import com.valrira.physicalsc.bean.CashBackInfoBean;
import com.valrira.physicalsc.bean.CashBackListBean;
import com.valrira.physicalsc.bean.ChapterData;
import com.valrira.physicalsc.bean.ChapterNameBean;
import com.valrira.physicalsc.bean.CheckVersionData;
import com.valrira.physicalsc.bean.CityBean;
import com.valrira.physicalsc.bean.CsrfTokenBean;
import com.valrira.physicalsc.bean.DiscussReplyBean;
import com.valrira.physicalsc.bean.ExcersizeResultBean;
import com.valrira.physicalsc.bean.ExchangeAllCourseBean;
import com.valrira.physicalsc.bean.ExerciseBean;
import com.valrira.physicalsc.bean.ExerciseOnceDayBean;
import com.valrira.physicalsc.bean.ExerciseOnceDayData;
import com.valrira.physicalsc.bean.FeedbackBean;
import com.valrira.physicalsc.bean.HostDataBean;
import com.valrira.physicalsc.bean.HostPackageDetailBean;
import com.valrira.physicalsc.bean.HotSearchBean;
import com.valrira.physicalsc.bean.ImageUploadData;
import com.valrira.physicalsc.bean.KeywordSearchBean;
import com.valrira.physicalsc.bean.LastVideoSeeData;
import com.valrira.physicalsc.bean.LoginResponseBean;
import com.valrira.physicalsc.bean.LoginResponseData;
import com.valrira.physicalsc.bean.LookQuestionBean;
import com.valrira.physicalsc.bean.LotteryListBean;
import com.valrira.physicalsc.bean.LotteryResultBean;
import com.valrira.physicalsc.bean.MessageBean;
import com.valrira.physicalsc.bean.ModuleDoQuestionBean;
import com.valrira.physicalsc.bean.ModuleQuestionInfoBean;
import com.valrira.physicalsc.bean.MyChapterBean;
import com.valrira.physicalsc.bean.MyCouponBean;
import com.valrira.physicalsc.bean.MyQuestionSubjectData;
import com.valrira.physicalsc.bean.NewsDataBean;
import com.valrira.physicalsc.bean.OndemadVideoBean;
import com.valrira.physicalsc.bean.OnlineExcerciseData;
import com.valrira.physicalsc.bean.OrderBean;
import com.valrira.physicalsc.bean.OrderInfoBean;
import com.valrira.physicalsc.bean.PackageDetailBean;
import com.valrira.physicalsc.bean.PersonalBean;
import com.valrira.physicalsc.bean.PersonalDetailBean;
import com.valrira.physicalsc.bean.ProviceBean;
import com.valrira.physicalsc.bean.QuestionBean;
import com.valrira.physicalsc.bean.QuestionHistoryCountBean;
import com.valrira.physicalsc.bean.RecharHistoryBean;
import com.valrira.physicalsc.bean.RechargeBean;
import com.valrira.physicalsc.bean.RechargeOrderData;
import com.valrira.physicalsc.bean.RecommendVideoBean;
import com.valrira.physicalsc.bean.RefundDetailBean;
import com.valrira.physicalsc.bean.RegisterBean;
import com.valrira.physicalsc.bean.SchoolBean;
import com.valrira.physicalsc.bean.ShopCarAddData;
import com.valrira.physicalsc.bean.ShopCarCountData;
import com.valrira.physicalsc.bean.ShopCarDelData;
import com.valrira.physicalsc.bean.ShoppingCartBean;
import com.valrira.physicalsc.bean.SubjectData;
import com.valrira.physicalsc.bean.SubmitAnswerData;
import com.valrira.physicalsc.bean.SubmitOrderBean;
import com.valrira.physicalsc.bean.SuperRemindBean;
import com.valrira.physicalsc.bean.UseCouponCourseBean;
import com.valrira.physicalsc.bean.UseCouponPackageBean;
import com.valrira.physicalsc.bean.UselessCouponBean;
import com.valrira.physicalsc.bean.VerifyToken;
import com.valrira.physicalsc.bean.VideoCommentBeanNew;
import com.valrira.physicalsc.bean.VideoDetailBean;
import com.valrira.physicalsc.bean.VideoHistoryData;
import com.valrira.physicalsc.bean.VideoInfoBean;
import com.valrira.physicalsc.bean.VideoIsOrderBean;
import com.valrira.physicalsc.bean.VideoLearnInfoBean;
import com.valrira.physicalsc.bean.VideoRankBean;
import com.valrira.physicalsc.bean.VideoWatchTimeBean;
import com.valrira.physicalsc.bean.WXPayBean;
import com.valrira.physicalsc.bean.WxPayInfoBean;
import com.valrira.physicalsc.bean.ZeroPriceCourseBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import okhttp3.RequestBody;

/**
 * Only a Retrofit instance can turn this interface into working code, by reading the annotations
 * at runtime; there is no hand-written implementation to change alongside it. Every method except
 * postExcerciseFeedbackRx returns a Call, and a Call can be executed only once, so a retry needs a
 * clone or a fresh method call. A method that returns a raw BaseResponse leaves the payload
 * without a declared type, so callers of those methods can rely only on the wrapper's own fields.
 */
public interface APIService {
    /**
     * No path in this interface starts with a slash, so each is resolved relative to this base
     * address, and the trailing slash keeps the base path's last segment from being dropped. For
     * example, "pay" becomes the base address followed by "pay". Interface fields are implicitly
     * public, static and final.
     */
    String MAIN_ADDRESS = "https://api.service.example/";
    /**
     * Holds the same address as MAIN_ADDRESS, so switching between the two constants does not
     * change where requests go.
     */
    String MAIN_ADDRESS_DEBUG = "https://api.service.example/";


    /**
     * Sends the order id as an int and calls the bare "pay" path. The other payment-info methods
     * take a String order id, call "pay/majia" and add a user_device value, which this method does
     * not send. A null type, payport or device is left out of the query string instead of being
     * sent empty.
     */
    @GET("pay")
    Call<BaseResponse<AliPayInfoBean>> getVipAliPayInfo(
            @Query("orderid") int orderid,
            @Query("type") String type,
            @Query("payport") String payport,
            @Query("device") String device
    );

    /**
     * The int values sid and user_device are always sent. from is a String and is dropped from the
     * query if it is null.
     */
    @GET("mobile/index/subject_app_version")
    Call<BaseResponse<CheckVersionData>> getVersion(@Query("sid") int sid, @Query("from") String from, @Query("user_device") int user_device);

    /**
     * The {cityId} segment in the path is replaced by the decimal form of cityId, so 42 gives
     * "district/city/42". The payload is parsed as a map from string keys to AreaBean, so entry
     * order and key format follow the converter and the server.
     */
    @GET("district/city/{cityId}")
    Call<BaseResponse<Map<String, AreaBean>>> getDistrictInfo(@Path("cityId") int cityId);

    /**
     * Uses the same path as getWxPayInfo and getWeChatPayInfo, but sends an int order id plus a
     * device parameter, and names the trade type field tradeType in Java while still sending it as
     * "trade_type".
     */
    @GET("pay/majia")
    Call<BaseResponse<WxPayInfoBean>> getVipWxPayInfo(
            @Query("orderid") int orderid,
            @Query("type") String type,
            @Query("payport") String payport,
            @Query("device") String device,
            @Query("trade_type") String tradeType,
            @Query("user_device") int user_device
    );

    /**
     * Takes no arguments and parses the payload as a string-keyed map of ProviceBean. That key is
     * the value later passed to getCityInfo.
     */
    @GET("district/province")
    Call<BaseResponse<Map<String, ProviceBean>>> getProviceInfo();

    @GET("district/area/{proviceId}")
    Call<BaseResponse<Map<String, CityBean>>> getCityInfo(@Path("proviceId") int provinceId);

    /**
     * grade is an int and is always sent. A null region is omitted from the query.
     */
    @GET("school")
    Call<BaseResponse<List<SchoolBean>>> getSchoolInfo(
            @Query("region") String region,
            @Query("grade") int grade
    );

    /**
     * Fetches the message summary for one subject id. The related order-message list below returns
     * the nested MessageBean.OrderMessageBean type, so both responses share one bean class.
     */
    @GET("message/index_app")
    Call<BaseResponse<MessageBean>> getMessageData(
            @Query("sid") int sid
    );

    //获取订单消息列表
    @GET("message/get_order_messages")
    Call<BaseResponse<List<MessageBean.OrderMessageBean>>> getOrderMessagesData(@Query("page") int page);

    /**
     * Checks order state for one video. The video id travels as a String query value, so a null
     * vid drops the parameter entirely.
     */
    @GET("video/is_order")
    Call<BaseResponse<VideoIsOrderBean>> getVideoIsOrderData(
            @Query("vid") String vid
    );

    /**
     * Overloaded with getQuestion(int) further down, and the two reach different endpoints. A
     * String argument selects "question/get" with a video_id key, while an int argument selects
     * "questions" with a qid key. Changing an argument's type silently switches the endpoint.
     */
    @GET("question/get")
    Call<BaseResponse<OnlineExcerciseData>> getQuestion(@Query("video_id") String video_id);

    /**
     * Returns a list with one entry per item the server reports for the given subject_id. An empty
     * list is a valid result, not an error.
     */
    @GET("question/history_count")
    Call<BaseResponse<List<QuestionHistoryCountBean>>> getQuestionHistoryCount(@Query("subject_id") int subject_id);

    /**
     * Keyed by subject id only; the search terms themselves come back in HotSearchBean.
     */
    @GET("mobile/index/subject_hot_search")
    Call<BaseResponse<HotSearchBean>> getHotSearchData(@Query("sid") int sid);

    //关键词搜索
    @GET("mobile/index/combine_search")
    Call<BaseResponse<KeywordSearchBean>> getKeywordSearchData(@Query("device") int device, @Query("keyword") String keyword);

    //****************课程视频相关************************//
    //-----获取视频学习记录列表-----//
    @GET("myChapter/subjects_video_history")
    Call<BaseResponse<List<VideoHistoryData>>> getVideoHistory(@Query("device") int device, @Query("page") int page);


    //-----视频点赞-----//
    @FormUrlEncoded
    @POST("video/like")
    Call<BaseResponse> postVideoLike(@Field("video_id") String videoId);


    //-----获取视频评论回复列表-----//
    @GET("video/get_reply")
    Call<BaseResponse<DiscussReplyBean>> getDiscussReplyData(@Query("id") int id, @Query("page") int page, @Query("page_size") int pagesize);

    //-----增加视频讨论区根评论-----//
    @FormUrlEncoded
    @POST("video/add_comment")
    Call<BaseResponse> submitVideoComment(@Field("vid") int vid, @Field("content") String content);

    //-----回复视频评论-----//
    @FormUrlEncoded
    @POST("video/add_reply")
    Call<BaseResponse<DiscussReplyBean.DataBean>> replyParentSubComment(
            @Field("id") int id,
            @Field("content") String content
    );

    //回复视频评论
    @FormUrlEncoded
    @POST("video/add_comment_reply")
    Call<BaseResponse<DiscussReplyBean.DataBean>> replyParentComment(
            @Field("id") int id,
            @Field("content") String content
    );

    //-----视频评论的赞-----//
    @GET("video/comment_like")
    Call<BaseResponse> commitCommentLike(@Query("id") int id, @Query("isreply") int isReply);

    //------视频播放结束上报播放状态
    @FormUrlEncoded
    @POST("chapter/player_end")
    Call<BaseResponse> postPlayEnd(@Field("video_id") String video_id,@Field("position") String position
            ,@Field("start_time") String start_time,@Field("play_length") int play_length);

    //------获取视频评论列表
    @GET("video/get_comment")
    Call<BaseResponse<VideoCommentBeanNew>> getVideoCommentData(
            @Query("vid") int vid,
            @Query("ishot") int ishot,
            @Query("page") int page,
            @Query("page_size") int page_size);

    /**
     * No parameters. The payload is parsed straight into a list of the nested
     * ZeroPriceCourseBean.DataEntity, not into a ZeroPriceCourseBean wrapper.
     */
    @GET("mobile/home/freeChapter")
    Call<BaseResponse<List<ZeroPriceCourseBean.DataEntity>>> getFreeChapter();

    //*****************个人中心接口****************//
    @GET("profile")
    Call<BaseResponse<PersonalBean>> getPersonal();

    /**
     * Takes no arguments, so the request carries only what the HTTP client itself adds.
     * getPersonal returns the shorter PersonalBean from the parent "profile" path.
     */
    @GET("profile/detail")
    Call<BaseResponse<PersonalDetailBean>> getPersonalDetail();

    /**
     * Overloaded with a two-argument getOrderInfo that hits the same path and also sends convert.
     * This one-argument form sends only order_id, and if order_id is null the request carries no
     * query at all.
     */
    @GET("buy/order_info")
    Call<BaseResponse<OrderInfoBean>> getOrderInfo(@Query("order_id") String order_id);

    /**
     * page and page_size are ints and are always sent. date_type is dropped from the query when
     * null.
     */
    @GET("charge/log")
    Call<BaseResponse<RecharHistoryBean>> getRecharHistoryInfo(@Query("page") int page, @Query("page_size") int page_size, @Query("date_type") String date_type);

    /**
     * Takes no parameters and returns the ordered on-demand videos as a plain list.
     */
    @GET("video/order")
    Call<BaseResponse<List<OndemadVideoBean>>> getOndemandVideoListData();

    /*--------------问答题接口---------------*/
    @GET("questions/lst")
    Call<BaseResponse<List<MyQuestionSubjectData>>> getQuestionSubejects();

    //获取订单信息
    @GET("buy/order_info")
    Call<BaseResponse<OrderInfoBean>> getOrderInfo(
            @Query("order_id") String order_id,
            @Query("convert") int convert
    );

    //微信支付信息
    @GET("pay/majia")
    Call<BaseResponse<WxPayInfoBean>> getWxPayInfo(
            @Query("orderid") String orderid,
            @Query("type") String type,
            @Query("payport") String payport,
            @Query("trade_type") String trade_type,
            @Query("user_device") int user_device
    );

    //微信支付信息
    @GET("pay/majia")
    Call<BaseResponse<WXPayBean>> getWeChatPayInfo(
            @Query("orderid") String orderid,
            @Query("type") String type,
            @Query("payport") String payport,
            @Query("trade_type") String trade_type,
            @Query("user_device") int user_device
    );


    //首页数据
    @GET("mobile/home")
    Call<BaseResponse<HostDataBean>> getHostDataInfo(@Query("user_device") int user_device, @Query("index") int index);

    //学科数据
    @GET("mobile/index/mult_data")
    Call<BaseResponse<SubjectData>> getSubjectData(@Query("device") int device, @Query("version") int version, @Query("grade") int grade);

    //学习中心首页
    @GET("mobile/home/studyCenter")
    Call<BaseResponse<NewsDataBean>> getNewsData(@Query("user_device") int userDevice, @Query("page_size") int pageSize, @Query("page_num") int pageNum);

    //精品套餐首页
    @GET("mobile/home")
    Call<BaseResponse<HostPackageDetailBean>> getPackageDetailInfo(@Query("user_device") int user_device);

    //我的章节
    @GET("myChapter/my_chapter")
    Call<BaseResponse<MyChapterBean>> getMyChapter(@Query("device") int device,@Query("module") int module,@Query("from") String from);

    //获取csrftoken
    @GET("token/csrf")
    Call<BaseResponse<CsrfTokenBean>> getCsrfToken();

    //修改密码
    @FormUrlEncoded
    @POST("auth/change_pass")
    Call<BaseResponse> postChangePassWord(
            @Field("phone") String phone,
            @Field("code") String code,
            @Field("newpass") String newpass,
            @Field("newpass2") String newpass2
    );

    //取消订单
    @FormUrlEncoded
    @POST("mobile/order/cancel")
    Call<BaseResponse> postCancelOrder(
            @Field("id") String id
    );

    /**
     * 重新提交订单
     */
    @FormUrlEncoded
    @POST("mobile/order/re_submit")
    Call<BaseResponse> postNewlyBuy(
            @Field("order_id") int orderId
    );

    /**
     * 申请退款
     */
    @FormUrlEncoded
    @POST("mobile/order/refund")
    Call<BaseResponse> postRefund(
            @Field("reason") String reason,
            @Field("id") String id
    );

    /**
     * 删除订单
     */
    @FormUrlEncoded
    @POST("mobile/order/delete")
    Call<BaseResponse> postDeleteOrder(
            @Field("id") String id
    );

    /**
     * 获取购物车数目
     */
    @GET("buy/cart_count")
    Call<BaseResponse<ShopCarCountData>> getNumShopCar();

    /**
     * 添加购物车
     */
    @FormUrlEncoded
    @POST("buy/cart_add")
    Call<BaseResponse<ShopCarAddData>> postAddShopCar(
            @Field("id") String id,
            @Field("is_package") int isCapter
    );

    //重置密码
    @FormUrlEncoded
    @POST("profile/change_pass")
    Call<BaseResponse> postResetPasword(@Field("old_password") String oldPassword
            , @Field("new_password") String newPassword
            , @Field("new_password2") String newPassword2
    );

    //更新手机号码
    @FormUrlEncoded
    @POST("profile/phone")
    Call<BaseResponse> postUpdatePhone(@Field("old_phone") String oldPhone
            , @Field("new_phone") String newPhone
            , @Field("new_code") String newCode
    );

    //更新个人资料
    @FormUrlEncoded
    @POST("profile/update")
    Call<BaseResponse> postUpdateProfile(@Field("value") String value, @Field("type") String type);

    //删除消息
    @FormUrlEncoded
    @POST("message/delete")
    Call<BaseResponse> postDeleteMessage(@Field("id") String id);

    //标记消息已读
    @FormUrlEncoded
    @POST("message/set_readed")
    Call<BaseResponse> postMarkMessageReaded(@Field("id") String id);

    /**
     * 随堂测接口--------------------------------------------------------------------------------------分割线
     */
    //提交用户回答
    @FormUrlEncoded
    @POST("question/post")
    Call<BaseResponse<SubmitAnswerData>> postAnswer(@Field("id") String id, @Field("answer") String answer
            , @Field("timelen") String timelen);

    //跳题接口
    @FormUrlEncoded
    @POST("question/skip")
    Call<BaseResponse> postSkipQuestion(@Field("id") String id);

    //获取随堂测结果
    @GET("question/stats")
    Call<BaseResponse<ExcersizeResultBean>> getExcersizeResult(@Query("video_id") int video_id);

    //获取抽奖列表
    @GET("question/lottery")
    Call<BaseResponse<LotteryListBean>> getLotteryListData(@Query("video_id") String video_id);

    //获取抽奖结果
    @GET("question/getlottery")
    Call<BaseResponse<LotteryResultBean>> getLotteryResultData(@Query("video_id") String video_id);

    /**
     * 得到购物车的值
     */
    @GET("buy/cart_show")
    Call<BaseResponse<ShoppingCartBean>> getShoppingCart();

    /**
     * Posts the same two form fields to the same path as postCartDel. Only the parsed payload
     * differs: ShopCarDelData here, the whole ShoppingCartBean there. A null chapters or packages
     * value is left out of the form body, so a caller can clear just one kind of item.
     */
    @FormUrlEncoded
    @POST("buy/cart_del")
    Call<BaseResponse<ShopCarDelData>> postDelShopCar(@Field("chapters") String chapters,
                                                      @Field("packages") String packages
    );

    //删除购物车内容，返回购物车数据
    @FormUrlEncoded
    @POST("buy/cart_del")
    Call<BaseResponse<ShoppingCartBean>> postCartDel(@Field("chapters") String chapters,
                                                     @Field("packages") String packages
    );

    //提交订单
    @FormUrlEncoded
    @POST("buy/submit_order")
    Call<BaseResponse<SubmitOrderBean>> postSubmitOrder(
            @Field("chapters") String chapters
            , @Field("packages") String packages
            , @Field("video") String video
    );

    /**
     * 获取退款详情
     */
    @GET("mobile/order/refund_detail")
    Call<BaseResponse<RefundDetailBean>> getRefundDetailData(@Query("id") String id);

    //取消申请退款
    @FormUrlEncoded
    @POST("mobile/order/cancel_refund")
    Call<BaseResponse> postCancelRefundOrder(
            @Field("id") String id
    );

    //发送验证码
    @FormUrlEncoded
    @POST("verify/code")
    Call<BaseResponse> postSMSCode(@Field("phone") String phone);

    //发送验证码（修改手机号用）
    @FormUrlEncoded
    @POST("auth/sms_code/change_new")
    Call<BaseResponse> postSMS(@Field("phone") String phone);

    //发送验证码（找回密码用）
    @FormUrlEncoded
    @POST("auth/sms_code/forgot")
    Call<BaseResponse> postSMSCodeFindPSW(@Field("phone") String phone);

    /**
     * All three fields are Strings and any null one is omitted from the body. Which flow the code
     * belongs to is told to the server only through type.
     */
    @FormUrlEncoded
    @POST("sms/verify")
    Call<BaseResponse> postSMSVerify(@Field("phone") String phone, @Field("code") String code, @Field("type") String type);

    //注册
    @FormUrlEncoded
    @POST("auth/reg")
    Call<BaseResponse<RegisterBean>> postReg(
            @Field("phone") String phone
            , @Field("password") String password
            , @Field("code") String code
            , @Field("from") String from
            , @Field("user_from") String user_from
            , @Field("inviteid") String inviteid
            , @Field("access_token") String access_token
            , @Field("openid") String openid
            , @Field("driver") String driver
            , @Field("channel_name") String channel_name
            , @Field("user_device") int user_device
    );

    //提交用户反馈
    @FormUrlEncoded
    @POST("feedback")
    Call<BaseResponse> postExcerciseFeedback(@Field("object_id") int object_id,
                                             @Field("type") int type,
                                             @Field("submit_type") int submit_type,
                                             @Field("content") String content);

    /**
     * Same endpoint and fields as postExcerciseFeedback above, but returns an RxJava Observable.
     * Retrofit can build this method only if an RxJava call adapter is registered, and the request
     * is made when the Observable is subscribed to, not when the method is called.
     */
    @FormUrlEncoded
    @POST("feedback")
    Observable<BaseResponse> postExcerciseFeedbackRx(@Field("object_id") int object_id,
                                                     @Field("type") int type,
                                                     @Field("submit_type") int submit_type,
                                                     @Field("content") String content);

    /**
     * Sends the same third-party login fields (from, access_token, openid, driver) that the
     * registration and username login methods carry, to link that identity to the current account.
     */
    @FormUrlEncoded
    @POST("auth/user_bind")
    Call<BaseResponse> postUserBind(@Field("from") String from,
                                    @Field("access_token") String access_token,
                                    @Field("openid") String openid,
                                    @Field("driver") String driver);

    //获取视频学习分布
    @GET("analyze/device_video/distribution")
    Call<BaseResponse<VideoLearnInfoBean>> getVideoLearnInfoData(@Query("device") int device, @Query("pattern") String pattern);

    //线上缴费的方法
    @GET("pay/majia")
    Call<BaseResponse<AliPayBean>> getPayInfo(@Query("orderid") String orderid, @Query("type") String type, @Query("payport") String payport, @Query("device") String device, @Query("user_device") int user_device);

    /**
     * Same path and query keys as getPayInfo just above. The only difference is that the payload
     * is parsed as AliPayInfoBean instead of AliPayBean. getWxPayInfo and getWeChatPayInfo form
     * the same kind of pair with WxPayInfoBean and WXPayBean.
     */
    @GET("pay/majia")
    Call<BaseResponse<AliPayInfoBean>> getAliPayInfo(@Query("orderid") String orderid, @Query("type") String type, @Query("payport") String payport, @Query("device") String device, @Query("user_device") int user_device);

    //快速缴费的方法
    @FormUrlEncoded
    @POST("buy/receive")
    Call<BaseResponse> postPayOrderQuickly(@Field("order_id") String order_id, @Field("is_coin") int is_coin, @Field("user_ticket_id") String user_ticket_id);

    /**
     * Takes the same three fields as postPayOrderQuickly but posts them to "buy/affirm_pay"
     * instead of "buy/receive". is_coin is an int and is always sent. user_ticket_id is omitted
     * when null, so a payment with no coupon can pass null.
     */
    @FormUrlEncoded
    @POST("buy/affirm_pay")
    Call<BaseResponse> postPayOrder(@Field("order_id") String order_id, @Field("is_coin") int is_coin, @Field("user_ticket_id") String user_ticket_id);

    //获取视频排行榜
    @GET("chapter/video_rank")
    Call<BaseResponse<VideoRankBean>> getVideoRankData(@Query("video_id") String video_id, @Query("page") int page);

    //绑定手机号码
    @GET("profile/bind_phone")
    Call<BaseResponse> bingPhone();

    //解除绑定
    @FormUrlEncoded
    @POST("profile/unbind")
    Call<BaseResponse> postUnbind(@Field("type") String type);


    /**
     * The Java parameter is called num but is sent under the query key "type". For example,
     * getOrder(2, 1) requests page=2&type=1.
     */
    @GET("mobile/order")
    Call<BaseResponse<List<OrderBean>>> getOrder(
            @Query("page") int page,
            @Query("type") int num
    );

    //上传头像
    @FormUrlEncoded
    @POST("profile/avatar")
    Call<BaseResponse> postProfileAvatar(@Field("type") String type, @Field("data") String data);

    //------充值支付相关-----------//
    //-----1、充值页面-----//
    @GET("charge")
    Call<BaseResponse<RechargeBean>> getRechargeInfo();

    //-----2、提交充值订单-----//
    @FormUrlEncoded
    @POST("charge/order_submit")
    Call<BaseResponse<RechargeOrderData>> postRechargeOrder(@Field("amount") int amount,
                                                            @Field("payport") String payport,
                                                            @Field("bank") String bank,
                                                            @Field("price") int price);

    /**
     * Sends a multipart body. type is turned into its own part by whatever converter the Retrofit
     * instance has. Each map entry becomes one more part named by its key, with the RequestBody as
     * its content. The map and its keys and values must not be null, or Retrofit throws while
     * building the request.
     */
    @Multipart
    @POST("mobile/setting/image_upload")
    Call<BaseResponse<ImageUploadData>> postImageUpload(@Part("type") int type, @PartMap Map<String, RequestBody> part);


    /**
     * Changes the email by sending the account password together with the new address as form
     * fields.
     */
    @FormUrlEncoded
    @POST("profile/email")
    Call<BaseResponse> postEmail(@Field("password") String password, @Field("new_email") String newEmail);

    /**
     * Binds an email with a single field and no password, unlike postEmail above.
     */
    @FormUrlEncoded
    @POST("profile/bind_email")
    Call<BaseResponse> postBindEmail(@Field("email") String email);

    //获取视频信息
    @GET("video/info")
    Call<BaseResponse<VideoInfoBean>> getVideoInfoData(@Query("vid") String video_id);

    /**
     * Looks up recommended videos for one question id. qid is an int, so it is always present in
     * the query.
     */
    @GET("questions/video")
    Call<BaseResponse<RecommendVideoBean>> getRecommendVideoData(@Query("qid") int qid);

    /**
     * Overload of getQuestion(String) near the top. This int form calls "questions" with key qid
     * and parses QuestionBean, while the String form calls "question/get" and parses
     * OnlineExcerciseData.
     */
    @GET("questions")
    Call<BaseResponse<QuestionBean>> getQuestion(@Query("qid") int qid);

    /**
     * All three parameters are ints, so video_id, qid and review are always sent. The meaning of
     * each review value is set by the server, not here.
     */
    @GET("questions/get_video_questions")
    Call<BaseResponse<ExerciseBean>> getVideoQuestion(@Query("video_id") int video_id, @Query("qid") int qid, @Query("review") int review);

    //绑定支付宝
    @FormUrlEncoded
    @POST("mobile/rebate/bindRebateInfo")
    Call<BaseResponse> bindCashBackAccount(@Field("alipay_account") String alipay_account, @Field("alipay_name") String alipay_name);

    //获取验证码信息
    @FormUrlEncoded
    @POST("mobile/rebate/rebate_sms_code")
    Call<BaseResponse> sendMessageCaptcha(@Field("mobile") String mobile);

    //----领取现金开始--------------------
    @FormUrlEncoded
    @POST("mobile/rebate/joinRebate")
    Call<BaseResponse> getCashBackQualification(@Field("mobile") String mobile, @Field("verify_code") String verify_code);

    //获取现金信息
    @GET("mobile/rebate/getRebateBaseInfo")
    Call<BaseResponse<CashBackInfoBean>> getCashBackInfo();

    //申请现金
    @FormUrlEncoded
    @POST("mobile/rebate/applyMoney")
    Call<BaseResponse> getCashBack(@Field("mobile") String mobile, @Field("verify_code") String verify_code
            , @Field("type") String type, @Field("account") String account, @Field("money") String money);

    //----领取现金完成--------------------

    //获取返现明细
    @GET("mobile/rebate/getRebateDetails")
    Call<BaseResponse<CashBackListBean>> getCashBackListInfo(@Query("page") int page);

    //获取分享信息
    @GET("mobile/index/app_share")
    Call<BaseResponse<AppShareBean>> getAppShareCode();

    //分享记录
    @FormUrlEncoded
    @POST("mobile/index/share_log")
    Call<BaseResponse> postShareLog(@Field("action") String action, @Field("share_type") int share_type);

    //提交答案
    @FormUrlEncoded
    @POST("questions/submit_answer")
    Call<BaseResponse<SubmitAnswerData>> postSubmitAnswer(@Field("id") int id, @Field("answer") String answer
            , @Field("timelen") int timelen);

    /**
     * Submits a star rating as query parameters on a GET request instead of a form post. cid
     * identifies the chapter and star the rating, and both are always present.
     */
    @GET("chapter/star")
    Call<BaseResponse> commitCourseEvaluation(@Query("cid") int cid, @Query("star") int star);

    //刷新access_token
    @GET("token/refresh")
    Call<BaseResponse<RefreshTokenData>> getRefreshToken();

    /**
     * 提交每日练习
     */
    @GET("questions/do_exercises")
    Call<BaseResponse> getCommitExerciseOnceDay(@Query("credits") int credits);

    /**
     * Several Java names differ from the form keys actually sent: os goes as client_type, id as
     * device_id, marketName as app_market, versionName as version and appId as packname. Any
     * argument passed as null is left out of the body.
     */
    @FormUrlEncoded
    @POST("index/device_report")
    Call<BaseResponse> commitDeviceInfo(
            @Field("client_type") String os,
            @Field("device_id") String id,
            @Field("device_name") String deviceName,
            @Field("app_market") String marketName,
            @Field("version") String versionName,
            @Field("packname") String appId,
            @Field("idfa") String idfa,
            @Field("installed_time") String installedTime
    );

    /**
     * 和学习时长相关统计
     */
    //获取随堂测知识点分布
    @GET("analyze/device_question/distribution")
    Call<BaseResponse<ModuleQuestionInfoBean>> getModuleQuestionInfoData(@Query("device") int device, @Query("pattern") String pattern);

    //获取随堂测每次做题时间
    @GET("analyze/device_question/times")
    Call<BaseResponse<ModuleDoQuestionBean>> getModuleDoQuestionData(@Query("device") int device, @Query("pattern") String pattern);

    //获取视频学习时长
    @GET("analyze/device_video/times")
    Call<BaseResponse<VideoWatchTimeBean>> getVideoWatchTimeData(@Query("device") int device, @Query("pattern") String pattern);

/*公告消息*/

    @GET("message/get_ads")
    Call<BaseResponse<List<AdsData.DataBean>>> getAdsData();


    //-----卡券-----//
    @GET("mobile/package/list")
    Call<BaseResponse<List<UseCouponPackageBean>>> getUseCouponPackage(@Query("user_device") int user_device, @Query("ticket_id") String ticket_id);
    /**
     * The device is sent under the query key "user_device".
     */
    @GET("mobile/home/chapter")
    Call<BaseResponse<List<UseCouponCourseBean>>> getUseCouponCouese(@Query("token") String token, @Query("user_device") int device, @Query("ticket_id") String ticket_id);

    /**
     * Overloaded with the token-only form below, and both hit the same path. This form adds
     * order_id, which as an int is always sent. The token is passed as a query value.
     */
    @GET("mobile/ticket/getUsable")
    Call<BaseResponse<MyCouponBean>> getUsableCouponData(@Query("token") String token,@Query("order_id") int order_id);
    /**
     * Omits order_id entirely, so the server gets no order context for the coupon lookup.
     */
    @GET("mobile/ticket/getUsable")
    Call<BaseResponse<MyCouponBean>> getUsableCouponData(@Query("token") String token);
    /**
     * Passes the token as a query value, like the usable-coupon lookups above.
     */
    @GET("mobile/ticket/getUseless")
    Call<BaseResponse<UselessCouponBean>> getUselessCoupon(@Query("token") String token);
    /**
     * The Java parameter ids is sent as a single "id" field, so several ids must already be joined
     * into one string by the caller. The CSRF value is supplied by the caller; getCsrfToken is the
     * only method here whose payload is a CsrfTokenBean.
     */
    @FormUrlEncoded
    @POST("mobile/ticket/clear")
    Call<BaseResponse> clearUselessCoupon(@Field("token") String token, @Field("id") String ids,@Field("csrf_token") String csrf_token);
    /**
     * The last Java parameter is named status but is sent as the "csrf_token" field, so whatever
     * is passed there reaches the server as the CSRF value. ticket_id and order_id are ints and
     * always sent.
     */
    @FormUrlEncoded
    @POST("mobile/ticket/exchange")
    Call<BaseResponse> exchangeCourse(@Field("token") String token, @Field("ticket_id") int ticket_id, @Field("order_id") int order_id, @Field("csrf_token") String status);
    /**
     * Unlike the other coupon calls in this group, this one sends neither a token nor a CSRF
     * field, only pid, and returns the exchanged courses.
     */
    @FormUrlEncoded
    @POST("mobile/ticket/convert")
    Call<BaseResponse<ExchangeAllCourseBean>> exchangeAllCouese(@Field("pid") String pid);


    /**
     * Shares the "auth/login" path with postWithTokenLogin. Here the request carries credentials
     * and optional third-party fields, and any null one is omitted, so a plain username/password
     * login can pass null for access_token, openid and driver.
     */
    @FormUrlEncoded
    @POST("auth/login")
    Call<BaseResponse<LoginResponseBean>> postUserNameLogin(
            @Field("from") String from,
            @Field("type") String type,
            @Field("username") String username,
            @Field("password") String password,
            @Field("access_token") String access_token,
            @Field("openid") String openid,
            @Field("driver") String driver);
    /**
     * Overloads postReg: the eleven-argument form posts to "auth/reg" and returns RegisterBean,
     * while this five-argument form posts to "verify/sms" and returns LoginResponseBean. Java
     * picks the form by argument count, so adding or dropping an argument changes the endpoint.
     */
    @FormUrlEncoded
    @POST("verify/sms")
    Call<BaseResponse<LoginResponseBean>> postReg(
            @Field("phone") String phone,
            @Field("code") String code
            , @Field("user_from") String user_from
            , @Field("channel_name") String channel_name
            , @Field("user_device") int user_device
    );

    /**
     * Returns LoginResponseData rather than the LoginResponseBean used by the other login calls.
     * user_device is always sent; the String fields are omitted when null.
     */
    @FormUrlEncoded //一键登录
    @POST("verify")
    Call<BaseResponse<LoginResponseData>> postOneClickVerify(
            @Field("phone") String phone,
            @Field("access_code") String access_code,
            @Field("user_from") String user_from,
            @Field("channel_name") String channel_name,
            @Field("agent_id") String agent_id,
            @Field("user_device")int user_device
    );

    /**
     * Posts to the same path as postUserNameLogin but sends only from, type and a token, so the
     * two login styles differ only in the form fields they carry.
     */
    @FormUrlEncoded
    @POST("auth/login")
    Call<BaseResponse<LoginResponseBean>> postWithTokenLogin(
            @Field("from") String from,
            @Field("type") String type,
            @Field("token") String token
    );


    /**
     * Several query keys differ from the Java names: subjectId goes as subject, classId as grade,
     * moduleId as module and schoolRank as school_rank. Every int is always sent; only from can
     * drop out, when null.
     */
    @GET("chapter/index")
    Call<BaseResponse<ChapterData>> getChapterData(
            @Query("subject") int subjectId,
            @Query("version") int version,
            @Query("grade") int classId,
            @Query("module") int moduleId,
            @Query("school_rank") int schoolRank,
            @Query("from") String from
    );

    /**
     * Takes the id as a String, so a null id removes the only query parameter.
     */
    @GET("package/get_chapter_names")
    Call<BaseResponse<List<ChapterNameBean>>> getChapterName(@Query("id") String id);

    /**
     * Overloads getPackageDetailInfo(int). The int form calls "mobile/home" and returns
     * HostPackageDetailBean, while this String form calls "package/new_detail" and returns
     * PackageDetailBean. Passing an id as an int instead of a String reaches the wrong endpoint.
     */
    @GET("package/new_detail")
    Call<BaseResponse<PackageDetailBean>> getPackageDetailInfo(@Query("id") String id);

    /**
     * Returns ExerciseOnceDayBean from the home area. The next method returns ExerciseOnceDayData
     * from "questions/exercises", and results are submitted through getCommitExerciseOnceDay,
     * itself a GET.
     */
    @GET("mobile/home/exercise")
    Call<BaseResponse<ExerciseOnceDayBean>> getExercisesOnceDay();

    /**
     * Has no parameters, like the home-area daily exercise call above, but reads a different path
     * and bean.
     */
    @GET("questions/exercises")
    Call<BaseResponse<ExerciseOnceDayData>> getExercisesOnceDayData();

    /**
     * Both page and page_size are ints and always present in the query.
     */
    @GET("feedback/my")
    Call<BaseResponse<FeedbackBean>> getFeedback(@Query("page") int page, @Query("page_size") int pagesize);

    /**
     * Both ids are Strings, so a null cid or vid drops that key from the query instead of sending
     * an empty value.
     */
    @GET("chapter/video")
    Call<BaseResponse<VideoDetailBean>> getVideoDeatailData(
            @Query("cid") String cid,
            @Query("vid") String vid
    );

    /**
     * Posts to the same "feedback" path as postExcerciseFeedback but with a different set of
     * fields: submit_type is a String here, images travels as one string field, and object_id and
     * type are not sent.
     */
    @FormUrlEncoded
    @POST("feedback")
    Call<BaseResponse> postSubmitFeedActivity(@Field("content") String content,
                                              @Field("submit_type") String submit_type,
                                              @Field("images") String images
    );

    /**
     * Takes no arguments; whatever token is checked must come from what the HTTP client attaches,
     * since this method sends none.
     */
    @GET("token/verify")
    Call<BaseResponse<VerifyToken>> getVerifyToken();

    /**
     * Both sid and page are ints, so each request names a subject and a page.
     */
    @GET("message/get_superman_remind_by_subject")
    Call<BaseResponse<List<SuperRemindBean>>> getSuperRemindListData(
            @Query("sid") int sid,
            @Query("page") int page
    );

    /**
     * Takes no parameters and returns the single most recently watched video record.
     */
    @GET("mobile/index/last_see")
    Call<BaseResponse<LastVideoSeeData>> getLastVideoSee();

    /**
     * Five int filters are always sent. time_pattern is dropped from the query when null, which
     * leaves the time range up to the server.
     */
    @GET("question/look")
    Call<BaseResponse<LookQuestionBean>> getLookQuestionData(
            @Query("subject_id") int subject_id,
            @Query("time_pattern") String time_pattern,
            @Query("istrue") int istrue,
            @Query("cid") int cid,
            @Query("page") int page,
            @Query("page_size") int page_size
    );
}
