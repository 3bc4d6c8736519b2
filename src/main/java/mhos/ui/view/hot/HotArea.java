/*
 * Holds one hot-spot region read from XML: a code, a title, flat integer coordinates and nested
 * child regions. The coordinates arrive as one separated string, which is split and parsed into
 * x,y pairs. The raw string is kept as the label of the Shape built from those pairs. createShape
 * turns the pairs into a closed Path that HotView uses for hit testing in image pixel coordinates.
 */
package mhos.ui.view.hot;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 热点图区域类
 *
 */
public class HotArea implements Serializable {
    /** 区域编码 */
    private String code;
    /** 区域标题 */
    private String title;
    /** 坐标点数组 */
    private int points[];
    /** 坐标点 */
    private String pointsText;
    /** 子区域列表 */
    private List<HotArea> children;


    /**
     * children starts as an empty list, so getChildren never returns null and callers can add to
     * it directly.
     */
    public HotArea() {
        this.children = new ArrayList<HotArea>();
    }

    /**
     * 设置区域编码
     *
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 设置区域标题
     *
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 获取区域编码
     *
     */
    public String getCode() {
        return this.code;
    }

    /**
     * 获取区域标题
     *
     */
    public String getTitle() {
        return this.title;
    }

    private void parsePoints(String[] textArray) {
        // A null or empty array leaves any earlier points in place; otherwise the whole array is
        // replaced. A token that is not a plain integer, such as "3.5" or " 12", is stored as 0.
        if (textArray == null || textArray.length == 0)
            return;

        int len = textArray.length;
        points = new int[len];
        for (int i = 0; i < len; i++) {
            try {
                points[i] = Integer.parseInt(textArray[i]);
            } catch (Exception ex) {
                points[i] = 0;
            }
        }
    }

    /**
     * 设置坐标点数组
     *
     */
    public void setPointsArray(String[] textArray) {
        parsePoints(textArray);
    }

    /**
     * 设置坐标点
     *
     */
    public void setPoints(String points, String sep) {
        // The raw text is stored before the checks, so an empty sep still sets the label but
        // leaves the points unchanged. sep is treated as a regular expression by String.split;
        // "1,2,3,4" with "," gives four values.
        pointsText = points;
        if (TextUtils.isEmpty(pointsText)) {
            return;
        } else if (TextUtils.isEmpty(sep)) {
            return;
        }

        String[] array = pointsText.split(sep);
        setPointsArray(array);
    }

    /**
     * 获取子区域
     *
     */
    public List<HotArea> getChildren() {
        return this.children;
    }

    /**
     * 创建区域图形
     *
     */
    public HotArea.Shape createShape() {
        if (this.points == null) {
            return null;
        } else {
            return new HotArea.Shape(this.points, pointsText);
        }
    }

    /**
     * 热点图形类
     *
     */
    public class Shape {
        /** 点集合 */
        private int[] points;
        /** 区域图形 */
        private Path path;
        /** 图形标签 */
        private String label;
        /** 是否矩型 */
        private boolean rectangular;

        private Shape(int[] points, String label) {
            this.label = label;
            this.points = points;

            // 生成图形
            this.path = new Path();
            int len = points.length;
            // Exactly four values, meaning two points, mark a rectangle. containsPoint then tests
            // the path's bounds, which span the two points as opposite corners: "10,10,50,40"
            // covers x 10..50 and y 10..40.
            this.rectangular = (len == 4);
            // Values are read in pairs: the first pair is a moveTo, the rest are lineTo calls, and
            // close joins the last point back to the first.
            for (int i = 0; i < len; ) {
                if (i == 0) {
                    path.moveTo(points[i++], points[i++]);
                } else {
                    path.lineTo(points[i++], points[i++]);
                }
            }
            path.close();
        }

        /**
         * 检测区域内是否包含坐标点
         *
         */
        public boolean containsPoint(RectF bound, float x, float y) {
            if (this.path == null) {
                return false;
            }
            // bound is the caller's scratch rectangle and is overwritten here with the path's
            // bounds.
            bound.setEmpty();
            this.path.computeBounds(bound, true);
            boolean isParent = false;
            if (this.rectangular) {
                /* 匹配矩形区域选择 */
                isParent = bound.contains(x, y);
            } else {
                /* 多边形区域 */
                Region region = new Region();
                region.setPath(path, region);
                // A polygon is turned into a Region clipped to its bounds truncated to int, and
                // the point is also truncated, so x 12.9 is tested as 12.
                Region clip = new Region(
                        (int) bound.left,
                        (int) bound.top,
                        (int) bound.right,
                        (int) bound.bottom);
                region.setPath(path, clip);
                isParent = region.contains((int) x, (int) y);
            }
            return isParent;
        }
    }
}
