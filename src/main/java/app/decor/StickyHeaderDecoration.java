/*
 * Draws a snapshot of a single header view over the top of a RecyclerView whenever its first
 * visible adapter position is a header position, as reported by the HeaderCallback. On each
 * onDrawOver, drawHeaders checks that first child and creates the shared header view the first
 * time it is needed. It then computes a push-up offset from the next two children, binds the view
 * to the position, renders it into a bitmap and draws it at the top padding, shifted up by that
 * offset. The drawn rectangle goes back through setHeaderBounds for click handling, and a
 * collapsed group head reports null bounds with position -1. headerView and headerOffset are
 * shared between these steps, so updateHeaderOffset runs before drawHeader in each frame.
 */
package app.decor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.decor.HeaderCallback;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private HeaderCallback callback;
    /**
     * One view reused for every header position; bindHeaderView fills it with the current
     * position's data before each snapshot.
     */
    private View headerView;
    /**
     * Pixels the header is drawn above the top padding; reset and recomputed every frame by
     * updateHeaderOffset.
     */
    private int headerOffset = 0;
    private Context context;

    public StickyHeaderDecoration(Context context, HeaderCallback callback)
    {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        drawHeaders(c, parent, state);
    }

    private void drawHeaders(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));

        // When the top item is not a header position nothing is drawn, and the bounds last passed
        // to setHeaderBounds are left as they were.
        if ( callback.isHeaderPosition( first ) == false) {
            return;
        }

        boolean isGroupHead = callback.isGroupHead( first);

        // Created once, the first time a header position is at the top; later frames rebind and
        // reuse it.
        if( headerView == null)
            headerView = callback.createHeaderView( context );

        updateHeaderOffset(parent);

        boolean expanded = callback.isExpanded( first);
        // Cases: a header that is not a group head is always drawn; a group head is drawn only
        // while expanded; a collapsed group head clears the click bounds with (null, -1).
        if(isGroupHead && expanded)
        {
            drawHeader(canvas, parent, first);
        }
        else if (!isGroupHead)
        {
            drawHeader(canvas, parent, first);
        }
        else
        {
            callback.setHeaderBounds(null, -1);
        }
    }

    /**
     * Updates the drawing offset of the header view.  This finds the next header
     * that is pushing up against the current header, and updates the offset to
     * match that height
     *
     */
    private void updateHeaderOffset( RecyclerView parent) {
        headerOffset = 0;

        // Needs the children at index 1 and 2; with fewer than three children the offset stays 0.
        if (parent.getChildCount() < 3) {
            return;
        }
        if (headerView == null) {
            return;
        }

        // This is the height from the last layout, which is 0 until createHeaderBitmap has laid
        // the view out.
        int headerHeight = headerView.getHeight();

        View child = parent.getChildAt(1);
        int pos2 = parent.getChildAdapterPosition(child);
        int top = child.getTop();
        int height = child.getHeight();

        // If the current child is a header,
        // we want to push it upwards to stick on top.
        boolean isHead = callback.isGroupHead( pos2);

        child = parent.getChildAt(2);
        int pos3 = parent.getChildAdapterPosition(child);
        boolean isHead2 = callback.isGroupHead( pos3);

        // The offset only applies when the second or third child is a group head. If only the
        // third is, a second child shorter than the header lets the third child's top be used, and
        // a second child at least as tall gives no offset. Example: header 60px tall, second child
        // a group head with top 40 gives offset 20, so the header is drawn 20px higher.
        if(isHead || isHead2)
        {
            if(!isHead && isHead2 && height < headerHeight)
                top = child.getTop();
            else if(!isHead && isHead2 && height >= headerHeight) {
                return;
            }

            if (headerHeight >= top) {
                // This is how far the incoming group head overlaps the header, so the header
                // slides up as that head approaches the top.
                headerOffset =  headerHeight - top;
            }
        }
    }

    /**
     * Draws a header at the top of the screen.
     *
     */
    private void drawHeader( Canvas canvas,  RecyclerView parent,  int position) {
        // Drawn at the parent's padding origin rather than at a child's position, so the header
        // stays fixed while rows scroll underneath it.
        int left = parent.getPaddingLeft();
        int top = parent.getPaddingTop();
        Bitmap bitmap = createHeaderBitmap( position, parent);
        Paint paint = new Paint( Paint.ANTI_ALIAS_FLAG );
        canvas.drawBitmap( bitmap, left, top - headerOffset, paint );

        // Set up the bounds for handling click events.
        Rect bounds = new Rect();
        // The vertical extent matches the drawn bitmap, including the push-up offset, so clicks
        // land on what is visible.
        bounds.top = top - headerOffset;
        bounds.left = left;
        bounds.bottom = top - headerOffset + headerView.getHeight();
        bounds.right = headerView.getWidth();
        callback.setHeaderBounds( bounds, position);
    }

    /**
     * Creates a bitmap from the header view at the given position
     *
     */
    private Bitmap createHeaderBitmap( int position,  RecyclerView parent) {
        // Binding comes first so the snapshot shows this position's data.
        callback.bindHeaderView( position, headerView);

        headerView.setDrawingCacheEnabled( true );

        headerView.buildDrawingCache();
        // getDrawingCache returns null while the view has no laid-out size, as on first use. The
        // view is then measured to the parent's content width and laid out at its own origin, so
        // the later getDrawingCache call can build a cache.
        if ( headerView.getDrawingCache() == null ) {
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT );
            headerView.setLayoutParams(params);

            int heightSize = View.MeasureSpec.getSize( params.height );
            int maxHeight = parent.getHeight() - parent.getPaddingBottom() - parent.getPaddingTop();
            int height = heightSize;
            if ( height > maxHeight ) {
                height = maxHeight;
            }

            // Width is forced to exactly the parent's content width, while an UNSPECIFIED height
            // lets the view take its natural height.
            int widthSize = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            int widthSpec = View.MeasureSpec.makeMeasureSpec( widthSize, View.MeasureSpec.EXACTLY );
            int heightSpec = View.MeasureSpec.makeMeasureSpec( height, View.MeasureSpec.UNSPECIFIED );
            headerView.measure( widthSpec, heightSpec );
            headerView.layout( 0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight() );
        }
        // Reads the cache while caching is still enabled, because disabling it on the next line
        // discards the cache.
        Bitmap bitmap = Bitmap.createBitmap( headerView.getDrawingCache() );
        headerView.setDrawingCacheEnabled( false );
        return bitmap;
    }

}
