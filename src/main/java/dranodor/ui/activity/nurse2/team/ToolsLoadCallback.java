/*
 * Applies the consumables reply to EditInfosActivity3 in three independent parts, each shown or
 * hidden by its own "1" flag: optional consumables, required consumables and transport service.
 * The optional part refills choosableTools or hides its section and forces toolsMode to 0. The
 * required part refills basicTools and records toolsUnitFee. bindOrder runs only when the reply
 * carries an obj. A null or non-zero reply, or an error, sets toolsMode to 0, while a reply with
 * no obj changes nothing.
 */
package dranodor.ui.activity.nurse2.team;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import dranodor.net.res.nurse.GetToolsRes;

import app.nurse.request.ConsumablesPresenter;

/**
 * 回调：耗材加载
 */
class ToolsLoadCallback implements ConsumablesPresenter.ConsumablesListener {
    final EditInfosActivity3 activity;

    ToolsLoadCallback(EditInfosActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        GetToolsRes result = (GetToolsRes) obj;
        if (result != null && result.getCode() == 0) {
            GetToolsRes.ToolsRes res = result.getObj();
            if (res != null) {
                GetToolsRes.UnnecessaryToolsRes unneeded = res.getCanChooseConsumablesVo();
                if (unneeded != null) {// 非必备耗材
                    // This reaches the same object as unneeded through result. Its list may be
                    // null, in which case choosableTools is still cleared.
                    ArrayList<GetToolsRes.ToolsDetails> unnecessaryTools = result.getObj().getCanChooseConsumablesVo().getCanChooseHomeConsumablesList();
                    // Only the exact string "1" shows the section; null, empty or any other value
                    // hides it.
                    if (TextUtils.equals("1", unneeded.getIsShow())) {
                        activity.choosableTools.clear();
                        if (unnecessaryTools != null)
                            activity.choosableTools.addAll(unnecessaryTools);
                        // The surrounding section is shown, but choosableToolsList keeps its own
                        // visibility, which the enable and clear listeners toggle.
                        activity.toolsLayout.setVisibility(View.VISIBLE);
                        activity.toolsText.setVisibility(View.VISIBLE);
                        activity.toolsAdapter.notifyDataSetChanged();
                    } else {
                        activity.choosableToolsList.setVisibility(View.GONE);
                        activity.toolsLayout.setVisibility(View.GONE);
                        activity.toolsText.setVisibility(View.GONE);
                        activity.toolsMode = 0;
                    }
                }

                GetToolsRes.NecessaryToolsRes avaliable = res.getAvailableConsumablesVo();
                if (avaliable != null) {// 必备耗材
                    ArrayList<GetToolsRes.ToolsDetails> necessaryTools = avaliable.getAvailablehomeConsumablesList();
                    if (TextUtils.equals("1", avaliable.getIsShow())) {
                        activity.basicTools.clear();
                        if (necessaryTools != null)
                            activity.basicTools.addAll(necessaryTools);
                        activity.basicToolsList.setVisibility(View.VISIBLE);
                        activity.basicToolsLayout.setVisibility(View.VISIBLE);
                        activity.basicToolsAdapter.notifyDataSetChanged();

                        // toolsUnitFee is updated only when the required section is shown; a
                        // hidden section leaves the previous value.
                        activity.toolsUnitFee = avaliable.getTotalMoney();
                    } else {
                        activity.basicToolsList.setVisibility(View.GONE);
                        activity.basicToolsLayout.setVisibility(View.GONE);
                    }
                }

                activity.transportVo = res.getHomeClassificationTransportVo();
                String isShowTransport = activity.transportVo != null ? activity.transportVo.getIsShowTransport() : null;
                if (!TextUtils.isEmpty(isShowTransport) && TextUtils.equals("1", isShowTransport)) {
                    activity.bloodTransportView.setVisibility(View.VISIBLE);
                    String servicePrice = activity.transportVo.getServicePrice();
                    // An empty price keeps the earlier transportUnitFee; a non-numeric price makes
                    // parseDouble throw NumberFormatException.
                    if (!TextUtils.isEmpty(servicePrice))
                        activity.transportUnitFee = Double.parseDouble(servicePrice);
                    // With service name N and price "30" the label reads "N(￥30.0/次)", since the
                    // double prints with a decimal.
                    activity.transportText.setText(activity.transportVo.getServiceName() + "(￥" + activity.transportUnitFee + "/次)");
                } else {
                    activity.bloodTransportView.setVisibility(View.GONE);
                    // Hiding the row also clears the order's transport flag, so the order does not
                    // keep a transport choice the user can no longer see.
                    activity.order.setIsTransportService(0);
                }
                // bindOrder is called after all three parts, so it sees the updated lists, fees
                // and transport state.
                activity.bindOrder();
            }
        } else {
            activity.toolsMode = 0;
        }
    }

    @Override
    public void onError(String content) {
        activity.toolsMode = 0;
    }
}
