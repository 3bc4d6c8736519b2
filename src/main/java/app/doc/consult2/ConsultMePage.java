package app.doc.consult2;


import mroom.ui.activity.UserManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.library.baseui.view.page.ViewPagerNotSlide;

import java.util.ArrayList;

import modulebase.ui.event.ConsultEvent;
import modulebase.ui.event.MsgNewEvent;
import modulebase.ui.event.PushConsultEvent;

import dranodor.net.res.consult1.ConsultNoHandleCount;
import dranodor.ui.activity.doc.MDocQueryActivity;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.consult3.ConsultNoHandleCountPresenter;
import app.ui.pager.consult.ConsultListPage;
import app.msg.MsgNewManager;
import ui.adapter.ImagePagerAdapter;
import app.ui.base2.BasePage;
import app.util.IntentUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：会诊 的页面
 */
public class ConsultMePage extends BasePage implements View.OnClickListener {

        private ViewPagerNotSlide viewPager;
        private ImagePagerAdapter pagerAdapter;
        private ConsultNoHandleCountPresenter presenter;

        /**
         * Both arrays follow tab order 0 to 3, the same indexes given to the four ConsultListPage
         * instances.
         */
        TextView[] tabTitles = new TextView[4];
        TextView[] tabCounts = new TextView[4];

        /**
         * Starts as an empty object so event handlers can adjust counts before the first response.
         * Each 300 result replaces it, dropping local adjustments.
         */
        private ConsultNoHandleCount noHandleCount = new ConsultNoHandleCount();

        public ConsultMePage(Context context) {
                super(context, true);
        }

        /**
         * Keeps titles, counts and the visible pager page in step.
         */
        private void selectTab(int idx) {
                for (int i = 0; i < tabTitles.length; i++) {
                        tabTitles[i].setSelected(i == idx);
                        tabCounts[i].setSelected(i == idx);
                }
                viewPager.setCurrentItem(idx, true);
        }

        private ArrayList<BasePage> createPages() {
                ArrayList<BasePage> pages = new ArrayList<BasePage>();
                pages.add(new ConsultListPage(context, 0));
                pages.add(new ConsultListPage(context, 1));
                pages.add(new ConsultListPage(context, 2));
                pages.add(new ConsultListPage(context, 3));
                return pages;
        }

        /**
         * presenter is created in bindViews, so calls before initView return quietly. When logged
         * out, a login hint is shown and no request is sent.
         */
        @Override
        public void reload() {
                if (presenter == null) {
                        return;
                }
                if(!isLogin()) {
                        showEmptyIcon(true,"请登录",2);
                        return;
                }
                presenter.execute();
        }

        @Override
        protected void onLoadingEvent(int operType) {
                //打开登录
                IntentUtil.startActivity(UserManager.getActivityClass("MAccountLoginActivity"));
        }

        @Override
        public void loadData() {
                reload();
        }

        @Override
        protected void initData() {
                loadData();
        }

        /**
         * Event registration is not done here; it waits for the first 300 result.
         */
        @Override
        protected void initView() {
                this.setContentView(R.layout.pager_query_me_pagers);
                bindViews();
        }

        @Override
        public void onResume() {
                reload();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onBack(ConsultEvent consultEvent) {
                if (!consultEvent.toCompareTag(ConsultMePage.class)) {
                        return;
                }
                // pagerAdapter exists only after the first count response, so earlier events are
                // dropped.
                if (pagerAdapter == null) {
                        return;
                }
                // Each case forwards a code and the consult id to the pages that may list that
                // consult, then adjusts local counts so badges change without another request.
                switch (consultEvent.type) {
                        case 1:
                                ArrayList<BasePage> pages = pagerAdapter.pages;
                                pages.get(0).reloadWith(new String[]{"1", consultEvent.consultId, consultEvent.replyCount});
                                pages.get(2).reloadWith(new String[]{"1", consultEvent.consultId, consultEvent.replyCount});
                                pages.get(3).reloadWith(new String[]{"1", consultEvent.consultId, consultEvent.replyCount});
                                break;
                        case 2:
                                pages = pagerAdapter.pages;
                                pages.get(0).reloadWith("2", consultEvent.consultId);
                                pages.get(2).reloadWith("2", consultEvent.consultId);
                                pages.get(3).reloadWith("2", consultEvent.consultId);
                                // Clamped at zero: a count of 0 stays 0 instead of becoming -1.
                                noHandleCount.goingConsultCount = (noHandleCount.goingConsultCount - 1) < 0 ? 0 : noHandleCount.goingConsultCount - 1;
                                noHandleCount.needCommentConsultCount += 1;
                                showCounts(noHandleCount);
                                break;
                        case 3:
                                pages = pagerAdapter.pages;
                                pages.get(0).reloadWith("3", consultEvent.consultId);
                                pages.get(1).reloadWith("3", consultEvent.consultId);
                                // Moves to tab 1 and also re-requests counts; the local changes
                                // below show until that result replaces noHandleCount.
                                viewPager.setCurrentItem(1);
                                selectTab(1);
                                reload();
                                noHandleCount.needPayConsultCount -= 1;
                                noHandleCount.goingConsultCount += 1;
                                showCounts(noHandleCount);
                                break;
                        case 5:
                                pages = pagerAdapter.pages;
                                pages.get(0).reloadWith("5", consultEvent.consultId);
                                pages.get(1).reloadWith("5", consultEvent.consultId);
                                noHandleCount.needPayConsultCount = (noHandleCount.needPayConsultCount - 1) < 0 ? 0 : noHandleCount.needPayConsultCount - 1;
                                showCounts(noHandleCount);
                                break;
                        case 13:
                                pages = pagerAdapter.pages;
                                // consultTime must be set for this type, since getTime is called
                                // on it.
                                pages.get(0).reloadWith(new String[]{"14", consultEvent.consultId, String.valueOf(consultEvent.consultTime.getTime())});
                                pages.get(2).reloadWith(new String[]{"14", consultEvent.consultId, String.valueOf(consultEvent.consultTime.getTime())});
                                break;
                        default:
                                break;
                }
        }

        @Override
        public void onClick(View v) {
                if (v.getId() == ViewIds.tab_condition_1_ll) {
                        selectTab(0);
                } else if (v.getId() == ViewIds.tab_condition_2_ll) {
                        selectTab(1);
                } else if (v.getId() == ViewIds.tab_condition_3_ll) {
                        selectTab(2);
                }else if (v.getId() == ViewIds.tab_condition_4_ll) {
                        selectTab(3);
                }
        }

        public void bindViews() {
                tabTitles[0] = (TextView) findView(ViewIds.tab_condition_1_tv);
                tabTitles[1] = (TextView) findView(ViewIds.tab_condition_2_tv);
                tabTitles[2] = (TextView) findView(ViewIds.tab_condition_3_tv);
                tabTitles[3] = (TextView) findView(ViewIds.tab_condition_4_tv);
                tabCounts[0] = (TextView) findView(ViewIds.tab_condition_num_1_tv);
                tabCounts[1] = (TextView) findView(ViewIds.tab_condition_num_2_tv);
                tabCounts[2] = (TextView) findView(ViewIds.tab_condition_num_3_tv);
                tabCounts[3] = (TextView) findView(ViewIds.tab_condition_num_4_tv);
                findView(ViewIds.tab_condition_1_ll).setOnClickListener(this);
                findView(ViewIds.tab_condition_2_ll).setOnClickListener(this);
                findView(ViewIds.tab_condition_3_ll).setOnClickListener(this);
                findView(ViewIds.tab_condition_4_ll).setOnClickListener(this);
                viewPager = (ViewPagerNotSlide) findView(ViewIds.vp);
                tabTitles[0].setSelected(true);
                tabCounts[0].setSelected(true);
                presenter = new ConsultNoHandleCountPresenter(this);
        }

        /**
         * Tab 0 never shows a count. An empty string is shown as is; any other value is wrapped,
         * e.g. "3" becomes "(3)".
         */
        public void showCounts(ConsultNoHandleCount counts) {

            if (counts == null)
                return;
            tabCounts[0].setVisibility(View.GONE);

            String needPayConsultCount = counts.getNeedPayConsultCount();
            needPayConsultCount = TextUtils.isEmpty(needPayConsultCount) ? needPayConsultCount : "(" + needPayConsultCount + ")";
            tabCounts[1].setText(needPayConsultCount);

            String goingConsultCount = counts.getgoingConsultCount();
            goingConsultCount = TextUtils.isEmpty(goingConsultCount) ? goingConsultCount : "(" + goingConsultCount + ")";
            tabCounts[2].setText(goingConsultCount);

            String finishedConsultCount = counts.getNeedCommentConsultCount();
            finishedConsultCount = TextUtils.isEmpty(finishedConsultCount) ? finishedConsultCount : "(" + finishedConsultCount + ")";
            tabCounts[3].setText(finishedConsultCount);

        }

        @Override
        public void onDestroy() {
                super.onDestroy();
                EventBus.getDefault().unregister(this);
        }

        @Override
        public void onEvent(int mark, Object bean, String url, String msg) {
                switch (mark) {
                        case 300://获取各个状态的列表未处理的会诊数据
                                if (pagerAdapter == null) {
                                        // Built only once; registering after the adapter exists
                                        // means every event handler runs with pagerAdapter set.
                                        pagerAdapter = new ImagePagerAdapter(createPages());
                                        viewPager.setAdapter(pagerAdapter);
                                        //注册订阅者
                                        EventBus.getDefault().register(this);
                                }
                                noHandleCount = (ConsultNoHandleCount) bean;
                                showCounts(noHandleCount);
                                // The unread message total feeds the shared badge count.
                                MsgNewManager.setConsultCount(noHandleCount.noReadMessageCount);
                                hideLoading();
                                break;
                        // Any 301 result triggers loadData.
                        case 301:
                                loadData();
                                break;
                }
                super.onEvent(mark, bean, url, msg);
        }

        /**
         * context must be an MDocQueryActivity, or the cast throws ClassCastException.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onBack(MsgNewEvent msgNewEvent) {
                if (!msgNewEvent.toCompareTag(ConsultMePage.class)) {
                        return;
                }
                if (msgNewEvent.type == 0) {
                        ((MDocQueryActivity)context).refreshUnreadCount();
                }
        }

        /**
         * pagerAdapter is not checked here. That holds because registration happens only after it
         * is created.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onBack(PushConsultEvent pushConsultEvent) {
                if (!pushConsultEvent.toCompareTag(ConsultMePage.class)) {
                        return;
                }
                switch (pushConsultEvent.type) {
                        case 1:
                                reload();
                                ArrayList<BasePage> pages = pagerAdapter.pages;
                                // The current user id goes along with the code and consult id for
                                // pages 0 and 2.
                                pages.get(0).reloadWith(new String[]{"8", pushConsultEvent.consultId, UserManager.getUser().id});
                                pages.get(2).reloadWith(new String[]{"8", pushConsultEvent.consultId, UserManager.getUser().id});
                                break;
                        case 2:
                                pages = pagerAdapter.pages;
                                pages.get(0).reloadWith("2", pushConsultEvent.consultId);
                                pages.get(2).reloadWith("2", pushConsultEvent.consultId);
                                pages.get(3).reloadWith("2", pushConsultEvent.consultId);
                                noHandleCount.goingConsultCount = (noHandleCount.goingConsultCount - 1) < 0 ? 0 : noHandleCount.goingConsultCount - 1;
                                noHandleCount.needCommentConsultCount += 1;
                                showCounts(noHandleCount);
                                break;
                        case 3:
                                reload();
                                break;
                        case 4:
                                // Types 4 and 5 move the unread total by one and publish it to the
                                // badge manager.
                                int newNum = noHandleCount.noReadMessageCount + 1;
                                noHandleCount.noReadMessageCount = newNum;
                                MsgNewManager.setConsultCount(newNum);
                                break;
                        case 5:
                                newNum = noHandleCount.noReadMessageCount - 1;
                                noHandleCount.noReadMessageCount = newNum;
                                // Stored at zero instead of negative: 0 goes to -1, then is reset
                                // to 0 before publishing.
                                if (newNum < 0){
                                        newNum = 0;
                                        noHandleCount.noReadMessageCount = newNum;
                                }
                                MsgNewManager.setConsultCount(newNum);
                                break;
                        case 6:
                                pages = pagerAdapter.pages;
                                pages.get(0).reloadWith("4", pushConsultEvent.consultId);
                                pages.get(3).reloadWith("4", pushConsultEvent.consultId);
                                noHandleCount.needCommentConsultCount = (noHandleCount.needCommentConsultCount - 1) < 0 ? 0 : noHandleCount.needCommentConsultCount - 1;
                                showCounts(noHandleCount);
                                break;
                        case 8:
                                pages = pagerAdapter.pages;
                                pages.get(0).reloadWith("11", pushConsultEvent.consultId);
                                pages.get(1).reloadWith("11", pushConsultEvent.consultId);
                                // Not clamped; adds one to the pay-pending count shown on tab 1.
                                noHandleCount.needPayConsultCount += 1;
                                showCounts(noHandleCount);
                                break;
                        case 9:
                                pages = pagerAdapter.pages;
                                pages.get(0).reloadWith("12", pushConsultEvent.consultId);
                                pages.get(2).reloadWith("12", pushConsultEvent.consultId);
                                noHandleCount.goingConsultCount = (noHandleCount.goingConsultCount - 1) < 0 ? 0 : noHandleCount.goingConsultCount - 1;
                                showCounts(noHandleCount);
                                break;
                        case 10:
                                pages = pagerAdapter.pages;
                                pages.get(0).reloadWith("13", pushConsultEvent.consultId);
                                pages.get(1).reloadWith("13", pushConsultEvent.consultId);
                                noHandleCount.needPayConsultCount = (noHandleCount.needPayConsultCount - 1) < 0 ? 0 : noHandleCount.needPayConsultCount - 1;
                                showCounts(noHandleCount);
                                break;
                        case 7:
                                pages = pagerAdapter.pages;
                                pages.get(0).reloadWith("10", pushConsultEvent.consultId);
                                pages.get(1).reloadWith("10", pushConsultEvent.consultId);
                                noHandleCount.needPayConsultCount = (noHandleCount.needPayConsultCount - 1) < 0 ? 0 : noHandleCount.needPayConsultCount - 1;
                                showCounts(noHandleCount);
                                break;
                        default:
                                break;
                }
        }

        @Override
        public void onProgress(int oldState, String oldText, String newText, long pagerId, long pagerPos) {

        }

}
