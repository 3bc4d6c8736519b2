package com.elvitec.pat.msupportworker.ui.activity;

import com.elvitec.pat.msupportworker.net.res.SupportServiceDetailsRes;

import app.support.adapter.IllnessAdapter;

/**
 * 服务项勾选监听，切换勾选状态并重新收集已选服务项的id
 */
class ServiceItemCheckListener implements IllnessAdapter.IllnessSelectListener {

    final ServiceDetailsLoadCallback owner;

    ServiceItemCheckListener(ServiceDetailsLoadCallback owner) {
        this.owner = owner;
    }

    /**
     * type is an index into diseaseItems; an index out of range throws. diseaseIds is rebuilt
     * from scratch after each toggle, so it always holds exactly the checked ids, in list order.
     */
    @Override
    public void onItemSelected(int type) {

        SupportServiceDetailsRes.ServiceDetailsObj item = owner.activity.diseaseItems.get(type);
        item.isChecked = !item.isChecked;
        owner.activity.diseaseItems.set(type, item);
        owner.activity.requirementAdapter.notifyDataSetChanged();
        owner.activity.diseaseIds.clear();

        for (int i = 0; i < owner.activity.diseaseItems.size(); i++) {
            SupportServiceDetailsRes.ServiceDetailsObj detailsObj = owner.activity.diseaseItems.get(i);
            if (detailsObj.isChecked) {
                owner.activity.diseaseIds.add(detailsObj.id);
            }
        }
    }
}
