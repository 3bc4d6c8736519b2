/*
 * Applies the consumables response to FillInBasicInfoActivity. It fills the optional and required
 * consumables lists, shows or hides their views, and sets the transport-fee label and price, then
 * calls updatePrice. Each of the three sections is shown only when its isShow flag equals "1". A
 * null response or a non-zero code only resets isMedicalTool to 0.
 */
package dranodor.ui.activity.nurse;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import app.nurse.request.ConsumablesPresenter;
import dranodor.net.res.nurse.GetToolsRes;

/**
 * 耗材列表请求回调
 */
class ToolsCallback implements ConsumablesPresenter.ConsumablesListener {
    final FillInBasicInfoActivity activity;

    ToolsCallback(FillInBasicInfoActivity fillInBasicInfoActivity) {
        activity = fillInBasicInfoActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        GetToolsRes toolsRes = (GetToolsRes) obj;
        if (toolsRes != null && toolsRes.getCode() == 0) {
            /*可选配耗材、必选耗材是否显示*/
            GetToolsRes.ToolsRes canChange = toolsRes.getObj();
            // A null obj skips all three sections and also skips updatePrice.
            if (canChange != null) {
                GetToolsRes.UnnecessaryToolsRes unnecessaryToolsRes = canChange.getCanChooseConsumablesVo();
                if (unnecessaryToolsRes != null) {/*可选配耗材*/
                    ArrayList<GetToolsRes.ToolsDetails> detailsList = toolsRes.getObj().getCanChooseConsumablesVo().getCanChooseHomeConsumablesList();
                    if (TextUtils.equals("1", unnecessaryToolsRes.getIsShow())) {/*只有当显示料位才显示*/
                        // The backing list is cleared before refilling, so a repeated response
                        // replaces the old entries rather than appending. A null list from the
                        // server leaves the section visible but empty.
                        activity.toolsDetailList.clear();
                        if (detailsList != null) {
                            activity.toolsDetailList.addAll(detailsList);
                        }
                        activity.toolsView.setVisibility(View.VISIBLE);
                        activity.toolsAdapter.notifyDataSetChanged();
                    } else {
                        activity.toolsList.setVisibility(View.GONE);
                        activity.toolsView.setVisibility(View.GONE);
                        activity.isMedicalTool = 0;/*默认都是不需要医疗设备*/
                    }
                }

                GetToolsRes.NecessaryToolsRes necessaryToolsRes = canChange.getAvailableConsumablesVo();
                if (necessaryToolsRes != null) {/*必选耗材*/
                    ArrayList<GetToolsRes.ToolsDetails> detailsList = necessaryToolsRes.getAvailablehomeConsumablesList();
                    if (TextUtils.equals("1", necessaryToolsRes.getIsShow())) {/*只有当显示料位才显示*/
                        activity.basicToolsDetailList.clear();
                        if (detailsList != null) {
                            activity.basicToolsDetailList.addAll(detailsList);
                        }
                        activity.basicToolsList.setVisibility(View.VISIBLE);
                        activity.basicToolsView.setVisibility(View.VISIBLE);
                        activity.basicToolsHeader.setVisibility(View.VISIBLE);
                        activity.basicToolsAdapter.notifyDataSetChanged();

                        // unitPrice is taken from the server total only when the required section
                        // is shown; otherwise it keeps its previous value.
                        activity.unitPrice = necessaryToolsRes.getTotalMoney();
                    } else {
                        activity.basicToolsList.setVisibility(View.GONE);
                        activity.basicToolsView.setVisibility(View.GONE);
                        activity.basicToolsHeader.setVisibility(View.GONE);
                    }
                }

                activity.transportInfo = canChange.getHomeClassificationTransportVo();/*交通费用详情*/
                // transportInfo is assigned even when null, so a response without transport
                // details clears any earlier ones and hides the row.
                String isShowTransport = activity.transportInfo == null ? null : activity.transportInfo.getIsShowTransport();/*是否显示交通费用*/
                if (!TextUtils.isEmpty(isShowTransport) && TextUtils.equals("1", isShowTransport)) {
                    activity.transportView.setVisibility(View.VISIBLE);
                    String priceStr = activity.transportInfo.getServicePrice();
                    // An empty price leaves transportPrice2 at its previous value, which the label
                    // below still uses. A non-numeric string makes parseDouble throw
                    // NumberFormatException.
                    if (!TextUtils.isEmpty(priceStr)) {
                        activity.transportPrice2 = Double.parseDouble(priceStr);
                    }
                    // The label is the service name followed by the price per visit in
                    // parentheses. A price string of "50" is parsed to the double 50.0 and is
                    // shown as "50.0".
                    activity.transportText.setText(activity.transportInfo.getServiceName() + "(￥" + activity.transportPrice2 + "/次)");
                } else {
                    activity.transportView.setVisibility(View.GONE);
                }

                /*价格更新*/
                activity.updatePrice();
            }
        } else {
            activity.isMedicalTool = 0;/*默认都是不需要医疗设备*/
        }
    }

    @Override
    public void onError(String error) {

    }
}
