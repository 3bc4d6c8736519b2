/*
 * Opens the message detail screen for a tapped row. It takes entry i of the page's details list
 * and passes its id as the consultId extra, using the page's activity both to build and to start
 * the Intent.
 */
package app.nurse.patmessage;

import android.content.Intent;

import dranodor.net.res.nurse.PatMessageRes;
import dranodor.ui.activity.nurse.PatMessageDetailsActivity;

import app.nurse.adapter.PatMessageAdapter;

class PatMessageItemListener implements PatMessageAdapter.MessageListener {

    final PatMessageView page;

    PatMessageItemListener(PatMessageView page) {
        this.page = page;
    }

    @Override
    public void onMessageClicked(int i) {
        PatMessageRes.PatMessageDetails details = page.details.get(i);
        Intent intent = new Intent(page.activity, PatMessageDetailsActivity.class);
        intent.putExtra("consultId", details.getId());
        page.activity.startActivity(intent);
    }
}
