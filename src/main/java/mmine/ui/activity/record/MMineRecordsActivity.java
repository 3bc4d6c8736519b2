/*
 * Health record screen for the app's current patient. A header shows the avatar, name, nickname
 * and a line of details. Below it are two pages in a ViewPager linked to a TabLayout: basic
 * information first, medical records second. The add button appears only on the records page and
 * opens MMineRecordDetailActivity in "add" mode. Back is redirected to the basic info page's
 * submit. Destroying the screen forwards onDestroy to each page.
 */
package mmine.ui.activity.record;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import modulebase.net.res.pat.UserPat;

import mine.R;
import mine.ui.page.record.BasicInfoView;
import mine.ui.page.record.MedicalRecordListView;

import app.ui.base2.BasePage;

import app.base.ActionBarBaseActivity;
import app.image.ImageLoader2;
import app.util.GenderUtil;
import app.util.IntentUtil;

import ui.adapter.TitledPagerAdapter;

public class MMineRecordsActivity extends ActionBarBaseActivity implements ViewPager.OnPageChangeListener {

    private ImageView avatarView;
    private TextView nicknameView, nameView, infoView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView addButton;
    private TitledPagerAdapter pagerAdapter;
    private UserPat user;

    /**
     * The order must match TabTitleList: onBackPressed expects the basic info page at index 0, and
     * onPageSelected expects the record list at index 1.
     */
    private ArrayList<BasePage> createPages() {
        ArrayList<BasePage> pages = new ArrayList<>();
        pages.add(new BasicInfoView(this));
        pages.add(new MedicalRecordListView(this));
        return pages;
    }

    private void initViews() {
        avatarView = findViewById(R.id.pat_pic_iv);
        nicknameView = findViewById(R.id.pat_nickname_tv);
        nameView = findViewById(R.id.pat_name_tv);
        infoView = findViewById(R.id.pat_sex_old_address_tv);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        addButton = findViewById(R.id.medical_record_add_tv);
        addButton.setOnClickListener(this);

        pagerAdapter = new TitledPagerAdapter(createPages(), new TabTitleList(this));
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // The tabs take their titles from the pager adapter, which pairs each page with the string
        // at the same index in TabTitleList.
        tabLayout.setupWithViewPager(viewPager);
        bindUser();
    }

    private void bindUser() {
        user = appInstance.getPat();
        // When the patient has no avatar, a default head image chosen by gender is shown.
        ImageLoader2.loadAvatar(this, user.patAvatar, GenderUtil.getPatHeadRes(user.patGender), avatarView);
        nameView.setText("姓名：" + user.patName);
        nicknameView.setText(user.patNickname);
        // The nickname view is hidden entirely when there is no nickname, instead of showing an
        // empty line.
        nicknameView.setVisibility(TextUtils.isEmpty(user.patNickname) ? View.GONE : View.VISIBLE);
        String[] data = user.getData();
        StringBuilder items = new StringBuilder();
        // Empty entries are skipped and the rest are each followed by two spaces. For example,
        // ["a", "", "b"] becomes "a  b  ".
        for (int i = 0; i < data.length; i++) {
            if (TextUtils.isEmpty(data[i])) continue;
            items.append(data[i]).append("  ");
        }
        infoView.setText(items.toString());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back does not close the screen here; it only asks
        // the first page to submit.
        BasePage basePage = pagerAdapter.pages.get(0);
        if (basePage instanceof BasicInfoView) {
            ((BasicInfoView) basePage).submit();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.medical_record_add_tv) {
            IntentUtil.startActivity(MMineRecordDetailActivity.class, new String[]{"add"});
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "健康档案");
        initViews();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only the records page, at index 1, shows the add button.
        addButton.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ArrayList<BasePage> pages = pagerAdapter.pages;
        // The pages are not activities, so each one is given the destroy call explicitly.
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).onDestroy();
        }
    }
}
