/*
 * Shows each abnormal index of a physical examination as a swipeable page and opens the
 * interpretation screens for the page in view. onCreate reads the serialized details, the start
 * page and two report arguments from the intent. initViews then builds one AbnormalDetailFragment
 * per abnormal index, sets up the ViewPager with a scaling transformer and fills the three
 * interpretation headers from the recommend data. bindAbnormalDetail pushes a list entry into the
 * matching fragment, both for the start page and whenever the pager adapter asks for a page. After
 * setup the activity registers with EventBus and closes itself on any MessageEvent2.
 */
package dranodor.ui.activity.physical_examination;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.physical_examination.PhysicalExaminationRes;
import consult.event.MessageEvent2;
import common.ui.fragment.AbnormalDetailFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 体检单项异常
 */
public class PhysicalSingleAbnormalActivity extends ActionBarBaseActivity implements AbnormalDetailFragment.DetailListener {

    /**
     * Read from the "bean" extra; its abnormal index list supplies both the page count and each
     * page's data.
     */
    private PhysicalExaminationRes.PhysicalExaminationDetails examinationDetails;//传入的值

    private ViewPager viewPager;
    /**
     * Start page as a string from "arg0". It is parsed in initViews and must be a valid index into
     * fragments, or fragments.get throws.
     */
    private String initialPosition;
    /**
     * Passed on to every interpretation screen opened from onClick.
     */
    private String reportArg1, reportArg2;
    private PhysicalExaminationRes.AllRecommend recommend;
    private TextView allAbnormalTitle, allAbnormalSubtitle;
    private TextView allReportTitle, allReportSubtitle;
    private TextView singleAbnormalTitle, singleAbnormalSubtitle;
    /**
     * Kept in step with the abnormal index list, so fragment i always shows entry i. It stays
     * empty when that list is null or empty, which leaves the pager with no pages.
     */
    private List<AbnormalDetailFragment> fragments = new ArrayList<>();

    private void initViews() {
        findViewById(ViewIds.iv_back).setOnClickListener(this);//返回
        findViewById(ViewIds.rl_single_decode).setOnClickListener(this);
        findViewById(ViewIds.rl_abnormal_decode).setOnClickListener(this);
        findViewById(ViewIds.rl_report_decode).setOnClickListener(this);
        viewPager = findViewById(ViewIds.view_pager);
        allAbnormalTitle = findViewById(ViewIds.tv_title_all_abnormal);
        allReportTitle = findViewById(ViewIds.tv_title_all_report);
        singleAbnormalTitle = findViewById(ViewIds.tv_title_single_abnormal);
        singleAbnormalSubtitle = findViewById(ViewIds.tv_subtitle_single_abnormal);
        allAbnormalSubtitle = findViewById(ViewIds.tv_subtitle_all_abnormal);
        allReportSubtitle = findViewById(ViewIds.tv_subtitle_all_report);

        ArrayList<PhysicalExaminationRes.AbnormalIndexsDetails> abnormalIndexsDetails = examinationDetails.getAbnormalIndexs().getAbnormalIndexList();
        // One fragment per abnormal entry; with three entries the adapter reports three pages.
        if (abnormalIndexsDetails != null && abnormalIndexsDetails.size() > 0) {
            for (int i = 0; i < abnormalIndexsDetails.size(); i++) fragments.add(new AbnormalDetailFragment());
        }
        AbnormalPagerAdapter adapter = new AbnormalPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one attached.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(1);
        // true asks ViewPager to draw the pages from last to first while the transformer scales
        // them.
        viewPager.setPageTransformer(true, new PageScaleTransformer());
        viewPager.addOnPageChangeListener(new AbnormalPageChangeListener(this));
        // The start page is bound before the pager jumps to it; an index outside 0..size-1 throws
        // here.
        bindAbnormalDetail(Integer.parseInt(initialPosition));
        viewPager.setCurrentItem(Integer.parseInt(initialPosition));
        // A header pair keeps its layout text when its section is null.
        if (recommend != null) {//上面三个标题内容
            PhysicalExaminationRes.AllRecommendDetails allAbnormalInterpretationDetails = recommend.getAllAbnormalInterpretation();
            if (allAbnormalInterpretationDetails != null) {
                allAbnormalTitle.setText(allAbnormalInterpretationDetails.getTitle());
                allAbnormalSubtitle.setText(allAbnormalInterpretationDetails.getSubTitle());
            }
            PhysicalExaminationRes.AllRecommendDetails allInterpretationDetails = recommend.getAllInterpretation();
            if (allInterpretationDetails != null) {
                allReportTitle.setText(allInterpretationDetails.getTitle());
                allReportSubtitle.setText(allInterpretationDetails.getSubTitle());
            }

            PhysicalExaminationRes.AllRecommendDetails singleAbnormalInterpretationDetails = recommend.getSingleAbnormalInterpretation();
            if (singleAbnormalInterpretationDetails != null) {
                singleAbnormalTitle.setText(singleAbnormalInterpretationDetails.getTitle());
                singleAbnormalSubtitle.setText(singleAbnormalInterpretationDetails.getSubTitle());
            }
        }
    }

    /**
     * Copies the abnormal entry at position into the fragment at the same index; both lists must
     * hold at least position+1 items.
     */
    final void bindAbnormalDetail(int position) {
        AbnormalDetailFragment fragment = fragments.get(position);
        fragment.setDetail(examinationDetails.getAbnormalIndexs().getAbnormalIndexList().get(position));
    }

    class AbnormalPagerAdapter extends FragmentPagerAdapter {
        public AbnormalPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Binding on each getItem call keeps a newly created fragment in step with its entry.
            bindAbnormalDetail(position);
            return fragments.get(position);
        }
    }

    /**
     * Any MessageEvent2 posted on the bus closes this screen, delivered on the main thread. It
     * only arrives between register in onCreate and unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MessageEvent2 messageEvent2) {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.iv_back) {
            finish();
            return;
        }

        // Every click other than back first marks the current page's entry as the chosen abnormal
        // on examinationDetails, so the screen that opens receives it inside the same bean.
        int position = viewPager.getCurrentItem();
        PhysicalExaminationRes.AbnormalIndexsDetails abnormalIndexsDetails = examinationDetails.getAbnormalIndexs().getAbnormalIndexList().get(position);
        examinationDetails.setChoosedAbnormal(abnormalIndexsDetails);
        if (v.getId() == ViewIds.rl_single_decode) {//单项解读
            // The string argument selects the interpretation mode: "1" single item, "2" all
            // abnormal items, "3" whole report, as the inline labels show.
            IntentUtil.startActivityWithBundle(PhysicalInterpretationReporActivity.class, examinationDetails, "1", reportArg2, reportArg1);
        } else if (v.getId() == ViewIds.rl_abnormal_decode) {//异常解读
            IntentUtil.startActivityWithBundle(PhysicalInterpretationReporActivity.class, examinationDetails, "2", reportArg2, reportArg1);
        } else if (v.getId() == ViewIds.rl_report_decode) {//整单解读
            IntentUtil.startActivityWithBundle(PhysicalInterpretationReporActivity.class, examinationDetails, "3", reportArg2, reportArg1);
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_single_abnormal);
        examinationDetails = (PhysicalExaminationRes.PhysicalExaminationDetails) getIntent().getSerializableExtra("bean");
        // recommend stays null when the bean is missing, which skips the header filling in
        // initViews.
        if (examinationDetails != null) recommend = examinationDetails.getRecommend();
        initialPosition = getStringExtra("arg0");
        reportArg1 = getStringExtra("arg1");
        reportArg2 = getStringExtra("arg2");
        setDarkBarStyle();
        initViews();

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * ViewPage滚动接口
     */
    class PageScaleTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View v, float position) {
            // Pages lying fully off to the left stay at 80% size.
            if (position < -1) {
                v.setScaleX(0.8f);
                v.setScaleY(0.8f);
            } else if (position <= 1) {
                // Scale goes linearly from 0.8 at |position| = 1 to just under 1.0 at 0; for
                // example, position 0.5 gives 0.8 + 0.5 × 0.2 ≈ 0.9.
                float scale = 0.8f + (1 - Math.abs(position)) * 0.19999999f;
                v.setScaleX(scale);
                // Neighbouring pages are nudged 2 × scale pixels toward the centre, so a page at
                // 0.5 shifts by about -1.8.
                if (position > 0) {
                    v.setTranslationX(-scale * 2);
                } else if (position < 0) {
                    v.setTranslationX(scale * 2);
                }
                v.setScaleY(scale);
            } else {
                v.setScaleX(0.8f);
                v.setScaleY(0.8f);
            }

        }
    }
}
