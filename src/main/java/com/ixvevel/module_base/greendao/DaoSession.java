package com.ixvevel.module_base.greendao;

import com.ixvevel.module_base.db.model.AppInit;
import com.ixvevel.module_base.db.model.ApplyInfoEntity;
import com.ixvevel.module_base.db.model.AudioInfoEntity;
import com.ixvevel.module_base.db.model.CoverInfoEntity;
import com.ixvevel.module_base.db.model.SearchHistoryEntity;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.db.model.VideoInfoEntity;

import java.util.Map;

import org.greenrobot.a.c.d_2;
import org.greenrobot.a.c_2;
import org.greenrobot.a.d.a_2;

public class DaoSession extends c_2 {

    private final a_2 appInitDaoConfig;
    private final a_2 applyInfoEntityDaoConfig;
    private final a_2 audioInfoEntityDaoConfig;
    private final a_2 coverInfoEntityDaoConfig;
    private final a_2 searchHistoryEntityDaoConfig;
    private final a_2 userInfoEntityDaoConfig;
    private final a_2 videoInfoEntityDaoConfig;

    private final AppInitDao appInitDao;
    private final ApplyInfoEntityDao applyInfoEntityDao;
    private final AudioInfoEntityDao audioInfoEntityDao;
    private final CoverInfoEntityDao coverInfoEntityDao;
    private final SearchHistoryEntityDao searchHistoryEntityDao;
    private final UserInfoEntityDao userInfoEntityDao;
    private final VideoInfoEntityDao videoInfoEntityDao;

    public DaoSession(org.greenrobot.a.b.a_2 db, d_2 type,
                      Map<Class<? extends org.greenrobot.a.a_2<?, ?>>, a_2> daoConfigMap) {
        super(db);

        // The session type is applied to the object returned by a(), not to the map entry. A DAO
        // class absent from the map makes get return null, and the call to a() then throws
        // NullPointerException.
        appInitDaoConfig = daoConfigMap.get(AppInitDao.class).a();
        appInitDaoConfig.a(type);

        applyInfoEntityDaoConfig = daoConfigMap.get(ApplyInfoEntityDao.class).a();
        applyInfoEntityDaoConfig.a(type);

        audioInfoEntityDaoConfig = daoConfigMap.get(AudioInfoEntityDao.class).a();
        audioInfoEntityDaoConfig.a(type);

        coverInfoEntityDaoConfig = daoConfigMap.get(CoverInfoEntityDao.class).a();
        coverInfoEntityDaoConfig.a(type);

        searchHistoryEntityDaoConfig = daoConfigMap.get(SearchHistoryEntityDao.class).a();
        searchHistoryEntityDaoConfig.a(type);

        userInfoEntityDaoConfig = daoConfigMap.get(UserInfoEntityDao.class).a();
        userInfoEntityDaoConfig.a(type);

        videoInfoEntityDaoConfig = daoConfigMap.get(VideoInfoEntityDao.class).a();
        videoInfoEntityDaoConfig.a(type);

        // The DAOs are built only after all configs have their type set, so each DAO starts from a
        // fully prepared config.
        appInitDao = new AppInitDao(appInitDaoConfig, this);
        applyInfoEntityDao = new ApplyInfoEntityDao(applyInfoEntityDaoConfig, this);
        audioInfoEntityDao = new AudioInfoEntityDao(audioInfoEntityDaoConfig, this);
        coverInfoEntityDao = new CoverInfoEntityDao(coverInfoEntityDaoConfig, this);
        searchHistoryEntityDao = new SearchHistoryEntityDao(searchHistoryEntityDaoConfig, this);
        userInfoEntityDao = new UserInfoEntityDao(userInfoEntityDaoConfig, this);
        videoInfoEntityDao = new VideoInfoEntityDao(videoInfoEntityDaoConfig, this);

        // The entity class becomes the lookup key. Each entity class must map to exactly one DAO,
        // and a new DAO must be added here as well as to the config and DAO fields above.
        registerDao(AppInit.class, appInitDao);
        registerDao(ApplyInfoEntity.class, applyInfoEntityDao);
        registerDao(AudioInfoEntity.class, audioInfoEntityDao);
        registerDao(CoverInfoEntity.class, coverInfoEntityDao);
        registerDao(SearchHistoryEntity.class, searchHistoryEntityDao);
        registerDao(UserInfoEntity.class, userInfoEntityDao);
        registerDao(VideoInfoEntity.class, videoInfoEntityDao);
    }
    
    /**
     * This calls c() on every config held by this session. A DAO added to the session must also be
     * added here, or its config is skipped.
     */
    public void clear() {
        appInitDaoConfig.c();
        applyInfoEntityDaoConfig.c();
        audioInfoEntityDaoConfig.c();
        coverInfoEntityDaoConfig.c();
        searchHistoryEntityDaoConfig.c();
        userInfoEntityDaoConfig.c();
        videoInfoEntityDaoConfig.c();
    }

    public AppInitDao getAppInitDao() {
        return appInitDao;
    }

    public ApplyInfoEntityDao getApplyInfoEntityDao() {
        return applyInfoEntityDao;
    }

    public AudioInfoEntityDao getAudioInfoEntityDao() {
        return audioInfoEntityDao;
    }

    public CoverInfoEntityDao getCoverInfoEntityDao() {
        return coverInfoEntityDao;
    }

    public SearchHistoryEntityDao getSearchHistoryEntityDao() {
        return searchHistoryEntityDao;
    }

    public UserInfoEntityDao getUserInfoEntityDao() {
        return userInfoEntityDao;
    }

    public VideoInfoEntityDao getVideoInfoEntityDao() {
        return videoInfoEntityDao;
    }

}
