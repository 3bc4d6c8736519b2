/*
 * Wraps each activity's content in a shared action bar with left, title and right text slots, and
 * routes taps on them to overridable hooks. Each setContentView variant inflates the content
 * together with the bar layout. initView then looks up the bar views, hides the slots, applies any
 * colours buffered by setColors, and binds this class as their click listener. Colours set before
 * the views exist are held in pendingColors and replayed by applyPendingColors. Subclasses
 * override onLeftClick (default: back), onRightClick, onTitleClick and onOtherClick, and fill the
 * slots through setBarText, styleTextAt and showLeftText.
 */
package app.titlebar;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.res6.DrawableRes;
import com.lorleren.pat.R;
import lib.tools.android.view.text.ArrowAnimator;

import modulebase.ui.activity.BaseActivity;

import app.image.ImageLoader2;
import app.util.GenderUtil;

/**
 * 通用顶部 banner
 */
public class TitleBar extends BaseActivity implements View.OnClickListener {
	private TextView         leftText;
	private ImageView        titleImage;
	private TextView         titleText;
	private TextView         rightText;
	private View             lineView;
	/**
	 * Buffered colours in the order left, title, right, header background; the field is not
	 * cleared after they are applied.
	 */
	private int[]            pendingColors;
	@Override
	public void setContentView(int layoutId, boolean isScrollView) {
		super.inflateContent(layoutId, R.layout.brirolin_action_bar,
				isScrollView);
	}

	protected void setDarkBarStyle() {
	    // Dark grey text in all three slots on a white header background.
	    setColors(0xFF333333, 0xFF333333, 0xFF333333, 0xFFFFFFFF);
	}

	@Override
	public void setContentView(int layoutId) {
		super.inflateContent(layoutId, R.layout.brirolin_action_bar, false);
	}

	protected void onRightClick() {
	}

	protected void onLeftClick() {
		onBackPressed();
	}

	protected void onTitleClick() {
	}

	protected void showBackButton() {
		showLeftText(DrawableRes.back);
	}

	protected void showLeftText(int resId) {
		// Gives the left slot the icon only, with empty text and a colour of 0.
		styleTextAt(0, resId, "", 0);
		leftText.setVisibility(View.VISIBLE);
	}

	// 视图未就绪时先缓存颜色
	private void setColors(int left, int title, int right, int line) {
		// Before initView has run, the views are null, so the colours are stored instead; the
		// fourth colour becomes the header background.
		if (headerView != null && leftText != null && titleText != null && rightText != null) {
			headerView.setBackgroundColor(line);
			leftText.setTextColor(left);
			titleText.setTextColor(title);
			rightText.setTextColor(right);
			return;
		}
		pendingColors = new int[] { left, title, right, line };
	}

	@Override
	public void setContentView(View view) {
		super.applyContent(view, R.layout.brirolin_action_bar, false);
	}

	@Override
	protected void initView() {
		leftText = (TextView) this.findViewById(R.id.bar_left_tv);
		titleText = (TextView) this.findViewById(R.id.bar_title_tv);
		rightText = (TextView) this.findViewById(R.id.bar_right_tv);
		lineView = this.findViewById(R.id.line_view);
		titleImage = (ImageView) this.findViewById(R.id.title_img_iv);
		// All three slots start hidden; showLeftText and setBarText make them visible again.
		leftText.setVisibility(View.GONE);
		titleText.setVisibility(View.GONE);
		rightText.setVisibility(View.GONE);
		// Must follow the lookups above, because setColors applies colours only when the views are
		// non-null.
		applyPendingColors();
		bindClickListeners();
	}

	protected void applyPendingColors() {
		if (pendingColors == null) return;
		setColors(pendingColors[0], pendingColors[1], pendingColors[2], pendingColors[3]);
	}

	protected void bindClickListeners() {
		leftText.setOnClickListener(this);
		rightText.setOnClickListener(this);
		titleText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dispatchClick(v.getId());
	}

	protected void onOtherClick(int viewId) {
	}

	protected void setBarText(int slot, String text) {
		TextView view = textViewAt(slot);
		view.setText(text);
		// Null or empty text hides the slot, so clearing the text also removes it from the bar.
		view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
	}

	protected void styleTextAt(int slot, int iconRes, String text, int textColor) {
		ArrowAnimator.setTextDrawable(this, textViewAt(slot), iconRes, text, textColor);
	}

	protected void showTitleImage(boolean flag, String content, String gender) {
		if (!flag) {
			titleImage.setVisibility(View.GONE);
			return;
		}
		titleImage.setVisibility(View.VISIBLE);
		// Loads content into the title image, passing a drawable chosen from the gender value
		// alongside it.
		ImageLoader2.loadImage(this, content, GenderUtil.getDocHeadRes(gender), titleImage);

	}

	// 0: 左, 1: 标题, 2: 右
	private TextView textViewAt(int slot) {
	    switch (slot) {
	        case 0: return leftText;
	        case 1: return titleText;
	        case 2: return rightText;
	        // Any other slot yields null, so setBarText throws for it.
	        default: return null;
	    }
	}
	/**
	 * Only the three bar slots are bound here, so onOtherClick fires only for views that a
	 * subclass registers with this listener.
	 */
	private void dispatchClick(int id) {
		if (id == R.id.bar_left_tv) {
			onLeftClick();
			return;
		}
		if (id == R.id.bar_right_tv) {
			onRightClick();
			return;
		}
		if (id == R.id.bar_title_tv) {
			onTitleClick();
			return;
		}
		onOtherClick(id);
	}

}
