/*
 * Shows a doctor's profile and schedule and leads either to online consultation or to booking a
 * numbered slot. docPresenter's type 300 reply fills the header, builds docInfo and adds a
 * DeptDoctorPage for the schedule. Choosing a scheme through onSchemeSelected requests its
 * numbers. The type 900 reply opens a TimeSlotPopup, and picking a number there opens the confirm
 * screen with docInfo. The consult button instead runs HosDocRequest, whose type 1 reply opens the
 * doctor card.
 */
package mhos.ui.activity.registered;

import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.base.ActionBarBaseActivity;
import app.hos.popup.TimeSlotPopup;
import app.image.ImageLoader2;
import app.medical.register.DeptDoctorPage;
import app.register.DocWorkRequest;
import app.register.HosDocRequest;
import app.register.NumberRequest;
import com.lorleren.pat.R;
import app.util.GenderUtil;
import app.util.IntentUtil;
import app.util.ToastUtil;
import lib.common.util.text.format.SpanUtil;
import mhos.ui.bean.RegisterOrder;
import modulebase.net.res.doc.DocRes;
import app.ui.base2.BasePage;
import ui.adapter.TitledPagerAdapter;

import mhos.net.res.registered.GhHisSchemeVo;
import mhos.net.res.registered.WsResNum;
import mhos.net.res.registered.WsScheme;
import mhos.net.res.registered.YyghYyysVo;

/**
 * 预约医院医生信息
 */
public class HosRegisterDocActivity extends ActionBarBaseActivity {
    /**
     * Loads the doctor profile and schedule, with the reply arriving as type 300.
     */
    private DocWorkRequest docPresenter;
    /**
     * Created on the first consult tap and reused after that. Its reply arrives as type 1.
     */
    private HosDocRequest scheduleHelper;
    /**
     * Built in showDocInfo, so it is null until the first type 300 reply. loadSchedule checks for
     * this. onSchemeSelected and ResNumSelectListener write into it without checking.
     */
    private RegisterOrder docInfo;
    private TitledPagerAdapter pagerAdapter;
    private String extraArg;
    /**
     * Created once on first use, then reused for every later number list.
     */
    private TimeSlotPopup numberDialog;
    private NumberRequest schemePresenter;

    ImageView docImage;
    TextView docNameText;
    TextView hosNameText;
    TextView deptNameText;
    TextView goodsText;

    @Override
    protected void doRequest() {
        docPresenter.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_register_doc, true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "医生");

        docImage = findViewById(R.id.doc_iv);
        docNameText = findViewById(R.id.doc_name_tv);
        hosNameText = findViewById(R.id.doc_hos_tv);
        deptNameText = findViewById(R.id.doc_dept_tv);
        goodsText = findViewById(R.id.doc_goods_tv);

        // Clicks on this view are handled in onBarItemClick, keyed by this id.
        findViewById(R.id.hos_doc_consult_tv).setOnClickListener(this);

        TabLayout tabLayout = findViewById(R.id.view_pager_indicator);
        ViewPager viewPager = findViewById(R.id.view_pager);
        pagerAdapter = new TitledPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        String hosId = getStringExtra("arg0");
        String docId = getStringExtra("arg1");
        extraArg = getStringExtra("arg2");
        String isVideoIcon = getStringExtra("arg3");

        docPresenter = new DocWorkRequest(this);
        // An arg3 value of "1" selects setDocYsParams. Any other value, including a missing extra,
        // uses setDocParams. Both take docId and then hosId.
        if ("1".equals(isVideoIcon)) {
            docPresenter.setDocYsParams(docId, hosId);
        } else {
            docPresenter.setDocParams(docId, hosId);
        }

        //号源请求
        schemePresenter = new NumberRequest(this);

        doRequest();
    }


    public void showDocInfo(YyghYyysVo vo) {
        String name = vo.ysxm;
        String title = vo.yszc;
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(title)) {
            // The name and title are joined into one Spanned, separated by a full-width space,
            // only when both are non-empty. Otherwise the name is shown alone and the title is
            // dropped.
            Spanned spanned = SpanUtil.getColorSpanned(new String[]{"", ""}, new String[]{name, "" + '　' + title});
            docNameText.setText(spanned);
        } else {
            docNameText.setText(name);
        }

        //科室
        List<GhHisSchemeVo> deptSchemeList = vo.getDeptSchemeList();
        // When the list is present and its first entry has a non-empty ksmc, that entry names the
        // department. In every other case vo.ksmc and vo.yymc are shown.
        if (deptSchemeList != null && deptSchemeList.size() > 0) {
            GhHisSchemeVo ghHisSchemeVo = deptSchemeList.get(0);
            deptNameText.setText(ghHisSchemeVo.ksmc);
            if (!TextUtils.isEmpty(ghHisSchemeVo.ksmc)) {
                // A dept name containing "星城" shows a fixed hospital label. docInfo.hospitalName below
                // still takes vo.yymc.
                if (ghHisSchemeVo.ksmc.contains("星城")) {
                    hosNameText.setText("示例诊疗中心(东区)");
                } else {
                    hosNameText.setText(vo.yymc);
                }
            } else {
                deptNameText.setText(vo.ksmc);
                hosNameText.setText(vo.yymc);
            }
        } else {
            deptNameText.setText(vo.ksmc);
            hosNameText.setText(vo.yymc);
        }

        // The photo comes from yszpwjm, and the placeholder drawable is chosen from the doctor's
        // gender.
        ImageLoader2.loadImage(this, vo.yszpwjm, GenderUtil.getDocHeadRes(vo.ysxb), docImage);


        String goodAt = vo.goodat;
        // Only null gets the placeholder text. An empty string is shown blank.
        if (goodAt == null) {
            goodAt = "暂未填写";
        }

        goodsText.setText(goodAt);

        // A new RegisterOrder is made on each call, which discards any scheme or number set
        // earlier.
        docInfo = new RegisterOrder();
        docInfo.docId = vo.ysid;
        docInfo.hosId = vo.yyid;
        docInfo.doctorImage = vo.yszpwjm;
        docInfo.docName = name;
        docInfo.hospitalName = vo.yymc;
    }


    @Override
    public void handleServerError(int type, Object data, String info, String extra) {
        switch (type) {
            case 1:
                List<DocRes> docRes = (List<DocRes>) data;
                // The first DocRes's docId opens the doctor card. A null or empty list instead
                // replaces info with a message that is passed on to the base handler.
                if (docRes != null && docRes.size() != 0) {
                    Class<?> clazz = appInstance.getActivityClass("MDocCardActivity");
                    IntentUtil.startActivity(clazz, docRes.get(0).docId);
                } else {
                    info = "该医生未开通在线咨询";
                }

                break;
            case 300://医生排班
                YyghYyysVo yyghYyysVo = (YyghYyysVo) data;
                // With a null reply only the empty view is shown, and docInfo stays null.
                if (yyghYyysVo == null) {
                    showEmptyWithText(true, "暂无排班信息", false);
                } else {
                    List<GhHisSchemeVo> deptScheduleList = yyghYyysVo.getDeptSchemeList();
                    showDocInfo(yyghYyysVo);
                    ArrayList<String> titles = new ArrayList<>();
                    titles.add(yyghYyysVo.yymc);

                    ArrayList<BasePage> pages = new ArrayList<>();

                    // The pager gets a single page, titled with the hospital name, holding the
                    // department schedule list and the arg2 extra.
                    DeptDoctorPage deptPage = new DeptDoctorPage(this, deptScheduleList, extraArg);
                    pages.add(deptPage);
                    pagerAdapter.setPagesAndTitles(pages, titles);

                    hideLoading();
                }
                break;
            case 900://号源点击
                dismissLoading();
                List<WsResNum> resNums = (List<WsResNum>) data;
                // extra carries the date string that the popup displays.
                showNumberDialog(resNums, extra);
                break;
            default:
                loadingFailed();
                break;
        }
        // This runs after every case, so the cases that already closed the dialog close it a
        // second time.
        dismissLoading();
        super.handleServerError(type, data, info, "");
    }

    private void loadSchedule() {
        // Before the first type 300 reply there is no doctor or hospital id to query with, so the
        // tap does nothing.
        if (docInfo == null) {
            return;
        }
        if (scheduleHelper == null) {
            scheduleHelper = new HosDocRequest(this);
        }
        scheduleHelper.setBookParams(docInfo.hosId, docInfo.docId);
        showLoadingDialog();
        scheduleHelper.execute();
    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == R.id.hos_doc_consult_tv) {
            loadSchedule();
        }
    }


    /**
     * Precondition: docInfo must exist, meaning showDocInfo has run. The department comes from the
     * chosen scheme rather than from the header.
     */
    public void onSchemeSelected(WsScheme selectedScheme) {
        docInfo.scheme = selectedScheme;
        docInfo.deptId = selectedScheme.deptid;
        docInfo.deptName = selectedScheme.deptname;
        String date = selectedScheme.getTime();
        // schid is turned into a string. The reply returns as type 900 and opens the number popup.
        schemePresenter.setNumberParams(selectedScheme.orgid, selectedScheme.schid + "", selectedScheme.ampm);
        showLoadingDialog();
        schemePresenter.requestNumbers(date);
    }


    //弹出号码
    private void showNumberDialog(List<WsResNum> schedule, String date) {
        // The listener is attached once, when the popup is created.
        if (numberDialog == null) {
            numberDialog = new TimeSlotPopup(this);
            numberDialog.setOnItemSelectListener(new ResNumSelectListener());
        }
        numberDialog.setTime(date);
        numberDialog.setTimes(schedule);
        numberDialog.show(Gravity.BOTTOM);
    }


    class ResNumSelectListener implements TimeSlotPopup.OnItemSelectListener {

        @Override
        public void onItemSelected(WsResNum selectedNum) {
            // Without loginChanged the login screen opens and the selected number is not kept.
            if (!loginChanged) {
                Class<?> cls = appInstance.getActivityClass("MAccountLoginActivity");
                IntentUtil.startActivity(cls);
                ToastUtil.showToast("请登录");
            } else {
                docInfo.num = selectedNum;
                // A number picked from the schedule books it, as the by-date doctor list does (mode 2).
                docInfo.registerType = 2;
                IntentUtil.startActivityWithBundle(HosRegisterConfirmActivity.class, docInfo);
            }
        }
    }

}
