/*
 * Guide desk screen with an ImagePage and a BodyPage in a ViewPager, switched by two text tabs
 * whose colours updateTabState keeps in step. handleParts takes a chosen PartsRes but needs an age
 * first. With no age, it opens AgeGuideDialog and parks the parts in pendingParts. Callback code 1
 * from the dialog stores the age and sex, pushes a changed sex into both pages and replays
 * handleParts with the parked parts. The symptom screen opens only when an age is set and the sex
 * did not change.
 */
package mhos.ui.activity.guide;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.res7.DrawableRes;
import com.lorleren.pat.R;

import mhos.net.res.guide.PartsRes;

import app.base.ActionBarBaseActivity;
import ui.adapter.ImagePagerAdapter;
import app.hos.dialog.AgeGuideDialog;
import app.util.IntentUtil;
import app.ui.base2.BasePage;
import hos.ui.page.guide.ImagePage;
import hos.ui.page.guide.BodyPage;

/**
 * 导医台
 */

public class HosGuideActivity extends ActionBarBaseActivity {

    private TextView imageTab;
    private TextView bodyTab;
    private ViewPager viewPager;
    private ImagePagerAdapter pagerAdapter;
    private AgeGuideDialog ageGuideDialog;
    /**
     * Sex code copied into each PartsRes. It starts as "1" and is replaced from the dialog result
     * or setSex.
     */
    private String partSex = "1";
    /**
     * Null until the dialog returns. handleParts checks whether it is empty to decide whether to
     * ask for an age.
     */
    private String age;

    /**
     * Keeps the parts chosen before an age was known, so the dialog callback can finish the step.
     * It is cleared once handleParts runs with an age.
     */
    private PartsRes pendingParts;

    private ArrayList<BasePage> createPages() {
        ArrayList<BasePage> pages = new ArrayList<>();
        pages.add(new ImagePage(this));
        pages.add(new BodyPage(this));
        return pages;
    }

    /**
     * Position 0 gives the image tab white text on the selected left background and dims the body
     * tab with blue text. Any other position does the reverse.
     */
    final void updateTabState(int pos) {
        if (pos == 0) {
            imageTab.setBackgroundResource(DrawableRes.guide_select_left_true_bg);
            imageTab.setTextColor(0xFFFFFFFF);
            bodyTab.setBackgroundResource(DrawableRes.guide_select_right_false_bg);
            bodyTab.setTextColor(0xFF0893FF);
        } else
        {
            imageTab.setBackgroundResource(DrawableRes.guide_select_left_false_bg);
            imageTab.setTextColor(0xFF0893FF);
            bodyTab.setBackgroundResource(DrawableRes.guide_select_right_true_bg);
            bodyTab.setTextColor(0xFFFFFFFF);
        }
    }

    @Override
    protected void onBarItemClick(int pos) {
        // pos is compared with view ids, not page indexes. Each tab both moves the pager and
        // restyles the tabs.
        if (pos == R.id.tab_image_tv) {
            viewPager.setCurrentItem(0, true);

            updateTabState(0);
        }
        if (pos == R.id.tab_body_tv) {
            viewPager.setCurrentItem(1, true);
            updateTabState(1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_guide);
        setDarkBarStyle();

        showBackButton();
        setBarText(1, "导医台");
        imageTab = (TextView) findViewById(R.id.tab_image_tv);
        bodyTab = (TextView) findViewById(R.id.tab_body_tv);

        viewPager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new ImagePagerAdapter(createPages());
        viewPager.setAdapter(pagerAdapter);

        imageTab.setOnClickListener(this);
        bodyTab.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new HosGuidePageListener(this));
        ageGuideDialog = new AgeGuideDialog(this);
        ageGuideDialog.setListener(this);
    }

    public void handleParts(PartsRes parts, boolean isSexChanged) {
        // For example, a first tap while age is empty shows the dialog preset to the current sex
        // and returns, keeping the parts for the callback.
        if (TextUtils.isEmpty(age)) {
            ageGuideDialog.showWithSex(partSex);
            pendingParts = parts;
            return;
        }

        pendingParts = null;
        parts.partSex = partSex;
        parts.age = age;
        // After a sex change, the parts get the new sex and age, but no screen is opened.
        if (isSexChanged) {
            return;
        }
        IntentUtil.startActivityWithBundle(HosGuideSymptomActivity.class, parts);
    }

    /**
     * Updates only the body page at index 1. onCallbackStrings updates the image page at index 0
     * itself.
     */
    public void setSex(String sex) {
        this.partSex = sex;
        ((BodyPage) pagerAdapter.pages.get(1)).setSex(sex);
    }

    @Override
    public void onCallbackStrings(int requestCode, int callbackCode, String... values) {
        super.onCallbackStrings(requestCode, callbackCode, values);
        switch (callbackCode) {
            // values[0] is read as the age and values[1] as the sex code.
            case 1:
                ageGuideDialog.dismiss();
                age = values[0];
                String oldSex = partSex;
                partSex = values[1];
                // For example, partSex is "1" and the dialog returns "1": nothing changed, so
                // handleParts opens HosGuideSymptomActivity. If the dialog returns another code,
                // both pages get it and handleParts returns without opening anything.
                boolean isSexChanged = !oldSex.equals(partSex);
                if (isSexChanged) {
                    setSex(partSex);
                    ((ImagePage) pagerAdapter.pages.get(0)).setSex(partSex);
                }
                handleParts(pendingParts, isSexChanged);
                break;
        }
    }
}
