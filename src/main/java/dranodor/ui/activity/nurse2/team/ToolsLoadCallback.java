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
        // A null result or non-zero code resets selectedMode to 0 and leaves every section as it
        // was.
        if (result != null && result.getCode() == 0) {
            GetToolsRes.ToolsRes res = result.getObj();
            if (res != null) {
                GetToolsRes.UnnecessaryToolsRes unneeded = res.getCanChooseConsumablesVo();
                if (unneeded != null) {// 非必备耗材
                    ArrayList<GetToolsRes.ToolsDetails> unnecessaryTools = result.getObj().getCanChooseConsumablesVo().getCanChooseHomeConsumablesList();
                    // Only the string "1" shows optional consumables. Any other value, including
                    // null, hides them and forces selectedMode back to 0.
                    if (TextUtils.equals("1", unneeded.getIsShow())) {
                        activity.toolsItems.clear();
                        // A null list still clears the old items, so the section shows empty
                        // rather than stale entries.
                        if (unnecessaryTools != null)
                            activity.toolsItems.addAll(unnecessaryTools);
                        activity.toolsLayout.setVisibility(View.VISIBLE);
                        activity.toolsHeader.setVisibility(View.VISIBLE);
                        activity.toolsAdapter.notifyDataSetChanged();
                    } else {
                        activity.choosableToolsList.setVisibility(View.GONE);
                        activity.toolsLayout.setVisibility(View.GONE);
                        activity.toolsHeader.setVisibility(View.GONE);
                        activity.selectedMode = 0;
                    }
                }

                GetToolsRes.NecessaryToolsRes avaliable = res.getAvailableConsumablesVo();
                if (avaliable != null) {// 必备耗材
                    ArrayList<GetToolsRes.ToolsDetails> necessaryTools = avaliable.getAvailablehomeConsumablesList();
                    // Required consumables follow the same "1" rule. basicToolsTotal is updated
                    // only when they are shown; when hidden, it keeps its previous value.
                    if (TextUtils.equals("1", avaliable.getIsShow())) {
                        activity.basicToolsItems.clear();
                        if (necessaryTools != null)
                            activity.basicToolsItems.addAll(necessaryTools);
                        activity.basicToolsList.setVisibility(View.VISIBLE);
                        activity.basicToolsLayout.setVisibility(View.VISIBLE);
                        activity.basicToolsAdapter.notifyDataSetChanged();

                        activity.basicToolsTotal = avaliable.getTotalMoney();
                    } else {
                        activity.basicToolsList.setVisibility(View.GONE);
                        activity.basicToolsLayout.setVisibility(View.GONE);
                    }
                }

                activity.transportVo = res.getHomeClassificationTransportVo();
                String isShowTransport = activity.transportVo.getIsShowTransport();
                // Transport is shown only for "1". Any other value hides it and sets transport
                // type 0.
                if (!TextUtils.isEmpty(isShowTransport) && TextUtils.equals("1", isShowTransport)) {
                    activity.transportLayout.setVisibility(View.VISIBLE);
                    String servicePrice = activity.transportVo.getServicePrice();
                    // An empty price keeps the previous transportPrice. A price of "30" becomes
                    // 30.0 and is shown as "(￥30.0/次)".
                    if (!TextUtils.isEmpty(servicePrice))
                        activity.transportPrice = Double.parseDouble(servicePrice);
                    activity.transportNameText.setText(activity.transportVo.getServiceName() + "(￥" + activity.transportPrice + "/次)");
                } else {
                    activity.transportLayout.setVisibility(View.GONE);
                    activity.order.setIsTransportService(0);
                }
                // bindOrder runs after all three sections are updated, and only when the response
                // body is present.
                activity.bindOrder();
            }
        } else {
            activity.selectedMode = 0;
        }
    }

    @Override
    public void onError(String content) {
        activity.selectedMode = 0;
    }
}
