/*
 * Holds one anchor application as plain fields with a full constructor, an empty one and a getter
 * and setter per field. No accessor checks or converts its value, so whatever a step stores,
 * including null or 0, is read back unchanged. The object carries no logic of its own, and what
 * fills or sends it is outside this class.
 */
package com.ixvevel.module_base.db.model;

/**
 * Anchor application form of user uid, kept locally between the apply steps until it is sent.
 */
public class ApplyInfoEntity {
    /**
     * Boxed Long, so it can be null before the row has an id, unlike the int fields, which default
     * to 0.
     */
    private Long Id;
    /**
     * Kept as an int here, while CallInfoEntity carries a uid as a String.
     */
    private int uid;
    private String nickName;
    private int anchortype;
    private String emergentmobile;
    private int weight;
    private int height;
    private int gender;
    /**
     * Stored as text, not as a Date; a caller that needs a Date must parse it, for example with
     * DateUtils.parseServerTime and the matching pattern.
     */
    private String birth;
    /**
     * timestart and timeend are separate strings; nothing here checks their format or that one
     * comes before the other.
     */
    private String timestart;
    private String timeend;
    private String introduction;
    private String headerUrl;
    /**
     * The three identity photo fields and headerUrl stay null until a setter fills them, so a
     * reader can tell which parts of the form are still missing.
     */
    private String identityfrontphoto;
    private String identitybackphoto;
    private String realname;
    private String identity;
    private String handidentityphoto;

    /**
     * Arguments go in the same order as the fields and are stored as given, with no null or range
     * checks.
     */
    public ApplyInfoEntity(Long Id, int uid, String nickName, int anchortype, String emergentmobile, int weight, int height, int gender, String birth, String timestart, String timeend, String introduction, String headerUrl, String identityfrontphoto, String identitybackphoto, String realname, String identity, String handidentityphoto) {
        this.Id = Id;
        this.uid = uid;
        this.nickName = nickName;
        this.anchortype = anchortype;
        this.emergentmobile = emergentmobile;
        this.weight = weight;
        this.height = height;
        this.gender = gender;
        this.birth = birth;
        this.timestart = timestart;
        this.timeend = timeend;
        this.introduction = introduction;
        this.headerUrl = headerUrl;
        this.identityfrontphoto = identityfrontphoto;
        this.identitybackphoto = identitybackphoto;
        this.realname = realname;
        this.identity = identity;
        this.handidentityphoto = handidentityphoto;
    }

    /**
     * Leaves every int at 0 and every reference at null, to be filled through the setters.
     */
    public ApplyInfoEntity() {
    }

    public Long getId() {
        return Id;
    }

    /**
     * Replacing the id makes the object refer to a different stored row.
     */
    public void setId(Long Id) {
        this.Id = Id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getAnchortype() {
        return anchortype;
    }

    public void setAnchortype(int anchortype) {
        this.anchortype = anchortype;
    }

    public String getEmergentmobile() {
        return emergentmobile;
    }

    public void setEmergentmobile(String emergentmobile) {
        this.emergentmobile = emergentmobile;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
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

    public String getTimestart() {
        return timestart;
    }

    public void setTimestart(String timestart) {
        this.timestart = timestart;
    }

    public String getTimeend() {
        return timeend;
    }

    public void setTimeend(String timeend) {
        this.timeend = timeend;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getIdentityfrontphoto() {
        return identityfrontphoto;
    }

    public void setIdentityfrontphoto(String identityfrontphoto) {
        this.identityfrontphoto = identityfrontphoto;
    }

    public String getIdentitybackphoto() {
        return identitybackphoto;
    }

    public void setIdentitybackphoto(String identitybackphoto) {
        this.identitybackphoto = identitybackphoto;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getHandidentityphoto() {
        return handidentityphoto;
    }

    public void setHandidentityphoto(String handidentityphoto) {
        this.handidentityphoto = handidentityphoto;
    }
}
