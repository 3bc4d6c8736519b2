/*
 * Draws grid lines over RecyclerView children with one gray paint, laid out as four items per row.
 * Item offsets come from dividerSize, which stays 0, so the children keep no gaps and the lines
 * fall on their edges. Lines are drawn in onDrawOver, so they appear above the children.
 */
package dranodor.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    private int dividerSize = 0;
    private final Paint paint;
    String dividerColor = "#EBEBEB";

    public GridDividerDecoration(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        // The color string is parsed once here; changing dividerColor later does not affect the
        // paint.
        paint.setColor(Color.parseColor(dividerColor));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = dividerSize;
        outRect.top = dividerSize;
        outRect.right = dividerSize;
        outRect.left = dividerSize;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // i counts the currently attached children, not adapter positions.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            float top = view.getTop();
            int bottom = view.getBottom();
            int left = view.getLeft();
            int right = view.getRight();
            // The first four children form the top row. Each gets its bottom, top and right edges,
            // and child 0 also gets its left edge, so the row is fully boxed.
            if (i < 4) {
                c.drawLine(left, bottom, right, bottom, paint);
                c.drawLine(right, top, left, top, paint);
                c.drawLine(right, bottom, right, top, paint);
                if (i == 0) {
                    c.drawLine(left, top, left, bottom, paint);
                }
            } else {
                // Later rows skip the top edge, because the row above already drew that line as
                // its bottom. i % 4 == 0 marks the first column, for example children 4 and 8,
                // which need a left edge.
                c.drawLine(left, bottom, right, bottom, paint);
                c.drawLine(right, bottom, right, top, paint);
                if (i % 4 == 0) {
                    c.drawLine(left, top, left, bottom, paint);
                }
            }
        }
    }
}
