/*
 * Holds one user's profile and login session in a mutable object: identity and token data, VIP and
 * account state, balances and counters, and display texts for levels and amounts. It is built
 * empty and filled through setters, or built in one call through the thirty-argument constructor,
 * and UserInfoEntityHelper types its BaseDbHelper with it and a Long key. Every getter and setter
 * reads or writes a single field with no checks or conversion.
 */
package com.ixvevel.module_base.db.model;

/**
 * 用户信息
 */

public class UserInfoEntity {
    /**
     * Boxed Long, so the key can be null until one is assigned.
     */
    private Long Id;
    private int expires_in;//秒为单位的过期时间
    private int uid;//用户ID
    private int age;//年龄
    private String mobile;//手机号码
    private int vipflag;//是否为VIP用户 0.不是 1.是
    private int createtime;//创建时间
    private int usertype;//用户类型 0.普通用户 1.主播
    private String avatar;//头像
    private String token;//登录令牌
    /**
     * Independent of expires_in; setting either one leaves the other unchanged, so callers keep
     * the two in step themselves.
     */
    private int expiretime;//秒为单位的过期时间
    private String nickname;//昵称
    /**
     * A new object starts at 0, which the value list maps to female, until setGender is called.
     */
    private int gender;//性别 0.女 1.男
    private String birth;//日期
    /**
     * Balances and counters such as diamonds, charms, totalmoney, fansnum and focusnum are
     * Strings, so callers parse them before any arithmetic and get null from a new empty object.
     */
    private String diamonds;//美钻数
    private String charms;//美颜数
    private int vipdays;//vip天数
    private String totalmoney;//总金额
    private String fansnum;// 粉丝数量
    private String focusnum;// 关注数量
    private String userSign;//个性签名
    /**
     * Not among the constructor's parameters, so after either constructor it stays 0 until
     * setChatstatus is called.
     */
    private int chatstatus;//是否正在聊天 0.不是 1.正在聊天(主播使用)
    private String level_text;//等级名称(用户级别名字,主播级别名字)
    private String realavatar;//真人头像或视频封面图
    private String main_cover_img;//主播大图
    private String diamonds_text;//美钻文案
    private String totalmoneyText;//余额文案
    private String charms_text;//美颜文案
    private String charmslevel_text;//美颜等级文案
    /**
     * The no-arg constructor leaves this at 0, which the value list reads as not applied; -1 only
     * appears if set explicitly.
     */
    private int applystatus; //    申请状态 0.未申请 2.拒绝 1.允许 -1没有申请
    /**
     * Defaults to 0 on a new object, which is neither of the two listed values.
     */
    private int disturbstatus; //1-打开禁止打扰，2-关闭禁止打扰
    public String getMain_cover_img() {
        return main_cover_img;
    }

    public void setMain_cover_img(String main_cover_img) {
        this.main_cover_img = main_cover_img;
    }

    /**
     * Leaves all Strings null and all ints 0, including vipflag, usertype, gender, applystatus and
     * disturbstatus.
     */
    public UserInfoEntity() {
    }

    /**
     * Takes every field except chatstatus, in an order unlike the field list: level_text follows
     * avatar, and realavatar and main_cover_img follow userSign. The two trailing ints are
     * applystatus then disturbstatus, so swapping them still compiles and silently stores the
     * wrong values.
     */
    public UserInfoEntity(Long Id, int expires_in, int uid, int age,
            String mobile, int vipflag, int createtime, int usertype, String avatar,
            String level_text, String token, int expiretime, String nickname,
            int gender, String birth, String diamonds, String charms, int vipdays, String totalmoney,
            String fansnum, String focusnum, String userSign, String realavatar, String main_cover_img, String diamonds_text,
            String totalmoneyText, String charms_text, String charmslevel_text, int applystatus,int disturbstatus) {
        this.Id = Id;
        this.expires_in = expires_in;
        this.uid = uid;
        this.age = age;
        this.mobile = mobile;
        this.vipflag = vipflag;
        this.createtime = createtime;
        this.usertype = usertype;
        this.avatar = avatar;
        this.level_text = level_text;
        this.token = token;
        this.expiretime = expiretime;
        this.nickname = nickname;
        this.gender = gender;
        this.birth = birth;
        this.diamonds = diamonds;
        this.charms = charms;
        this.vipdays = vipdays;
        this.totalmoney = totalmoney;
        this.fansnum = fansnum;
        this.focusnum = focusnum;
        this.userSign = userSign;
        this.realavatar = realavatar;
        this.main_cover_img = main_cover_img;
        this.diamonds_text = diamonds_text;
        this.totalmoneyText = totalmoneyText;
        this.charms_text = charms_text;
        this.charmslevel_text = charmslevel_text;
        this.applystatus = applystatus;
        this.disturbstatus = disturbstatus;
    }

    public int getApplystatus() {
        return applystatus;
    }

    public void setApplystatus(int applystatus) {
        this.applystatus = applystatus;
    }

    public String getRealavatar() {
        return realavatar;
    }

    public void setRealavatar(String realavatar) {
        this.realavatar = realavatar;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        this.Id = id;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getVipflag() {
        return vipflag;
    }

    public void setVipflag(int vipflag) {
        this.vipflag = vipflag;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getToken() {
        return token;
    }

    /**
     * Replaces only the token; expires_in and expiretime stay as they were and must be updated
     * separately.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public int getExpiretime() {
        return expiretime;
    }

    public void setExpiretime(int expiretime) {
        this.expiretime = expiretime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(String diamonds) {
        this.diamonds = diamonds;
    }

    public String getCharms() {
        return charms;
    }

    public void setCharms(String charms) {
        this.charms = charms;
    }

    public int getVipdays() {
        return vipdays;
    }

    public void setVipdays(int vipdays) {
        this.vipdays = vipdays;
    }

    public String getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
    }

    public String getFansnum() {
        return fansnum;
    }

    public void setFansnum(String fansnum) {
        this.fansnum = fansnum;
    }

    public String getFocusnum() {
        return focusnum;
    }

    public void setFocusnum(String focusnum) {
        this.focusnum = focusnum;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public int getChatstatus() {
        return chatstatus;
    }

    /**
     * The only way to set chatstatus, since neither constructor takes it.
     */
    public void setChatstatus(int chatstatus) {
        this.chatstatus = chatstatus;
    }

    public String getLevel_text() {
        return level_text;
    }

    public void setLevel_text(String level_text) {
        this.level_text = level_text;
    }

    public String getTotalmoneyText() {
        return totalmoneyText;
    }

    public void setTotalmoneyText(String totalmoneyText) {
        this.totalmoneyText = totalmoneyText;
    }

    public String getCharms_text() {
        return charms_text;
    }

    public void setCharms_text(String charms_text) {
        this.charms_text = charms_text;
    }

    public String getDiamonds_text() {
        return diamonds_text;
    }

    public void setDiamonds_text(String diamonds_text) {
        this.diamonds_text = diamonds_text;
    }

    public String getCharmslevel_text() {
        return charmslevel_text;
    }

    public void setCharmslevel_text(String charmslevel_text) {
        this.charmslevel_text = charmslevel_text;
    }

    public int getDisturbstatus() {
        return disturbstatus;
    }

    public void setDisturbstatus(int disturbstatus) {
        this.disturbstatus = disturbstatus;
    }
}
