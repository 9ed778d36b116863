/*
 * A thin wrapper that forwards each DBHelperInterface call to the greenDAO ConfigBeanDao of the
 * current session; it keeps no state besides the singleton. The generic methods cast unchecked, so
 * passing anything but ConfigBean fails with a ClassCastException at run time.
 */
package com.galvarex.app.model.db;

import com.galvarex.dao.ConfigBean;
import com.galvarex.dao.ConfigBeanDao;

import java.util.List;

/**
 * 缓存配置表(CONFIG_BEAN)的操作。一行一个 id，写入同 id 时覆盖旧行。
 */
public class ConfigDaoHelper implements DBHelperInterface {

    private static ConfigDaoHelper configDaoHelper;

    /**
     * Not double-checked: two first calls at once may each build an instance, and each one only
     * forwards to the DAO.
     */
    public static ConfigDaoHelper getInstance() {
        if (configDaoHelper == null) {
            synchronized (ConfigDaoHelper.class) {
                configDaoHelper = new ConfigDaoHelper();
            }
        }
        return configDaoHelper;
    }

    /**
     * The session is opened by DatabaseLoader.init in BaseApplication.onCreate.
     */
    private ConfigBeanDao getDao() {
        // Looked up on every call rather than kept in a field.
        return DatabaseLoader.getDaoSession().getConfigBeanDao();
    }

    @Override
    public <T> void addData(T data) {
        // A new id inserts a row, and an existing id replaces the whole row.
        getDao().insertOrReplace((ConfigBean) data);
    }

    @Override
    public <T> void addList(List<T> datas) {
        // The whole list is written in one transaction.
        getDao().insertOrReplaceInTx((List<ConfigBean>) datas);
    }

    @Override
    public void deleteAll() {
        getDao().deleteAll();
    }

    @Override
    public void deleteData(String id) {
        // An id with no row deletes nothing.
        getDao().deleteByKey(id);
    }

    @Override
    public List getAllData() {
        return getDao().loadAll();
    }

    @Override
    public long getTotalCount() {
        return getDao().count();
    }

    @Override
    public boolean hasKey(String keyValue) {
        return getDao().load(keyValue) != null;
    }

    @Override
    public <T> T getDataById(String id) {
        // load returns null for an unknown id; the cast to T is unchecked.
        return (T) getDao().load(id);
    }

    /**
     * The row with this id and type, or null.
     */
    public ConfigBean queryByType(String id, String type) {
        // id is the key, so at most one row matches and unique() returns it or null.
        return getDao().queryBuilder()
                .where(ConfigBeanDao.Properties.Id.eq(id), ConfigBeanDao.Properties.Type.eq(type))
                .unique();
    }
}
