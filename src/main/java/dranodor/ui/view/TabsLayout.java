/*
 * Flow layout of clickable tab labels that wraps onto new rows and reports which tab was tapped.
 * setTabs lets the superclass add the tabs, then appends one more label through addTab and hides a
 * child. Each label made by addTab uses this view as its click listener. onClick marks the tapped
 * child selected, clears the others and passes its index to OnTabClickListener. onLayout places
 * children left to right with a 60px gap and a 100px gap between rows.
 */
package dranodor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.util.Logger;
import com.lorleren.pat.R;
import app.ui2.TabFlowLayout;

public class TabsLayout extends TabFlowLayout implements View.OnClickListener {
    private OnTabClickListener listener;

    public TabsLayout(Context context) {
        super(context);
    }

    public TabsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // Same values as the 60 and 100 written directly in onLayout.
        this.setMarginWidth(60);
        setMarginHeight(100);
    }

    @Override
    protected void addTab(String tab) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab, null);
        TextView textView = (TextView) view;
        textView.setText(tab);
        addView(textView);
        view.setOnClickListener(this);
    }

    @Override
    public void setTabs(List<String> tabs) {
        super.setTabs(tabs);
        addTab("测试");
        // Hides the child at index tabs.size(); with three tabs that is child 3, which is the
        // appended label when the superclass added one child per tab. INVISIBLE still takes up
        // layout space.
        getChildAt(tabs.size()).setVisibility(INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        int count = getChildCount();
        //清除选择状态
        int index = -1;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child == view) {
                child.setSelected(true);
                index = i;
            } else {
                child.setSelected(false);
            }
        }
        if (listener == null) return;
        if (index == -1) {
            Logger.logWithTag("---", "无效");
            return;
        }
        listener.onTabClick(index);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int startX = left;
        int startY = top;
        int endX;
        int endY = 0;
        int contentWidth = r - l;
        int index = getChildCount();
        for (int i = 0; i < index; i++) {
            View view = getChildAt(i);
            // Every child except the first gets a 60px left gap; a wrap resets the gap to 0, so
            // each row starts flush at the left padding.
            int margin = i > 0 ? 60 : 0;
            // Example: contentWidth 500, right padding 0, startX 400 and a 100px child with its
            // 60px gap need 560, so the child moves to a new row.
            if (contentWidth < startX + margin + view.getMeasuredWidth() + right) {
                startX = left;
                margin = 0;
                // new row starts 100px below the bottom of the last placed child
                startY = endY + 100;
            }
            startX += margin;
            endX = startX + view.getMeasuredWidth();
            endY = startY + view.getMeasuredHeight();
            view.layout(startX, startY, endX, endY);
            Logger.logWithTag("contentWidth:" + contentWidth, "statrX:" + startX + " endX:" + endX + " startY" + startY + " endY:" + endY);
            // The next child starts where this one ended. endY keeps only the last child's bottom,
            // so the next row is placed from that child, not from the tallest one.
            startX = endX;
        }
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

}
