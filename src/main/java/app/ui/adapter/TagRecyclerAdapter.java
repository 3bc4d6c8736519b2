/*
 * Shows a list of TreeNode groups that open and close in place, with group heads that a
 * HeaderCallback user can draw and click. Expanding inserts a group's children into items right
 * after its head and sets its leaf flag. Collapsing removes them again, clears that flag, and can
 * scroll back to the head. DecorCallback turns adapter positions into items indices by subtracting
 * the header count. A touch on the recorded header bounds opens or closes that group.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.TreeNode;
import app.ui.decor.HeaderCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组列表，可折叠可悬浮
 */

public abstract class TagRecyclerAdapter <T extends TreeNode, VH extends BaseRecyclerAdapter.BaseViewHolder> extends BaseRecyclerAdapter<VH> {
    protected List<T> items = new ArrayList<>();
    private String tag = "AbstractTagRecyclerAdapter";
    private RecyclerView recyclerView;

    public TagRecyclerAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }


    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Walks back from pos to the nearest item whose selected flag is set, which the code treats as
     * the group head. If none is found it returns 0.
     */
    public int findGroupStart(int pos) {
        T item = items.get(pos);
        if (item.selected) {
            return pos;
        }
        for (int i = pos; i >= 0; i--) {
            if (items.get(i).selected) {
                return i;
            }
        }
        return 0;
    }

    public boolean isSameGroupAsNext(int pos) {
        T item = items.get(pos);
        // A group counts as open when the next row has the same level, since expanded children sit
        // right after their head.
        if (items.size() > pos + 1 && items.get(pos + 1).level == item.level) {
            return true;
        } else {
            return false;
        }
    }

    public T getItem(int pos) {

        return items.get(pos);
    }

    public DecorCallback createDecorCallback() {
        return new DecorCallback();
    }


    public class DecorCallback implements HeaderCallback {

        DecorCallback() {
        }

        @Override
        public boolean isHeaderPosition(int pos) {
            int headerCount = getHeaderCount();
            // With two list headers, position 1 gives false and position 2 gives true. With no
            // headers every position is true, except the last one when a footer is shown.
            boolean isHeader = headerCount <= 0 || (headerCount <= pos);
            return pos == TagRecyclerAdapter.this.getItemCount() - 1 && hasFooter ? false : isHeader;
        }

        @Override
        public boolean isExpanded(int pos) {
            int headerCount = getHeaderCount();
            T item = items.get(pos - headerCount);
            return item.leaf;
        }

        @Override
        public boolean isGroupHead(int pos) {
            int headerCount = getHeaderCount();
            T item = items.get(pos - headerCount);
            return item.selected;
        }

        @Override
        public void bindHeaderView(int pos, View view) {
            int headerCount = getHeaderCount();
            TagRecyclerAdapter.this.bindHeaderView(pos - headerCount, view);
        }

        @Override
        public View createHeaderView(Context context) {
            return TagRecyclerAdapter.this.createHeaderView(context);
        }

        private Rect rect;
        private int position;

        @Override
        public void setHeaderBounds(Rect rect, int pos) {
            this.rect = rect;
            this.position = pos;
        }

        @Override
        public boolean isTouchInside(int x, int y) {
            if (rect == null) {
                return false;
            }
            if (rect.contains(x, y)) {
                // Works only after setHeaderBounds. The stored value is an adapter position, so
                // the header count is taken off before finding the group.
                int groupStart = findGroupStart(position - getHeaderCount());
                toggleGroup(groupStart, true);
                Log.e("ContentValues", "onClick你点击了：========" + position);
                return true;
            }
            return false;
        }

    }

    /**
     * 设置子类的头
     */
    public abstract View createHeaderView(Context context);

    /**
     * 数据交给子类刷新
     */
    public abstract void bindHeaderView(int pos, View view);

    public void toggleGroup(int pos, boolean scrollToHeader) {
        boolean isShowChild = isSameGroupAsNext(pos);
        T item = items.get(pos);
        if (isShowChild) {
            collapseGroup(pos, scrollToHeader);
        } else {
            // A closed group without children stays as it is.
            if (item.children.size() == 0) {
                return;
            }
            expandGroup(pos);
        }
    }

    //展开
    private void expandGroup(int pos) {
        T item = items.get(pos);
        List<T> children = item.children;
        // The list must allow insertion, because children are added into it in place.
        items.addAll(pos + 1, children);
        item.leaf = true;
        notifyDataSetChanged();
    }

    //折叠
    private void collapseGroup(int pos, boolean scrollToHeader) {
        T item = items.get(pos);
        int count = item.children.size();
        // Scans from pos + count down to pos + 1, so each removal leaves the rows still to be
        // checked where they were. For a head at 3 with two children it checks 5, then 4, and
        // removes those on the head's level.
        for (int i = pos + count; i > pos; i--) {
            if (items.get(i).level == item.level) {
                items.remove(i);
            }
        }
        item.leaf = false;
        notifyDataSetChanged();
        if (scrollToHeader) {
            scrollToPosition(pos);
        }
    }

    private void scrollToPosition(int index) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Needs the RecyclerView given to the constructor to have a layout manager.
        layoutManager.scrollToPosition(index);//滚动到项
    }
}
