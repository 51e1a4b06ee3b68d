/*
 * Keeps local records through DbUtil helpers: a single app configuration, plus application, audio,
 * video, cover and search-history records looked up by uid. The audio, video, cover and
 * search-history saves first run a delete query for that uid and then write, so reads see only the
 * latest save; the application save writes without deleting. Single-record reads cap the query at
 * one row, and list reads sort by Id ascending.
 */
package com.ixvevel.chuji.manager;

import com.ixvevel.module_base.db.DbUtil;
import com.ixvevel.module_base.db.model.AppInit;
import com.ixvevel.module_base.db.model.ApplyInfoEntity;
import com.ixvevel.module_base.db.model.AudioInfoEntity;
import com.ixvevel.module_base.db.model.CoverInfoEntity;
import com.ixvevel.module_base.db.model.SearchHistoryEntity;
import com.ixvevel.module_base.db.model.VideoInfoEntity;
import com.ixvevel.module_base.greendao.ApplyInfoEntityDao;
import com.ixvevel.module_base.greendao.AudioInfoEntityDao;
import com.ixvevel.module_base.greendao.CoverInfoEntityDao;
import com.ixvevel.module_base.greendao.SearchHistoryEntityDao;
import com.ixvevel.module_base.greendao.VideoInfoEntityDao;

import java.util.List;

/**
 * 本地保存的应用配置（appInit）、大V申请草稿和搜索历史，按用户 uid 存取
 */
public class AppConfig {

    public static AppInit getAppInit() {
        // limit(1) keeps greenDAO's unique() to one row at most; it returns null when nothing is
        // stored.
        return DbUtil.getAppInitEntityHelper().queryBuilder().limit(1).unique();
    }

    /** One app configuration is kept: the new one replaces any stored before. */
    public static void setAppInit(AppInit appInit) {
        // Deleting first keeps a single row even when the new object carries a different key from
        // the stored one.
        DbUtil.getAppInitEntityHelper().deleteAll();
        DbUtil.getAppInitEntityHelper().saveOrUpdate(appInit);
    }

    public static ApplyInfoEntity getApplyInfo(int uid) {
        // Null when the uid has no saved application.
        return DbUtil.getApplyInfoEntityHelper().queryBuilder()
                .where(ApplyInfoEntityDao.Properties.Uid.eq(uid)).limit(1).unique();
    }

    public static void saveApplyInfo(ApplyInfoEntity applyInfo) {
        // Earlier rows for this uid are not removed first.
        DbUtil.getApplyInfoEntityHelper().saveOrUpdate(applyInfo);
    }

    public static AudioInfoEntity getAudioInfo(int uid) {
        return DbUtil.getAudioInfoEntityHelper().queryBuilder()
                .where(AudioInfoEntityDao.Properties.Uid.eq(uid)).limit(1).unique();
    }

    /** One audio draft per user: it replaces the user's previous one. */
    public static void saveAudioInfo(AudioInfoEntity audioInfo) {
        // Reads the uid from audioInfo, so it must not be null; rows are deleted in the database
        // without detaching cached entities.
        DbUtil.getAudioInfoEntityHelper().queryBuilder()
                .where(AudioInfoEntityDao.Properties.Uid.eq(audioInfo.getUid()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        // Runs after the delete so that the new draft is not removed along with the old one.
        DbUtil.getAudioInfoEntityHelper().saveOrUpdate(audioInfo);
    }

    public static VideoInfoEntity getVideoInfo(int uid) {
        return DbUtil.getVideoInfoEntityHelper().queryBuilder()
                .where(VideoInfoEntityDao.Properties.Uid.eq(uid)).limit(1).unique();
    }

    /** One video draft per user: it replaces the user's previous one. */
    public static void saveVideoInfo(VideoInfoEntity videoInfo) {
        // Same delete-then-write order as saveAudioInfo, keyed by the uid of videoInfo.
        DbUtil.getVideoInfoEntityHelper().queryBuilder()
                .where(VideoInfoEntityDao.Properties.Uid.eq(videoInfo.getUid()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        DbUtil.getVideoInfoEntityHelper().saveOrUpdate(videoInfo);
    }

    /** The user's cover slots in the order they were saved. */
    public static List<CoverInfoEntity> getCoverInfos(int uid) {
        return DbUtil.getCoverInfoEntityHelper().queryBuilder()
                .where(CoverInfoEntityDao.Properties.Uid.eq(uid))
                .orderAsc(CoverInfoEntityDao.Properties.Id).list();
    }

    public static void saveCoverInfos(List<CoverInfoEntity> coverInfos, int uid) {
        // Every cover row of uid is deleted first, so an empty list leaves the user with none;
        // each entity's own uid is not compared with the argument.
        DbUtil.getCoverInfoEntityHelper().queryBuilder()
                .where(CoverInfoEntityDao.Properties.Uid.eq(uid))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        for (CoverInfoEntity coverInfo : coverInfos) {
            DbUtil.getCoverInfoEntityHelper().saveOrUpdate(coverInfo);
        }
    }

    public static List<SearchHistoryEntity> getSearchHistory(int uid) {
        return DbUtil.getSearchHistoryEntityHelper().queryBuilder()
                .where(SearchHistoryEntityDao.Properties.Uid.eq(uid))
                .orderAsc(SearchHistoryEntityDao.Properties.Id).list();
    }

    /** The list becomes the user's whole search history. */
    public static void saveSearchHistory(List<SearchHistoryEntity> history, int uid) {
        // Example: stored [a, b] saved with [b, c] ends as [b, c], written in list order.
        clearSearchHistory(uid);
        for (SearchHistoryEntity entity : history) {
            DbUtil.getSearchHistoryEntityHelper().saveOrUpdate(entity);
        }
    }

    public static void clearSearchHistory(int uid) {
        DbUtil.getSearchHistoryEntityHelper().queryBuilder()
                .where(SearchHistoryEntityDao.Properties.Uid.eq(uid))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
