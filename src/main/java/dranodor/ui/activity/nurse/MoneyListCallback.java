/*
 * Receives the list of reward amounts for RewardActivity and first hides the loading view. On code
 * 0 it builds a new RelationshipAdapter from the returned amounts, installs it on the activity's
 * recycler view and attaches ItemTextCallback, so tapping an amount fills the money input. Any
 * other code toasts the server message, and a failure toasts the error text.
 */
package dranodor.ui.activity.nurse;

import java.util.ArrayList;

import app.nurse.request.MoneyPresenter;
import app.nurse.adapter.RelationshipAdapter;
import app.util.ToastUtil;
import dranodor.net.res.nurse.MoneyRes;

class MoneyListCallback implements MoneyPresenter.MoneyListener {
    final RewardActivity activity;

    MoneyListCallback(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.hideLoading();
        MoneyRes moneyRes = (MoneyRes) obj;
        if (moneyRes.getCode() == 0) {
            // A code-0 response must carry obj, or this line throws a NullPointerException.
            ArrayList<MoneyRes.MoneyDetail2> moneyList = moneyRes.getObj().getMoneyList();
            RelationshipAdapter relationshipAdapter = new RelationshipAdapter(moneyList, this.activity.getResources(), this.activity, this.activity.recyclerView);
            this.activity.recyclerView.setAdapter(relationshipAdapter);
            relationshipAdapter.setListener(new ItemTextCallback(this));
        } else {
            ToastUtil.showToast(moneyRes.getMsg());
        }

    }

    @Override
    public void onError(String message) {
        this.activity.hideLoading();
        ToastUtil.showToast(message);
    }
}
