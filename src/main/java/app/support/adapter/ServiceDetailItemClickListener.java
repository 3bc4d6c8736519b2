package app.support.adapter;

import android.view.View;

import com.elvitec.pat.msupportworker.net.res.SupportServiceListRes;

/**
 * Reports a tap on one service tile by passing its position and the service currently at that
 * position in the adapter's list to the adapter's listener.
 */
class ServiceDetailItemClickListener implements View.OnClickListener {
    final ServiceAdapter adapter;
    final int position;

    ServiceDetailItemClickListener(ServiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The service is read at tap time, so it reflects the list as it is then, not as it was at
        // bind time.
        if (adapter.listener != null) adapter.listener.onServiceSelected(position, adapter.services.get(position));
    }
}
