/*
 * Maps AvgBean to and from its single-column SQLite table for greenDAO's AbstractDao, which calls
 * bindValues when writing and readKey or readEntity when reading cursor rows. The key is the
 * String id itself, stored in the TEXT primary key column ID, so no SQLite row id becomes a key.
 */
package com.galvarex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

// Written in the form greenDAO 2.1.0's generator gives a DAO.
/**
 * DAO for table "AVG_BEAN".
 */
public class AvgBeanDao extends AbstractDao<AvgBean, String> {

    public static final String TABLENAME = "AVG_BEAN";

    /**
     * Properties of entity AvgBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
    };


    public AvgBeanDao(DaoConfig config) {
        super(config);
    }

    public AvgBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AVG_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL );"); // 0: id
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, AvgBean entity) {
        // Clearing first means a null id is left unbound and goes in as SQL NULL, not as a value
        // left from an earlier entity; the NOT NULL key column then rejects the write.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the id sits at offset + 0.
        // A NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public AvgBean readEntity(Cursor cursor, int offset) {
        AvgBean entity = new AvgBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // id
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AvgBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(AvgBean entity, long rowId) {
        // The SQLite rowId is ignored, because the key is the id the entity already carries.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(AvgBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
