// Stand-in for AndroidPdfViewer's OnDrawListener (not served here): told after a page is drawn, with the canvas to draw over it.
package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
