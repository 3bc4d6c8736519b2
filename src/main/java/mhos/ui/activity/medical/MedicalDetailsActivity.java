/*
 * Shows one medical exam report in three tabs: abnormal findings, overall advice and the checked
 * items. onCreate reads the MedicalRes from the "bean" extra, gives its exam code to a
 * MedicalDetailsLoader and starts the request. The reply reaches handleServerError, where the
 * first MedicalDetailsRes in the list builds the pager. The exam summary saved while the tabs are
 * built is later passed, with the archive date, to MedicalDocsActivity when the bar item is
 * tapped.
 */
package mhos.ui.activity.medical;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.base.ActionBarBaseActivity;
import ui.adapter.TitledPagerAdapter;
import app.ui.base2.BasePage;
import app.util.IntentUtil;
import com.lorleren.pat.R;
import medical.MedicalDetailsLoader;
import app.medical.details.AbnormalDetailsPage;
import app.medical.details.AllDetailsPage;

import mhos.net.res.medical.MedicalDetailsRes;
import mhos.net.res.medical.MedicalExamineRes;
import mhos.net.res.medical.MedicalRes;

/**
 * @description: 体检详情
 */
public class MedicalDetailsActivity extends ActionBarBaseActivity {

    /**
     * The report taken from the intent. It must be present, because its exam code is read straight
     * away in onCreate.
     */
    private MedicalRes medical;
    private MedicalDetailsLoader presenter;

    /**
     * Set in createPagerAdapter. The tap that reads it is only wired in setupTabs, after it has
     * been assigned.
     */
    private String examSummary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_medical_details, true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "体检报告详情");

        medical = (MedicalRes) getSerializableExtra("bean");

        presenter = new MedicalDetailsLoader(this);
        // The loader needs the exam code before execute, so this call must come before doRequest.
        presenter.setExamCode(medical.medicalexaminationcode);

        doRequest();
    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == R.id.medical_unscramble_tv) {
            IntentUtil.startActivity(MedicalDocsActivity.class,
                    medical.archivedate, examSummary);
        }
    }

    @Override
    public void doRequest() {
        presenter.execute();
    }

    @Override
    public void handleServerError(int method, Object obj, String msg, String code) {
        // Code 300 carries the detail list, and every other code counts as a failed load. A null
        // or empty list shows the empty state. Otherwise only the first element is used.
        switch (method) {
            case 300:
                List<MedicalDetailsRes> list = (List<MedicalDetailsRes>) obj;
                if (list == null || list.size() == 0) {
                    showEmpty(true, true);
                } else {
                    setupTabs(list.get(0));
                    hideLoading();
                }
                break;

            default:
                loadingFailed();
                break;
        }

        // The base handler runs after either branch, so it sees the screen in its final state.
        super.handleServerError(method, obj, msg, code);
    }


    private void setupTabs(MedicalDetailsRes details) {
        // The listener is attached only once details have arrived, so the bar button does nothing
        // while loading or after an empty reply.
        findViewById(R.id.medical_unscramble_tv).setOnClickListener(this);

        TabLayout indicator = findViewById(R.id.view_pager_indicator);

        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(createPagerAdapter(details));

        // Binding after setAdapter lets the tabs take their titles from the adapter.
        indicator.setupWithViewPager(viewPager);
    }

    private TitledPagerAdapter createPagerAdapter(MedicalDetailsRes details) {
        MedicalExamineRes res = details.allmedicalexaminformation;
        // A report without this section gets an empty object, so the field reads below don't
        // throw.
        if (res == null) {
            res = new MedicalExamineRes();
        }

        this.examSummary = res.allmedicalexamsummary;

        ArrayList<BasePage> pages = new ArrayList<>();
        // The int tells the two AbnormalDetailsPage tabs apart (0 for summary, 1 for advice). Page
        // order must match the order of the titles below.
        pages.add(new AbnormalDetailsPage(this, 0, res.allmedicalexamsummary));
        pages.add(new AbnormalDetailsPage(this, 1, res.allmedicalexamadvice));
        pages.add(new AllDetailsPage(this, details.medicalexamdetails));

        ArrayList<String> titles = new ArrayList<>();
        titles.add("体检异常");
        titles.add("总检建议");
        titles.add("检查项目");

        TitledPagerAdapter adapter = new TitledPagerAdapter();
        adapter.setPagesAndTitles(pages, titles);

        return adapter;
    }

}
