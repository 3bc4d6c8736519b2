/*
 * Maps StepBean objects to rows of the "setp" table for greenDAO. The Properties list fixes each
 * field's column index and name, and createTable and dropTable manage the table. bindValues writes
 * an entity into an insert or update statement, and the readEntity methods rebuild one from a
 * cursor. Column positions must match across all of these: bind indexes start at one (id at 1),
 * while cursor offsets start at zero from offset. DAY is UNIQUE, so a second insert with the same
 * day key fails in the database.
 */
package modulebase.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import app.consult4.StepBean;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "setp".
 */
public class TableSetpDao extends AbstractDao<StepBean, Long> {

    public static final String TABLENAME = "setp";

    /**
     * Properties of entity StepBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 are the cursor offsets that readEntity uses; _id is the primary key
         * column.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property phone = new Property(1, String.class, "phone", false, "PHONE");
        public final static Property countStep = new Property(2, int.class, "countStep", false, "COUNT_STEP");
        public final static Property upStep = new Property(3, int.class, "upStep", false, "UP_STEP");
        public final static Property time = new Property(4, Date.class, "time", false, "TIME");
        public final static Property day = new Property(5, String.class, "day", false, "DAY");
    };


    public TableSetpDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "setp" (...), which
        // does nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"setp\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PHONE\" TEXT," + // 1: phone
                "\"COUNT_STEP\" INTEGER NOT NULL ," + // 2: countStep
                "\"UP_STEP\" INTEGER NOT NULL ," + // 3: upStep
                "\"TIME\" INTEGER," + // 4: time
                "\"DAY\" TEXT UNIQUE );"); // 5: day
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"setp\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StepBean entity) {
        // The statement is reused, so clearing comes first: a null id, phone, time or day is left
        // unbound and written as NULL rather than as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // An unbound id on insert lets AUTOINCREMENT choose the row id.
            stmt.bindLong(1, id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
        // Both step counts are ints and are always bound, matching their NOT NULL columns.
        stmt.bindLong(3, entity.getStepCount());
        stmt.bindLong(4, entity.getUpStep());
 
        Date time = entity.getTime();
        if (time != null) {
            // Dates are stored as epoch milliseconds; a Date 1500 ms after the epoch is stored as
            // 1500 and read back as new Date(1500).
            stmt.bindLong(5, time.getTime());
        }
 
        String day = entity.getDayKey();
        if (day != null) {
            stmt.bindString(6, day);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StepBean entity) {
        // Same binding as the DatabaseStatement overload, for the raw Android statement type; the
        // two must be changed together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
        stmt.bindLong(3, entity.getStepCount());
        stmt.bindLong(4, entity.getUpStep());
 
        Date time = entity.getTime();
        if (time != null) {
            stmt.bindLong(5, time.getTime());
        }
 
        String day = entity.getDayKey();
        if (day != null) {
            stmt.bindString(6, day);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 counted from offset, or null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StepBean readEntity(Cursor cursor, int offset) {
        // Offsets follow the Properties ordinals; with offset 2, for example, phone is read from
        // cursor column 3 and day from column 7.
        StepBean entity = new StepBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
            cursor.getInt(offset + 2), // countStep
            cursor.getInt(offset + 3), // upStep
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // day
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StepBean entity, int offset) {
        // Fills an existing entity in place rather than building a new one, using the same offsets
        // as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStepCount(cursor.getInt(offset + 2));
        entity.setUpStep(cursor.getInt(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setDayKey(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StepBean entity) {
        // Returns null for a null entity instead of throwing, whereas hasKey calls getId on its
        // argument directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StepBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final Long updateKeyAfterInsert(StepBean entity, long rowId) {
        // Copies SQLite's new row id into the entity so that later updates and deletes can find
        // the row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
