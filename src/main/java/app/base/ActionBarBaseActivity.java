/*
 * Base activity that wraps each screen's content in a shared bar layout with left, title and right
 * text items, a right icon, a full-width panel and a divider line. The setContentView overloads
 * hand the content and the bar layout to BaseActivity. initView finds the bar views, hides them,
 * applies any colors stored before the views existed, and binds clicks. Items are addressed by
 * index (0 left, 1 title, 2 right), and onClick routes clicks to the overridable onBarLeftClick,
 * onRightClick and onBarItemClick hooks.
 */
package app.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorleren.pat.R;

import lib.tools.android.view.text.ArrowAnimator;

import modulebase.ui.activity.BaseActivity;

public class ActionBarBaseActivity extends BaseActivity implements View.OnClickListener {

    private TextView leftText;
    private TextView titleText;
    private TextView rightText;
    private ImageView rightIcon;
    private View fullLayout;
    private View lineView;
    /**
     * Left, title, right and header colors saved by applyBarColors while the header or a text view
     * is still null; initView replays them.
     */
    private int[] pendingColors;

    protected void showCloseBack() {
        this.showLeftTitle(R.mipmap.back_close);
    }

    protected void showWhiteBack() {
        this.showLeftTitle(R.mipmap.back_white);
    }

    /**
     * Uses one color for all three texts and a separate header background, in applyBarColors
     * argument order.
     */
    protected void setDarkBarStyle() {
        this.applyBarColors(-13421773, -13421773, -13421773, -1);
    }

    protected void setLightBarStyle() {
        this.applyBarColors(-1, -1, -1, -8539395);
    }

    /**
     * Needs initView's lookups first, since every field used here is set there.
     */
    protected void bindClickListeners() {
        this.leftText.setOnClickListener(this);
        this.rightText.setOnClickListener(this);
        this.titleText.setOnClickListener(this);
        this.rightIcon.setOnClickListener(this);
    }

    /**
     * The full panel starts GONE in initView and this is where it is shown; it also sets the
     * status bar color through BaseActivity.
     */
    public void showFullBar() {
        this.fullLayout.setVisibility(View.VISIBLE);
        this.setStatusBarColor(R.color.white);
    }

    @Override
    public void setContentView(int resId, boolean showActionBar) {
        // Wraps resId in the bar layout through BaseActivity and forwards showActionBar unchanged.
        super.inflateContent(resId, R.layout.mbase_action_bar, showActionBar);
    }

    protected void setLineVisible(boolean visible) {
        this.lineView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * setBarItem only sets the drawable and empty text, so the item is made visible here
     * explicitly; initView starts it GONE.
     */
    protected void showLeftTitle(int icon) {
        this.setBarItem(0, icon, "", 0);
        this.leftText.setVisibility(View.VISIBLE);
    }

    public void setRightIcon(int resourceId) {
        this.rightIcon.setVisibility(View.VISIBLE);
        this.rightIcon.setImageResource(resourceId);
    }

    protected void onRightClick() {
    }

    /**
     * Of the views bound in bindClickListeners, only the title reaches this hook, with its view
     * id.
     */
    protected void onBarItemClick(int value) {
    }

    @Override
    public void setContentView(int resId) {
        // Uses the same bar layout as setContentView(int, boolean), with the flag always false.
        super.inflateContent(resId, R.layout.mbase_action_bar, false);
    }

    /**
     * Going back is the default left-item action; subclasses override this to change it.
     */
    protected void onBarLeftClick() {
        this.onBackPressed();
    }

    protected void setTransparentBar() {
        this.applyBarColors(-1, -1, -1, -1);
    }

    protected void showBackButton() {
        this.showLeftTitle(R.mipmap.back);
    }

    @Override
    protected void initView() {
        this.leftText = (TextView) this.findViewById(R.id.bar_left_tv);
        this.titleText = (TextView) this.findViewById(R.id.bar_title_tv);
        this.rightText = (TextView) this.findViewById(R.id.bar_right_tv);
        this.rightIcon = (ImageView) this.findViewById(R.id.iv_right);
        this.fullLayout = this.findViewById(R.id.rl_full);
        this.lineView = this.findViewById(R.id.line_view);
        // Every bar item starts hidden; the setters show only the items a screen fills in.
        this.rightIcon.setVisibility(View.GONE);
        this.leftText.setVisibility(View.GONE);
        this.titleText.setVisibility(View.GONE);
        this.rightText.setVisibility(View.GONE);
        this.fullLayout.setVisibility(View.GONE);
        // The colors are replayed only after the text views are found, because applyBarColors
        // stores them instead of applying them while any view is null.
        this.applyPendingColors();
        this.bindClickListeners();
    }

    @Override
    public void onClick(View view) {
        this.dispatchClick(view.getId());
    }

    @Override
    public void setContentView(View contentView) {
        super.applyContent(contentView, R.layout.mbase_action_bar, false);
    }

    /**
     * The activity's label as the bar title, until the screen sets its own.
     */
    protected void setTitle() {
        setBarText(1, String.valueOf(getTitle()));
    }

    public void setBarText(int which, String text) {
        TextView textView = this.getBarTextView(which);
        textView.setText(text);
        // An empty or null text hides the item.
        textView.setVisibility(android.text.TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    protected void setBarText(int which, int color, String text) {
        TextView textView = this.getBarTextView(which);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setVisibility(android.text.TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * which selects the item as in getBarTextView; icon, text and position go to
     * ArrowAnimator.setTextDrawable unchanged.
     */
    protected void setBarItem(int which, int icon, String text, int position) {
        ArrowAnimator.setTextDrawable(this, this.getBarTextView(which), icon, text, position);
    }

    protected void setBarItemVisibility(int which, int mode, int state) {
        // A mode of 0 hides the item and any other value shows it; mode is then also passed as the
        // icon, and state as the position, to setBarItem.
        this.getBarTextView(which).setVisibility((mode == 0) ? View.GONE : View.VISIBLE);
        this.setBarItem(which, mode, "", state);
    }

    // Colors are kept until initView when the bar views are not ready yet
    private void applyBarColors(int leftColor, int titleColor, int rightColor, int halfTone) {
        // Colors are applied only when the header and all three texts exist. Otherwise they are
        // stored, and a later deferred call replaces the stored array, so only the last style set
        // before initView survives.
        if ((this.headerView != null) && (this.leftText != null) && (this.titleText != null)
                && (this.rightText != null)) {
            this.headerView.setBackgroundColor(halfTone);
            this.leftText.setTextColor(leftColor);
            this.titleText.setTextColor(titleColor);
            this.rightText.setTextColor(rightColor);
        } else {
            this.pendingColors = new int[4];
            this.pendingColors[0] = leftColor;
            this.pendingColors[1] = titleColor;
            this.pendingColors[2] = rightColor;
            this.pendingColors[3] = halfTone;
        }

    }

    private void applyPendingColors() {
        if (this.pendingColors == null) {
            return;
        }
        this.applyBarColors(this.pendingColors[0], this.pendingColors[1], this.pendingColors[2],
                this.pendingColors[3]);
    }

    /**
     * Maps index 0 to the left item, 1 to the title and 2 to the right item; any other index
     * returns null.
     */
    private TextView getBarTextView(int which) {
        TextView textView;
        switch (which) {
            case 0:
                textView = this.leftText;
                break;
            case 1:
                textView = this.titleText;
                break;
            case 2:
                textView = this.rightText;
                break;
            default:
                textView = null;
        }

        return textView;
    }

    private void dispatchClick(int viewId) {
        // Both the right text and the right icon share onRightClick.
        if (viewId == R.id.bar_left_tv) {
            this.onBarLeftClick();
        } else if (viewId == R.id.bar_right_tv || viewId == R.id.iv_right) {
            this.onRightClick();
        } else {
            this.onBarItemClick(viewId);
        }

    }

    /**
     * Shows (true) or hides (false) the soft keyboard; view gives the window and takes the focus.
     */
    protected void setInputMethod(boolean show, View view) {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (show) {
            // The view takes focus before showSoftInput so the keyboard has a target.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
