/*
 * Points page. It shows the total and yearly points, today's step count, and up to five bubbles of
 * past step totals that can be turned into points. Loading is a chain driven by pageState, with
 * every reply arriving in handleServerError. The minimum step threshold comes first (action 10)
 * and builds the bubbles; the hint text follows (action 12), then the point totals (action 300).
 * Tapping the collect button uploads the first record in steps. On success (action 1) the awarded
 * points are added locally, the record is marked uploaded, and its bubble flies to the button.
 * StepAnimatorListener then removes the record and hides the bubble. StepEvent broadcasts keep the
 * counts current while the page is open.
 */
package mmine.ui.activity.integral;


import mroom.ui.activity.UserManager;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util.AppInfo;
import app.util.IntentUtil;
import app.consult4.StepBean;
import app.step.StepManager;
import app.base.ActionBarBaseActivity;

import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;

import com.lorleren.pat.R;
import app.net.service.integral.InformationNewsRequest;
import app.net.service.integral.IntegralNumRequest;
import app.net.service.integral.IntegralUpdateRequest;
import app.net.service.integral.WalkMinimumRequest;

import mmine.net.res.integral.InformationNews;
import mmine.net.res.integral.IntegralRes;

import modulebase.ui.event.StepEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的 - 积分页面
 */
public class MMineIntegralActivity extends ActionBarBaseActivity {

    /**
     * Fetches the point totals and runs in pageState 3.
     */
    private IntegralNumRequest newsPresenter;
    private WalkMinimumRequest stepPresenter;
    private InformationNewsRequest listPresenter;
    /**
     * Created on the first collect tap and reused for later uploads.
     */
    private IntegralUpdateRequest stepTimer;
    /**
     * Moves only in handleServerError, from 1 to 2 on action 10 and from 2 to 3 on action 12. It
     * is never reset, so a later doRequest call re-runs only the current stage.
     */
    private int pageState = 1;   //1-请求最小步数，2-请求积分提示信息，3-请求积分数量
    /**
     * String form of the last total shown, forwarded to MMineEarnPointsActivity; it is null until
     * showIntegral first runs.
     */
    private String lastIntegral;;
    private int integral,yearIntegral;   //积分，年度积分
    /**
     * -1 means the threshold has not arrived yet, and onBack ignores step updates for bubbles
     * until it does.
     */
    private int minSteps = -1;   //可采集的最少步数
    private TextView totalIntegralTv, yearIntegralTv, integralHintTv, consultImgHintTv, consultVideoHintTv,stepTv;
    private TextView stepNumTv;  //步数，用于显示今日步数
    RelativeLayout stepLayout;   //装步数TextView的布局

    /**
     * Records from StepManager.getStepsAbove(minSteps). Index 0 is always the next record
     * uploaded; StepAnimatorListener removes it after the animation.
     */
    List<StepBean> steps;

    /**
     * True while a bubble is flying. It blocks new uploads and a second animation, and
     * StepAnimatorListener.onAnimationEnd clears it.
     */
    boolean animating;

    /**
     * Bubble views in fill order: entry i displays steps.get(i).
     */
    ArrayList<TextView> stepViews = new ArrayList<>();
    private void showTodaySteps(){
        StepBean step = StepManager.getTodayStep();
        stepNumTv.setText("\u4eca\u65e5\u6b65\u6570\uff1a"+step.getStepCount());
    }
    /**
     * True from sending an upload until reply action 1 or 2; a tap in between only shows the
     * loading dialog again.
     */
    private boolean loading;
    /**
     * Sends the count and time of steps.get(0) and assumes the list has at least one entry.
     */
    private void startStepCollect(){
        if (loading){
            showLoadingDialog();
            return;
        }
        // While the previous bubble is still flying, steps.get(0) is still the record just
        // uploaded, so a new upload now would send it twice.
        if (animating)return;
        loading = true;
        if (stepTimer == null){
            stepTimer = new IntegralUpdateRequest(this);
        }
        StepBean step = steps.get(0);

        stepTimer.updateWalk(step.getStepCount(), step.getTime());
        showLoadingDialog();
        stepTimer.execute();

    }

    /**
     * 刷新可采集的步数列表
     */
    private void refreshSteps(){
        // Rebuilds the bubbles from StepManager's records that clear the threshold.
        steps = StepManager.getStepsAbove(minSteps);
        int minCount = steps.size();
        // With nothing to collect, the panel is hidden and the bubble views are left unbound.
        if (minCount == 0){
            stepLayout.setVisibility(View.GONE);
            return;
        }
        // The five bubbles and the collect button are looked up and wired only on the first call
        // that finds records.
        if (stepViews.size() == 0){
            stepTv = findViewById(R.id.step_tv);
            TextView v0 = findViewById(R.id.step_1_tv);
            TextView v1 = findViewById(R.id.step_2_tv);
            TextView v2 = findViewById(R.id.step_3_tv);
            TextView v3 = findViewById(R.id.step_4_tv);
            TextView v4 = findViewById(R.id.step_5_tv);
            // 改变stepViews的顺序
            stepViews.add(v0);
            // The fill order is step_1, step_4, step_2, step_5, step_3, so the first record lands
            // in step_1 and the second in step_4.
            stepViews.add(v3);
            stepViews.add(v1);
            stepViews.add(v4);
            stepViews.add(v2);

            stepTv.setOnClickListener(this);
        }

        // Hiding every bubble first clears those left over from a longer earlier list.
        for (int i = 0; i < stepViews.size(); i++) {
            stepViews.get(i).setVisibility(View.GONE);
        }

        // At most five records are shown; further ones wait until earlier ones are collected. For
        // example, with 3 records the bubbles step_1, step_4 and step_2 are shown.
        for (int i = 0; i < stepViews.size(); i++) {
            TextView tv = stepViews.get(i);
            if (i < minCount){
                tv.setVisibility(View.VISIBLE);
                StepBean step = steps.get(i);
                // onBack and StepAnimatorListener find a bubble by matching this dayKey tag.
                tv.setTag(step.getDayKey());
                setStepView(tv, step.getStepCount()+"");
            }
        }
        stepLayout.setVisibility(View.VISIBLE);
        dismissLoading();
    }

    /**
     * minCount is the number of points the server awarded, added to both totals; for example 250
     * and 80 with "30" awarded become 280 and 110. Setting upStep to the count and saving the
     * record makes onBack skip it from then on. stepViews.get(0) always shows steps.get(0), so
     * that bubble is the one animated.
     */
    private void collectSteps(int minCount){
        showIntegral(integral += minCount, yearIntegral += minCount);
        StepBean step = steps.get(0);
        step.setUpStep(step.getStepCount());
        StepManager.saveStep(step);
        flyToStepTv(stepViews.get(0));

    }

    @Override
    protected void doRequest() {
        // Runs only the request for the current stage; the next stage starts from
        // handleServerError.
        switch (pageState) {
            case 1:   //请求最小步数
                stepPresenter.execute();
                break;
            case 2:
                listPresenter.execute();
                break;
            case 3:   //请求积分数量
                newsPresenter.execute();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
   public void onBack(StepEvent event){
        if (!event.toCompareTag(MMineIntegralActivity.class.getName())){
            return;
        }
        switch (event.type){
            // Today's count is always refreshed first. The bubble logic then needs a loaded
            // threshold, a record that has not been uploaded, and a count at or above minSteps.
            case 1:
                StepBean tableSetp = event.tableSetp;
                stepNumTv.setText("\u4eca\u65e5\u6b65\u6570\uff1a"+tableSetp.getStepCount());
                boolean hasStep = false;
                if (minSteps == -1)return;
                if (tableSetp.getUpStep() > 0)return;
                if (tableSetp.getStepCount() < minSteps){
                    return;
                }
                String dayKey = tableSetp.getDayKey();
                // A day already in the list gets its count updated in place.
                if (steps != null && steps.size() > 0){
                    for (int i = 0; i < steps.size(); i++) {
                        StepBean bean = steps.get(i);
                        if (dayKey.equals(bean.getDayKey())){
                            bean.setStepCount(tableSetp.getStepCount());
                            hasStep = true;
                            break;
                        }
                    }
                }
                // A day that just crossed the threshold is loaded through refreshSteps. For
                // example, with minSteps 10000, today reaching 10200 adds a new bubble.
                if (!hasStep){
                    showLoadingDialog();
                    refreshSteps();
                    return;
                }
                // Only the matching bubble's text changes. A record beyond the fifth bubble has no
                // view, so nothing on screen changes for it.
                for (int i = 0; i < stepViews.size(); i++) {
                    TextView tv = stepViews.get(i);
                    Object tag = tv.getTag();
                    if (tag instanceof String && dayKey.equals(tag)){
                        setStepView(tv, tableSetp.getStepCount()+"");
                        break;
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mmine_integral, true);
        setLightBarStyle();
        showWhiteBack();
        setLineVisible(false);
        setBarText(1, "\u79ef\u5206");   //TitleName
        setBarText(2, "\u79ef\u5206\u660e\u7ec6");   //RightName

        stepNumTv = findViewById(R.id.integral_step_num_tv);
        totalIntegralTv = (TextView) findViewById(R.id.integral_total_tv);    //当前积分
        yearIntegralTv = (TextView) findViewById(R.id.integral_year_tv);   //本年度新增可兑换积分
        consultImgHintTv = findViewById(R.id.consult_img_hint_tv);    //当前积分可以抵扣几元
        consultVideoHintTv = findViewById(R.id.consult_video_hint_tv);    //当前积分可以抵扣几元

        stepLayout = findViewById(R.id.integral_step_rl);
        // Hidden until refreshSteps finds at least one record.
        stepLayout.setVisibility(View.GONE);

        integralHintTv = findViewById(R.id.integral_hint_tv);  //积分提示信息

        findViewById(R.id.integral_gain_tv).setOnClickListener(this);
        findViewById(R.id.consult_img_ll).setOnClickListener(this);
        findViewById(R.id.consult_video_ll).setOnClickListener(this);
        newsPresenter = new IntegralNumRequest(this);    //积分数量接口
        stepPresenter = new WalkMinimumRequest(this);   //获取最小步数接口
        listPresenter = new InformationNewsRequest(this);   //积分提示信息接口

        showTodaySteps();
        // pageState starts at 1, so the chain begins with the threshold request.
        doRequest();
        // Paired with unregister in onDestroy, so the bus does not keep delivering to a destroyed
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRightClick() {
        IntentUtil.startActivity(MMineIntegralDetailsActivity.class);   //跳转积分明细
    }

    /**
     * Stores and shows both totals and converts the total at 100 points per unit. For example,
     * 1234 becomes 12 and "34" and shows "12.34"; 1200 shows "12"; 1205 shows "12.05"; 5 shows
     * "0.05".
     */
    private void showIntegral(int integral, int yearIntegral) {
        this.integral = integral;
        this.yearIntegral = yearIntegral;
        totalIntegralTv.setText(String.valueOf(integral));
        lastIntegral = integral+"";
        yearIntegralTv.setText("\u672c\u5e74\u5ea6\u65b0\u589e\u53ef\u5151\u6362\u79ef\u5206\uff1a"+yearIntegral);
        // 100积分折合1元，余数作为小数部分
        int num = integral/100;
        String decimals = String.format(Locale.US, "%02d", integral % 100);
        // A zero two-digit remainder drops the fractional part entirely.
        if (NumberUtil.parseInt(decimals, 0) > 0){
            decimals = "."+decimals;
        }else {
            decimals = "";
        }
        // Three segments colored gray, red, gray, so only the amount is red; both consult rows
        // show the same text.
        Spanned text = SpanUtil.getColorSpanned(new String[]{"#999999", "#FF0000", "#999999"},
                new String[]{"\u5f53\u524d\u79ef\u5206\u53ef\u4ee5\u62b5\u6263", num+decimals, "\u5143"});
        consultImgHintTv.setText(text);
        consultVideoHintTv.setText(text);
    }

    @Override
    protected void onBarItemClick(int barId) {
        // The collect button is checked first and returns early.
        if (barId == R.id.step_tv){
            startStepCollect();
            return;
        }
        if (barId == R.id.integral_gain_tv) {
            // Passes the last shown total, which the earn-points screen displays.
            IntentUtil.startActivity(MMineEarnPointsActivity.class,lastIntegral);
        } else if (barId == R.id.consult_img_ll) {
            // Both consult rows open the same activity.
            IntentUtil.startActivity(UserManager.getActivityClass("MDocQueryActivity"));
        } else if (barId == R.id.consult_video_ll){
            IntentUtil.startActivity(UserManager.getActivityClass("MDocQueryActivity"));
        }
    }

    /**
     * Four-character counts get a 38dp square and five-character counts a 45dp square, for example
     * "9500" and "12000". Any other length keeps the bubble's current size, so a bubble enlarged
     * earlier stays enlarged.
     */
    private void setStepView(TextView tv, String text){
        RelativeLayout.LayoutParams params = null;

        if (text.length() == 4){
            int size = (int) AppInfo.getInstance().dpToPx(38);
            params = (RelativeLayout.LayoutParams) tv.getLayoutParams();
            params.height = params.width = size;
        }
        if (text.length() == 5){
            int size = (int) AppInfo.getInstance().dpToPx(45);
            params = (RelativeLayout.LayoutParams) tv.getLayoutParams();
            params.height = params.width = size;
        }
        if (params != null){
            tv.setLayoutParams(params);
        }
        tv.setText(text);
    }

    @Override
    public void handleServerError(int action, Object obj, String errCode, String errMsg) {
        switch (action) {
            case 12:   //积分提示信息
                InformationNews news = (InformationNews) obj;
                // A null result is replaced by an empty object so the text still updates and the
                // chain goes on to the totals.
                if (news == null) {
                    news = new InformationNews();
                }
                integralHintTv.setText(news.content);
                pageState = 3;
                doRequest();    //加载积分数量
                break;
            case 300:   //积分数量
                IntegralRes res = (IntegralRes) obj;
                if (res == null) {
                    res = new IntegralRes();
                }
                showIntegral(res.getIntegral(), res.getYearIntegral());
                hideLoading();
                break;
            case 10:   //最小步数
                // The threshold falls back to 10000 when the result is not a String or does not
                // parse.
                String str = "10000";
                if (obj instanceof String){
                    str = (String) obj;
                }
                minSteps = NumberUtil.parseInt(str,10000);
                // The bubbles are built before the hint request is sent.
                refreshSteps();
                pageState = 2;
                doRequest();

               break;
            case 1:   //步数采集成功
                loading = false;
                dismissLoading();
                // The reply is parsed as points awarded. Non-numeric text gives 0, but the record
                // is still marked and animated.
                int stepCnt = NumberUtil.parseInt((String) obj,0);
                collectSteps(stepCnt);
                break;
            case 2:   //步数采集失败
                loading = false;
                dismissLoading();
                break;

            // Any other action is treated as a failed load.
            default:
                loadingFailed();
                break;
        }
        super.handleServerError(action, obj, errCode, errMsg);
    }

    /**
     * Moves the bubble so its centre meets stepTv's centre. For example, with stepTv at left 300
     * and width 100 and a bubble of width 40, targetX is 330; a bubble at left 100 gets offX 230.
     * The move lasts 1000ms, then the bubble fades out over 500ms.
     */
    private void flyToStepTv(View view) {
        if (animating)return;
        animating = true;
        // stepTv 为目标控件

        int tipWidth = stepTv.getWidth();
        int tipHeight = stepTv.getHeight();
        int targetX = stepTv.getLeft() + tipWidth / 2 - view.getWidth() / 2;
        int targetY = stepTv.getTop() + tipHeight / 2 - view.getHeight() / 2;
        int offX = targetX - view.getLeft();
        int offY = targetY - view.getTop();
        ObjectAnimator ox = ObjectAnimator.ofFloat(view, "translationX", 0, offX).setDuration(1000);
        ObjectAnimator oy = ObjectAnimator.ofFloat(view, "translationY", 0, offY).setDuration(1000);
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f).setDuration(500);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ox, oy);
        AnimatorSet set1 = new AnimatorSet();
        set1.play(set).before(oa);
        // At the end the listener drops the uploaded record and hides its bubble.
        set1.addListener(new StepAnimatorListener(this));
        set1.start();

    }

}
