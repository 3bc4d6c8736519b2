/*
 * Shows a menu screen of six rows. Each row click opens an activity whose class
 * UserManager.getActivityClass looks up by name, some with extra string arguments. The left icon
 * closes the screen, and any other id goes to the base class.
 */
package mroom.ui.activity;

import android.os.Bundle;

import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;
import pharmacy.R;

public class ReturnVisitAllActivity extends ActionBarBaseActivity {
    @Override
    protected void onBarItemClick(int id) {
        // iv_left finishes the activity directly. Ids not matched by any branch fall through to
        // super.onBarItemClick.
        if (id == R.id.iv_left){
            finish();
        }else if (id == R.id.rl_1){
            IntentUtil.startActivity(UserManager.getActivityClass("AgreementTipsH5Activity"));
        }else if (id == R.id.rl_2){
            IntentUtil.startActivity(UserManager.getActivityClass("MRoomOrderActivity"));
        }else if (id == R.id.rl_3){
            // rl_3 and rl_4 both pass an empty string followed by "1", while rl_5 passes the
            // single argument "222".
            IntentUtil.startActivity(UserManager.getActivityClass("PrescriptionPatActivity"),"","1");
        }else if (id == R.id.rl_5){
            IntentUtil.startActivity(UserManager.getActivityClass("HospitalInvoiceHisActivity"),"222");
        }else if (id == R.id.rl_4){
            IntentUtil.startActivity(UserManager.getActivityClass("PrescriptionDrugPayActivity"),"","1");
        }else if (id == R.id.rl_6){
            IntentUtil.startActivity(UserManager.getActivityClass("DrugPresActivityNew"));
        }else {
            super.onBarItemClick(id);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_visit_all);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "复诊开药");
        // Each row and the left icon use the activity itself as click listener; rl_5 is registered
        // before rl_6 and rl_4, which does not change how ids are dispatched.
        findViewById(R.id.rl_1).setOnClickListener(this);
        findViewById(R.id.rl_2).setOnClickListener(this);
        findViewById(R.id.rl_3).setOnClickListener(this);
        findViewById(R.id.rl_5).setOnClickListener(this);
        findViewById(R.id.rl_6).setOnClickListener(this);
        findViewById(R.id.rl_4).setOnClickListener(this);
        findViewById(R.id.iv_left).setOnClickListener(this);
    }
}
