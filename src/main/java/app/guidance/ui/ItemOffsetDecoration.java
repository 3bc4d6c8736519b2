/*
 * Adds a 20-pixel left inset before the item at adapter position 0, leaving every other item with
 * the default zero offsets.
 */
package app.guidance.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view that is being removed reports NO_POSITION (-1), so it gets no inset.
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition == 0) {
            outRect.left = 20;
        }
    }
}
