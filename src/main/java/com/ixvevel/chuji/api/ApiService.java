/*
 * Declares the app's backend calls as a Retrofit interface, and Retrofit generates the
 * implementation. Each method maps to one POST on a path relative to the base URL of the Retrofit
 * instance that creates it. Arguments become form-encoded body fields, either one by one through
 * @Field or as a whole map through @FieldMap. Responses are parsed into BaseResponse, whose type
 * argument is the payload class; a raw BaseResponse is used where only the status matters. Each
 * method returns an RxJava Observable, so nothing is sent until something subscribes, and HTTP or
 * parse failures arrive through onError, where ErrorConsumer and ErrorHandler turn them into
 * toasts.
 */
package com.ixvevel.chuji.api;

import com.ixvevel.chuji.entity.album.AlbumEntity;
import com.ixvevel.chuji.entity.album.MyAlbumData;
import com.ixvevel.chuji.entity.anchor.AnchorGift;
import com.ixvevel.chuji.entity.anchor.AnchorHomeVideo;
import com.ixvevel.chuji.entity.anchor.AnchorInfoData;
import com.ixvevel.chuji.entity.anchor.AnchorPhotos;
import com.ixvevel.chuji.entity.anchor.AnchorTagEntity;
import com.ixvevel.chuji.entity.apply.AnchorBigVData;
import com.ixvevel.chuji.entity.blacklist.BlackListData;
import com.ixvevel.chuji.entity.call.CallOverEntity;
import com.ixvevel.chuji.entity.call.ChargeEntity;
import com.ixvevel.chuji.entity.call.ChatStatusEntity;
import com.ixvevel.chuji.entity.call.RoomEntity;
import com.ixvevel.chuji.entity.call.UserDetailInfoEntity;
import com.ixvevel.chuji.entity.callrecord.CallRecordData;
import com.ixvevel.chuji.entity.evaluate.AnchorEvaluates;
import com.ixvevel.chuji.entity.evaluate.UserEvaluateEntity;
import com.ixvevel.chuji.entity.funplay.FateListData;
import com.ixvevel.chuji.entity.funplay.OnlineChatData;
import com.ixvevel.chuji.entity.funplay.RandomChooseData;
import com.ixvevel.chuji.entity.funplay.TopChatListData;
import com.ixvevel.chuji.entity.gift.GiftData;
import com.ixvevel.chuji.entity.hichat.HiChatData;
import com.ixvevel.chuji.entity.login.LoginDataEntity;
import com.ixvevel.chuji.entity.mediainfo.MediaInfoData;
import com.ixvevel.chuji.entity.my.AnchorMoneyInfo;
import com.ixvevel.chuji.entity.my.BankListEntity;
import com.ixvevel.chuji.entity.my.Calculate;
import com.ixvevel.chuji.entity.my.CashData;
import com.ixvevel.chuji.entity.my.CashInfo;
import com.ixvevel.chuji.entity.my.CheckVersion;
import com.ixvevel.chuji.entity.my.DiamondDetailData;
import com.ixvevel.chuji.entity.my.EvaluateAnchorData;
import com.ixvevel.chuji.entity.my.EvaluateData;
import com.ixvevel.chuji.entity.my.FansListEntity;
import com.ixvevel.chuji.entity.my.FeedType;
import com.ixvevel.chuji.entity.my.FocusListEntity;
import com.ixvevel.chuji.entity.my.IncomeDetailData;
import com.ixvevel.chuji.entity.my.MyCharms;
import com.ixvevel.chuji.entity.my.MyPoints;
import com.ixvevel.chuji.entity.my.MyfeedbackData;
import com.ixvevel.chuji.entity.my.RealTimeUserInfo;
import com.ixvevel.chuji.entity.my.RechargeEntity;
import com.ixvevel.chuji.entity.pay.OrderEntity;
import com.ixvevel.chuji.entity.pay.PayInfoEntity;
import com.ixvevel.chuji.entity.report.ReportEntity;
import com.ixvevel.chuji.entity.search.GuessLikeData;
import com.ixvevel.chuji.entity.search.HotSearch;
import com.ixvevel.chuji.entity.search.RankList;
import com.ixvevel.chuji.entity.search.SearchAll;
import com.ixvevel.chuji.entity.search.SearchAnchor;
import com.ixvevel.chuji.entity.search.SearchVideo;
import com.ixvevel.chuji.entity.share.ShareData;
import com.ixvevel.chuji.entity.video.VideoDetail;
import com.ixvevel.chuji.entity.video.VideoListData;
import com.ixvevel.chuji.entity.video.VideoListEntity;
import com.ixvevel.chuji.entity.vip.VipListEntity;
import com.ixvevel.module_base.db.model.AppInit;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 网络接口
 */
public interface ApiService {

    // region 启动相关的接口
    @POST("heartbeat/index")
    Observable<BaseResponse> heartbeat();

    @POST("common/appInit")
    Observable<BaseResponse<AppInit>> getAppInit();

    /**
     * Returns a raw BaseResponse, so the caller can read the status and message, but any data
     * member is left untyped.
     */
    @POST("useractivation/add")
    Observable<BaseResponse> activateUser();

    //endregion

    // region 登录相关的接口
    @POST("user/logout")
    Observable<BaseResponse> logout();

    @FormUrlEncoded
    @POST("user/mobilelogin")
    Observable<BaseResponse<LoginDataEntity>> mobileLogin(@Field("mobile") String mobile,
                                                   @Field("captcha") String captcha);

    /**
     * The platform and thirdinfo values are sent as two plain strings, so any structured login
     * data must already be packed into thirdinfo by the caller. The reply has the same
     * LoginDataEntity shape as mobileLogin.
     */
    @FormUrlEncoded
    @POST("user/thirdLogin")
    Observable<BaseResponse<LoginDataEntity>> loginByThird(@Field("platform") String platform,
                                                  @Field("thirdinfo") String thirdInfo);

    @FormUrlEncoded
    @POST("user/applyAnchorAuth")
    Observable<BaseResponse> applyIdentity(@FieldMap Map<String, Object> params);

    /**
     * Declared with HashMap rather than Map, so callers must pass a HashMap. The field names are
     * whatever keys the caller puts in it.
     */
    @FormUrlEncoded
    @POST("user/completeRegister")
    Observable<BaseResponse<LoginDataEntity>> completeRegister(@FieldMap HashMap<String, Object> params);

    @POST("common/checkVersion")
    Observable<BaseResponse<CheckVersion>> checkVersion();

    /**
     * The payload class comes from the base module's db model package, so the same UserInfoEntity
     * type serves both as this response and as that module's model.
     */
    @POST("user/index")
    Observable<BaseResponse<UserInfoEntity>> getUserInfo();

    @POST("user/getMoneyInfo")
    Observable<BaseResponse<AnchorMoneyInfo>> getAnchorMoneyInfo();
    //endregion

    // region 账号设置相关的接口
    @FormUrlEncoded
    @POST("user/changemobile")
    Observable<BaseResponse> changeMobile(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("user/applyAnchorBase")
    Observable<BaseResponse> applyAnchorInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/applyAnchorMedia")
    Observable<BaseResponse> submitMediaInfo(@FieldMap Map<String,String> params);

    /**
     * The response data is parsed as a String rather than an entity class, so whatever the data
     * member holds is handed over as text.
     */
    @FormUrlEncoded
    @POST("sms/send")
    Observable<BaseResponse<String>> sendSmsCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("sms/check")
    Observable<BaseResponse> verifyCaptcha(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("anchormanage/anchorProfile")
    Observable<BaseResponse> saveBigVInfo(@FieldMap Map<String,Object> params);

    /**
     * Posts a single welcomevoice field holding the caller's string unchanged.
     */
    @FormUrlEncoded
    @POST("anchormanage/anchorModifyVoice")
    Observable<BaseResponse> updateWelcomeVoice(@Field("welcomevoice") String welcomeVoice);

    @FormUrlEncoded
    @POST("anchormanage/anchorCash")
    Observable<BaseResponse> saveBankAccount(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("anchormanage/anchorModifyRealavatar")
    Observable<BaseResponse> updateAvatar(@Field("realavatar") String realAvatar);

    /**
     * Uses the same user/updateChatStatus path as resetChatStatus. This variant posts a
     * disturbstatus int, while resetChatStatus posts no fields at all, so the two requests differ
     * only in whether that field is present.
     */
    @FormUrlEncoded
    @POST("user/updateChatStatus")
    Observable<BaseResponse> setDisturbRemind(@Field("disturbstatus") int disturbStatus);
    //endregion

    // region 个人资料相关的接口

    @POST("user/updateChatStatus")
    Observable<BaseResponse> resetChatStatus();

    /**
     * A null avatar or birth is dropped from the body, so only the non-null field is posted.
     */
    @FormUrlEncoded
    @POST("user/profile")
    Observable<BaseResponse> updateUserInfo(@Field("avatar") String avatar,
                                  @Field("birth") String birth);

    //endregion

    // region 点赞相关的接口
    @FormUrlEncoded
    @POST("anchor/likes")
    Observable<BaseResponse> sendLikes(@Field("num") int num, @Field("uid") String uid);
    //endregion

    // region 视频相关的接口
    @FormUrlEncoded
    @POST("anchorvideo/info")
    Observable<BaseResponse<VideoDetail>> getVideoDetail(@Field("video_id") int video_id);

    /**
     * The page and pagenum values are posted exactly as given; for example, page 2 with pageNum 10
     * sends page=2&pagenum=10.
     */
    @FormUrlEncoded
    @POST("anchorvideo/shock")
    Observable<BaseResponse<VideoListData>> getTouchVideoList(@Field("page") int page,
                                                  @Field("pagenum") int pageNum);

    /**
     * Posts to the same anchor/videoList path as getAnchorVideoList but parses the list into
     * AnchorHomeVideo instead of VideoListEntity, so both classes have to fit the JSON that path
     * returns.
     */
    @FormUrlEncoded
    @POST("anchor/videoList")
    Observable<BaseResponse<List<AnchorHomeVideo>>> getAnchorVideos(@FieldMap HashMap<String, Integer> params);

    @FormUrlEncoded
    @POST("anchormanage/videos")
    Observable<BaseResponse<VideoListData>> getVideoList(@Field("page") int page,
                                                   @Field("pagenum") int pageNum);

    /**
     * Same request as getAnchorVideos, with each list element read as a VideoListEntity.
     */
    @FormUrlEncoded
    @POST("anchor/videoList")
    Observable<BaseResponse<List<VideoListEntity>>> getAnchorVideoList(@FieldMap HashMap<String, Integer> params);

    /**
     * The four values are positional for callers, and only the field names reach the server. The
     * videotime value is posted as a decimal integer.
     */
    @FormUrlEncoded
    @POST("anchormanage/uploadVideo")
    Observable<BaseResponse> publishVideo(@Field("videoimage") String videoimage,
                                @Field("videourl") String videourl,
                                @Field("videotime") int videotime,
                                @Field("description") String description);

    @FormUrlEncoded
    @POST("anchormanage/setCover")
    Observable<BaseResponse> unlockVideo(@Field("video_id") int video_id);

    @FormUrlEncoded
    @POST("anchormanage/delVideos")
    Observable<BaseResponse> dislikeVideo(@Field("video_id") int video_id);

    @FormUrlEncoded
    @POST("usercollect/videoList")
    Observable<BaseResponse<VideoListData>> getCollectVideos(@Field("page") int page
            , @Field("pagenum") int pageNum);
    //endregion

    // region 图片相关的接口
    @FormUrlEncoded
    @POST("anchor/dailyPhotos")
    Observable<BaseResponse<List<AnchorPhotos>>> getAnchorPhotos(@FieldMap HashMap<String, Integer> params);

    /**
     * Same anchor/dailyPhotos request as getAnchorPhotos, with each list element parsed as an
     * AlbumEntity.
     */
    @FormUrlEncoded
    @POST("anchor/dailyPhotos")
    Observable<BaseResponse<List<AlbumEntity>>> getAnchorAlbums(@FieldMap HashMap<String, Integer> params);

    /**
     * All photos travel in one string field, so any list of photos has to be packed into that
     * single string before the call; album_id picks the album they go to.
     */
    @FormUrlEncoded
    @POST("anchormanage/uploadPhotos")
    Observable<BaseResponse> saveAlbumPhotos(@Field("album_id") int album_id, @Field("photos") String photos);

    /**
     * The ids for deletion are sent as one string field rather than as repeated fields.
     */
    @FormUrlEncoded
    @POST("anchormanage/delPhotos")
    Observable<BaseResponse> deletePhotos(@Field("ids") String ids);

    /**
     * Takes three int parameters in the order album_id, page, pagenum. Swapping any two still
     * compiles because all are int, so callers must keep this order.
     */
    @FormUrlEncoded
    @POST("anchormanage/photos")
    Observable<BaseResponse<MyAlbumData>> getAlbumList(@Field("album_id") int album_id,
                                                 @Field("page") int page,
                                                 @Field("pagenum") int pageNum);

    @FormUrlEncoded
    @POST("anchormanage/saveCoverPhoto")
    Observable<BaseResponse> updateCovers(@Field("cover") String cover);

    @FormUrlEncoded
    @POST("usercollect/imageList")
    Observable<BaseResponse<MyAlbumData>> getCollectAlbums(@Field("page") int page,
                                                    @Field("pagenum") int pageNum);
    //endregion

    // region 收礼榜相关的接口
    @FormUrlEncoded
    @POST("anchor/gifts")
    Observable<BaseResponse<List<AnchorGift>>> getAnchorGifts(@FieldMap HashMap<String, Integer> params);

    @POST("userchatrecord/getAnchorEvaluates")
    Observable<BaseResponse<AnchorEvaluates>> getAnchorEvaluates();
    //endregion

    // region 钻石相关的接口
    @POST("diamondcharge/index")
    Observable<BaseResponse<List<RechargeEntity>>> getRechargeMeals();

    /**
     * Values are Object, so numbers and strings can be mixed in one map; each value is sent in its
     * toString form.
     */
    @FormUrlEncoded
    @POST("diamondsrecord/index")
    Observable<BaseResponse<DiamondDetailData>> getDiamondDetails(@FieldMap Map<String, Object> params);
    //endregion

    // region 支付相关的接口
    @FormUrlEncoded
    @POST("order/createDiamcondOrder")
    Observable<BaseResponse<OrderEntity>> createDiamondOrder(@Field("meal_id") int meal_id);

    /**
     * Posts an order number together with a payment string and returns PayInfoEntity. The Java
     * parameter is named payMethod, but the field posted is payment.
     */
    @FormUrlEncoded
    @POST("order/pay")
    Observable<BaseResponse<PayInfoEntity>> payOrder(@Field("order_no") String order_no, @Field("payment") String payMethod);

    @POST("vipcharge/vipList")
    Observable<BaseResponse<List<VipListEntity>>> getVipList();

    /**
     * Posts the same meal_id field as createDiamondOrder, but to the VIP order path.
     */
    @FormUrlEncoded
    @POST("order/createVipOrder")
    Observable<BaseResponse<OrderEntity>> createVipOrder(@Field("meal_id") int meal_id);

    //endregion

    // region 举报相关的接口
    @FormUrlEncoded
    @POST("report/index")
    Observable<BaseResponse> report(@FieldMap Map<String, String> params);

    @POST("reportconfig/index")
    Observable<BaseResponse<List<ReportEntity>>> getReportTypes();
    //endregion

    // region 缘分相关的接口
    @FormUrlEncoded
    @POST("anchorfate/location")
    Observable<BaseResponse> uploadLocation(@Field("lng") String lng, @Field("lat") String lat);

    @POST("anchorfate/topList")
    Observable<BaseResponse<List<TopChatListData>>> getTopChatList();

    @POST("anchorfate/onlineChatList")
    Observable<BaseResponse<List<OnlineChatData>>> getOnlineChatList();

    @POST("anchorfate/fateList")
    Observable<BaseResponse<FateListData>> getFateList();

    @POST("anchorfate/randomChoose")
    Observable<BaseResponse<RandomChooseData>> randomChoose();
    //endregion

    // region 通话相关的接口
    @FormUrlEncoded
    @POST("userchatrecord/call")
    Observable<BaseResponse<RoomEntity>> callUser(@Field("touid") String touid, @Field("chattype") int chatType);

    /**
     * The chatId field key is camelCase, unlike most snake_case keys in this interface, and
     * reportEnd is posted as an int.
     */
    @FormUrlEncoded
    @POST("userchatrecord/end")
    Observable<BaseResponse<CallOverEntity>> callOver(@Field("chatId") int chatId
            , @Field("reportEnd") int reportEnd);

    @FormUrlEncoded
    @POST("userchatrecord/evaluate")
    Observable<BaseResponse> submitEvaluate(@FieldMap Map<String,String> params);

    /**
     * Parameter order is from, pagenum, page, unlike the page-then-pagenum order used elsewhere.
     * For example, getCallRecords(1, 20, 3) posts from=1, pagenum=20, page=3.
     */
    @FormUrlEncoded
    @POST("userchatrecord/chatRecords")
    Observable<BaseResponse<CallRecordData>> getCallRecords(@Field("from") int from,
                                                   @Field("pagenum") int pageNum,
                                                   @Field("page") int page);

    @FormUrlEncoded
    @POST("userchatrecord/showAccount")
    Observable<BaseResponse<UserEvaluateEntity>> getChatEvaluate(@Field("chatId") int chatId);

    /**
     * checkCallDiamonds, chargeCall, evaluateCall and callOver all identify the call by the same
     * chatId int, each posting it to a different path.
     */
    @FormUrlEncoded
    @POST("userchatrecord/start")
    Observable<BaseResponse<ChargeEntity>> checkCallDiamonds(@Field("chatId") int chatId);

    @FormUrlEncoded
    @POST("userchatcharge/charge")
    Observable<BaseResponse<ChargeEntity>> chargeCall(@Field("chatId") int chatId);

    @FormUrlEncoded
    @POST("userchatrecord/endCall")
    Observable<BaseResponse> evaluateCall(@Field("chatId") int chatId, @Field("active") int active);

    /**
     * Shares the userchatrecord/chatEvaluates path with getEvaluateList and differs only in
     * parsing the reply as EvaluateAnchorData.
     */
    @FormUrlEncoded
    @POST("userchatrecord/chatEvaluates")
    Observable<BaseResponse<EvaluateAnchorData>> getAnchorEvaluateList(@FieldMap Map<String, Integer> params);

    /**
     * Same request as getAnchorEvaluateList, with the reply read as EvaluateData.
     */
    @FormUrlEncoded
    @POST("userchatrecord/chatEvaluates")
    Observable<BaseResponse<EvaluateData>> getEvaluateList(@FieldMap Map<String, Integer> params);

    @FormUrlEncoded
    @POST("userhate/create")
    Observable<BaseResponse> reportVideo(@Field("media_id") int media_id, @Field("type") int type);
    //endregion

    // region 我的关注相关的接口
    @FormUrlEncoded
    @POST("fanrelation/follow")
    Observable<BaseResponse> follow(@FieldMap HashMap<String, String> params);

    /**
     * Posts to the same fanrelation/follow path as follow, but builds the body from two named
     * fields instead of a map; type is sent as an int.
     */
    @FormUrlEncoded
    @POST("fanrelation/follow")
    Observable<BaseResponse> followUser(@Field("type") int type, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("fanrelation/cancel")
    Observable<BaseResponse> unfollow(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("fanrelation/removeFan")
    Observable<BaseResponse> removeFan(@FieldMap Map<String, String> params);

    /**
     * Values are Integer, so only numeric fields such as page settings can be placed in this map.
     */
    @FormUrlEncoded
    @POST("fanrelation/fansList")
    Observable<BaseResponse<List<FansListEntity>>> getFansList(@FieldMap Map<String, Integer> params);

    @FormUrlEncoded
    @POST("fanrelation/followList")
    Observable<BaseResponse<List<FocusListEntity>>> getFocusList(@FieldMap Map<String, Integer> params);
    //endregion

    // region 反馈相关的接口
    @FormUrlEncoded
    @POST("userfeedback/feed")
    Observable<BaseResponse> submitFeedback(@FieldMap HashMap<String, Object> params);

    @POST("userfeedback/showFeed")
    Observable<BaseResponse<List<FeedType>>> getFeedbackTypes();

    @FormUrlEncoded
    @POST("userfeedback/showFeedReply")
    Observable<BaseResponse<MyfeedbackData>> getMyFeedbacks(@Field("page") int page, @Field("pagenum") int pageNum);
    //endregion

    // region 用户等级相关的接口
    @POST("userlevel/charms")
    Observable<BaseResponse<MyCharms>> getCharms();

    @POST("userlevel/points")
    Observable<BaseResponse<MyPoints>> getMyPoints();
    //endregion

    // region 账单相关的接口
    @FormUrlEncoded
    @POST("cash/cashList")
    Observable<BaseResponse<CashData>> getCashRecords(@Field("page") int page,
                                          @Field("pagenum") int pageNum);

    /**
     * The map takes Object values, so filter values of different types can go into one request.
     */
    @FormUrlEncoded
    @POST("anchorincome/incomeList")
    Observable<BaseResponse<IncomeDetailData>> getIncomeDetails(@FieldMap Map<String, Object> params);

    @POST("bank/index")
    Observable<BaseResponse<List<BankListEntity>>> getBankList();

    /**
     * money is a String, so the amount is posted exactly as entered, for example "100.50", with no
     * float conversion on the client.
     */
    @FormUrlEncoded
    @POST("cash/calculate")
    Observable<BaseResponse<Calculate>> calculate(@Field("money")String money);

    /**
     * Sends money in the same string form as calculate.
     */
    @FormUrlEncoded
    @POST("cash/apply")
    Observable<BaseResponse> withdraw(@Field("money")String money);

    @POST("cash/cashInfo")
    Observable<BaseResponse<CashInfo>> getCashInfo();

    /**
     * The HashMap holds Integer values, so a String uid cannot be passed through it.
     */
    @FormUrlEncoded
    @POST("anchor/anchorInfo")
    Observable<BaseResponse<AnchorInfoData>> getAnchorInfo(@FieldMap HashMap<String, Integer> params);
    //endregion

    // region 聊天相关的接口
    @FormUrlEncoded
    @POST("gift/sendGift")
    Observable<BaseResponse> sendGift(@FieldMap HashMap<String, String> params);

    @POST("gift/giftList")
    Observable<BaseResponse<GiftData>> getGiftList();

    /**
     * Unlike getAnchorInfo, this call takes uid as a String.
     */
    @FormUrlEncoded
    @POST("user/getChatStatus")
    Observable<BaseResponse<ChatStatusEntity>> getChatStatus(@Field("uid") String uid);

    @POST("user/getRealTimeUserInfo")
    Observable<BaseResponse<RealTimeUserInfo>> getRealTimeUserInfo();
    //endregion

    // region 个人主页相关的接口
    @FormUrlEncoded
    @POST("anchorlist/userinfo")
    Observable<BaseResponse<UserDetailInfoEntity>> getUserDetail(@Field("uid") String uid);

    /**
     * The mediatype and mediaid pair posted here is the same pair that shareFinish sends.
     */
    @FormUrlEncoded
    @POST("share/getShareInfo")
    Observable<BaseResponse<ShareData>> getShareData(@Field("mediatype") int mediatype,
                                            @Field("mediaid") int mediaid);

    @FormUrlEncoded
    @POST("usercollect/add")
    Observable<BaseResponse> addStar(@Field("type") int type, @Field("mediaid") int mediaid);

    /**
     * Posts the same type and mediaid pair as addStar, but to the cancel path.
     */
    @FormUrlEncoded
    @POST("usercollect/cancel")
    Observable<BaseResponse> cancelStar(@Field("type") int type, @Field("mediaid") int mediaid);

    @FormUrlEncoded
    @POST("share/saveShareLog")
    Observable<BaseResponse> shareFinish(@Field("mediatype") int mediatype,
                                 @Field("mediaid") int mediaid);

    @FormUrlEncoded
    @POST("anchormanage/anchorModifyIntro")
    Observable<BaseResponse> updateSignature(@Field("introduction") String introduction);
    //endregion

    // region 视频通话相关的接口
    @FormUrlEncoded
    @POST("tencentvideo/index")
    Observable<BaseResponse> reportCall(@Field("room_id") int room_id,
                                  @Field("stream_id") String stream_id);
    //endregion

    // region 主播媒体信息相关的接口
    @POST("anchormanage/anchorMediaInfo")
    Observable<BaseResponse<MediaInfoData>> getMediaInfo();

    //endregion

    //region 获取主播信息
    @POST("anchormanage/anchorInfo")
    Observable<BaseResponse<AnchorBigVData>> getBigVInfo();

    /**
     * A bodyless POST that returns the list of tag entities.
     */
    @POST("goodstag/index")
    Observable<BaseResponse<List<AnchorTagEntity>>> getAnchorTags();
    //endregion

    //region 黑名单
    @FormUrlEncoded
    @POST("userblackrecord/index")
    Observable<BaseResponse<BlackListData>> getBlackList(@Field("page") int page, @Field("pagenum") int pageNum);

    /**
     * removeBlackList and pullBlack both post a single touid string, each to its own path.
     */
    @FormUrlEncoded
    @POST("userblackrecord/removeBlack")
    Observable<BaseResponse> removeBlackList(@Field("touid") String touid);

    @FormUrlEncoded
    @POST("userblackrecord/pullBlack")
    Observable<BaseResponse> pullBlack(@Field("touid") String touid);
    //endregion

    //region 热聊相关的接口
    @FormUrlEncoded
    @POST("anchorlist/hichatList")
    Observable<BaseResponse<HiChatData>> getHiChatList(@FieldMap Map<String, Object> params);
    //endregion

    //region 按标签的热聊搜索
    @FormUrlEncoded
    @POST("search/hotList")
    Observable<BaseResponse<HiChatData>> getAnchorTypeList(@Field("tag_id") int tag_id);
    //endregion

    //region 搜索
    @POST("search/hot")
    Observable<BaseResponse<List<HotSearch>>> getHotSearch();

    /**
     * The reply is a plain list of strings rather than entity objects.
     */
    @FormUrlEncoded
    @POST("search/word")
    Observable<BaseResponse<List<String>>> getSearchSuggestions(@Field("title") String title);

    /**
     * searchAll, searchAnchor and searchVideo all post the same title field to different search
     * paths, and each parses the reply into its own result type.
     */
    @FormUrlEncoded
    @POST("search/search")
    Observable<BaseResponse<SearchAll>> searchAll(@Field("title") String title);

    @FormUrlEncoded
    @POST("search/searchUser")
    Observable<BaseResponse<SearchAnchor>> searchAnchor(@Field("title") String title);

    @FormUrlEncoded
    @POST("search/searchVideo")
    Observable<BaseResponse<SearchVideo>> searchVideo(@Field("title") String title);
    //endregion
    //region 猜你喜欢
    @POST("search/guestLike")
    Observable<BaseResponse<GuessLikeData>> getGuessLike();
    //endregion
    //region 排行榜
    @FormUrlEncoded
    @POST("top/index")
    Observable<BaseResponse<RankList>> getRankList(@FieldMap HashMap<String, Integer> params);
    //endregion
}
