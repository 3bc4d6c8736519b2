/*
 * Holds one DAO per entity for a single greenDAO session. The constructor copies each DaoConfig
 * from the map that DaoMaster built, gives the copy the requested identity scope, builds the DAO
 * on it and registers it under its entity class. Copying the config keeps each session's identity
 * cache apart from that of other sessions. The getters return these same DAO instances for the
 * life of the session.
 */
package modulebase.db.dao;

import java.util.Map;

import app.consult2.NotifyBean;
import app.consult4.ConsultBean;
import app.consult4.StepBean;
import app.msg.MsgNewCount;
import modulebase.data.MediaData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding one DAO per entity.
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig mediaDataDaoConfig;
    private final DaoConfig tableNewMsgDaoConfig;
    private final DaoConfig notifyBeanDaoConfig;
    private final DaoConfig tableChatLastDaoConfig;
    private final DaoConfig tableSetpDaoConfig;

    private final MediaDataDao mediaDataDao;
    private final TableNewMsgDao tableNewMsgDao;
    private final NotifyBeanDao notifyBeanDao;
    private final TableChatLastDao tableChatLastDao;
    private final TableSetpDao tableSetpDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for every DAO class used below, as DaoMaster's constructor
        // registers; a missing entry makes get return null and clone throw a NullPointerException.
        mediaDataDaoConfig = daoConfigMap.get(MediaDataDao.class).clone();
        mediaDataDaoConfig.initIdentityScope(type);

        tableNewMsgDaoConfig = daoConfigMap.get(TableNewMsgDao.class).clone();
        tableNewMsgDaoConfig.initIdentityScope(type);

        notifyBeanDaoConfig = daoConfigMap.get(NotifyBeanDao.class).clone();
        notifyBeanDaoConfig.initIdentityScope(type);

        tableChatLastDaoConfig = daoConfigMap.get(TableChatLastDao.class).clone();
        tableChatLastDaoConfig.initIdentityScope(type);

        tableSetpDaoConfig = daoConfigMap.get(TableSetpDao.class).clone();
        tableSetpDaoConfig.initIdentityScope(type);

        mediaDataDao = new MediaDataDao(mediaDataDaoConfig, this);
        tableNewMsgDao = new TableNewMsgDao(tableNewMsgDaoConfig, this);
        notifyBeanDao = new NotifyBeanDao(notifyBeanDaoConfig, this);
        tableChatLastDao = new TableChatLastDao(tableChatLastDaoConfig, this);
        tableSetpDao = new TableSetpDao(tableSetpDaoConfig, this);

        // Registering by entity class lets the generic session methods, such as insert or load,
        // find the DAO for an entity's class; MediaData's DAO has no getter here and is reached
        // through these methods.
        registerDao(MediaData.class, mediaDataDao);
        registerDao(MsgNewCount.class, tableNewMsgDao);
        registerDao(NotifyBean.class, notifyBeanDao);
        registerDao(ConsultBean.class, tableChatLastDao);
        registerDao(StepBean.class, tableSetpDao);
    }

    public NotifyBeanDao getNotifyBeanDao() {
        return notifyBeanDao;
    }

    public TableChatLastDao getTableChatLastDao() {
        return tableChatLastDao;
    }

    public TableNewMsgDao getTableNewMsgDao() {
        return tableNewMsgDao;
    }

    public TableSetpDao getTableSetpDao() {
        return tableSetpDao;
    }

}
