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

import io.reactivex.l;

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
    l<BaseResponse> heartbeat();

    /**
     * All endpoints are POST, including reads with no parameters; paths are relative to the
     * Retrofit base URL.
     */
    @POST("common/appInit")
    l<BaseResponse<AppInit>> getAppInit();

    @POST("useractivation/add")
    l<BaseResponse> activateUser();

    //endregion

    // region 登录相关的接口
    @POST("user/logout")
    l<BaseResponse> logout();

    /**
     * FormUrlEncoded methods send their Field and FieldMap values as a form body; Retrofit
     * requires at least one such parameter on them.
     */
    @FormUrlEncoded
    @POST("user/mobilelogin")
    l<BaseResponse<LoginDataEntity>> loginByMobile(@Field("mobile") String mobile,
                                                   @Field("captcha") String captcha);

    @FormUrlEncoded
    @POST("user/thirdLogin")
    l<BaseResponse<LoginDataEntity>> loginByThird(@Field("platform") String platform,
                                                  @Field("thirdinfo") String thirdInfo);

    @FormUrlEncoded
    @POST("user/applyAnchorAuth")
    l<BaseResponse> applyAnchorAuth(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("user/completeRegister")
    l<BaseResponse<LoginDataEntity>> completeRegister(@FieldMap HashMap<String, Object> params);

    @POST("common/checkVersion")
    l<BaseResponse<CheckVersion>> checkVersion();

    @POST("user/index")
    l<BaseResponse<UserInfoEntity>> getUserInfo();

    @POST("user/getMoneyInfo")
    l<BaseResponse<AnchorMoneyInfo>> getMoneyInfo();
    //endregion

    // region 账号设置相关的接口
    @FormUrlEncoded
    @POST("user/changemobile")
    l<BaseResponse> changeMobile(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("user/applyAnchorBase")
    l<BaseResponse> applyAnchorBase(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("user/applyAnchorMedia")
    l<BaseResponse> applyAnchorMedia(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("sms/send")
    l<BaseResponse<String>> sendSmsCode(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("sms/check")
    l<BaseResponse> checkSmsCode(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("anchormanage/anchorProfile")
    l<BaseResponse> updateAnchorProfile(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("anchormanage/anchorModifyVoice")
    l<BaseResponse> updateWelcomeVoice(@Field("welcomevoice") String welcomeVoice);

    @FormUrlEncoded
    @POST("anchormanage/anchorCash")
    l<BaseResponse> applyAnchorCash(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("anchormanage/anchorModifyRealavatar")
    l<BaseResponse> updateRealAvatar(@Field("realavatar") String realAvatar);

    @FormUrlEncoded
    @POST("user/updateChatStatus")
    l<BaseResponse> updateChatStatus(@Field("disturbstatus") int disturbStatus);
    //endregion

    // region 个人资料相关的接口

    @POST("user/updateChatStatus")
    l<BaseResponse> resetChatStatus();

    @FormUrlEncoded
    @POST("user/profile")
    l<BaseResponse> updateProfile(@Field("avatar") String avatar,
                                  @Field("birth") String birth);

    //endregion

    // region 点赞相关的接口
    @FormUrlEncoded
    @POST("anchor/likes")
    l<BaseResponse> sendLikes(@Field("num") int num, @Field("uid") String uid);
    //endregion

    // region 视频相关的接口
    @FormUrlEncoded
    @POST("anchorvideo/info")
    l<BaseResponse<VideoDetail>> getVideoDetail(@Field("video_id") int video_id);

    @FormUrlEncoded
    @POST("anchorvideo/shock")
    l<BaseResponse<VideoListData>> getShockVideos(@Field("page") int page,
                                                  @Field("pagenum") int pageNum);

    /**
     * anchor/videoList is declared twice with different result types, so the same response can be
     * parsed as AnchorHomeVideo or VideoListEntity.
     */
    @FormUrlEncoded
    @POST("anchor/videoList")
    l<BaseResponse<List<AnchorHomeVideo>>> getAnchorVideoList(@FieldMap HashMap<String, Integer> params);

    @FormUrlEncoded
    @POST("anchormanage/videos")
    l<BaseResponse<VideoListData>> getAnchorVideos(@Field("page") int page,
                                                   @Field("pagenum") int pageNum);

    @FormUrlEncoded
    @POST("anchor/videoList")
    l<BaseResponse<List<VideoListEntity>>> getAnchorVideoEntities(@FieldMap HashMap<String, Integer> params);

    @FormUrlEncoded
    @POST("anchormanage/uploadVideo")
    l<BaseResponse> uploadVideo(@Field("videoimage") String videoimage,
                                @Field("videourl") String videourl,
                                @Field("videotime") int videotime,
                                @Field("description") String description);

    @FormUrlEncoded
    @POST("anchormanage/setCover")
    l<BaseResponse> setCoverVideo(@Field("video_id") int video_id);

    @FormUrlEncoded
    @POST("anchormanage/delVideos")
    l<BaseResponse> deleteVideo(@Field("video_id") int video_id);

    @FormUrlEncoded
    @POST("usercollect/videoList")
    l<BaseResponse<VideoListData>> getCollectedVideos(@Field("page") int page
            , @Field("pagenum") int pageNum);
    //endregion

    // region 图片相关的接口
    @FormUrlEncoded
    @POST("anchor/dailyPhotos")
    l<BaseResponse<List<AnchorPhotos>>> getDailyPhotos(@FieldMap HashMap<String, Integer> params);

    /**
     * anchor/dailyPhotos is likewise mapped to two element types, AnchorPhotos and AlbumEntity.
     */
    @FormUrlEncoded
    @POST("anchor/dailyPhotos")
    l<BaseResponse<List<AlbumEntity>>> getDailyAlbums(@FieldMap HashMap<String, Integer> params);

    @FormUrlEncoded
    @POST("anchormanage/uploadPhotos")
    l<BaseResponse> uploadPhotos(@Field("album_id") int album_id, @Field("photos") String photos);

    @FormUrlEncoded
    @POST("anchormanage/delPhotos")
    l<BaseResponse> deletePhotos(@Field("ids") String ids);

    @FormUrlEncoded
    @POST("anchormanage/photos")
    l<BaseResponse<MyAlbumData>> getAnchorPhotos(@Field("album_id") int album_id,
                                                 @Field("page") int page,
                                                 @Field("pagenum") int pageNum);

    @FormUrlEncoded
    @POST("anchormanage/saveCoverPhoto")
    l<BaseResponse> saveCoverPhoto(@Field("cover") String cover);

    @FormUrlEncoded
    @POST("usercollect/imageList")
    l<BaseResponse<MyAlbumData>> getCollectedImages(@Field("page") int page,
                                                    @Field("pagenum") int pageNum);
    //endregion

    // region 收礼榜相关的接口
    @FormUrlEncoded
    @POST("anchor/gifts")
    l<BaseResponse<List<AnchorGift>>> getAnchorGifts(@FieldMap HashMap<String, Integer> params);

    @POST("userchatrecord/getAnchorEvaluates")
    l<BaseResponse<AnchorEvaluates>> getAnchorEvaluates();
    //endregion

    // region 钻石相关的接口
    @POST("diamondcharge/index")
    l<BaseResponse<List<RechargeEntity>>> getRechargeList();

    @FormUrlEncoded
    @POST("diamondsrecord/index")
    l<BaseResponse<DiamondDetailData>> getDiamondRecords(@FieldMap Map<String, Object> params);
    //endregion

    // region 支付相关的接口
    @FormUrlEncoded
    @POST("order/createDiamcondOrder")
    l<BaseResponse<OrderEntity>> createDiamondOrder(@Field("meal_id") int meal_id);

    @FormUrlEncoded
    @POST("order/pay")
    l<BaseResponse<PayInfoEntity>> payOrder(@Field("order_no") String order_no, @Field("payment") String payMethod);

    @POST("vipcharge/vipList")
    l<BaseResponse<List<VipListEntity>>> getVipList();

    @FormUrlEncoded
    @POST("order/createVipOrder")
    l<BaseResponse<OrderEntity>> createVipOrder(@Field("meal_id") int meal_id);

    //endregion

    // region 举报相关的接口
    @FormUrlEncoded
    @POST("report/index")
    l<BaseResponse> submitReport(@FieldMap HashMap<String, String> params);

    @POST("reportconfig/index")
    l<BaseResponse<List<ReportEntity>>> getReportConfig();
    //endregion

    // region 缘分相关的接口
    @FormUrlEncoded
    @POST("anchorfate/location")
    l<BaseResponse> updateLocation(@Field("lng") String lng, @Field("lat") String lat);

    @POST("anchorfate/topList")
    l<BaseResponse<List<TopChatListData>>> getTopChats();

    @POST("anchorfate/onlineChatList")
    l<BaseResponse<List<OnlineChatData>>> getOnlineChats();

    @POST("anchorfate/fateList")
    l<BaseResponse<FateListData>> getFateList();

    @POST("anchorfate/randomChoose")
    l<BaseResponse<RandomChooseData>> getRandomChoices();
    //endregion

    // region 通话相关的接口
    @FormUrlEncoded
    @POST("userchatrecord/call")
    l<BaseResponse<RoomEntity>> callUser(@Field("touid") String touid, @Field("chattype") int chatType);

    @FormUrlEncoded
    @POST("userchatrecord/end")
    l<BaseResponse<CallOverEntity>> endCall(@Field("chatId") int chatId
            , @Field("reportEnd") int reportEnd);

    @FormUrlEncoded
    @POST("userchatrecord/evaluate")
    l<BaseResponse> submitEvaluation(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("userchatrecord/chatRecords")
    l<BaseResponse<CallRecordData>> getChatRecords(@Field("from") int from,
                                                   @Field("pagenum") int pageNum,
                                                   @Field("page") int page);

    @FormUrlEncoded
    @POST("userchatrecord/showAccount")
    l<BaseResponse<UserEvaluateEntity>> getChatSettlement(@Field("chatId") int chatId);

    @FormUrlEncoded
    @POST("userchatrecord/start")
    l<BaseResponse<ChargeEntity>> startCall(@Field("chatId") int chatId);

    @FormUrlEncoded
    @POST("userchatcharge/charge")
    l<BaseResponse<ChargeEntity>> chargeCall(@Field("chatId") int chatId);

    @FormUrlEncoded
    @POST("userchatrecord/endCall")
    l<BaseResponse> notifyCallEnded(@Field("chatId") int chatId, @Field("active") int active);

    /**
     * chatEvaluates is read as either the anchor view or the user view; the caller picks the
     * method that matches the current role.
     */
    @FormUrlEncoded
    @POST("userchatrecord/chatEvaluates")
    l<BaseResponse<EvaluateAnchorData>> getAnchorChatEvaluates(@FieldMap Map<String, Integer> params);

    @FormUrlEncoded
    @POST("userchatrecord/chatEvaluates")
    l<BaseResponse<EvaluateData>> getChatEvaluates(@FieldMap Map<String, Integer> params);

    @FormUrlEncoded
    @POST("userhate/create")
    l<BaseResponse> createHate(@Field("media_id") int media_id, @Field("type") int type);
    //endregion

    // region 我的关注相关的接口
    @FormUrlEncoded
    @POST("fanrelation/follow")
    l<BaseResponse> followUser(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("fanrelation/cancel")
    l<BaseResponse> unfollowUser(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("fanrelation/fansList")
    l<BaseResponse<List<FansListEntity>>> getFansList(@FieldMap Map<String, Integer> params);

    @FormUrlEncoded
    @POST("fanrelation/followList")
    l<BaseResponse<List<FocusListEntity>>> getFollowList(@FieldMap Map<String, Integer> params);
    //endregion

    // region 反馈相关的接口
    @FormUrlEncoded
    @POST("userfeedback/feed")
    l<BaseResponse> submitFeedback(@FieldMap HashMap<String, Object> params);

    @POST("userfeedback/showFeed")
    l<BaseResponse<List<FeedType>>> getFeedTypes();

    @FormUrlEncoded
    @POST("userfeedback/showFeedReply")
    l<BaseResponse<MyfeedbackData>> getFeedbackReplies(@Field("page") int page, @Field("pagenum") int pageNum);
    //endregion

    // region 用户等级相关的接口
    @POST("userlevel/charms")
    l<BaseResponse<MyCharms>> getCharms();

    @POST("userlevel/points")
    l<BaseResponse<MyPoints>> getPoints();
    //endregion

    // region 账单相关的接口
    @FormUrlEncoded
    @POST("cash/cashList")
    l<BaseResponse<CashData>> getCashList(@Field("page") int page,
                                          @Field("pagenum") int pageNum);

    @FormUrlEncoded
    @POST("anchorincome/incomeList")
    l<BaseResponse<IncomeDetailData>> getIncomeDetails(@FieldMap Map<String, Object> params);

    @POST("bank/index")
    l<BaseResponse<List<BankListEntity>>> getBankList();

    @FormUrlEncoded
    @POST("cash/calculate")
    l<BaseResponse<Calculate>> calculateCash(@Field("money")String money);

    @FormUrlEncoded
    @POST("cash/apply")
    l<BaseResponse> applyCash(@Field("money")String money);

    @POST("cash/cashInfo")
    l<BaseResponse<CashInfo>> getCashInfo();

    @FormUrlEncoded
    @POST("anchor/anchorInfo")
    l<BaseResponse<AnchorInfoData>> getAnchorSummary(@FieldMap HashMap<String, Integer> params);
    //endregion

    // region 聊天相关的接口
    @FormUrlEncoded
    @POST("gift/sendGift")
    l<BaseResponse> sendGift(@FieldMap HashMap<String, String> params);

    @POST("gift/giftList")
    l<BaseResponse<GiftData>> getGiftList();

    @FormUrlEncoded
    @POST("user/getChatStatus")
    l<BaseResponse<ChatStatusEntity>> getChatStatus(@Field("uid") String uid);

    @POST("user/getRealTimeUserInfo")
    l<BaseResponse<RealTimeUserInfo>> getRealTimeUserInfo();
    //endregion

    // region 个人主页相关的接口
    @FormUrlEncoded
    @POST("anchorlist/userinfo")
    l<BaseResponse<UserDetailInfoEntity>> getAnchorDetail(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("share/getShareInfo")
    l<BaseResponse<ShareData>> getShareInfo(@Field("mediatype") int mediatype,
                                            @Field("mediaid") int mediaid);

    @FormUrlEncoded
    @POST("usercollect/add")
    l<BaseResponse> addCollect(@Field("type") int type, @Field("mediaid") int mediaid);

    @FormUrlEncoded
    @POST("usercollect/cancel")
    l<BaseResponse> cancelCollect(@Field("type") int type, @Field("mediaid") int mediaid);

    @FormUrlEncoded
    @POST("share/saveShareLog")
    l<BaseResponse> saveShareLog(@Field("mediatype") int mediatype,
                                 @Field("mediaid") int mediaid);

    @FormUrlEncoded
    @POST("anchormanage/anchorModifyIntro")
    l<BaseResponse> modifyIntroduction(@Field("introduction") String introduction);
    //endregion

    // region 视频通话相关的接口
    @FormUrlEncoded
    @POST("tencentvideo/index")
    l<BaseResponse> getStreamInfo(@Field("room_id") int room_id,
                                  @Field("stream_id") String stream_id);
    //endregion

    // region 主播媒体信息相关的接口
    @POST("anchormanage/anchorMediaInfo")
    l<BaseResponse<MediaInfoData>> getMediaInfo();

    //endregion

    //region 获取主播信息
    @POST("anchormanage/anchorInfo")
    l<BaseResponse<AnchorBigVData>> getAnchorInfo();

    @POST("goodstag/index")
    l<BaseResponse<List<AnchorTagEntity>>> getAnchorTags();
    //endregion

    //region 黑名单
    @FormUrlEncoded
    @POST("userblackrecord/index")
    l<BaseResponse<BlackListData>> getBlackList(@Field("page") int page, @Field("pagenum") int pageNum);

    @FormUrlEncoded
    @POST("userblackrecord/removeBlack")
    l<BaseResponse> unblockUser(@Field("touid") String touid);

    @FormUrlEncoded
    @POST("userblackrecord/pullBlack")
    l<BaseResponse> blockUser(@Field("touid") String touid);
    //endregion

    //region 热聊相关的接口
    @FormUrlEncoded
    @POST("anchorlist/hichatList")
    l<BaseResponse<HiChatData>> getHiChatList(@FieldMap HashMap<String, Integer> params);
    //endregion

    //region 按标签的热聊搜索
    @FormUrlEncoded
    @POST("search/hotList")
    l<BaseResponse<HiChatData>> getHotSearchByTag(@Field("tag_id") int tag_id);
    //endregion

    //region 搜索
    @POST("search/hot")
    l<BaseResponse<List<HotSearch>>> getHotSearches();

    @FormUrlEncoded
    @POST("search/word")
    l<BaseResponse<List<String>>> getSearchSuggestions(@Field("title") String title);

    @FormUrlEncoded
    @POST("search/search")
    l<BaseResponse<SearchAll>> searchAll(@Field("title") String title);

    @FormUrlEncoded
    @POST("search/searchUser")
    l<BaseResponse<SearchAnchor>> searchAnchors(@Field("title") String title);

    @FormUrlEncoded
    @POST("search/searchVideo")
    l<BaseResponse<SearchVideo>> searchVideos(@Field("title") String title);
    //endregion
    //region 猜你喜欢
    @POST("search/guestLike")
    l<BaseResponse<GuessLikeData>> getGuessLikes();
    //endregion
    //region 排行榜
    @FormUrlEncoded
    @POST("top/index")
    l<BaseResponse<RankList>> getRankList(@FieldMap HashMap<String, Integer> params);
    //endregion
}
