/*
 * Holds one DAO per entity for a single unit of work. Each DAO is built from the session's own
 * copy of the master's config, so the cache of loaded entities is not shared with other sessions.
 * The constructor runs in a fixed order: clone each config, give it the requested identity scope,
 * build the DAO with this session, then register the DAO under its entity class. The generic
 * session methods find the right DAO through that registration, while clear empties every cache at
 * once. The getters always hand back the instances made in the constructor.
 */
package com.ixvevel.module_base.greendao;

import com.ixvevel.module_base.db.model.AppInit;
import com.ixvevel.module_base.db.model.ApplyInfoEntity;
import com.ixvevel.module_base.db.model.AudioInfoEntity;
import com.ixvevel.module_base.db.model.CoverInfoEntity;
import com.ixvevel.module_base.db.model.SearchHistoryEntity;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.db.model.VideoInfoEntity;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Each config is this session's private clone and carries the identity scope (the entity
     * cache) its DAO uses.
     */
    private final DaoConfig appInitDaoConfig;
    private final DaoConfig applyInfoEntityDaoConfig;
    private final DaoConfig audioInfoEntityDaoConfig;
    private final DaoConfig coverInfoEntityDaoConfig;
    private final DaoConfig searchHistoryEntityDaoConfig;
    private final DaoConfig userInfoEntityDaoConfig;
    private final DaoConfig videoInfoEntityDaoConfig;

    /**
     * The DAOs are created once in the constructor and are never replaced, so a caller may keep a
     * reference for the life of the session.
     */
    private final AppInitDao appInitDao;
    private final ApplyInfoEntityDao applyInfoEntityDao;
    private final AudioInfoEntityDao audioInfoEntityDao;
    private final CoverInfoEntityDao coverInfoEntityDao;
    private final SearchHistoryEntityDao searchHistoryEntityDao;
    private final UserInfoEntityDao userInfoEntityDao;
    private final VideoInfoEntityDao videoInfoEntityDao;

    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type,
                      Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The session type is applied to the object returned by clone(), not to the map entry. A DAO
        // class absent from the map makes get return null, and the call to clone() then throws
        // NullPointerException.
        appInitDaoConfig = daoConfigMap.get(AppInitDao.class).clone();
        // With IdentityScopeType.None no cache is made, so loading the same row twice gives two
        // separate objects.
        appInitDaoConfig.initIdentityScope(type);

        applyInfoEntityDaoConfig = daoConfigMap.get(ApplyInfoEntityDao.class).clone();
        applyInfoEntityDaoConfig.initIdentityScope(type);

        audioInfoEntityDaoConfig = daoConfigMap.get(AudioInfoEntityDao.class).clone();
        audioInfoEntityDaoConfig.initIdentityScope(type);

        coverInfoEntityDaoConfig = daoConfigMap.get(CoverInfoEntityDao.class).clone();
        coverInfoEntityDaoConfig.initIdentityScope(type);

        searchHistoryEntityDaoConfig = daoConfigMap.get(SearchHistoryEntityDao.class).clone();
        searchHistoryEntityDaoConfig.initIdentityScope(type);

        userInfoEntityDaoConfig = daoConfigMap.get(UserInfoEntityDao.class).clone();
        userInfoEntityDaoConfig.initIdentityScope(type);

        videoInfoEntityDaoConfig = daoConfigMap.get(VideoInfoEntityDao.class).clone();
        videoInfoEntityDaoConfig.initIdentityScope(type);

        // The configs must be fully set up before this point, because each DAO takes its config
        // and this session when it is constructed.
        appInitDao = new AppInitDao(appInitDaoConfig, this);
        applyInfoEntityDao = new ApplyInfoEntityDao(applyInfoEntityDaoConfig, this);
        audioInfoEntityDao = new AudioInfoEntityDao(audioInfoEntityDaoConfig, this);
        coverInfoEntityDao = new CoverInfoEntityDao(coverInfoEntityDaoConfig, this);
        searchHistoryEntityDao = new SearchHistoryEntityDao(searchHistoryEntityDaoConfig, this);
        userInfoEntityDao = new UserInfoEntityDao(userInfoEntityDaoConfig, this);
        videoInfoEntityDao = new VideoInfoEntityDao(videoInfoEntityDaoConfig, this);

        // Maps each entity class to its DAO so that AbstractDaoSession methods such as insert or
        // load can dispatch on the object's class. Each entity class must be paired with the DAO
        // for that same type.
        registerDao(AppInit.class, appInitDao);
        registerDao(ApplyInfoEntity.class, applyInfoEntityDao);
        registerDao(AudioInfoEntity.class, audioInfoEntityDao);
        registerDao(CoverInfoEntity.class, coverInfoEntityDao);
        registerDao(SearchHistoryEntity.class, searchHistoryEntityDao);
        registerDao(UserInfoEntity.class, userInfoEntityDao);
        registerDao(VideoInfoEntity.class, videoInfoEntityDao);
    }
    
    /**
     * This calls clearIdentityScope() on every config held by this session. A DAO added to the session must also be
     * added here, or its config is skipped.
     */
    public void clear() {
        // After this, entity objects a caller already holds stay usable, but the next load of the
        // same key builds a new instance.
        appInitDaoConfig.clearIdentityScope();
        applyInfoEntityDaoConfig.clearIdentityScope();
        audioInfoEntityDaoConfig.clearIdentityScope();
        coverInfoEntityDaoConfig.clearIdentityScope();
        searchHistoryEntityDaoConfig.clearIdentityScope();
        userInfoEntityDaoConfig.clearIdentityScope();
        videoInfoEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO on every call.
     */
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
