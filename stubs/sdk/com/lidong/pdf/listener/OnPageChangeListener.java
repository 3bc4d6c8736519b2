// Stand-in for lidong's PDF view OnPageChangeListener (not served here): told when the shown page changes.
package com.lidong.pdf.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
