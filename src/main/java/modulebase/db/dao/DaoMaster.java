/*
 * Builds the greenDAO schema, version 4, over five entity tables. The static methods create or
 * drop every table, and the open helpers call them when Android creates or upgrades the database
 * file. The constructor registers the same five DAO classes, so newSession can hand their configs
 * to a DaoSession. The three lists in createAllTables, dropAllTables and the constructor must stay
 * in step: a DAO added to only one of them lacks either a table or a config.
 */
package modulebase.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 4): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the database version; raising it makes Android call onUpgrade
     * on existing databases, which in DevOpenHelper empties every table.
     */
    public static final int SCHEMA_VERSION = 4;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        MediaDataDao.createTable(db, ifNotExists);
        TableNewMsgDao.createTable(db, ifNotExists);
        NotifyBeanDao.createTable(db, ifNotExists);
        TableChatLastDao.createTable(db, ifNotExists);
        TableSetpDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        MediaDataDao.dropTable(db, ifExists);
        TableNewMsgDao.dropTable(db, ifExists);
        NotifyBeanDao.dropTable(db, ifExists);
        TableChatLastDao.dropTable(db, ifExists);
        TableSetpDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
    
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade and creates them again. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true keeps the drop from failing on a table that an older schema never had;
            // onCreate then rebuilds all five tables with no rows, so stored data does not survive
            // a version change.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds the DaoConfig in daoConfigMap that newSession later passes on;
        // a DAO missing here makes DaoSession's constructor fail on a null config.
        registerDaoClass(MediaDataDao.class);
        registerDaoClass(TableNewMsgDao.class);
        registerDaoClass(NotifyBeanDao.class);
        registerDaoClass(TableChatLastDao.class);
        registerDaoClass(TableSetpDao.class);
    }
    
    /**
     * Uses the Session identity scope, so within one session the same key maps to one cached
     * entity object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
