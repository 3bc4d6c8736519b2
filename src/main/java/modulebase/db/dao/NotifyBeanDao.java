/*
 * Maps NotifyBean objects to table NOTIFY_BEAN through greenDAO's AbstractDao, with nullable text
 * NOTIFY_KEY and non-null integer NOTIFY_TYPE. bindValues copies the two public fields to
 * statement parameters 1 and 2, and readEntity copies cursor columns offset + 0 and offset + 1
 * back. The CREATE TABLE order, the Property ordinals and these indexes must therefore change
 * together. There is no key: readKey, getKey and updateKeyAfterInsert return null, and hasKey
 * returns false.
 */
package modulebase.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.consult2.NotifyBean;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NOTIFY_BEAN". The entity has no key column.
 */
public class NotifyBeanDao extends AbstractDao<NotifyBean, Void> {

    public static final String TABLENAME = "NOTIFY_BEAN";

    /**
     * Properties of entity NotifyBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property notifyKey = new Property(0, String.class, "notifyKey", false, "NOTIFY_KEY");
        public final static Property notifyType = new Property(1, int.class, "notifyType", false, "NOTIFY_TYPE");
    };


    public NotifyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFY_BEAN\" (" + //
                "\"NOTIFY_KEY\" TEXT," + // 0: notifyKey
                "\"NOTIFY_TYPE\" INTEGER NOT NULL );"); // 1: notifyType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIFY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NotifyBean entity) {
        stmt.clearBindings();
 
        String notifyKey = entity.notifyKey;
        // A null notifyKey is skipped, which leaves parameter 1 NULL after clearBindings; the TEXT
        // column accepts that.
        if (notifyKey != null) {
            stmt.bindString(1, notifyKey);
        }
        // Bound without a null check because notifyType is an int and its column is NOT NULL.
        stmt.bindLong(2, entity.notifyType);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NotifyBean entity) {
        stmt.clearBindings();
 
        String notifyKey = entity.notifyKey;
        if (notifyKey != null) {
            stmt.bindString(1, notifyKey);
        }
        stmt.bindLong(2, entity.notifyType);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public NotifyBean readEntity(Cursor cursor, int offset) {
        NotifyBean entity = new NotifyBean();
        // Delegates to the three-argument readEntity so the column reading is written only once.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NotifyBean entity, int offset) {
        // An SQL NULL comes back as a null field, matching how bindValues stored it.
        entity.notifyKey = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        // No isNull check is needed here, since the column is declared NOT NULL.
        entity.notifyType = cursor.getInt(offset + 1);
     }
    
    @Override    
    protected final Void updateKeyAfterInsert(NotifyBean entity, long rowId) {
        // No key property to write the row id to.
        return null;
    }
    
    @Override
    public Void getKey(NotifyBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(NotifyBean entity) {
        // Always false, because the entity has no key property.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
