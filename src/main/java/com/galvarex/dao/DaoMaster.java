/*
 * Ties the schema together: the constructor registers both DAO classes with AbstractDaoMaster, and
 * newSession builds a DaoSession from those configs over the same database. OpenHelper.onCreate
 * builds both tables on a new database. Subclasses must still provide onUpgrade, which
 * SQLiteOpenHelper leaves abstract.
 */
package com.galvarex.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

// Written in the form greenDAO 2.1.0's generator gives the master.
/**
 * Master of DAO (schema version 2): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /** Version 1 had neither table; DbHelper.onUpgrade adds them. */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        ConfigBeanDao.createTable(db, ifNotExists);
        AvgBeanDao.createTable(db, ifNotExists);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false means CREATE TABLE without IF NOT EXISTS, which fits onCreate's empty
            // database.
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ConfigBeanDao.class);
        registerDaoClass(AvgBeanDao.class);
    }

    public DaoSession newSession() {
        // Session scope makes a session return one shared object for each key it has loaded.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
