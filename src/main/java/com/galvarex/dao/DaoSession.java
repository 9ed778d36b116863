/*
 * Builds one DAO per table for a single session. It clones each config from DaoMaster so the
 * identity scope belongs to this session alone, then registers each DAO under its entity class so
 * AbstractDaoSession's generic methods can reach it.
 */
package com.galvarex.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

// Written in the form greenDAO 2.1.0's generator gives the session.
/**
 * {@inheritDoc}
 *
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig configBeanDaoConfig;
    private final DaoConfig avgBeanDaoConfig;

    private final ConfigBeanDao configBeanDao;
    private final AvgBeanDao avgBeanDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold a config for both DAO classes, as DaoMaster's registered map does; a
        // missing one makes clone throw NullPointerException.
        configBeanDaoConfig = daoConfigMap.get(ConfigBeanDao.class).clone();
        configBeanDaoConfig.initIdentityScope(type);

        avgBeanDaoConfig = daoConfigMap.get(AvgBeanDao.class).clone();
        avgBeanDaoConfig.initIdentityScope(type);

        configBeanDao = new ConfigBeanDao(configBeanDaoConfig, this);
        avgBeanDao = new AvgBeanDao(avgBeanDaoConfig, this);

        registerDao(ConfigBean.class, configBeanDao);
        registerDao(AvgBean.class, avgBeanDao);
    }

    public ConfigBeanDao getConfigBeanDao() {
        return configBeanDao;
    }

}
