// Stand-in for lidong's PDF view OnDrawListener (not served here): told after a page is drawn, with the canvas to draw over it.
package com.lidong.pdf.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
