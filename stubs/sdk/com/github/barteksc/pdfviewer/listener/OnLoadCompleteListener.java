// Stand-in for AndroidPdfViewer's OnLoadCompleteListener (not served here): told when a document has opened, with its page count.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
