/*
 * Wraps the guessed users one level deep: user holds a UserBean whose list carries GuessLikeUser
 * items. Either level stays null unless filled.
 */
package com.ixvevel.chuji.entity.search;

import java.util.List;

/**
 * 猜你喜欢
 */
public class GuessLikeData {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private List<GuessLikeUser> list;

        public List<GuessLikeUser> getList() {
            return list;
        }
    }
}
