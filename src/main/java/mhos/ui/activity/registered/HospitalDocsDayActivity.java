/*
 * Shows one department's schedule for today in a single SchemeListPage, which serves as the whole
 * screen's view.
 */
package mhos.ui.activity.registered;

import android.os.Bundle;

import java.util.Date;

import app.base.ActionBarBaseActivity;
import app.medical.register.SchemeListPage;
import lib.common.base.util.date.DateUtil;

//科室一天排班

public class HospitalDocsDayActivity extends ActionBarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String deptId = getStringExtra("arg0");
        String deptTitle = getStringExtra("arg1");
        String hosId = getStringExtra("arg2");

        // Today's date is formatted as an eight-digit year-month-day string, which is passed to
        // the page.
        String date = DateUtil.format(new Date(), "yyyyMMdd");
        SchemeListPage page = new SchemeListPage(this, hosId, deptId, deptTitle, date, 1);

        setContentView(page.getView());
        setDarkBarStyle();
        showBackButton();
        setBarText(1, deptTitle);
    }
}
