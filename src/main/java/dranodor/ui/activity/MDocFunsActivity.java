/*
 * Shows the all-apps grid and sends each tapped entry to its screen. onCreate registers the
 * activity as click listener for twenty function entries and the hospital payment entry, and
 * onBarItemClick dispatches by view id. Two entries first look up hospitals through
 * HospitalListTask; handleServerError with tag 2223 then chooses between a hospital list and a
 * single hospital's page.
 */
package dranodor.ui.activity;

import android.os.Bundle;

import java.util.List;

import app.base.ActionBarBaseActivity;
import app.hospital.info.HospitalListTask;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.StatisticsManager;
import app.util.IntentUtil;
import app.util.ToastUtil;

import dranodor.net.res.hos.YyghYyxx;
import dranodor.ui.activity.hos.HospitaBlocksActivity;
import dranodor.ui.activity.hos.HospitaDetailsActivity;
import dranodor.ui.activity.hos.HospitaOptionlActivity;
import dranodor.ui.activity.nurse.HospitalPayActivity;

public class MDocFunsActivity extends ActionBarBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdoc_activity_funs);
        setDarkBarStyle();
        setBarText(1, "全部应用");
        showBackButton();

        // Every entry uses this activity as listener, so a new entry needs both a registration
        // here and a branch in onBarItemClick.
        findViewById(ViewIds.mdoc_home_fun1_tv).setOnClickListener(this);
        findViewById(ViewIds.mdoc_home_fun2_tv).setOnClickListener(this);
        findViewById(ViewIds.mdoc_home_fun3_tv).setOnClickListener(this);

        findViewById(ViewIds.mdoc_home_fun4_tv).setOnClickListener(this);
        findViewById(ViewIds.mdoc_home_fun5_tv).setOnClickListener(this);
        findViewById(ViewIds.mdoc_home_fun6_tv).setOnClickListener(this);
        findViewById(ViewIds.mdoc_home_fun7_tv).setOnClickListener(this);
        findViewById(ViewIds.mdoc_home_fun8_tv).setOnClickListener(this);
        findViewById(ViewIds.mdoc_home_fun9_tv).setOnClickListener(this);
        findViewById(ViewIds.mdoc_home_fun10_tv).setOnClickListener(this);
        findViewById(ViewIds.mdoc_home_fun11_tv).setOnClickListener(this);
        findViewById(ViewIds.mdoc_home_fun12_tv).setOnClickListener(this);
        findViewById(ViewIds.mdoc_home_fun13_tv).setOnClickListener(this);
        findViewById(ViewIds.mdoc_home_fun14_tv).setOnClickListener(this);
        findViewById(ViewIds.mdoc_home_fun15_tv).setOnClickListener(this);
        findViewById(ViewIds.mdoc_home_fun16_tv).setOnClickListener(this);
        findViewById(ViewIds.mdoc_home_fun17_tv).setOnClickListener(this);
        findViewById(ViewIds.mdoc_home_fun18_tv).setOnClickListener(this);
        findViewById(ViewIds.mdoc_home_fun19_tv).setOnClickListener(this);
        findViewById(ViewIds.mdoc_home_fun20_tv).setOnClickListener(this);

        findViewById(ViewIds.tv_hos_pay).setOnClickListener(this);
    }

    /**
     * Created on the first lookup and reused for later ones.
     */
    private HospitalListTask hospitalListTask;

    private void queryHospitalInfo(int type) {
        if (hospitalListTask == null) {
            hospitalListTask = new HospitalListTask(this);
        }
        // The loading dialog opened here is dismissed in handleServerError.
        showLoadingDialog();
        hospitalListTask.execute(String.valueOf(type));
    }

    @Override
    public void handleServerError(int reqTag, Object result, String msg, String arg) {
        // Tag 2223 carries the hospital list: more than one hospital opens the list screen with
        // the arg value, none sets a message, and exactly one opens a screen chosen by arg, "1"
        // details and "2" blocks, with other values opening nothing.
        if (reqTag == 2223) {
            List<YyghYyxx> hospitals = (List<YyghYyxx>) result;
            if (hospitals.size() > 1) {
                //进入医院列表
                IntentUtil.startActivity(HospitaOptionlActivity.class, arg);
            } else if (hospitals.size() == 0) {
                // Only the message changes; the base handler below receives it.
                msg = "没有获取到医院信息";
            } else {
                //获取到了唯一的医院
                YyghYyxx hos = hospitals.get(0);
                if ("1".equals(arg)) {
                    IntentUtil.startActivity(HospitaDetailsActivity.class, hos.yyid);
                } else if ("2".equals(arg)) {
                    IntentUtil.startActivity(HospitaBlocksActivity.class, hos.yyid);
                }
            }
        }
        // Runs for every tag, so the loading dialog is closed whatever the result; the base
        // handler always gets an empty arg.
        dismissLoading();
        super.handleServerError(reqTag, result, msg, "");
    }

    @Override

    protected void onBarItemClick(int id) {
        // Branch order matters: ids tested before the loginChanged check work without login, while
        // entries 4, 5, 9, 10, 11 and payment open only when loginChanged is true. Entries 12 and
        // 18 to 20 match early and do nothing, so they never reach the login prompt.
        if (id == ViewIds.mdoc_home_fun1_tv) {//医院指南
            IntentUtil.startActivity(appInstance.getActivityClass("HosGuideActivity"));
        } else if (id == ViewIds.mdoc_home_fun2_tv) {
            // Entries 2 and 3 open the same hospital choice screen, told apart by mode "3" or "4";
            // statistics button numbers are set just before their screens open.
            StatisticsManager.getInstance().setButtonName(6);
            IntentUtil.startActivity(appInstance.getActivityClass("HospitaOptionlActivity"), "3");
        } else if (id == ViewIds.mdoc_home_fun3_tv) {
            StatisticsManager.getInstance().setButtonName(7);
            IntentUtil.startActivity(appInstance.getActivityClass("HospitaOptionlActivity"), "4");
        } else if (id == ViewIds.mdoc_home_fun6_tv) {
            // Entries 6 and 7 need a hospital first, so they query with type 1 or 2 and finish in
            // handleServerError.
            queryHospitalInfo(1);
        } else if (id == ViewIds.mdoc_home_fun7_tv) {
            queryHospitalInfo(2);
        } else if (id == ViewIds.mdoc_home_fun8_tv) {//帮助中心
            IntentUtil.startActivity(appInstance.getActivityClass("HelpActivity"), "2");
        } else if (id == ViewIds.mdoc_home_fun12_tv) {
            //暂无操作
        } else if (id == ViewIds.mdoc_home_fun13_tv) {
            IntentUtil.startActivity(appInstance.getActivityClass("HospitailIndexActivity"));
        } else if (id == ViewIds.mdoc_home_fun14_tv) {

            // Entries 14 to 17 all show the same confirmation dialog.
            showConfirmDialog();

        } else if (id == ViewIds.mdoc_home_fun15_tv) {

            showConfirmDialog();

        } else if (id == ViewIds.mdoc_home_fun16_tv) {

            showConfirmDialog();

        } else if (id == ViewIds.mdoc_home_fun17_tv) {
            showConfirmDialog();
        } else if (id == ViewIds.mdoc_home_fun18_tv) {
            //暂无操作
        } else if (id == ViewIds.mdoc_home_fun19_tv) {
            //暂无操作
        } else if (id == ViewIds.mdoc_home_fun20_tv) {
            //暂无操作
        }
        //判断是否登录
        else if (!loginChanged) {
            // Reached when loginChanged is false and the id matched no earlier branch, including
            // any unlisted id.
            ToastUtil.showToast("请登录");
            IntentUtil.startActivity(appInstance.getActivityClass("MAccountLoginActivity"));
        } else if (id == ViewIds.mdoc_home_fun4_tv) {
            IntentUtil.startActivity(appInstance.getActivityClass("RegisteredOrderTakeActivity"));
        } else if (id == ViewIds.mdoc_home_fun5_tv) {
            // HospitaliPatQueryActivity serves entries 5, 10 and 11, told apart by modes "4", "3"
            // and "2".
            IntentUtil.startActivity(appInstance.getActivityClass("HospitaliPatQueryActivity"), "4");
        } else if (id == ViewIds.mdoc_home_fun9_tv) {//处方
            StatisticsManager.getInstance().setButtonName(8);
            IntentUtil.startActivity(appInstance.getActivityClass("PrescriptionPatActivity"));
        } else if (id == ViewIds.mdoc_home_fun10_tv) {
            StatisticsManager.getInstance().setButtonName(9);
            IntentUtil.startActivity(appInstance.getActivityClass("HospitaliPatQueryActivity"), "3");

        } else if (id == ViewIds.mdoc_home_fun11_tv) {
            IntentUtil.startActivity(appInstance.getActivityClass("HospitaliPatQueryActivity"), "2");

        } else if (id == ViewIds.tv_hos_pay) {//医院缴费
            StatisticsManager.getInstance().setButtonName(10);
            IntentUtil.startActivity(HospitalPayActivity.class);
        }
    }
}
