// Stand-in for AndroidPdfViewer's OnPageErrorListener (not served here): told when a page cannot be opened or drawn.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
