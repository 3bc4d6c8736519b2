package app.authorize.list;

import android.content.DialogInterface;

import com.elvitec.pat.mhealthcare.net.req.authorize.SubmitApplicationReq;

import modulebase.net.res.authorize.SearchAllDataRes;

import app.device.net.grant.GrantStopRequest;

/**
 * OnClickListener for the "disassociate" confirmation dialog shown by
 * {@link MineUnbindListener}. On confirm it copies the ids of the bound item into
 * the GrantStopRequest and sends it to stop the grant.
 */
class MineUnbindClickListener implements DialogInterface.OnClickListener {
    final MineUnbindListener listener;
    final SearchAllDataRes.AllDataRes res;

    MineUnbindClickListener(MineUnbindListener ownerslistener, SearchAllDataRes.AllDataRes res) {
        this.listener = ownerslistener;
        this.res = res;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // There is one GrantStopRequest per fragment, created on the first confirm and reused
        // after that. Its request object keeps the previous row's ids until the four lines below
        // overwrite them.
        if (null == listener.callback.fragment.unbindRequest) {
            listener.callback.fragment.unbindRequest = new GrantStopRequest(listener.callback.fragment);
        }

        SubmitApplicationReq request = listener.callback.fragment.unbindRequest.getRequest();
        request.id = res.id;
        request.deviceTypeId = res.deviceTypeId;
        request.applyUserId = res.applyUserId;
        request.grantUserId = res.grantUserId;

        // Each confirm replaces the callback, so the result goes to the row just confirmed.
        // showLoading comes before request so the callback's dismissLoading has a dialog to close.
        listener.callback.fragment.unbindRequest.setListener(new MineUnbindCallback(this));
        listener.callback.fragment.showLoading();
        listener.callback.fragment.unbindRequest.execute();
    }
}
