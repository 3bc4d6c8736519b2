/*
 * Shows one of three centered states over a light gray background: a loading image with a bitmap
 * that fills from the bottom up, an empty image, or a text message, chosen by setLoadingState.
 * setResources must run first, because it builds every child view that the state methods touch.
 * Starting a load posts a what -1 message to LoadingHandler, which keeps calling clipBitmap with
 * the rotation counter. Stopping, emptying or retrying removes that message, while showMessage
 * only clears loading so the next tick ends the chain. Taps on the empty image or the message go
 * through RetryClickListener, which either restarts loading or reports the stored state to the
 * ResetListener.
 */
package com.library.baseui.view.loading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LoadingLayout extends BaseLoadingLayout {
    /**
     * Message code for the frame chain; LoadingHandler checks for the same -1.
     */
    private final int noState = -1;
    private int backgroundColor = 0xfff1f1f1;
    private int loadingResId;
    private int emptyResId;
    private int bitmapResId;
    private TextView messageView;
    private ImageView emptyView;
    private ImageView loadingView;
    /**
     * bitmapView, loading, bitmap and rotation are package-private because LoadingHandler reads
     * and writes them on every tick.
     */
    ImageView bitmapView;
    boolean loading = false;
    Bitmap bitmap;
    /**
     * Fill percentage from 0 to 100, passed to clipBitmap as the revealed share of the bitmap
     * height.
     */
    int rotation = 0;

    /**
     * Built together with the view with the no-argument Handler constructor, so frames are queued
     * on the constructing thread's looper.
     */
    protected Handler handler = new LoadingHandler(this);

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Children are added in the order loading image, bitmap, empty image, message, all centered,
     * so each later one draws on top: the fill bitmap overlays the loading image and the message
     * sits above everything.
     */
    private void initViews(Context context) {
        setBackgroundColor(backgroundColor);
        loadingView = new ImageView(context);
        loadingView.setImageResource(loadingResId);
        int size = LayoutParams.WRAP_CONTENT;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(loadingView, layoutParams);
        // Decoded once; every frame clips from this source bitmap and never from an earlier frame.
        bitmap = BitmapFactory.decodeResource(getResources(), bitmapResId);

        bitmapView = new ImageView(context);
        bitmapView.setImageBitmap(bitmap);
        layoutParams = new RelativeLayout.LayoutParams(size, size);

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(bitmapView, layoutParams);


        emptyView = new ImageView(context);
        emptyView.setImageResource(emptyResId);
        emptyView.setBackgroundColor(backgroundColor);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(emptyView, layoutParams4);
        // Each clickable child gets its own listener instance, which tells the source apart by
        // comparing the view with messageView.
        emptyView.setOnClickListener(new RetryClickListener());

        messageView = new TextView(context);
        layoutParams4 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(0xff999999);
        messageView.setTextSize(14);
        messageView.setCompoundDrawablePadding(10);
        messageView.setOnClickListener(new RetryClickListener());
        addView(messageView, layoutParams4);
    }

    /**
     * 1 shows the loading image and fill bitmap, 2 the empty image and 3 the message; any other
     * value leaves the visibilities as they are.
     */
    private void setLoadingState(int state) {
        switch (state) {
            case 1:
                messageView.setVisibility(GONE);
                emptyView.setVisibility(GONE);
                loadingView.setVisibility(VISIBLE);
                bitmapView.setVisibility(VISIBLE);
                break;
            case 2:
                messageView.setVisibility(GONE);
                emptyView.setVisibility(VISIBLE);
                loadingView.setVisibility(GONE);
                bitmapView.setVisibility(GONE);
                break;
            case 3:
                messageView.setVisibility(VISIBLE);
                emptyView.setVisibility(GONE);
                loadingView.setVisibility(GONE);
                bitmapView.setVisibility(GONE);
                break;
        }
    }

    /**
     * Stores loadState through the base, stops the frame chain and shows the empty image; the
     * stored value later decides what a tap on that image does.
     */
    @Override
    public void setLoadingEmpty(int loadState) {
        super.setLoadingEmpty(loadState);
        loading = false;
        handler.removeMessages(noState);
        setLoadingState(2);
    }

    /**
     * Only stops the frames and leaves the visibilities, so the last drawn fill stays on screen.
     */
    @Override
    public void stopLoading() {
        loading = false;
        handler.removeMessages(noState);
    }

    @Override
    public void startLoading() {
        loading = true;
        setLoadingState(1);
        // First frame after 10 ms; LoadingHandler then reposts every 5 ms for as long as loading
        // stays true and the view stays attached.
        handler.sendEmptyMessageDelayed(noState, 10);
    }

    /**
     * Guarded form of startLoading: while loading is already true it returns without posting, so
     * it never starts a second frame chain.
     */
    @Override
    public void tryStartLoading() {
        if (loading) {
            return;
        }
        loading = true;
        setLoadingState(1);
        handler.sendEmptyMessageDelayed(noState, 5);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A load still running when the view comes back gets its frame chain again.
        if (loading && !handler.hasMessages(noState)) {
            handler.sendEmptyMessageDelayed(noState, 5);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the frame chain off screen, so it no longer holds the view; loading stays set.
        handler.removeMessages(noState);
    }

    /**
     * Must be called before any state method, since initViews creates the views they change; the
     * three ids go to the loading image, the fill bitmap and the empty image.
     */
    public void setResources(Context context, int loadingRes, int bitmapRes, int emptyRes) {
        loadingResId = loadingRes;
        bitmapResId = bitmapRes;
        emptyResId = emptyRes;
        initViews(context);
    }

    /**
     * Shows the same empty image as setLoadingEmpty but leaves the stored state unchanged.
     */
    @Override
    public void showRetry() {
        loading = false;
        setLoadingState(2);
        handler.removeMessages(noState);
    }

    /**
     * 动态提示提示消息
     */
    @Override
    public void showMessage(int iconRes, String text, int state) {
        super.showMessage(iconRes, text, state);
        // An iconRes of 0 keeps whatever icon the message already had; otherwise the drawable is
        // sized to its minimum width and height and placed above the text.
        if (iconRes != 0) {
            Drawable drawable = getContext().getResources().getDrawable(iconRes);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            messageView.setCompoundDrawables(null, drawable, null, null);

        }
        messageView.setText(text);
        // No message is removed here: the next frame tick sees loading false and stops.
        loading = false;
        setLoadingState(3);
    }


    /**
     * Decides what a tap does from the stored state. Example: after showMessage(icon, text, 2) a
     * tap reports onReset(2) and the message stays; after setLoadingEmpty(1) a tap on the empty
     * image starts loading and then reports onReset(1).
     */
    class RetryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v == messageView) {
                // State 0 makes only the message ignore taps; taps on the empty image skip this
                // check.
                if (state == 0) {
                    return;
                }
            }
            // Taps during a load are dropped.
            if (loading) {
                return;
            }
            if (state > 1) {
                if (resetListener != null) {
                    resetListener.onReset(state);
                }
                return;
            }
            tryStartLoading();
            if (resetListener == null) {
                return;
            }
            resetListener.onReset(state);
        }

    }

    /**
     * Returns a new full-size ARGB bitmap that shows only the bottom scal percent of the source.
     * Example: scal 50 on a 200 px tall bitmap gives height 100, so the clip keeps rows 100 to 200
     * and the top half stays transparent.
     */
    final Bitmap clipBitmap(Bitmap bitmap, float scal) {
        float height = scal * bitmap.getHeight() / 100;
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.clipRect(0, bitmap.getHeight() - height, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return output;
    }

}
