/*
 * Makes clicked links load inside the same WebView instead of being handed to another app.
 */
package app.popup;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PopupWebClient extends WebViewClient{
	final WebDetailPopup popup;

	PopupWebClient(WebDetailPopup popup){
		this.popup = popup;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);  
		// Returning true marks the URL as handled after loadUrl has been called on it.
		return true;
	}

}
