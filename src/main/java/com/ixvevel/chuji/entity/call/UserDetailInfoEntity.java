/*
 * Carries the profile and call details of one user as plain fields, each read and written through
 * a getter and setter with no checks or conversion. Text fields stay null and int fields stay 0
 * until set.
 */
package com.ixvevel.chuji.entity.call;

public class UserDetailInfoEntity {
    private String avatar;
    private String level_text;
    private String charmslevel_text;
    private int usertype;
    private String nickname;
    private int intimacy;
    /**
     * Held as an int, not a boolean; the getter returns whatever number was set.
     */
    private int is_focus_anchor;
    //VIP标志
    private int vipflag;
    /**
     * Same int chat status that ChatStatusEntity holds; nothing here restricts its range.
     */
    private int chatstatus;
    /**
     * Both call prices are kept as String here, while the funplay classes hold voiceprice and
     * videoprice as int, so moving a price between them needs a parse or format step.
     */
    private String voiceprice;
    private String videoprice;
    //拉黑状态
    private int blackstatus;
    /**
     * Kept apart from avatar; this class never falls back from one to the other, so a caller must
     * choose which one to show.
     */
    private String realavatar;

    public String getRealavatar() {
        return realavatar;
    }

    public void setRealavatar(String realavatar) {
        this.realavatar = realavatar;
    }

    public int getBlackstatus() {
        return blackstatus;
    }

    public void setBlackstatus(int blackstatus) {
        this.blackstatus = blackstatus;
    }

    public String getVoiceprice() {
        return voiceprice;
    }

    public void setVoiceprice(String voiceprice) {
        this.voiceprice = voiceprice;
    }

    public String getVideoprice() {
        return videoprice;
    }

    public void setVideoprice(String videoprice) {
        this.videoprice = videoprice;
    }

    public int getChatstatus() {
        return chatstatus;
    }

    public void setChatstatus(int chatstatus) {
        this.chatstatus = chatstatus;
    }

    public int getVipflag() {
        return vipflag;
    }

    public void setVipflag(int vipflag) {
        this.vipflag = vipflag;
    }

    /**
     * 是否收藏
     * @return is_focus_anchor
     */
    public int getIs_focus_anchor() {
        return is_focus_anchor;
    }

    public void setIs_focus_anchor(int is_focus_anchor) {
        this.is_focus_anchor = is_focus_anchor;
    }

    public int getIntimacy() {
        return intimacy;
    }

    public void setIntimacy(int intimacy) {
        this.intimacy = intimacy;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getCharmslevel_text() {
        return charmslevel_text;
    }

    public void setCharmslevel_text(String charmslevel_text) {
        this.charmslevel_text = charmslevel_text;
    }

    public String getLevel_text() {
        return level_text;
    }

    public void setLevel_text(String level_text) {
        this.level_text = level_text;
    }
}
