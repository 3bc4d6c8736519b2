/*
 * Handles the consumables response for the edit activity by filling two tool lists, showing or
 * hiding their views, and loading the transport-fee settings before it redraws the order summary.
 * A null response or a non-zero code only resets toolsTypeCode to 0, and onError does the same. On
 * success each of the three sections is handled on its own, so a null section skips just that
 * part.
 */
package dranodor.ui.activity.nurse2;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import app.nurse.request.ConsumablesPresenter;
import dranodor.net.res.nurse.GetToolsRes;

class GetToolsCallback implements ConsumablesPresenter.ConsumablesListener{
    final EditInfosActivity2 activity;

    GetToolsCallback(EditInfosActivity2 editInfosActivity2) {
        activity = editInfosActivity2;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast assumes the presenter delivers a GetToolsRes; any other type throws
        // ClassCastException before the null check runs.
        GetToolsRes res = (GetToolsRes) result;
        if (res != null && res.getCode() == 0){

            GetToolsRes.ToolsRes toolsRes = res.getObj();
            if (toolsRes != null){
                GetToolsRes.UnnecessaryToolsRes basicData = toolsRes.getCanChooseConsumablesVo();
                if (basicData != null){
                    ArrayList<GetToolsRes.ToolsDetails> basicList = res.getObj().getCanChooseConsumablesVo().getCanChooseHomeConsumablesList();
                    // Only the exact string "1" counts as shown; null, empty or any other value
                    // takes the hide branch.
                    if (TextUtils.equals("1",basicData.getIsShow())){
                        // Clearing before adding replaces the list, so repeated responses never
                        // duplicate entries; a null server list leaves it empty.
                        activity.basicTools.clear();
                        if (basicList != null) {
                            activity.basicTools.addAll(basicList);
                        }
                        activity.toolsContainer.setVisibility(View.VISIBLE);
                        activity.tipsView.setVisibility(View.VISIBLE);
                        activity.basicToolsAdapter.notifyDataSetChanged();

                    }else{
                        activity.choosableToolsList.setVisibility(View.GONE);
                        activity.toolsContainer.setVisibility(View.GONE);
                        activity.tipsView.setVisibility(View.GONE);
                        // Sets toolsTypeCode back to 0, the same value the failure paths set.
                        activity.toolsTypeCode = 0;
                    }
                }

                GetToolsRes.NecessaryToolsRes optionalData = toolsRes.getAvailableConsumablesVo();
                if (optionalData != null){
                    ArrayList<GetToolsRes.ToolsDetails> unBasicList = optionalData.getAvailablehomeConsumablesList();
                    if (TextUtils.equals("1",optionalData.getIsShow())){
                        activity.choosableTools.clear();
                        if (unBasicList != null) {
                            activity.choosableTools.addAll(unBasicList);
                        }
                        activity.basicToolsList.setVisibility(View.VISIBLE);
                        activity.basicToolsContainer.setVisibility(View.VISIBLE);
                        activity.toolsAdapter.notifyDataSetChanged();
                        // Stores this section's total in basicToolsPrice; the hide branch leaves
                        // any earlier value in place.
                        activity.basicToolsPrice = optionalData.getTotalMoney();
                    }else{
                        activity.basicToolsList.setVisibility(View.GONE);
                        activity.basicToolsContainer.setVisibility(View.GONE);
                    }
                }

                activity.transportVo = toolsRes.getHomeClassificationTransportVo();
                String isShowTransport = activity.transportVo != null ? activity.transportVo.getIsShowTransport() : null;
                // Transport shows only when transportVo exists and reports "1"; otherwise the row
                // hides and the order is marked as having no transport service.
                if (!TextUtils.isEmpty(isShowTransport) && TextUtils.equals("1",isShowTransport)){
                    // 显示交通费
                    activity.bloodTransportLayout.setVisibility(View.VISIBLE);
                    String serviceFee = activity.transportVo.getServicePrice();
                    if (!TextUtils.isEmpty(serviceFee)){
                        // An empty price keeps the previous mUnitUrgentFee, and a non-numeric one
                        // throws NumberFormatException; a price of "30" gives a label such as
                        // name(￥30.0/次).
                        activity.mUnitUrgentFee = Double.parseDouble(serviceFee);
                    }
                    activity.transportTv.setText(activity.transportVo.getServiceName() + "(￥"+activity.mUnitUrgentFee+"/次)");
                }else{
                    activity.bloodTransportLayout.setVisibility(View.GONE);
                    activity.orderBean.setIsTransportService(0);
                }
                // Runs after all three sections, so the summary uses the updated lists, price and
                // transport flag; it is reached only when the response object is non-null.
                activity.showOrderInfo();
            }

        }else {
            activity.toolsTypeCode = 0;
        }
    }
    @Override
    public void onError(String error) {
        activity.toolsTypeCode = 0;
    }
}
