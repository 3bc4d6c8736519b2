/*
 * Touch listener that setWebViewHead puts on the head view, turning vertical drags on the head
 * into WebViewFly.scrollHead calls while sharing that view's lastTouchY and headHeight.
 */
package modulebase.ui.view.web;

import android.view.MotionEvent;
import android.view.View;

/**负责 隐藏和显示 head头部的触摸
 */

class WebViewTouchListener implements View.OnTouchListener{
    final WebViewFly webView;

    WebViewTouchListener(WebViewFly webView){
        this.webView=webView;


    }



    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Caches the head height on the first touch if WebViewFly has not read it yet.
        if (webView.headHeight==0){
            webView.headHeight=webView.headView.getHeight();
        }


        int action = event.getAction();
        switch (action){

            case MotionEvent.ACTION_DOWN:
                webView.lastTouchY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                float rawY = event.getRawY();
                int s = (int) (rawY - webView.lastTouchY);
                webView.lastTouchY = (int) rawY;
                webView.scrollHead(s);
                break;


        }
        // Consumes every event, including DOWN, so the head keeps receiving the MOVE events of the
        // drag.
        return true;
    }
}
