package mroom.ui.activity.registered;

import app.registration2.DeptWorkRequest;

/**
 * A department's schedule: arg0 hospital id, arg1 department id. Shown and booked as the doctor
 * schedule.
 */
public class MRoomRegisterDeptActivity extends MRoomRegisterDocActivity {
    private DeptWorkRequest deptPresenter;

    @Override
    protected void initRequest() {
        setBarText(1, "科室");
        deptPresenter = new DeptWorkRequest(this);
        deptPresenter.fillDeptWorkParams(getStringExtra("arg0"), getStringExtra("arg1"));
    }

    @Override
    protected void doRequest() {
        deptPresenter.execute();
    }
}
