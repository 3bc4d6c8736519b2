/*
 * Defines what a group-header decoration needs from an adapter: creating and binding the header
 * view, finding data rows and group heads, and handling touches on the header.
 */
package app.ui.decor;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public interface HeaderCallback {
    //创建布局
    View createHeaderView(Context context);
    //每个iteme的位置
    void bindHeaderView(int pos, View view);
    //是否为数据条目（非列表头和加载尾）
    boolean isHeaderPosition(int itemPosition) ;
    //记录组头区域和对应位置
    void setHeaderBounds(Rect rect , int headerPos);
    //判断这个点是否点击在组头
    boolean  isTouchInside(int x, int y);
    //组是否已展开
    boolean  isExpanded(int pos);

    boolean  isGroupHead(int pos);
}
