/*
 * Lazily builds one shared DaoMaster over the writable "modulebase.db" database, opened through
 * DaoMaster.DevOpenHelper with the application context, and returns that same instance on every
 * later call.
 */
package app.db;

import android.database.sqlite.SQLiteOpenHelper;

import modulebase.db.dao.DaoMaster;
import modulebase.ui.activity.AppApplication;

/*
 * DaoMaster 获得实例
 */
public abstract class DaoProvider {
    private static DaoMaster dao;

    public static DaoMaster getDao() {
        if (dao == null) {
            SQLiteOpenHelper helper = new DaoMaster.DevOpenHelper(
                    AppApplication.appContext, "modulebase.db", null);
            dao = new DaoMaster(helper.getWritableDatabase());
        }
        return dao;
    }
}
