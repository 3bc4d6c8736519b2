/*
 * Base activity for a three-tab header with a back button and an unread badge. initView binds the
 * views, applies any colors stored before the header existed, and selects the first tab without
 * calling onTabChanged. Tab clicks go through onItemClick to selectTab, which toggles text
 * selection and underlines and calls onTabChanged only for later switches to a different tab.
 */
package app.doc.ui;

import android.view.View;
import android.widget.TextView;

import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;

import lib.tools.android.view.text.ArrowAnimator;

import modulebase.ui.activity.BaseActivity;

//3个tab基类
public class TabActivity extends BaseActivity implements View.OnClickListener {

    private TextView[] tabValueVeiws;//tab文字

    private TextView[] tabLineVeiws;//tab下划线

    /**
     * Starts at -1 so the first selectTab call counts as the initial selection.
     */
    private int selectedTab;//当前tab
    private TextView backView;//返回
    private TextView unreadView;//未读数量

    /**
     * Text color at index 0 and background at index 1, kept until initView can apply them.
     */
    private int[] pendingColors;//待设置的返回文字和背景颜色

    public TabActivity() {
        tabValueVeiws = new TextView[3];
        tabLineVeiws = new TextView[3];
        selectedTab = -1;
    }

    //设置填充tab文字/下划线/返回/未读数/点击事件
    @Override
    protected void initView() {
        unreadView = (TextView) findViewById(ViewIds.unread_tv);
        backView = (TextView) findViewById(ViewIds.bar_left_tv);
        // Stays hidden until showBackButton is called.
        backView.setVisibility(View.GONE);
        tabValueVeiws[0] = (TextView) findViewById(ViewIds.tab_value_1_tv);
        tabValueVeiws[1] = (TextView) findViewById(ViewIds.tab_value_2_tv);
        tabValueVeiws[2] = (TextView) findViewById(ViewIds.tab_value_3_tv);

        tabLineVeiws[0] = (TextView) findViewById(ViewIds.tab_line_1_tv);
        tabLineVeiws[1] = (TextView) findViewById(ViewIds.tab_line_2_tv);
        tabLineVeiws[2] = (TextView) findViewById(ViewIds.tab_line_3_tv);

        findViewById(ViewIds.tab_1_rl).setOnClickListener(this);
        findViewById(ViewIds.tab_2_rl).setOnClickListener(this);
        findViewById(ViewIds.tab_3_rl).setOnClickListener(this);
        // Runs after the views are found so that colors stored earlier reach backView.
        applyPendingColors();
        bindBackClick();
        // Selecting tab 0 here does not reach onTabChanged because selectedTab is still -1.
        onItemClick(ViewIds.tab_1_rl);
    }

    //绑定返回点击
    protected void bindBackClick() {
        backView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        onItemClick(view.getId());
    }

    private void onItemClick(int id) {
        // The back id calls onBackPressed; an id other than the four checked does nothing.
        if (id == ViewIds.bar_left_tv) {
            onBackPressed();
        }
        if (id == ViewIds.tab_1_rl) {
            selectTab(0);
        }
        if (id == ViewIds.tab_2_rl) {
            selectTab(1);
        }
        if (id == ViewIds.tab_3_rl) {
            selectTab(2);
        }
    }

    //设置返回文字/背景颜色
    private void applyColors(int tabActivityText, int tabActivityBackground) {
        // Before headerView or backView exists, only the latest colors are kept. applyPendingColors
        // in initView applies them later.
        if (headerView == null || backView == null) {
            pendingColors = new int[2];
            pendingColors[0] = tabActivityText;
            pendingColors[1] = tabActivityBackground;
            return;
        }
        headerView.setBackgroundColor(tabActivityBackground);
        backView.setTextColor(tabActivityText);
    }

    private void applyPendingColors() {
        // Nothing to apply when no colors were stored.
        if (pendingColors == null) {
            return;
        }
        applyColors(pendingColors[0], pendingColors[1]);
    }

    //选中某个tab
    protected void selectTab(int tab) {
        // Reselecting the current tab changes nothing and fires no callback.
        if (selectedTab == tab) {

        } else {
            int i = 0;
            for (i = 0; i < tabValueVeiws.length; i++) {
                boolean selected;
                if (i == tab) {
                    selected = true;
                } else {
                    selected = false;
                }

                tabValueVeiws[i].setSelected(selected);
                // INVISIBLE keeps the underline's space, so the tab row does not shift when the
                // selection moves.
                tabLineVeiws[i].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            }

            // onTabChanged runs before selectedTab is updated. Example: from -1, selectTab(0) only
            // records 0; then selectTab(2) calls onTabChanged(2) and records 2.
            if (selectedTab == -1) {
                selectedTab = tab;
            } else {
                onTabChanged(tab);
                selectedTab = tab;
            }
        }
    }

    //切换tab回调
    protected void onTabChanged(int tab) {
    }

    //设置未读数量
    protected void setUnreadCount(int count) {
        int visibility;
        // Zero hides the badge and leaves the old text; any other value, negatives included, is
        // shown as text, so 12 displays "12".
        if (count == 0) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        unreadView.setVisibility(visibility);
        if (count == 0) {
            return;
        }
        unreadView.setText(count + "");
    }

    @Override
    public void setContentView(int layoutResId) {
        // Every layout set this way is wrapped with the action_bar_doc_query bar, passing false as
        // the last flag.
        super.inflateContent(layoutResId, R.layout.action_bar_doc_query, false);
    }

    //显示回退
    protected void showBackButton() {
        // Needs initView to have run, since backView is found there; the back icon is set with
        // empty text.
        ArrowAnimator.setTextDrawable(this, backView, DrawableIds.back, "", 0);
        backView.setVisibility(View.VISIBLE);
    }
}
