// Stand-in for lidong's PDF view OnLoadCompleteListener (not served here): told when a document has opened, with its page count.
package com.lidong.pdf.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
