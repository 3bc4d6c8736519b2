/*
 * Forwards a tap on a keyword row's drug name to KeywordSearchAdapter's listener as onKeywordClick
 * with the bound row position, and is ignored while no listener is set.
 */
package app.drug.adapter;

import android.view.View;

class KeywordClickListener implements View.OnClickListener {
    final KeywordSearchAdapter adapter;
    final int position;

    KeywordClickListener(KeywordSearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onKeywordClick(position);
        }
    }
}
