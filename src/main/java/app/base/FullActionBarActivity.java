/*
 * Variant of the bar base activity built on the full bar layout, with only left, title and right
 * text items and a divider line. Content passes through both setContentView overloads with that
 * layout and the flag false. initView finds and hides the three items, replays colors stored
 * before the views existed, then binds clicks. onClick routes view ids to onBarLeftClick,
 * onRightClick or onBarItemClick, which subclasses override.
 */
package app.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorleren.pat.R;
import lib.tools.android.view.text.ArrowAnimator;

import modulebase.ui.activity.BaseActivity;

public class FullActionBarActivity extends BaseActivity implements View.OnClickListener {

    private TextView leftText;
    private TextView titleText;
    private TextView rightText;
    private View lineView;
    /**
     * Left, center, right and background colors held by applyBarColors until the header and text
     * views exist.
     */
    private int[] pendingColors;

    protected void onRightClick() {
    }

    protected void onBarItemClick(int id) {
    }

    protected void bindClickListeners() {
        this.leftText.setOnClickListener(this);
        this.rightText.setOnClickListener(this);
        this.titleText.setOnClickListener(this);
    }

    protected void onBarLeftClick() {
        this.onBackPressed();
    }

    protected void setTransparentBar() {
        this.applyBarColors(-1, -1, -1, -1);
    }

    protected void showLeftTitle(int icon) {
        this.setBarItem(0, icon, "", 0);
        this.leftText.setVisibility(View.VISIBLE);
    }

    protected void showBackButton() {
        // This variant's back button uses the white back icon, and clicking it goes to
        // onBarLeftClick, which calls onBackPressed by default.
        this.showLeftTitle(R.mipmap.back_white);
    }

    @Override
    protected void initView() {
        this.leftText = (TextView) this.findViewById(R.id.bar_left_tv);
        this.titleText = (TextView) this.findViewById(R.id.bar_title_tv);
        this.rightText = (TextView) this.findViewById(R.id.bar_right_tv);
        this.lineView = this.findViewById(R.id.line_view);
        this.leftText.setVisibility(View.GONE);
        this.titleText.setVisibility(View.GONE);
        this.rightText.setVisibility(View.GONE);
        // Colors are replayed only after the three lookups; before that, applyBarColors just
        // stores them again.
        this.applyPendingColors();
        this.bindClickListeners();
    }

    @Override
    public void onClick(View view) {
        this.dispatchClick(view.getId());
    }

    @Override
    public void setContentView(int resId) {
        super.inflateContent(resId, R.layout.mbase_action_bar_full, false);
    }

    @Override
    public void setContentView(View contentView) {
        super.applyContent(contentView, R.layout.mbase_action_bar_full, false);
    }

    /**
     * which picks the item through getBarTextView: 0 left, 1 title, 2 right.
     */
    protected void setBarText(int which, String text) {
        TextView textView = this.getBarTextView(which);
        textView.setText(text);
        // An empty or null text hides the item.
        textView.setVisibility(android.text.TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    protected void setBarItem(int id, int icon, String text, int position) {
        ArrowAnimator
                .setTextDrawable(this, this.getBarTextView(id), icon, text, position);
    }

    // Colors are kept until initView when the bar views are not ready yet
    private void applyBarColors(int leftColor, int centerColor, int rightColor,
            int backgroundColor) {
        // All four views must be non-null for colors to apply; otherwise the latest call's values
        // replace the pending array.
        if ((this.headerView != null) && (this.leftText != null) && (this.titleText != null)
                && (this.rightText != null)) {
            this.headerView.setBackgroundColor(backgroundColor);
            this.leftText.setTextColor(leftColor);
            this.titleText.setTextColor(centerColor);
            this.rightText.setTextColor(rightColor);
        } else {
            this.pendingColors = new int[4];
            this.pendingColors[0] = leftColor;
            this.pendingColors[1] = centerColor;
            this.pendingColors[2] = rightColor;
            this.pendingColors[3] = backgroundColor;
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
     * Indexes other than 0, 1 and 2 return null.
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
        // With no right icon here, only the right text reaches onRightClick; the title and any
        // other id go to onBarItemClick.
        if (viewId == R.id.bar_left_tv) {
            this.onBarLeftClick();
        } else if (viewId == R.id.bar_right_tv) {
            this.onRightClick();
        } else {
            this.onBarItemClick(viewId);
        }

    }
}
