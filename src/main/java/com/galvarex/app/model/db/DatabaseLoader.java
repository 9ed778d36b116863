/*
 * Opens the writable SQLite database through DbHelper and keeps one greenDAO DaoSession in a
 * static field. init must run before getDaoSession, which returns null until then.
 */
package com.galvarex.app.model.db;

import android.database.sqlite.SQLiteDatabase;

import com.galvarex.app.app.BaseApplication;
import com.galvarex.dao.DaoMaster;
import com.galvarex.dao.DaoSession;

/**
 * 数据库工具类
 */

public class DatabaseLoader {

    private static final String DATABASE_NAME = "galvarexV1.db";
    private static DaoSession daoSession;

    /**
     * 打开数据库并创建DaoSession
     */
    public static void init() {
        DbHelper helper = new DbHelper(BaseApplication.getBaseInstance(), DATABASE_NAME, null);
        // Opening for writing makes DbHelper create or upgrade the schema before the session is
        // built on it.
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
