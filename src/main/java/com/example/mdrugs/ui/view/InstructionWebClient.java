/*
 * Keeps every link the instruction page follows inside the popup's WebView by loading it there and
 * reporting it as handled.
 */
package com.example.mdrugs.ui.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class InstructionWebClient extends WebViewClient {
	final DrugInstructionPopup popup;

	InstructionWebClient(DrugInstructionPopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		//使用自带webview处理跳转
		view.loadUrl(url);
		return true;
	}
}
