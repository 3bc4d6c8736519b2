package app.support.adapter;

import com.elvitec.pat.msupportworker.net.res.SupportServiceListRes;

/**
 * Relays a service picked in a nested service grid to the owning category adapter's listener,
 * dropping it when that listener is null.
 */
class ServiceDetailsForwarder implements ServiceAdapter.ServiceSelectListener {
    final ServiceTypeAdapter owner;

    ServiceDetailsForwarder(ServiceTypeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceSelected(int pos, SupportServiceListRes.ServiceDetails details) {
        if (owner.listener != null)
            owner.listener.onServiceDetailClick(pos, details);
    }
}
