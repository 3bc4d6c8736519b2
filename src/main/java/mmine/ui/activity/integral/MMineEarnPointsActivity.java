/*
 * Shows a point balance taken from the "arg0" string extra. Tapping the sharing row returns to the
 * main activity, which is looked up by name through UserManager and given "4" as its argument; the
 * stack above it is cleared and this screen closes. The row registers the activity itself as its
 * click listener, and the base class passes the clicked view's id to onBarItemClick.
 */
package mmine.ui.activity.integral;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.IntentUtil;
import app.base.ActionBarBaseActivity;

import com.lorleren.pat.R;

/**
 * 赚积分
 */
public class MMineEarnPointsActivity extends ActionBarBaseActivity {

    private TextView integralQuantityTv;
    private LinearLayout sharingArticlesLl;

    @Override
    protected void onBarItemClick(int barId) {
        // Only the sharing row's id is acted on; any other id is ignored.
        if (barId == R.id.sharing_articles_ll) {
            IntentUtil.startActivityClearTop(UserManager.getActivityClass("MainActivity"), new String[]{"4"});
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mmine_earn_points_update);
        showBackButton();
        setDarkBarStyle();
        setBarText(1,"\u8d5a\u79ef\u5206");
        integralQuantityTv = findViewById(R.id.integral_quantity_tv);

        // MMineIntegralActivity supplies this value from lastIntegral when its earn-points button
        // is tapped.
        String quantity = getStringExtra("arg0");
        integralQuantityTv.setText("\u79ef\u5206 "+quantity);
        sharingArticlesLl = findViewById(R.id.sharing_articles_ll);
        sharingArticlesLl.setOnClickListener(this);
    }
}
