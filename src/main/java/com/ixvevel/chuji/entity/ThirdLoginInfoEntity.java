/*
 * Plain data holder for a third-party login result: token fields, an open id, a union id, a
 * platform string and a nested user profile, each exposed through a getter and setter pair.
 * Nothing here validates or derives values. Every field keeps whatever was last set. Unset fields
 * stay null, or 0 for the numeric ones.
 */
package com.ixvevel.chuji.entity;

/**
 * 第三方登录返回实体类.
 * All properties have getters and setters: fastjson writes and reads this class through them.
 */
public class ThirdLoginInfoEntity {
    private String access_token;
    private String refresh_token;
    /**
     * Primitive long, so an absent value reads as 0 rather than null, and callers cannot tell a
     * missing expiry from a zero one.
     */
    private long expires_in;
    private String openid;
    private String unionid;
    private String platfrom;
    /**
     * Nested profile object that stays null until set, so callers must null-check it before
     * reading its fields.
     */
    private UserinfoBean userinfo;

    /**
     * The accessor names keep the underscore, so JavaBeans property derivation yields
     * access_token, which matches the field. Renaming a getter or setter changes that property
     * name.
     */
    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getPlatfrom() {
        return platfrom;
    }

    public void setPlatfrom(String platfrom) {
        this.platfrom = platfrom;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * 第三方平台的用户资料
     */
    public static class UserinfoBean {
        /**
         * Static nested class, so it can be built without an outer instance. It carries its own
         * openid, and the code keeps no link between it and the outer openid.
         */
        private String openid;
        private String nickname;
        /**
         * Primitive int, so a profile without this value reads as 0.
         */
        private int sex;
        private String avatar;
        private String headimgurl;
        private String province;
        private String city;
        private String country;
        private String language;

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }
    }
}
