/*
 * Reacts to an action on a doctor or nurse search row: it records that row's person as the
 * activity's grantUser and asks the user to confirm the grant, with 是 handing off to
 * DocDeviceConfirmListener.
 */
package com.elvitec.pat.mhealthcare.ui.activity.authorize;

import androidx.appcompat.app.AlertDialog;

import app.ui.authorize.adapter.SearchPersonAdapter;

class DocDeviceItemListener implements SearchPersonAdapter.OnItemActionListener {

    final SearchDocCallback owner;

    DocDeviceItemListener(SearchDocCallback $owner) {
        owner = $owner;
    }

    @Override
    public void onItemAction(int position, int type) {
        // 1 表示按护士查询，否则按医生查询
        if (owner.activity.searchType == 1) {
            owner.activity.grantUser = owner.activity.requestDataList.get(position).nurseInfo;
        } else {
            owner.activity.grantUser = owner.activity.requestDataList.get(position).docInfo;
        }
        // grantUser is assigned before the dialog appears, so it stays set even when the user
        // answers 否.
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
        builder.setMessage("是否授权此类型数据？授权后此人可查看您的此类所有数据。");
        // The adapter's type argument is passed on as the index into that row's deviceTypes.
        builder.setPositiveButton("是", new DocDeviceConfirmListener(this, position, type));
        builder.setNegativeButton("否", null);
        builder.show();
    }
}
