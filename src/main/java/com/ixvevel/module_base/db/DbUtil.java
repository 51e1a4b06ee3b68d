/*
 * Static access point for the per-table helper objects of the greenDAO database. Each public
 * getter creates its helper on first use. It builds it from a DAO fetched through
 * DbCore.getDaoSession() and caches it in a static field. Later calls return the same helper for
 * the rest of the process. The private DAO getters are reached only from those first-use branches,
 * so DbCore is consulted at most once per table while the cache holds.
 */
package com.ixvevel.module_base.db;

import com.ixvevel.module_base.db.helper.AppinitEntityHelper;
import com.ixvevel.module_base.db.helper.ApplyInfoEntityHelper;
import com.ixvevel.module_base.db.helper.AudioInfoEntityHelper;
import com.ixvevel.module_base.db.helper.CoverInfoEntityHelper;
import com.ixvevel.module_base.db.helper.SearchHistoryHelper;
import com.ixvevel.module_base.db.helper.UserInfoEntityHelper;
import com.ixvevel.module_base.db.helper.VideoInfoEntityHelper;
import com.ixvevel.module_base.greendao.AppInitDao;
import com.ixvevel.module_base.greendao.ApplyInfoEntityDao;
import com.ixvevel.module_base.greendao.AudioInfoEntityDao;
import com.ixvevel.module_base.greendao.CoverInfoEntityDao;
import com.ixvevel.module_base.greendao.SearchHistoryEntityDao;
import com.ixvevel.module_base.greendao.UserInfoEntityDao;
import com.ixvevel.module_base.greendao.VideoInfoEntityDao;

public class DbUtil {
    /**
     * One cached helper per table. Each stays null until its getter first runs and is never reset
     * here.
     */
    private static UserInfoEntityHelper userLoginEntityHelper;
    private static ApplyInfoEntityHelper applyInfoEntityHelper;
    private static AudioInfoEntityHelper audioInfoEntityHelper;
    private static CoverInfoEntityHelper coverInfoEntityHelper;
    private static VideoInfoEntityHelper videoInfoEntityHelper;
    private static SearchHistoryHelper searchHistoryHelper;
    private static AppinitEntityHelper appinitEntityHelper;

    /**
     * On the first call this builds the helper around the current session's user DAO. Afterwards
     * the same helper, still holding that DAO, is returned.
     */
    public static UserInfoEntityHelper getUserLoginEntityHelper() {
        if (userLoginEntityHelper == null) {
            userLoginEntityHelper = new UserInfoEntityHelper(
                    getUserLoginEntityDao());
        }
        return userLoginEntityHelper;
    }

    /**
     * Fetches the DAO from whatever session DbCore returns at this moment. It therefore needs
     * DbCore ready before the first helper request.
     */
    private static UserInfoEntityDao getUserLoginEntityDao() {
        return DbCore.getDaoSession().getUserInfoEntityDao();
    }

    public static ApplyInfoEntityHelper getApplyInfoEntityHelper() {
        if (applyInfoEntityHelper == null) {
            applyInfoEntityHelper = new ApplyInfoEntityHelper(
                    getApplyEntityDao());
        }
        return applyInfoEntityHelper;
    }

    private static ApplyInfoEntityDao getApplyEntityDao() {
        return DbCore.getDaoSession().getApplyInfoEntityDao();
    }

    public static AudioInfoEntityHelper getAudioInfoEntityHelper() {
        if (audioInfoEntityHelper == null) {
            audioInfoEntityHelper = new AudioInfoEntityHelper(
                    getAudioEntityDao());
        }
        return audioInfoEntityHelper;
    }

    private static AudioInfoEntityDao getAudioEntityDao() {
        return DbCore.getDaoSession().getAudioInfoEntityDao();
    }

    public static CoverInfoEntityHelper getCoverInfoEntityHelper() {
        if (coverInfoEntityHelper == null) {
            coverInfoEntityHelper = new CoverInfoEntityHelper(
                    getCoverEntityDao());
        }
        return coverInfoEntityHelper;
    }

    private static CoverInfoEntityDao getCoverEntityDao() {
        return DbCore.getDaoSession().getCoverInfoEntityDao();
    }

    public static VideoInfoEntityHelper getVideoInfoEntityHelper() {
        if (videoInfoEntityHelper == null) {
            videoInfoEntityHelper = new VideoInfoEntityHelper(getVideoEntityDao());
        }
        return videoInfoEntityHelper;
    }

    private static VideoInfoEntityDao getVideoEntityDao() {
        return DbCore.getDaoSession().getVideoInfoEntityDao();
    }
    /**
     * Same lazy pattern for the search-history table; the helper wraps SearchHistoryEntityDao.
     */
    public static SearchHistoryHelper getSearchHistoryEntityHelper(){//返回历史记录的帮忙类
        if (searchHistoryHelper == null) {
            searchHistoryHelper = new SearchHistoryHelper(getSearchHistoryEntityDao());
        }
        return searchHistoryHelper;
    }
    private static SearchHistoryEntityDao getSearchHistoryEntityDao(){
        return DbCore.getDaoSession().getSearchHistoryEntityDao();
    }
    /**
     * Same lazy pattern for the app-init table, built on AppInitDao.
     */
    public static AppinitEntityHelper getAppInitEntityHelper(){
        if (appinitEntityHelper == null) {
            appinitEntityHelper = new AppinitEntityHelper(getAppInitDao());
        }
        return appinitEntityHelper;
    }
    private static AppInitDao getAppInitDao(){
       return   DbCore.getDaoSession().getAppInitDao();
    }

}
