// Stand-in for AndroidPdfViewer's DefaultScrollHandle (not served here): a label on the PDF view showing
// the page number.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.widget.TextView;

public class DefaultScrollHandle extends TextView {
    public DefaultScrollHandle(Context context) {
        super(context);
    }

    public void setPageNum(int pageNum) {
        setText(String.valueOf(pageNum));
    }
}
