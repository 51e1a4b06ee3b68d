/*
 * Holds the app's start-up settings in one mutable object: two integer default chat prices, page
 * and agreement addresses, two service account uids and app branding text. It is either built
 * empty and filled through setters, or built in one call through the all-arguments constructor,
 * and AppinitEntityHelper types its BaseDbHelper with it and a Long key. Each getter returns its
 * own field directly, except the two price getters, which format the integer defaults as text.
 */
package com.ixvevel.module_base.db.model;

public class AppInit {
    /**
     * Boxed Long rather than long, so the key can be null until one is assigned; getId and setId
     * read and write it.
     */
    private Long Id;
    private int voice_price_default;//语音聊天默认美钻数
    private int video_price_default;//视频聊天默认美钻数
    private String top_url;//排行榜地址
    private String near_url;//附近的人地址
    private String share_url;//分享地址
    private String privacy_agreement;//隐私协议
    private String recharge_agreement;//充值协议
    private String user_agreement;//用户协议
    private String anchor_agreement;//主播协议
    private String h5_login;//登录页面地址
    /**
     * Kept as a String here, while the other entities hold uid as an int, so comparing them needs
     * a conversion.
     */
    private String customer_service_uid;//客服uid
    private String system_message_uid;//系统消息uid
    private String appname;//app名称
    private String packagename;//包名
    private String propaganda;//宣传语
    private String company;//公司信息
    private String aboutus;//关于我们
    private String logoimage_text;//APP_logo宣传语
    /**
     * Written by the constructor and by setVoicePrice, but getVoicePrice reads
     * voice_price_default, so a value set here is not what that getter returns; videoPrice and
     * getVideoPrice behave the same way.
     */
    private String voicePrice;//语音聊天默认美钻数
    private String videoPrice;//视频聊天默认美钻数
    private String vulgar_tycoon_url;//腹黑土豪跳转
    private String my_charms;//我的美颜跳转
    private String my_points;//我的积分跳转

    /**
     * Parameter order differs from field order: vulgar_tycoon_url, my_charms and my_points come
     * right after share_url, and voicePrice and videoPrice come last, so positional callers must
     * follow this signature rather than the field list. Every field is assigned as given, with no
     * null checks.
     */
    public AppInit(Long Id, int voice_price_default, int video_price_default,
            String top_url, String near_url, String share_url,
            String vulgar_tycoon_url, String my_charms, String my_points,
            String privacy_agreement, String recharge_agreement,
            String user_agreement, String anchor_agreement, String h5_login,
            String customer_service_uid, String system_message_uid, String appname,
            String packagename, String propaganda, String company, String aboutus,
            String logoimage_text, String voicePrice, String videoPrice) {
        this.Id = Id;
        this.voice_price_default = voice_price_default;
        this.video_price_default = video_price_default;
        this.top_url = top_url;
        this.near_url = near_url;
        this.share_url = share_url;
        this.vulgar_tycoon_url = vulgar_tycoon_url;
        this.my_charms = my_charms;
        this.my_points = my_points;
        this.privacy_agreement = privacy_agreement;
        this.recharge_agreement = recharge_agreement;
        this.user_agreement = user_agreement;
        this.anchor_agreement = anchor_agreement;
        this.h5_login = h5_login;
        this.customer_service_uid = customer_service_uid;
        this.system_message_uid = system_message_uid;
        this.appname = appname;
        this.packagename = packagename;
        this.propaganda = propaganda;
        this.company = company;
        this.aboutus = aboutus;
        this.logoimage_text = logoimage_text;
        this.voicePrice = voicePrice;
        this.videoPrice = videoPrice;
    }

    /**
     * Leaves every String field null and both int prices 0, so getVoicePrice and getVideoPrice
     * then return "0" rather than null.
     */
    public AppInit() {
    }

    public String getMy_points() {
        return my_points;
    }

    public void setMy_points(String my_points) {
        this.my_points = my_points;
    }

    public String getMy_charms() {
        return my_charms;
    }

    public void setMy_charms(String my_charms) {
        this.my_charms = my_charms;
    }

    public String getVulgar_tycoon_url() {
        return vulgar_tycoon_url;
    }

    public void setVulgar_tycoon_url(String vulgar_tycoon_url) {
        this.vulgar_tycoon_url = vulgar_tycoon_url;
    }

    /**
     * Derives the text from the int, e.g. voice_price_default 25 gives "25"; the result is never
     * null, even while the voicePrice field is null.
     */
    public String getVoicePrice() {
        return String.valueOf(voice_price_default);
    }

    public void setVoicePrice(String voicePrice) {
        this.voicePrice = voicePrice;
    }

    /**
     * Same derivation from video_price_default, e.g. 40 gives "40"; the videoPrice field plays no
     * part in the result.
     */
    public String getVideoPrice() {
        return String.valueOf(video_price_default);
    }

    public void setVideoPrice(String videoPrice) {
        this.videoPrice = videoPrice;
    }

    public int getVoice_price_default() {
        return voice_price_default;
    }

    /**
     * Changes what getVoicePrice returns, since that getter formats this field.
     */
    public void setVoice_price_default(int voice_price_default) {
        this.voice_price_default = voice_price_default;
    }

    public int getVideo_price_default() {
        return video_price_default;
    }

    /**
     * Changes what getVideoPrice returns, since that getter formats this field.
     */
    public void setVideo_price_default(int video_price_default) {
        this.video_price_default = video_price_default;
    }

    public String getTop_url() {
        return top_url;
    }

    public void setTop_url(String top_url) {
        this.top_url = top_url;
    }

    public String getNear_url() {
        return near_url;
    }

    public void setNear_url(String near_url) {
        this.near_url = near_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getPrivacy_agreement() {
        return privacy_agreement;
    }

    public void setPrivacy_agreement(String privacy_agreement) {
        this.privacy_agreement = privacy_agreement;
    }

    public String getRecharge_agreement() {
        return recharge_agreement;
    }

    public void setRecharge_agreement(String recharge_agreement) {
        this.recharge_agreement = recharge_agreement;
    }

    public String getUser_agreement() {
        return user_agreement;
    }

    public void setUser_agreement(String user_agreement) {
        this.user_agreement = user_agreement;
    }

    public String getAnchor_agreement() {
        return anchor_agreement;
    }

    public void setAnchor_agreement(String anchor_agreement) {
        this.anchor_agreement = anchor_agreement;
    }

    public String getH5_login() {
        return h5_login;
    }

    public void setH5_login(String h5_login) {
        this.h5_login = h5_login;
    }

    public String getCustomer_service_uid() {
        return customer_service_uid;
    }

    public void setCustomer_service_uid(String customer_service_uid) {
        this.customer_service_uid = customer_service_uid;
    }

    public String getSystem_message_uid() {
        return system_message_uid;
    }

    public void setSystem_message_uid(String system_message_uid) {
        this.system_message_uid = system_message_uid;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getPropaganda() {
        return propaganda;
    }

    public void setPropaganda(String propaganda) {
        this.propaganda = propaganda;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAboutus() {
        return aboutus;
    }

    public void setAboutus(String aboutus) {
        this.aboutus = aboutus;
    }

    public String getLogoimage_text() {
        return logoimage_text;
    }

    public void setLogoimage_text(String logoimage_text) {
        this.logoimage_text = logoimage_text;
    }

    public Long getId() {
        return Id;
    }

    /**
     * Assigns the capitalised Id field; passing null clears the key.
     */
    public void setId(Long id) {
        this.Id = id;
    }
}
