/*
 * Maps MsgNewCount objects to table new_msg through greenDAO's AbstractDao. The table has three
 * NOT NULL integer columns, CONSULT_COUNT, OUTPATIENT_COUNT and UN_READ_COUNT, and no key.
 * bindValues writes the counts through the getters to parameters 1 to 3, and readEntity reads them
 * back through the setters from offset + 0 to offset + 2. createTable, the Property ordinals and
 * both methods must therefore keep the same column order. With no key, readKey, getKey and
 * updateKeyAfterInsert return null, and hasKey returns false.
 */
package modulebase.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.msg.MsgNewCount;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "new_msg". The entity has no key column.
 */
public class TableNewMsgDao extends AbstractDao<MsgNewCount, Void> {

    public static final String TABLENAME = "new_msg";

    /**
     * Properties of entity MsgNewCount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property consultCount = new Property(0, int.class, "consultCount", false, "CONSULT_COUNT");
        public final static Property outpatientCount = new Property(1, int.class, "outpatientCount", false, "OUTPATIENT_COUNT");
        /**
         * Ordinal 2 makes this the third column; changing it means changing createTable and both
         * index lists.
         */
        public final static Property unReadCount = new Property(2, int.class, "unReadCount", false, "UN_READ_COUNT");
    };


    public TableNewMsgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"new_msg\" (" + //
                "\"CONSULT_COUNT\" INTEGER NOT NULL ," + // 0: consultCount
                "\"OUTPATIENT_COUNT\" INTEGER NOT NULL ," + // 1: outpatientCount
                "\"UN_READ_COUNT\" INTEGER NOT NULL );"); // 2: unReadCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"new_msg\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgNewCount entity) {
        stmt.clearBindings();
        // Statement parameters are 1-based, so consultCount goes to parameter 1 while its cursor
        // index is offset + 0.
        stmt.bindLong(1, entity.getConsultCount());
        stmt.bindLong(2, entity.getOutpatientCount());
        stmt.bindLong(3, entity.getUnReadCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgNewCount entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getConsultCount());
        stmt.bindLong(2, entity.getOutpatientCount());
        stmt.bindLong(3, entity.getUnReadCount());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public MsgNewCount readEntity(Cursor cursor, int offset) {
        // Builds an empty object and fills it through the three-argument readEntity.
        MsgNewCount entity = new MsgNewCount();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MsgNewCount entity, int offset) {
        // Example: a row (2, 5, 7) read at offset 0 sets consultCount 2, outpatientCount 5 and
        // unReadCount 7.
        entity.setConsultCount(cursor.getInt(offset + 0));
        entity.setOutpatientCount(cursor.getInt(offset + 1));
        entity.setUnReadCount(cursor.getInt(offset + 2));
     }
    
    @Override    
    protected final Void updateKeyAfterInsert(MsgNewCount entity, long rowId) {
        // No key property to write the row id to.
        return null;
    }
    
    @Override
    public Void getKey(MsgNewCount entity) {
        return null;
    }

    @Override
    public boolean hasKey(MsgNewCount entity) {
        // Always false, because the entity has no key property.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
