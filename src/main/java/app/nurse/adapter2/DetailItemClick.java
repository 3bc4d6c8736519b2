package app.nurse.adapter2;

import android.view.View;

import dranodor.net.res.nurse2.GetNurseOrderListRes;

/**
 * Reports the detail entry at the bound position. The entry is cast to OrganizationServiceObj2, so
 * the list must hold that type.
 */
class DetailItemClick implements View.OnClickListener {
    final app.nurse.adapter2.NurseOrderDetailAdapter adapter;
    final int position;

    DetailItemClick(app.nurse.adapter2.NurseOrderDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onServiceSelected(position, (GetNurseOrderListRes.OrganizationServiceObj2) adapter.services.get(position));
        }
    }
}
