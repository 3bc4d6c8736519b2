/*
 * Draws a vertically scrolling ticker of BannerItems, each line an optional tag in a rounded badge
 * followed by a one-line ellipsized title. ScrollHandler drives the motion: onDraw queues
 * SHOW_NEXT, and each step raises scrollOffset by one pixel and invalidates, which draws again and
 * queues the next step. After every second full line the handler pauses three seconds via
 * SHOW_LONG. setData only stages a list, and REPLACE_OBJECTS swaps it in.
 */
package modulebase.ui.view.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.util.AppInfo;
import app.util.Logger;
import lib.tools.android.view.text.ArrowAnimator;
import app.model3.BannerItem;

/**
 * 纵向滚动的文字轮播
 */
public class TextBannerView extends View {
	private Paint textPaint, titlePaint;// 画笔
	private Paint bgPaint;
	private int textSize=30;
	List<BannerItem> items = new ArrayList<>();
	/**
	 * Item on the top line; it only grows and is taken modulo the item count when drawing, so
	 * after a swap, 7 with three new items starts at item 1.
	 */
	private int startIndex;

	private int scrollOffset = 0;

	private boolean dataPending;
	private List<BannerItem> pendingList;
	int textSpace = 16;
	private float baseline;
	int lineHeight;
	private int viewWidth,viewHeight;
	private boolean detached;

	public TextBannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public TextBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public TextBannerView(Context context) {
		super(context);
		initView();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewWidth==0||viewHeight==0){
			viewWidth=getWidth();
			viewHeight=getHeight();
		}
		if (viewHeight==0){
			return;
		}
		
		if (items.size() == 0) {
			return;
		}
		drawItems(canvas);

		// With two or fewer items both fit on screen, so no scroll step is queued.
		if (items.size() <= 2) {
			return;
		}
		// Each draw queues the next scroll step unless a step or pause is already queued, so the
		// animation runs one pixel per frame until the handler pauses it.
		if (!scrollHandler.hasMessages(SHOW_NEXT) && !scrollHandler.hasMessages(SHOW_LONG)) {
			scrollHandler.sendEmptyMessageDelayed(SHOW_NEXT, 0);
		}

	}



	public void setData(List<BannerItem> tmp) {
		dataPending = true;

		if (tmp == null) {
			tmp = new ArrayList<BannerItem>();
		}
		pendingList = tmp;
		if (items.size() <= 2) {
			// With two or fewer items onDraw queues no scroll step that could pick up the pending
			// list, so the swap is scheduled directly.
			scrollHandler.sendEmptyMessageDelayed(REPLACE_OBJECTS, 500);
		}

		if (tmp.size()==0){
			setVisibility(View.GONE);
		}else {
			setVisibility(View.VISIBLE);
		}
	}

	private static final int SHOW_NEXT = 1;
	private static final int SHOW_LONG = 2;
	private static final int REPLACE_OBJECTS = 3;
	private ScrollHandler scrollHandler;

	private void initView() {
		textSize=(int) AppInfo.getInstance().dpToPx(15);
		textSpace= (int) AppInfo.getInstance().dpToPx(8);
		int min=(int) AppInfo.getInstance().dpToPx(11);
		Logger.logWithTag("-----TextBannerView----","textSize:"+textSize+" textSpace:"+textSpace);
		scrollHandler = new ScrollHandler();
		textPaint = new Paint();
		textPaint.setAntiAlias(true);// 抗锯齿
		textPaint.setTextSize(textSize);
		textPaint.setStyle(Style.FILL);// 描边种类
		textPaint.setTextAlign(Align.LEFT);// 定位风格
		textPaint.setColor(0xff333333);// 颜色

		titlePaint = new Paint();
		titlePaint.setAntiAlias(true);// 抗锯齿
		titlePaint.setStyle(Style.FILL);// 描边种类
		titlePaint.setTextAlign(Align.LEFT);// 定位风格
		titlePaint.setColor(0xfff96a0e);
		titlePaint.setTextSize(min);
		bgPaint = new Paint();
		bgPaint.setAntiAlias(true);// 抗锯齿
		bgPaint.setColor(0xffffefe4);
		bgPaint.setStyle(Style.FILL);// 描边种类
		FontMetrics fm = textPaint.getFontMetrics();

		// fm.top is negative, so the first baseline sits the font's top extent plus textSpace
		// below the line's top; lineHeight is the full glyph height plus the same gap.
		baseline = -fm.top + textSpace;

		lineHeight = (int) (fm.bottom - fm.top) + textSpace;

		post(new HeightUpdater(this));

	}

	private void drawItems(Canvas canvas) {
		int showCount = 0;
		int index = startIndex;
		// Example: lineHeight 60 and viewHeight 144 give startLine 3, raised to 4 because 60 % 144
		// = 60 exceeds 30; start then goes 84, 84, 24, -36, so three lines are drawn.
		int startLine = viewHeight / lineHeight + 1;
		if (lineHeight %viewHeight>lineHeight/2){
			startLine++;
		}


		int start = viewHeight - (lineHeight - scrollOffset);
		int count = items.size();
		while (start > 0) {
			index = index % count;
			int line = showCount % startLine;

			int left=5;
			String title = items.get(index).tag;
			if (!TextUtils.isEmpty(title)){
				int titleWidth=ArrowAnimator.getTextWidth(titlePaint, title);
				RectF rectF=new RectF();
				rectF.left=left;
				rectF.right=titleWidth+10+6;
				rectF.top=line*lineHeight-scrollOffset+textSpace +4;
				rectF.bottom=showCount*lineHeight-scrollOffset+ lineHeight -2;
				canvas.drawRoundRect(rectF, 3, 3, bgPaint);
				canvas.drawText(title, left+5, baseline + line * lineHeight - scrollOffset-5, titlePaint);
				left= (int) rectF.right+12;
			}


			String content=items.get(index).title;
			if (TextUtils.isEmpty(content)){
				content="";
			}
			content=ArrowAnimator.ellipsize(viewWidth-85,1,textPaint,content);
			
			canvas.drawText(content, left, baseline + line * lineHeight - scrollOffset, textPaint);

			showCount++;
			index++;

			start = viewHeight - (lineHeight * showCount - scrollOffset);

			// A single item is drawn once instead of repeating down the view.
			if (count == 1) {
				return;
			}
		}
	}

	class ScrollHandler extends Handler {

		private int pageCount;

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (detached){
				return;
			}
			switch (msg.what) {
			case SHOW_NEXT:
				if (dataPending) {
					sendEmptyMessage(REPLACE_OBJECTS);
					break;
				}
				// A line has fully scrolled, so the offset resets and the next item becomes the
				// top line.
				if (scrollOffset == lineHeight) {
					scrollOffset = 0;
					startIndex++;
					pageCount++;
				}
				// pageCount is even at the first step after a swap and after every second line, so
				// the view holds still for three seconds there.
				if (scrollOffset == 0 && pageCount % 2 == 0) {
					sendEmptyMessageDelayed(SHOW_LONG, 3000);
					break;
				}

				scrollOffset++;
				if (scrollOffset > lineHeight) {
					scrollOffset = lineHeight;
				}
				invalidate();
				break;
			case SHOW_LONG:

				scrollOffset++;
				if (scrollOffset > lineHeight) {

					scrollOffset = lineHeight;
				}
				invalidate();
				break;
			case REPLACE_OBJECTS:
				if (!dataPending)
					break;
				dataPending = false;
				items = new ArrayList<BannerItem>();
				// Copies the items in their original order while emptying pendingList, which is
				// the same list the caller passed to setData.
				for (int i = pendingList.size() - 1; i >= 0; i--) {
					BannerItem fb = pendingList.get(i);
					items.add(0,fb);
					pendingList.remove(i);
				}
				scrollOffset = 0;
				pageCount = 0;

				invalidate();
				break;
			default:
				break;
			}
		}
	}





}
