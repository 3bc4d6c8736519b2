/*
 * Full-screen status layer on a grey background that stacks three centred children and shows one
 * at a time: a progress spinner with a caption, a clickable empty image, and a clickable error
 * text. configure must run before any other call, because it builds the children that
 * setLoadingState changes. The loading flag is raised by startLoading and tryStartLoading, and
 * cleared by stopLoading, showRetry, showMessage and setLoadingEmpty. Taps on the image or the
 * text go to RetryClickListener, which checks that flag and the inherited state before it restarts
 * loading or notifies the reset listener.
 */
package modulebase.ui.view.loading;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res.DrawableIds;

import com.library.baseui.view.loading.BaseLoadingLayout;

public class LoadingView extends BaseLoadingLayout {
	
	private int backgroundColor = 0xfff1f1f1;      
	private LinearLayout loadingLayout;
	private ImageView emptyImage;
	/**
	 * True while a load is running; it makes tryStartLoading and retry taps do nothing, so a
	 * second load cannot start on top of the first.
	 */
	private boolean loading;
	private TextView errorText;
	private int emptyImageResId;
	private final int initialState = -1;

	public LoadingView(Context context) {
		super(context);
	}	
	
	/**
	 * @param defaultImgRes 默认加载错误的图片id
	 */
	public void configure(Context context, int winTitle, int resetResId, int defaultImgRes) {
		// Stored before buildViews runs, because buildViews reads it to set the empty image.
		this.emptyImageResId = defaultImgRes;
		buildViews(context);
	}

	@Override
	public void startLoading() {
		loading = true;
		setLoadingState(1);
	}

	@Override
	public void tryStartLoading() {
		// Unlike startLoading, this does nothing when a load is already running, so repeated calls
		// do not reset the views.
		if (loading)
			return;
		loading = true;
		setLoadingState(1);
	}
	
	@Override
	public void stopLoading() {
		// Only the flag is cleared; the spinner stays visible until another show method switches
		// the views.
		loading = false;
	}

	private void buildViews(Context context) {
		setBackgroundColor(backgroundColor);
		// loading 进度条
		loadingLayout = new LinearLayout(getContext());
		loadingLayout.setOrientation(LinearLayout.VERTICAL);
		loadingLayout.setGravity(Gravity.CENTER);
		ProgressBar progressBar = new ProgressBar(getContext());
		progressBar.setIndeterminateDrawable(getResources().getDrawable(DrawableIds.base_loading_progress));
		loadingLayout.addView(progressBar);
		TextView loadingText = new TextView(getContext());
		loadingText.setText("正在加载...");
		loadingText.setTextSize(14);
		loadingText.setTextColor(0xff666666);
		loadingText.setPadding(0, 40, 0, 0);
		loadingLayout.addView(loadingText);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		// All three children use CENTER_IN_PARENT and overlap, so setLoadingState has to hide the
		// two that are not in use.
		addView(loadingLayout, layoutParams);
		
		// emptyImage
		emptyImage = new ImageView(context);
		emptyImage.setImageResource(emptyImageResId);
		emptyImage.setBackgroundColor(backgroundColor);
		RelativeLayout.LayoutParams layoutParamse = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParamse.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(emptyImage, layoutParamse);
		// The empty image and the error text share the same retry logic, each through its own
		// listener instance.
		emptyImage.setOnClickListener(new RetryClickListener());
		
		// error text
		errorText = new TextView(context);
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		p.addRule(RelativeLayout.CENTER_IN_PARENT);
		errorText.setGravity(Gravity.CENTER);
		errorText.setTextColor(0xff999999);
		errorText.setTextSize(14);
		errorText.setLineSpacing(6, 1);
		errorText.setCompoundDrawablePadding(10);
		errorText.setOnClickListener(new RetryClickListener());
		addView(errorText, p);
	}
	
	// 1: progress, 2: empty image, 3: error text; any other value changes nothing
	private void setLoadingState(int state) {
		switch (state) {
		case 1:
			errorText.setVisibility(GONE);
			emptyImage.setVisibility(GONE);
			loadingLayout.setVisibility(VISIBLE);
			break;
		case 2:
			errorText.setVisibility(GONE);
			emptyImage.setVisibility(VISIBLE);
			loadingLayout.setVisibility(GONE);
			break;
		case 3:
			errorText.setVisibility(VISIBLE);
			emptyImage.setVisibility(GONE);
			loadingLayout.setVisibility(GONE);
			break;
		}
	}		
	
	class RetryClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			// A tap on the error text is ignored while the inherited state is 0.
			if (v == errorText && state == 0) {
				return;
			}
			if (loading)
				return;
			// For states above 1, the reset listener alone decides how to recover and the spinner
			// is not shown; for example, state 2 leads straight to onReset(2).
			if (state > 1) {
				if (resetListener != null)
					resetListener.onReset(state);
				return;
			}
			// With a state of 1 or below, the spinner is restarted first and then the state is
			// reported.
			tryStartLoading();

			if (resetListener == null)
				return;
			resetListener.onReset(state);
		}
	}

	@Override
	public void showRetry() {
		loading = false;
		setLoadingState(2);
	}

	@Override
	public void showMessage(int errorImageResId, String msg, int imageSize) {
		super.showMessage(errorImageResId, msg, imageSize);
		
		// An id of 0 means no image, so a drawable set by an earlier call stays on the text.
		if (errorImageResId != 0) {
			Drawable drawable = getContext().getResources().getDrawable(errorImageResId);
			// setCompoundDrawables needs explicit bounds, taken from the drawable's minimum size;
			// a 48x48 drawable gives the bounds (0, 0, 48, 48).
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			errorText.setCompoundDrawables(null,drawable,null,null);
		}
		
        errorText.setText(msg);  		
        // Clearing the flag lets a tap on the error text start a new attempt.
        loading = false;
		setLoadingState(3);
	}

	@Override
	public void setLoadingEmpty(int type) {
		super.setLoadingEmpty(type);
		// Clearing the flag lets a later tap or tryStartLoading begin a new load.
		loading = false;
		setLoadingState(4);
	}
}
