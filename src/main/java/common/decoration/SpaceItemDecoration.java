/*
 * Gives every RecyclerView item 5 pixels of offset on its left and bottom, and adds 5 on the right
 * of each fourth item, at positions 3, 7, 11 and so on.
 */
package common.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        //这里写上条目左右上下间的间距5
        outRect.left = 5;
        outRect.bottom = 5;
        //每4个条目中的最后一个
        if ((position + 1) % 4 == 0) {
            outRect.right = 5;
        }
    }
}
