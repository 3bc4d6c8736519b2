/*
 * Requests one examination report, identified by mobile number, id card and examination id (extras
 * arg0 to arg2), through ReportDetailLoader, and prepares the views that display it; the result
 * goes to PhysicalExaminationDetailsCallback. onClick handles the PDF request through
 * PdfDataLoader, collapses and expands the abnormal and full index lists, and opens the advice and
 * interpretation screens. Those navigation clicks use examinationResult and do nothing while it is
 * null. The screen is registered with EventBus from onCreate until onDestroy, and any
 * MessageEvent2 finishes it.
 */
package dranodor.ui.activity.physical_examination;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.igexin.sdk.PushManager;

import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.exam.net.PdfDataLoader;
import app.exam.net.ReportDetailLoader;
import app.physical.AbnormalIndexAdapter;
import app.physical.ExamContentAdapter;
import dranodor.net.req.physical_examination.PhysicalExaminationReq;
import dranodor.net.res.physical_examination.PhysicalExaminationRes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import consult.event.MessageEvent2;

/**
 * 简介：体检详情
 */
public class PhysicalExaminationDetailsActivity extends ActionBarBaseActivity {


    TextView nameView;
    TextView titleView;
    TextView abnormalCountView;

    RecyclerView abnormalList;

    AbnormalIndexAdapter abnormalAdapter;

    TextView allCountView;

    RecyclerView allList;
    ExamContentAdapter allAdapter;

    TextView countView;
    /**
     * Never assigned within this class. The navigation branches in onClick check it for null, so
     * they stay inert until it is set from elsewhere.
     */
    PhysicalExaminationRes examinationResult;

    /**
     * 单项异常指标
     */
    private TextView abnormalView;
    private TextView adviceView;
    private TextView allView;
    private TextView recommendView;

    private View abnormalContainer;

    private View adviceContainer;

    private View allContainer;
    private View recommendContainer;



    /**
     * Each flag mirrors whether its list is shown. Every header click flips the flag and the
     * list's visibility together.
     */
    private boolean abnormalExpanded = true;
    private boolean allExpanded = true;

    String examinationId;
    String idcard;
    String mobile = "";


    private ImageView arrowIcon;
    TextView allAbnormalTitle;
    TextView allReportTitle;
    TextView allAbnormalSubtitle;
    TextView allReportSubtitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_examination_details);
        setDarkBarStyle();
        mobile = getStringExtra("arg0");
        idcard = getStringExtra("arg1");
        examinationId = getStringExtra("arg2");
        initViews();
        EventBus.getDefault().register(this);

        // The loader is created only if none exists yet; the request below fills that loader's own
        // request object before execute.
        if(reportLoader==null){
            reportLoader = new ReportDetailLoader(this);
        }
        PhysicalExaminationReq request =reportLoader.getRequest();
        request.setMobile(mobile);
        request.setLoginUserId(UserManager.getUser().id);
        request.hosId = "1100000001";
        request.setExaminationId(examinationId);
        request.setIdcard(idcard);
        // The device id is the push SDK's client id for this context.
        request.setDeviceId(PushManager.getInstance().getClientid(this));



        reportLoader.setListener(new PhysicalExaminationDetailsCallback(this));
        reportLoader.execute();
        showLoading();


    }

    private void initViews() {

        findViewById(ViewIds.tv_right).setOnClickListener(this);
        findViewById(ViewIds.iv_back).setOnClickListener(this);
        findViewById(ViewIds.rl_abnormal).setOnClickListener(this);
        findViewById(ViewIds.rl_advice).setOnClickListener(this);
        findViewById(ViewIds.rl_all).setOnClickListener(this);

        findViewById(ViewIds.rl1).setOnClickListener(this);
        findViewById(ViewIds.rl3).setOnClickListener(this);
        findViewById(ViewIds.rl_summarize).setOnClickListener(this);
        findViewById(ViewIds.rl_advice2).setOnClickListener(this);

        findViewById(ViewIds.rl_abnormal_decode).setOnClickListener(this);
        findViewById(ViewIds.rl_report_decode).setOnClickListener(this);

        titleView = (TextView) findViewById(ViewIds.tv_title);
        nameView = (TextView) findViewById(ViewIds.tv_name);
        countView = (TextView) findViewById(ViewIds.tv_number);
        abnormalView = (TextView) findViewById(ViewIds.tv_abnormal);
        adviceView = (TextView) findViewById(ViewIds.tv_advice);
        allView = (TextView) findViewById(ViewIds.tv_all);
        recommendView = (TextView) findViewById(ViewIds.tv_recommend);
        abnormalCountView = (TextView) findViewById(ViewIds.tv_number1);
        allCountView = (TextView) findViewById(ViewIds.tv_number3);

        allAbnormalTitle = (TextView) findViewById(ViewIds.tv_title_all_abnormal);
        allReportTitle = (TextView) findViewById(ViewIds.tv_title_all_report);

        allAbnormalSubtitle = (TextView) findViewById(ViewIds.tv_subtitle_all_abnormal);
        allReportSubtitle = (TextView) findViewById(ViewIds.tv_subtitle_all_report);

        abnormalContainer = (View) findViewById(ViewIds.view_abnormal);
        adviceContainer = (View) findViewById(ViewIds.view_advice);
        allContainer = (View) findViewById(ViewIds.view_all);
        recommendContainer = (View) findViewById(ViewIds.view_recommend);

        arrowIcon = (ImageView) findViewById(ViewIds.iv3);

        abnormalList = (RecyclerView) findViewById(ViewIds.rv_abnormal);
        allList = (RecyclerView) findViewById(ViewIds.rv_all);
        abnormalList.setLayoutManager(new DetailsNoScrollLayoutManager(this,this));
        allList.setLayoutManager(new DetailsFixedLayoutManager(this,this));


    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MessageEvent2 event) {
        finish();
    }

    private ReportDetailLoader reportLoader;
    @Override
    public void onClick(View view) {
        if(view.getId()== ViewIds.iv_back){
            finish();
        }else if(view.getId()== ViewIds.tv_right){
            // A new loader is built on each tap. Its request carries only the login user id and
            // the examination id, and its result goes to PdfUrlCallback.
            PdfDataLoader pdfDataLoader = new PdfDataLoader(this);
            PhysicalExaminationReq request = pdfDataLoader.getRequest();
            request.setLoginUserId(UserManager.getUser().id);
            request.setExaminationId(examinationId);
            pdfDataLoader.setListener(new PdfUrlCallback(this));
            pdfDataLoader.execute();
            showLoading();
        }else if(view.getId()== ViewIds.rl1){
            // Unlike the full list, toggling the abnormal list plays no arrow animation.
            if (abnormalExpanded) {
                abnormalExpanded = false;
                abnormalList.setVisibility(View.GONE);
            } else {
                abnormalExpanded = true;
                abnormalList.setVisibility(View.VISIBLE);
            }
        }else if(view.getId()== ViewIds.rl3){
            if (allExpanded) {
                allExpanded = false;
                allList.setVisibility(View.GONE);
                // The arrow is rotated after the visibility change, so rotateArrow reads the new
                // state. Hiding the list yields GONE and a 180→0 turn over 300 ms; showing it
                // yields VISIBLE and a 0→180 turn over 200 ms.
                rotateArrow(allList,arrowIcon);
            } else {
                allExpanded = true;
                allList.setVisibility(View.VISIBLE);
                rotateArrow(allList,arrowIcon);
            }
        }else if(view.getId()==ViewIds.rl_summarize){
            if(examinationResult!=null) {
                // The overview and the advice rows open the same advice screen, each with a
                // different advice entry of the report.
                IntentUtil.startActivityWithBundle(PhysicalAdviceActivity.class, examinationResult.getObj().getAdvices().getExminationOverview());
            }
        }else if(view.getId()==ViewIds.rl_advice2){
            if(examinationResult!=null) {
                IntentUtil.startActivityWithBundle(PhysicalAdviceActivity.class, examinationResult.getObj().getAdvices().getExminationAdvice());
            }
        }else if(view.getId()==ViewIds.rl_abnormal_decode){
            if(examinationResult!=null) {
                // These pass "2" and "3" as the all-details screen does, but they do not set a
                // chosen abnormal on the report first.
                IntentUtil.startActivityWithBundle(PhysicalInterpretationReporActivity.class, examinationResult.getObj(),"2",examinationId,idcard);
            }
        }else if(view.getId()==ViewIds.rl_report_decode){
            if(examinationResult!=null) {
                IntentUtil.startActivityWithBundle(PhysicalInterpretationReporActivity.class, examinationResult.getObj(),"3",examinationId,idcard);
            }
        }else{
            super.onClick(view);
        }
    }

    /**
     * The turn direction depends on the view's current visibility, and an INVISIBLE view plays no
     * animation. setFillAfter keeps the arrow at its end angle after the animation finishes.
     */
    private void rotateArrow(View view,ImageView arrow) {
        int visibility = view.getVisibility();
        if (visibility == View.VISIBLE) {
            RotateAnimation ra = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            ra.setFillAfter(true);
            ra.setDuration(200);
            arrow.startAnimation(ra);
        } else if (visibility == View.GONE) {
            RotateAnimation ra = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            ra.setFillAfter(true);
            ra.setDuration(300);
            arrow.startAnimation(ra);
        }
    }

    String pendingText;

    @Override
    protected void onDestroy() {
        // This unregisters the EventBus subscription made in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
