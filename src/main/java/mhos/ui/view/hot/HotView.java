/*
 * Displays a bitmap that can be dragged, pinch-zoomed and tapped, and reports which hot-spot
 * region of the image was tapped. loadMap reads an image and its region XML from assets, resets
 * state and calls refreshLayout, which centres and fits the bitmap in matrix and indexes the
 * regions. onTouchEvent sends events to the drag, pinch and tap handlers, which rebuild matrix
 * from savedMatrix and downPoint. On release, correctBounds starts an AnimRunnable that slides the
 * image back into range through TranslateHandler.
 */
package mhos.ui.view.hot;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * 热点区域查看控件
 *
 */
public class HotView extends View {
    /**
     * HotViewLayoutListener writes viewWidth and viewHeight.
     */
    private int imageWidth;
    private int imageHeight;

    /** 控件宽度 */
    int viewWidth;
    /** 控件高度 */
    int viewHeight;
    private HotArea rootArea;
    /**
     * adjustEnabled lets each UP or CANCEL run correctBounds. animating stays true while an
     * AnimRunnable runs, and onTouchEvent ignores touches during that time.
     */
    protected boolean adjustEnabled = true;
    protected boolean animating;
    protected Handler animHandler = new TranslateHandler(this);
    private float maxScale;
    private float minScale;
    /**
     * Set when a second finger goes down, so single-finger moves stop dragging until the gesture
     * ends with UP or CANCEL.
     */
    private boolean isZooming;
    private boolean moveEnabled = true;
    private boolean tapEnabled = true;
    private boolean zoomEnabled = true;
    private long touchTime;
    Bitmap bitmap = null;
    private Context context;
    private Handler eventHandler;
    /**
     * The what value for tap messages. eventHandler stays null until setEventHandler is called,
     * and taps are ignored until then.
     */
    private int eventWhat = -1;
    /**
     * Both maps are keyed by title concatenated with code. areaMap holds every area and pathMap
     * only those with points, so an area without points can never be tapped.
     */
    private Map<String, HotArea> areaMap;
    private float startDistance;
    /** 被点中的热点区域 */
    private Set<String> selectedKeys;
    /* 可点击区域的图形 */
    private Map<String, HotArea.Shape> pathMap;
    private PointF downPoint;
    private PointF lastPoint;
    Matrix matrix;
    private Matrix savedMatrix;
    /* 缩放适配模式 */
    private short scaleMode = 0;
    private float[] matrixValues;
    private ViewPager mViewPager;

    public HotView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    protected void handleDrag(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Each MOVE rebuilds matrix from the DOWN snapshot plus the total finger offset from
            // downPoint, so offsets never pile up across events.
            this.savedMatrix.set(this.matrix);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (!this.isZooming) {
                this.matrix.set(this.savedMatrix);
                float dx = ev.getX() - this.downPoint.x;
                float dy = ev.getY() - this.downPoint.y;
                this.matrix.postTranslate(dx, dy);
                invalidate();
            }
        } else if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
            this.isZooming = false;
        }
    }

    protected void handleActionEnd(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            correctBounds(ev);
        }
    }

    protected void handleMultiTouch(MotionEvent ev) {
        int action = ev.getAction();
        if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN) {
            this.isZooming = true;
            this.startDistance = pointerDistance(ev);
            // The snapshot is taken only when the fingers start more than 10 px apart.
            if (this.startDistance > 10.0F) {
                this.savedMatrix.set(this.matrix);
            }
        } else if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE) {
            float tmpDistance = pointerDistance(ev);
            if (tmpDistance > 10.0F) {
                // The scale factor is the current finger distance divided by the starting
                // distance, applied to the snapshot around the view centre. For example, 100 px
                // growing to 150 px gives 1.5, which limitScale may then reduce.
                float sx = tmpDistance / this.startDistance;
                this.matrix.set(this.savedMatrix);
                sx = limitScale(sx);
                this.matrix.postScale(sx, sx, viewWidth / 2, viewHeight / 2);
                invalidate();
            }
        } else if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP && ev.getPointerCount() == 0) {
            correctBounds(ev);
        }
    }

    protected float pointerDistance(MotionEvent ev) {
        float xViewWidth = ev.getX(0) - ev.getX(1);
        float yViewHeight = ev.getY(0) - ev.getY(1);
        return (float) Math.sqrt((xViewWidth * xViewWidth) + (yViewHeight * yViewHeight));
    }

    protected void handleTap(MotionEvent ev) {
        // A release more than 200 ms after the last DOWN is not treated as a tap and sends
        // nothing.
        if ((System.currentTimeMillis() - this.touchTime) > 200) {
            return;
        } else if (this.eventHandler == null) {
            return;
        }
        this.findTouchedArea(ev);

        if (this.selectedKeys.isEmpty()) {
            return;
        }

        for (String key : this.selectedKeys) {
            HotArea area = this.areaMap.get(key);
            Message msg = this.eventHandler.obtainMessage(eventWhat, area);
            msg.sendToTarget();
            break;
        }
    }

    public float[] getCurrentMoveXY() {
        this.matrix.getValues(matrixValues);
        float[] moveXY = new float[2];
        moveXY[0] = matrixValues[2];
        moveXY[1] = matrixValues[5];
        return moveXY;
    }

    public float getCurrentScale() {
        this.matrix.getValues(matrixValues);
        // Uses the skew value when scale x is 0, as happens with a 90 degree rotation, and drops
        // the sign; with no rotation this is just the uniform scale.
        return Math.abs(matrixValues[0] == 0 ? matrixValues[1] : matrixValues[0]);
    }

    protected void correctBounds(MotionEvent ev) {
        float scale = getCurrentScale();
        float[] moveXY = getCurrentMoveXY();

        float bWidth = imageWidth * scale;
        float bHeight = imageHeight * scale;
        // 判断位置是否已经超出范围，只能在此范围内移动
        float[] correctXY = {moveXY[0], moveXY[1]};
        boolean isCorrect = false;

        // On any axis where the image is no larger than the view, the image is centred: a 400 px
        // wide image in a 500 px view gets x 50.
        if (bHeight <= viewHeight) {
            correctXY[1] = (viewHeight - bHeight) / 2;
            isCorrect = true;
        }

        if (bWidth <= viewWidth) {
            correctXY[0] = (viewWidth - bWidth) / 2;
            isCorrect = true;
        }

        // A larger image may not leave a gap. After a downward drag, a top edge above 0 snaps to
        // 0. After an upward drag, an 800 px image in a 400 px view with y below -400 snaps to
        // -400. A release at the DOWN position leaves that axis unchanged.
        if (bHeight > viewHeight) {
            float dh = ev.getY() - this.downPoint.y;
            if (dh > 0) {
                if (moveXY[1] > 0) {
                    correctXY[1] = 0;
                    isCorrect = true;
                }
            } else if (dh < 0) {
                float bfooter = viewHeight - bHeight;
                if (moveXY[1] < bfooter) {
                    correctXY[1] = bfooter;
                    isCorrect = true;
                }
            }
        }

        if (bWidth > viewWidth) {
            float dw = ev.getX() - this.downPoint.x;
            if (dw > 0) {
                if (moveXY[0] > 0) {
                    correctXY[0] = 0;
                    isCorrect = true;
                }
            } else if (dw < 0) {
                float bfooter = viewWidth - bWidth;
                if (moveXY[0] < bfooter) {
                    correctXY[0] = bfooter;
                    isCorrect = true;
                }
            }
        }

        if (isCorrect) {
            // The correction is animated from the current offset instead of applied at once.
            this.animHandler.postDelayed(new AnimRunnable(moveXY[0], moveXY[1], correctXY[0], correctXY[1]), 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.bitmap != null) {
            canvas.drawBitmap(this.bitmap, this.matrix, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean processed = super.onTouchEvent(ev);

        if (this.bitmap == null || this.animating) {
            return processed;
        }

        // downPoint and touchTime must be set before the handlers run, because the handlers read
        // them on this DOWN and on later events.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.touchTime = System.currentTimeMillis();
            this.downPoint.set(ev.getX(), ev.getY());
        }
        if (ev.getPointerCount() == 1) {
            if (this.moveEnabled) {
                this.handleDrag(ev);
                processed = true;
            }
            if (this.tapEnabled) {
                this.handleTapUp(ev);
                processed = true;
            }
        } else if (ev.getPointerCount() == 2) {
            if (this.zoomEnabled) {
                this.handleMultiTouch(ev);
                processed = true;
            }
        }
        if (this.adjustEnabled) {
            this.handleActionEnd(ev);
            processed = true;
        }
        return processed;
    }

    public void setmViewPager(ViewPager mViewPager) {
        this.mViewPager = mViewPager;
    }

    protected void initView() {
        pathMap = new HashMap<>();
        areaMap = new HashMap<>();
        selectedKeys = new LinkedHashSet<>();

        downPoint = new PointF();
        lastPoint = new PointF();
        savedMatrix = new Matrix();
        matrix = new Matrix();
        matrixValues = new float[9];

        // The layout listener fills viewWidth and viewHeight once the view is measured. Until then
        // both are 0, and centring and fitting are skipped.
        this.maxScale = 4;
        this.minScale = 1;
        HotViewLayoutListener layoutListener = new HotViewLayoutListener(this);
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Clears regions, selection, points and matrices, and restores the scale limits. bitmap and
     * rootArea are left for loadMap to replace.
     */
    public void reset() {
        this.scaleMode = 0;
        this.areaMap.clear();
        this.pathMap.clear();
        this.selectedKeys.clear();

        this.downPoint.x = 0.0f;
        this.downPoint.y = 0.0f;
        this.lastPoint.x = 0.0f;
        this.lastPoint.y = 0.0f;

        this.savedMatrix.reset();
        this.minScale = 1;
        this.maxScale = 4;
        this.matrix.reset();
        for (int i = 0; i < 9; i++) {
            this.matrixValues[i] = 0.0f;
        }
    }

    public HotView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * 重新计算热点区域坐标和适应最小缩放值
     */
    protected void refreshLayout() {
        try {
            if (this.bitmap != null) {
                imageHeight = this.bitmap.getHeight();
                imageWidth = this.bitmap.getWidth();
            }

            // Order matters: centerBitmap replaces matrix with a pure translation, and
            // computeFitScale then scales about the view centre. For a 1000x800 image in a 500x400
            // view with mode 3, the translation is (-250,-200) and the scale 0.5, which places the
            // image at exactly 0..500 by 0..400. Any exception here is swallowed.
            centerBitmap(this.bitmap);
            computeFitScale(this.bitmap);
            collectAreas(this.rootArea);

            this.invalidate();
        } catch (Exception ex) {

        }
    }

    protected float limitScale(float s) {
        this.matrix.getValues(matrixValues);
        // The current scale is read as the sum of absolute scale x and skew x. At a current scale
        // of 3, a requested 1.5 would give 4.5, which is above 4, so 4/3 is returned instead.
        float cScale = Math.abs(this.matrixValues[0]) + Math.abs(this.matrixValues[1]);
        cScale *= s;
        float rs = s;
        if (cScale < this.minScale) {
            rs = this.minScale / (Math.abs(this.matrixValues[0]) + Math.abs(this.matrixValues[1]));
        } else if (cScale > this.maxScale) {
            rs = this.maxScale / (Math.abs(this.matrixValues[0]) + Math.abs(this.matrixValues[1]));
        }
        return rs;
    }

    protected void handleTapUp(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            handleTap(ev);
        }
    }

    protected void findTouchedArea(MotionEvent event) {
        this.selectedKeys.clear();

        float[] moveXY = getCurrentMoveXY();
        float scale = getCurrentScale();

        // Maps the touch back to image pixels by undoing the translation and then the scale. A
        // touch at x 250 with translation 50 and scale 2 gives 100, the coordinate space the
        // shapes use.
        float x = (event.getX() - moveXY[0]) / scale;
        float y = (event.getY() - moveXY[1]) / scale;
        // The search stops at the first shape that contains the point. pathMap is a HashMap, so
        // among overlapping shapes the XML order does not decide which one wins.
        for (String key : this.pathMap.keySet()) {
            HotArea.Shape shape = this.pathMap.get(key);
            if (shape.containsPoint(new RectF(), x, y)) {
                this.selectedKeys.add(key);
                break;
            }
        }
    }

    protected void computeFitScale(Bitmap bmp) {
        if (bmp == null || viewHeight == 0 || viewWidth == 0) {
            return;
        }
        float minScaleW = this.minScale;
        // With minScale at 1 after reset, a 1000 px wide image in a 500 px view under mode 1 or 3
        // gives 0.5. The result also becomes the floor for pinch zoom.
        if (this.scaleMode == 1 || this.scaleMode == 3) {
            if (imageWidth > viewWidth) {
                minScaleW = 1.0f * viewWidth / imageWidth;
            }
        }
        float minScaleH = this.minScale;
        if (this.scaleMode == 2 || this.scaleMode == 3) {
            if (imageHeight > viewHeight) {
                minScaleH = 1.0f * viewHeight / imageHeight;
            }
        }

        this.minScale = Math.min(minScaleW, minScaleH);
        this.matrix.postScale(this.minScale, this.minScale, viewWidth / 2, viewHeight / 2);
    }

    public HotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void loadMap(String imageName, String xmlFileName, short mode) {
        AssetManager am = this.context.getResources().getAssets();
        InputStream imageIs = null;
        InputStream xmlIs = null;
        try {
            // If either asset fails to open, the exception is printed and that stream stays null.
            // A null XML stream makes parse2 return null, which leaves no regions.
            imageIs = am.open(imageName);
            xmlIs = am.open(xmlFileName);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // reset must run before scaleMode is assigned, because reset sets the mode back to 0.
        this.reset();
        this.scaleMode = mode;
        this.rootArea = HotAreaXmlParser.getInstance(this.context).parse2(xmlIs);
        this.bitmap = BitmapFactory.decodeStream(imageIs);

        refreshLayout();
    }

    protected void centerBitmap(Bitmap bmp) {
        if ((bmp == null) || (viewHeight == 0) || (viewWidth == 0)) {
            return;
        }
        // Centres the unscaled image; a larger image gets negative offsets, so a 1000 px image in
        // a 500 px view starts at x -250.
        int dx = (viewWidth - imageWidth) / 2;
        int dy = (viewHeight - imageHeight) / 2;
        this.matrix.setTranslate(dx, dy);
    }

    protected void collectAreas(HotArea area) {
        if (area == null) {
            return;
        }

        String code = area.getCode();
        String title = area.getTitle();
        HotArea.Shape shape = area.createShape();
        // A null title makes the key start with "null", and two areas with the same title and code
        // overwrite each other. Children are walked depth-first, so every nested area is indexed.
        this.areaMap.put(title + code, area);
        if (shape != null) {
            this.pathMap.put(title + code, shape);
        }

        for (HotArea child : area.getChildren()) {
            collectAreas(child);
        }
    }

    public void setEventHandler(Handler handler, int what) {
        this.eventHandler = handler;
        this.eventWhat = what;
    }

    protected class AnimRunnable implements Runnable {
        private boolean horizontal;
        private float endX;
        private float endY;
        private float startX;
        private float startY;
        private float slope;
        private float intercept;
        private float direction;

        /**
         * The slope and intercept of the path are computed only when both axes change. Otherwise
         * they stay 0, which keeps the minor axis still.
         */
        public AnimRunnable(float startX, float startY, float endX, float endY) {
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;

            if ((endY - startY) != 0 && (endX - startX) != 0) {
                this.slope = (endY - startY) / (endX - startX);
                this.intercept = endY - this.slope * endX;
            }
            // Steps run along the axis with the larger change, and direction is +1 or -1 toward
            // the end. When start equals end, the vertical axis is chosen with direction -1.
            this.horizontal = (Math.abs(startX - endX) > Math.abs(startY - endY));
            this.direction = this.horizontal ? endX - startX : endY - startY;
            this.direction = direction > 0 ? 1 : -1;

            animating = true;
        }

        @Override
        public void run() {
            float dx = 0;
            float dy = 0;
            boolean done = false;
            if (this.horizontal) {
                // Moves 20 px per step. When a step passes the end, it is undone and replaced by
                // the remaining distance, so going from -450 toward -400 gives steps of 20, 20 and
                // then 10.
                dx = 20 * this.direction;
                this.startX += dx;
                if (direction > 0) {
                    if (this.startX >= this.endX) {
                        this.startX -= dx;
                        dx = this.endX - this.startX;
                        this.startX = this.endX;
                        done = true;
                    }
                } else {
                    if (this.startX <= this.endX) {
                        this.startX -= dx;
                        dx = this.endX - this.startX;
                        this.startX = this.endX;
                        done = true;
                    }
                }
                // The minor axis follows the line y = slope * x + intercept, and dy is the change
                // from the previous y; in vertical mode x is solved from the same line.
                if (this.slope != 0 || this.intercept != 0) {
                    dy = this.slope * this.startX + this.intercept;
                    dy -= this.startY;
                    this.startY += dy;
                }
            } else {
                dy = 20 * this.direction;
                this.startY += dy;
                if (direction > 0) {
                    if (this.startY >= this.endY) {
                        this.startY -= dy;
                        dy = this.endY - this.startY;
                        this.startY = this.endY;
                        done = true;
                    }
                } else {
                    if (this.startY <= this.endY) {
                        this.startY -= dy;
                        dy = this.endY - this.startY;
                        this.startY = this.endY;
                        done = true;
                    }
                }
                if (this.slope != 0 || this.intercept != 0) {
                    dx = (this.startY - this.intercept) / this.slope;
                    dx -= this.startX;
                    this.startX += dx;
                }
            }

            Float[] reuslt = new Float[]{dx, dy};
            // The next step is posted 10 ms later until done, when animating is cleared and
            // touches are accepted again.
            animHandler.obtainMessage(0, reuslt).sendToTarget();

            if (!done) {
                animHandler.postDelayed(this, 10);
            } else {
                animating = false;
            }
        }
    }
}
