/*
 * Opens the greenDAO database and handles schema upgrades. A database at old version 1 gets the
 * AvgBean and ConfigBean tables; any other old version leaves this method without changes.
 */
package com.galvarex.app.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galvarex.dao.AvgBeanDao;
import com.galvarex.dao.ConfigBeanDao;
import com.galvarex.dao.DaoMaster;

/**
 * 数据库升级，创建表
 */

public class DbHelper extends DaoMaster.OpenHelper {

    public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 1:
                //增加表，就重新建表
                AvgBeanDao.createTable(db, true);
                ConfigBeanDao.createTable(db, true);
                break;
        }
    }
}
