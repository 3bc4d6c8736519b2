package app.doc.home2;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorleren.pat.R;

import java.util.ArrayList;

import app.doc.list.FollowMessagePager;
import app.doc.list.SysDocPager;
import app.ui.base2.BasePage;
import ui.adapter.ImagePagerAdapter;

/**
 * The main screen's "my doctors" tab: the followed doctors and the follow-up chats with them,
 * one page each, chosen by the two tab titles.
 */
public class DocMessagePage extends BasePage implements View.OnClickListener {
    private ViewPager viewPager;
    private final ArrayList<BasePage> pages = new ArrayList<>();

    public DocMessagePage(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.pager_doc_message);
        pages.add(new SysDocPager(context));
        pages.add(new FollowMessagePager(context));
        viewPager = (ViewPager) findView(R.id.doc_message_vp);
        viewPager.setAdapter(new ImagePagerAdapter(pages));
        findView(R.id.doc_message_docs_tv).setOnClickListener(this);
        findView(R.id.doc_message_chats_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        viewPager.setCurrentItem(v.getId() == R.id.doc_message_chats_tv ? 1 : 0);
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    public void loadData() {
        for (BasePage page : pages) {
            // A page's views are built on first use, and its loadData fills them.
            page.getView();
            page.loadData();
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onLogout() {
        for (BasePage page : pages) {
            page.onLogout();
        }
    }

    @Override
    public void onDestroy() {
        for (BasePage page : pages) {
            page.onDestroy();
        }
    }
}
