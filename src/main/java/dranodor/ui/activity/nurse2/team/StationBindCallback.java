/*
 * Completes binding TeamMainActivity2 to the station held in activity.institution. After hiding
 * loading and toasting the server message, a code-0 reply copies that station's id and name into
 * the order, shows the name in tvTeam and hides the count badge. An error toasts its text.
 */
package dranodor.ui.activity.nurse2.team;

import android.view.View;

import dranodor.net.res.nurse.DiseaseRes;

import app.home.order.BaseEditPresenter;
import app.util.ToastUtil;

/**
 * 回调：绑定站点
 */
class StationBindCallback implements BaseEditPresenter.BaseEditListener {
    final TeamMainActivity2 activity;

    StationBindCallback(TeamMainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj) {
        activity.hideLoading();
        DiseaseRes orderRes = (DiseaseRes) obj;
        ToastUtil.showToast(orderRes.getMsg());
        if (orderRes.getCode() == 0) {
            // activity.institution is read only now, so it must still hold the picked station when
            // the reply arrives.
            activity.order.stationId = activity.institution.id;
            activity.tvTeam.setText(activity.institution.stationName);
            activity.order.stationName = activity.institution.stationName;
            activity.tvCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String content) {
        activity.hideLoading();
        ToastUtil.showToast(content);
    }
}
