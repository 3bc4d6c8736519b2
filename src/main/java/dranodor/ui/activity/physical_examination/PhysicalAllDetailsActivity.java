/*
 * Shows every index group of one examination report as a swipeable ViewPager of IndexFragment
 * pages, with the rows of the current group listed below, plus three interpretation entries titled
 * from the report's recommend data. The report arrives as the "bean" extra, and the starting page,
 * id card and examination id arrive as arg0, arg1 and arg2. initViews builds one empty fragment
 * per group and calls loadIndex for the starting page; loadIndex refills the indexDetails list
 * that the row adapter also holds. onClick searches those rows for an abnormal entry, stores it on
 * the report and opens the interpretation screen. The activity is registered with EventBus from
 * onCreate until onDestroy, and any MessageEvent2 finishes it.
 */
package dranodor.ui.activity.physical_examination;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.physical.ExamDetailAdapter;
import dranodor.net.res.physical_examination.PhysicalExaminationRes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import consult.event.MessageEvent2;
import modulebase.ui.fragment.IndexFragment;

public class PhysicalAllDetailsActivity extends ActionBarBaseActivity implements IndexFragment.IndexFragmentListener{


    private PhysicalExaminationRes.AllIndexs allIndexs;
    private TextView allAbnormalTitle;
    private TextView allReportTitle;
    private TextView allAbnormalSubtitle;
    private TextView allReportSubtitle;
    private TextView singleAbnormalSubtitle;
    private TextView singleAbnormalTitle;
    private PhysicalExaminationRes.PhysicalExaminationDetails details;
    private String initialPosition;
    private String idcard;
    private String examinationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_all_details);
        // If the report is null, allIndexs stays null and initViews skips the whole pager setup.
        details = (PhysicalExaminationRes.PhysicalExaminationDetails) getIntent().getSerializableExtra("bean");
        if(details!=null){
            allIndexs = details.getAllIndexs();
        }

        // arg0 is the starting page index as a decimal string; initViews parses it with
        // Integer.parseInt.
        initialPosition = getStringExtra("arg0");
        idcard = getStringExtra("arg1");
        examinationId = getStringExtra("arg2");

        setDarkBarStyle();
        initViews();
        EventBus.getDefault().register(this);
    }


    /**
     * Any MessageEvent2 delivered while this screen is registered finishes it on the main thread.
     * PhysicalExaminationDetailsActivity reacts the same way, so one post closes both screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MessageEvent2 event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    private ViewPager pager;
    private RecyclerView recyclerView;
    /**
     * Holds one page per entry of getAllIndexList, in the same order, so a page position is also
     * an index into that list.
     */
    private List<IndexFragment> fragments = new ArrayList<>();
    private ExamDetailAdapter adapter;
    /**
     * This is the same list object handed to ExamDetailAdapter. loadIndex clears and refills it in
     * place instead of replacing it, so the adapter picks up the new rows on notifyDataSetChanged.
     */
    private ArrayList<PhysicalExaminationRes.AllIndexsContentDetails> indexDetails = new ArrayList<>();

    private void initViews() {
        // All four rows route their clicks to this activity's onClick.
        findViewById(ViewIds.iv_back).setOnClickListener(this);
        findViewById(ViewIds.rl_single_decode).setOnClickListener(this);
        findViewById(ViewIds.rl_abnormal_decode).setOnClickListener(this);
        findViewById(ViewIds.rl_report_decode).setOnClickListener(this);

        pager = (ViewPager) findViewById(ViewIds.view_pager);
        recyclerView = (RecyclerView) findViewById(ViewIds.rc_data);

        allAbnormalTitle = (TextView) findViewById(ViewIds.tv_title_all_abnormal);
        allReportTitle = (TextView) findViewById(ViewIds.tv_title_all_report);

        singleAbnormalTitle = (TextView) findViewById(ViewIds.tv_title_single_abnormal);
        singleAbnormalSubtitle = (TextView) findViewById(ViewIds.tv_subtitle_single_abnormal);

        allAbnormalSubtitle = (TextView) findViewById(ViewIds.tv_subtitle_all_abnormal);
        allReportSubtitle = (TextView) findViewById(ViewIds.tv_subtitle_all_report);

        recyclerView.setLayoutManager(new NonScrollLinearLayoutManager(this,this));
        adapter = new ExamDetailAdapter(indexDetails,getResources(),this);
        recyclerView.setAdapter(adapter);

        if(allIndexs!=null){
            ArrayList<PhysicalExaminationRes.AllIndexsContent> allIndexList = allIndexs.getAllIndexList();
            if(allIndexList!=null&&allIndexList.size()>0){
                for (int i = 0; i < allIndexList.size(); i++) {
                    // Each fragment starts empty; loadIndex gives it its group through setContent.
                    IndexFragment fragment = new IndexFragment();
                    fragments.add(fragment);
                }
            }

            DetailsPagerAdapter pagerAdapter = new DetailsPagerAdapter(getSupportFragmentManager());
            pager.setAdapter(pagerAdapter);//给ViewPager设置适配器

        pager.setOffscreenPageLimit(3);//设置viewpager中内容的缓存数量
            pager.setPageMargin(1);//设置页面之间的边距
            // true asks ViewPager to draw pages in reverse order; the transformer scales and
            // shifts each page by its offset from the centre.
            pager.setPageTransformer(true, new ScalePageTransformer());



            //viewPager滑动监听
            pager.addOnPageChangeListener(new PagerChangeListener(this));


            // The rows and page content for the starting group are loaded first, then its page is
            // made current.
            loadIndex(Integer.parseInt(initialPosition));//切换加载
            pager.setCurrentItem(Integer.parseInt(initialPosition));
        }

        // The recommend titles are filled whether or not the pager was built. Each of the three
        // entries is optional; a missing one leaves its text views as the layout set them.
        if(details!=null){
            PhysicalExaminationRes.AllRecommend recommend = details.getRecommend();
            if(recommend!=null){
                PhysicalExaminationRes.AllRecommendDetails allAbnormalInterpretation = recommend.getAllAbnormalInterpretation();
                if(allAbnormalInterpretation!=null){
                    allAbnormalTitle.setText(allAbnormalInterpretation.getTitle());
                    allAbnormalSubtitle.setText(allAbnormalInterpretation.getSubTitle());
                }

                PhysicalExaminationRes.AllRecommendDetails allInterpretation = recommend.getAllInterpretation();
                if(allInterpretation!=null){
                    allReportTitle.setText(allInterpretation.getTitle());
                    allReportSubtitle.setText(allInterpretation.getSubTitle());
                }

                PhysicalExaminationRes.AllRecommendDetails singleAbnormalInterpretation = recommend.getSingleAbnormalInterpretation();
                if(singleAbnormalInterpretation!=null){
                    singleAbnormalTitle.setText(singleAbnormalInterpretation.getTitle());
                    singleAbnormalSubtitle.setText(singleAbnormalInterpretation.getSubTitle());
                }
            }
        }




    }

    //ViewPager适配器
    class DetailsPagerAdapter extends FragmentPagerAdapter {

        public DetailsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows the prebuilt fragments list, so a report with no groups gives
            // an empty pager.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    class ScalePageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            // Scale runs linearly from 0.8 at offset ±1 to 1.0 at offset 0, and stays at 0.8
            // beyond that range so it does not jump at the edges. For example, at position 0.5 the
            // factor is 0.8 + 0.2 × 0.5 = 0.9, and the page is shifted left by 1.8 px.
            if (position < -1) {
                view.setScaleX(0.8f);
                view.setScaleY(0.8f);
            } else if (position <= 1) { // [-1,1]
                //设置缩放比例的公式
                float scaleFactor = 0.8f + (1 - 0.8f) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                if (position > 0) {
                    // A page right of centre moves left by twice its scale, and a page left of
                    // centre moves right by the same amount. At exactly 0, neither branch runs.
                    view.setTranslationX(-scaleFactor * 2);
                } else if (position < 0) {
                    view.setTranslationX(scaleFactor * 2);
                }
                view.setScaleY(scaleFactor);
            } else { // (1,+Infinity]
                view.setScaleX(0.8f);
                view.setScaleY(0.8f);
            }

        }
    }

    /**
     * Requires allIndexs to be non-null and position to be a valid index into both fragments and
     * getAllIndexList. It copies that group's rows into the shared indexDetails and hands the
     * group itself to its fragment.
     */
    final void loadIndex(int position) {
        IndexFragment fragment = fragments.get(position);
        ArrayList<PhysicalExaminationRes.AllIndexsContent> allIndexList = allIndexs.getAllIndexList();
        PhysicalExaminationRes.AllIndexsContent allIndexsContent = allIndexList.get(position);
        ArrayList<PhysicalExaminationRes.AllIndexsContentDetails> indexDetail = allIndexsContent.getIndexDetail();
        // Clearing first keeps rows of the previously shown group from staying in the list.
        indexDetails.clear();
        indexDetails.addAll(indexDetail);
        adapter.notifyDataSetChanged();
        fragment.setContent(allIndexsContent);
    }

    @Override
    public void onClick(View view) {

        // Returning here keeps the back button from running the abnormal lookup below.
        if(view.getId()==ViewIds.iv_back){
            finish();
            return;
        }
        // The pages are index groups, not abnormal entries: the chosen abnormal is the entry of the
        // first row on the page shown that is on the abnormal list, and none if no row is.
        PhysicalExaminationRes.AbnormalIndexsDetails choosedAbnormal = null;
        for (PhysicalExaminationRes.AllIndexsContentDetails row : indexDetails) {
            for (PhysicalExaminationRes.AbnormalIndexsDetails abnormal : details.getAbnormalIndexs().getAbnormalIndexList()) {
                // Rows are scanned in list order. If rows A and B are both on the abnormal list,
                // A's entry is chosen, because the null check keeps any later match from replacing
                // it.
                if (choosedAbnormal == null && TextUtils.equals(row.getIndexId(), abnormal.getIndexId())) {
                    choosedAbnormal = abnormal;
                }
            }
        }
        // The choice is stored on the report before any screen is opened, so the report passed
        // below carries it, even when it is null.
        details.setChoosedAbnormal(choosedAbnormal);


        // Single decode opens only when a match was found. Without one, this click falls through
        // the other branches to super.onClick.
        if (view.getId() == ViewIds.rl_single_decode && choosedAbnormal != null) {
            // The clicked row picks the string passed: "1" for single decode, "2" for abnormal
            // decode and "3" for report decode. The examination id and id card are passed along
            // with it.
            IntentUtil.startActivityWithBundle(PhysicalInterpretationReporActivity.class, details,"1",examinationId,idcard);
        } else if (view.getId() == ViewIds.rl_abnormal_decode) {
            IntentUtil.startActivityWithBundle(PhysicalInterpretationReporActivity.class, details,"2",examinationId,idcard);
        } else if (view.getId() == ViewIds.rl_report_decode) {
            IntentUtil.startActivityWithBundle(PhysicalInterpretationReporActivity.class, details,"3",examinationId,idcard);
        } else {
            super.onClick(view);
        }
    }
}
