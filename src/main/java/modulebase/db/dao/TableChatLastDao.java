/*
 * Maps ConsultBean objects to table chat_last through greenDAO's AbstractDao, keyed by a Long id.
 * Only the auto-increment _id column exists, so bindValues writes just the id and readEntity
 * builds a ConsultBean from the id alone; no other state of the object is stored or read here.
 * updateKeyAfterInsert copies the row id that SQLite generated back into the entity.
 */
package modulebase.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.consult4.ConsultBean;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "chat_last".
 */
public class TableChatLastDao extends AbstractDao<ConsultBean, Long> {

    public static final String TABLENAME = "chat_last";

    /**
     * Properties of entity ConsultBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is this column's index after offset in every cursor read below.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
    };


    public TableChatLastDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL adds IF NOT EXISTS, so creating the table again does not
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"chat_last\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"chat_last\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConsultBean entity) {
        stmt.clearBindings();
 
        // A null id stays unbound, so after clearBindings it inserts as NULL and SQLite picks the
        // next id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConsultBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start, so the key sits at offset + 0; a NULL value
        // yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ConsultBean readEntity(Cursor cursor, int offset) {
        ConsultBean entity = new ConsultBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ConsultBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    public Long getKey(ConsultBean entity) {
        // Returns null for a null entity instead of throwing; hasKey below has no such check.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ConsultBean entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final Long updateKeyAfterInsert(ConsultBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
