package com.example.mdrugs.ui.activity;

import com.example.mdrugs.net.res.DrugSearchListRes;

import java.util.ArrayList;

import app.util.ToastUtil;
import app.drug.order.net.DrugSearchTask;

class SearchListCallback implements DrugSearchTask.DrugSearchListener {
    final DrugSearchListActivity activity;

    SearchListCallback(DrugSearchListActivity a) {
        this.activity = a;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.hideLoading();
        DrugSearchListRes res = (DrugSearchListRes) obj;
        if (res.getCode() == 0) {
            ArrayList<DrugSearchListRes.DrugSearchListDetail.DrugSearchListDetailContent> drugList = res.getObj()
                    .getDrugList();
            this.activity.gridMode = res.getObj().isLastPage();
            if (drugList != null) {
                this.activity.drugItems.addAll(drugList);
            }
            if (this.activity.pageNum > 1) {
                this.activity.drugAdapter.setLoading(false);
            }
            this.activity.refreshDrugList();
        } else {
            // A refused next page is asked for again on the next scroll to the end.
            if (this.activity.pageNum > 1) {
                this.activity.pageNum--;
            }
            ToastUtil.showToast(res.getMsg());
        }
    }


    @Override
    public void onError(String msg) {
        this.activity.hideLoading();
        // A failed next page is asked for again on the next scroll to the end.
        if (this.activity.pageNum > 1) {
            this.activity.pageNum--;
        }
        ToastUtil.showToast(msg);
    }

}
