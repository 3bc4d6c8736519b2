package app.step;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import app.consult4.StepBean;
import app.db.DaoProvider;
import mmine.ui.activity.integral.MMineIntegralActivity;
import modulebase.db.dao.DaoSession;
import modulebase.db.dao.TableSetpDao;
import modulebase.ui.event.StepEvent;

/**
 * The day-by-day step records kept by StepService in the "setp" table, one row per day.
 */
public class StepManager {

    /** Days a record is kept; older days can no longer be collected for points. */
    private static final int KEEP_DAYS = 7;

    private static DaoSession session;

    private static TableSetpDao dao() {
        if (session == null) {
            session = DaoProvider.getDao().newSession();
        }
        return session.getTableSetpDao();
    }

    private static String dayKey(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /** Adds steps to today's record and tells the points screen. */
    public static void addStep(int count) {
        StepBean step = getTodayStep();
        step.setStepCount(step.getStepCount() + count);
        saveStep(step);
        StepEvent event = new StepEvent();
        event.type = 1;
        event.tableSetp = step;
        event.setClsName(MMineIntegralActivity.class);
        EventBus.getDefault().post(event);
    }

    /** Today's record; a new empty one when nothing was counted yet today. */
    public static StepBean getTodayStep() {
        Date now = new Date();
        String key = dayKey(now);
        StepBean step = dao().queryBuilder()
                .where(TableSetpDao.Properties.day.eq(key)).unique();
        if (step == null) {
            step = new StepBean(null, null, 0, 0, now, key);
        }
        return step;
    }

    public static void saveStep(StepBean step) {
        dao().insertOrReplace(step);
    }

    /** Days not yet uploaded whose count reaches minSteps, oldest first. */
    public static List<StepBean> getStepsAbove(int minSteps) {
        return dao().queryBuilder()
                .where(TableSetpDao.Properties.upStep.eq(0),
                        TableSetpDao.Properties.countStep.ge(minSteps))
                .orderAsc(TableSetpDao.Properties.time)
                .list();
    }

    public static List<StepBean> getAllSteps() {
        return dao().loadAll();
    }

    /** Drops the records older than KEEP_DAYS days. */
    public static void deleteExpiredSteps() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -KEEP_DAYS);
        dao().queryBuilder()
                .where(TableSetpDao.Properties.time.lt(calendar.getTime()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
