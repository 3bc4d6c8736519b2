/*
 * Maps MediaData objects to table MEDIA_DATA through greenDAO's AbstractDao, keyed by Long. The
 * schema has one column, the auto-increment _id: bindValues writes the id into insert or update
 * statements, readEntity and readKey rebuild objects from a cursor, and updateKeyAfterInsert
 * copies the generated row id back. Property ordinal 0, statement parameter 1 and cursor index
 * offset + 0 all name that column.
 */
package modulebase.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import modulebase.data.MediaData;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MEDIA_DATA".
 */
public class MediaDataDao extends AbstractDao<MediaData, Long> {

    public static final String TABLENAME = "MEDIA_DATA";

    /**
     * Properties of entity MediaData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key, and _id must match the column created below.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
    };


    public MediaDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the SQL becomes CREATE TABLE IF NOT EXISTS, so an existing table is left
        // alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MEDIA_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEDIA_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MediaData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Because clearBindings ran first, a null id binds as NULL and SQLite assigns the next
        // AUTOINCREMENT id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MediaData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MediaData readEntity(Cursor cursor, int offset) {
        MediaData entity = new MediaData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MediaData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    public Long getKey(MediaData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MediaData entity) {
        // Unlike getKey, this has no null check, so the entity passed in must be non-null.
        return entity.getId() != null;
    }

    @Override    
    protected final Long updateKeyAfterInsert(MediaData entity, long rowId) {
        // Keeps the generated id on the object so that later updates and deletes can find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
