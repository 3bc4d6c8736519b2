/*
 * Appends the tool details returned for ToolDetailsActivity to its list and refreshes the adapter.
 */
package dranodor.ui.activity.nurse;

import java.util.ArrayList;

import app.nurse.request.ToolsDetailsPresenter;
import dranodor.net.res.nurse.ToolDetailsRes;

class ToolDetailsCallback implements ToolsDetailsPresenter.ToolsDetailsListener
{
    final ToolDetailsActivity activity;
    
    ToolDetailsCallback(final ToolDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(final Object o) {
        this.activity.dismissLoading();
        final ToolDetailsRes toolDetailsRes = (ToolDetailsRes)o;
        // A null response, a nonzero code, an empty list or a request error only hides the loading
        // dialog. New items are appended, never replacing old ones.
        if (toolDetailsRes != null && toolDetailsRes.getCode() == 0) {
            final ArrayList<ToolDetailsRes.Details> list = toolDetailsRes.getList();
            if (list != null && list.size() > 0) {
                this.activity.details.addAll(list);
                this.activity.adapter.notifyDataSetChanged();
            }
        }
    }
    
    @Override
    public void onError(final String s) {
        this.activity.dismissLoading();
    }
}
