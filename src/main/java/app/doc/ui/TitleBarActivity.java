/*
 * Base activity with a title bar of left, title and right text views plus a tag view, all four
 * hidden by initView. Callers set text by index 0, 1 or 2, and colors set before the views exist
 * are stored and applied once initView finds them. Clicks go to onBarClick: left calls
 * onBackPressed, right calls onRightClick, and any other id goes to onBarItemClick.
 */
package app.doc.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;

import lib.tools.android.view.text.ArrowAnimator;

import modulebase.ui.activity.BaseActivity;

public class TitleBarActivity extends BaseActivity implements View.OnClickListener {

    private TextView rightView;
    private TextView leftView;
    private TextView titleView;
    /**
     * Left, title, right and background colors in that order; a later call replaces the whole
     * array.
     */
    private int[] pendingColors;//待设置的颜色
    private TextView docTagView;

    //设置填充title/返回/点击事件
    @Override
    protected void initView() {
        leftView = (TextView) findViewById(ViewIds.bar_left_tv);
        titleView = (TextView) findViewById(ViewIds.bar_title_tv);
        rightView = (TextView) findViewById(ViewIds.bar_right_tv);
        docTagView = (TextView) findViewById(ViewIds.bar_doc_tag_tv);
        leftView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        rightView.setVisibility(View.GONE);
        docTagView.setVisibility(View.GONE);
        // Runs after findViewById so stored colors reach the found views.
        applyPendingColors();
        bindClicks();
    }

    //绑定点击
    protected void bindClicks() {
        leftView.setOnClickListener(this);
        rightView.setOnClickListener(this);
        titleView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        onBarClick(view.getId());
    }

    //设置三个TextView颜色
    protected void setDarkBarStyle() {
        // Arguments are the left, title and right text colors and the background; left and title
        // share one value.
        setBarColors(-13421773, -13421773, -12870145, -1);
    }

    protected void setBarText(int idx, String text) {
        TextView view = getBarTextView(idx);
        view.setText(text);
        // Empty or null text hides the view, so setBarText(1, "") removes the title.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    //返回/右边/其他view的点击事件
    private void onBarClick(int id) {
        if (id == ViewIds.bar_left_tv) {
            onBackPressed();
            return;
        } else if (id == ViewIds.bar_right_tv) {
            onRightClick();
            return;
        } else {
            // Of the views bound in bindClicks, only the title reaches this branch.
            onBarItemClick(id);
            return;
        }
    }

    protected void onBarItemClick(int id) {
    }

    protected void onRightClick() {
    }

    private void applyPendingColors() {
        if (pendingColors == null) {
            return;
        }
        setBarColors(pendingColors[0], pendingColors[1], pendingColors[2], pendingColors[3]);
    }

    protected void setBarTextStyled(int idx, int icon, String text, int position) {
        // Uses the same index mapping as setBarText.
        ArrowAnimator.setTextDrawable(this, getBarTextView(idx), icon, text, position);
    }

    private TextView getBarTextView(int idx) {
        // Maps 0 to left, 1 to title and 2 to right; any other index returns null, which callers
        // then dereference.
        if (idx == 0) {
            return leftView;
        }
        if (idx == 1) {
            return titleView;
        }
        if (idx != 2) {
            return null;
        }
        return rightView;
    }

    @Override
    public void setContentView(int layoutResId) {
        // All three overloads wrap content with action_bar_doc_tag; only the boolean overload lets
        // the caller choose the loading flag, the others pass false.
        super.inflateContent(layoutResId, R.layout.action_bar_doc_tag, false);
    }

    @Override
    public void setContentView(int layoutResId, boolean addLoading) {
        super.inflateContent(layoutResId, R.layout.action_bar_doc_tag, addLoading);
    }

    @Override
    public void setContentView(View view) {
        super.applyContent(view, R.layout.action_bar_doc_tag, false);
    }

    //设置左/中/右文字和背景颜色
    private void setBarColors(int left, int title, int right, int background) {
        TitleBarActivity tp = this;
        // The two checks cover all four views; if any is null the four colors are stored together,
        // otherwise they are applied at once.
        if (tp.headerView == null || tp.leftView == null) {
            tp.pendingColors = new int[4];
            tp.pendingColors[0] = left;
            tp.pendingColors[1] = title;
            tp.pendingColors[2] = right;
            tp.pendingColors[3] = background;
            return;
        } else if (tp.titleView == null || tp.rightView == null) {
            tp.pendingColors = new int[4];
            tp.pendingColors[0] = left;
            tp.pendingColors[1] = title;
            tp.pendingColors[2] = right;
            tp.pendingColors[3] = background;
            return;
        } else {
            tp.headerView.setBackgroundColor(background);
            tp.leftView.setTextColor(left);
            tp.titleView.setTextColor(title);
            tp.rightView.setTextColor(right);
            return;
        }
    }

    //显示返回view
    protected void showBackButton() {
        // Sets the back icon at index 0 with empty text and position 0, then shows the left view;
        // needs initView first.
        setBarTextStyled(0, DrawableIds.back, "", 0);
        leftView.setVisibility(View.VISIBLE);
    }
}
