/*
 * Applies the result of a register-orders request to MRegisterOrderListPage. onSuccess dismisses
 * loading; for a successful response it stores lastPage, clears registerList when pageNum is 1 and
 * appends the returned rows. A failed response keeps the existing rows and toasts its message.
 * Both response paths and onError end by showing rvNurseNone when the list is empty and rcData
 * otherwise. A null result changes nothing beyond dismissing the loading indicator.
 */
package com.lorleren.vaccine.ui.page;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import com.lorleren.vaccine.net.res.VaccineRegisterRes;

import app.vaccine.order.MessageListPresenter;

import app.util.ToastUtil;

import java.util.ArrayList;

class RegisterOrdersCallback implements MessageListPresenter.ResultListener {
  final MRegisterOrderListPage page;

  RegisterOrdersCallback(MRegisterOrderListPage p) {
    page = p;
  }

  @Override
  public void onSuccess(Object data) {
    page.dismissLoading();

    VaccineRegisterRes res = (VaccineRegisterRes) data;
    if (res != null) {
      if (res.succ) {
        VaccineRegisterRes.VaccineRegisterObj2 obj = res.obj;
        ArrayList<VaccineRegisterRes.VaccineRegisterObj> list = obj.vaccineSubscriptionList;
        page.lastPage = obj.lastPage;

        // Page 1 means a fresh load or a new filter, so old rows are dropped. Later pages append,
        // so page 2's rows follow those of page 1.
        if (page.pageNum == 1) {
          page.registerList.clear();
        }

        if (list != null) {
          page.registerList.addAll(list);
        }

        page.adapter.notifyDataSetChanged();

        if (page.registerList.size() == 0) {
          page.rvNurseNone.setVisibility(VISIBLE);
          page.rcData.setVisibility(GONE);
        } else {
          page.rvNurseNone.setVisibility(GONE);
          page.rcData.setVisibility(VISIBLE);
        }

      } else {

        if (page.registerList.size() == 0) {
          page.rvNurseNone.setVisibility(VISIBLE);
          page.rcData.setVisibility(GONE);
        } else {
          page.rvNurseNone.setVisibility(GONE);
          page.rcData.setVisibility(VISIBLE);
        }

        ToastUtil.showToast(res.msg);
      }
    }
  }

  @Override
  public void onError(String errMsg) {
    page.dismissLoading();
    ToastUtil.showToast(errMsg);

    if (page.registerList.size() == 0) {
      page.rvNurseNone.setVisibility(VISIBLE);
      page.rcData.setVisibility(GONE);
    } else {
      page.rvNurseNone.setVisibility(GONE);
      page.rcData.setVisibility(VISIBLE);
    }
  }
}
