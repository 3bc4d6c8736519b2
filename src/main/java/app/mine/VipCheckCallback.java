/*
 * Receives the VIP-check reply for MineFragment and writes it back into the page. On code 0 it
 * stores healthMemberVo as vipInfo and shows both VIP views only when isHealthMember equals "1",
 * hiding them otherwise; any other code, or a request error, is shown as a toast.
 */
package app.mine;

import android.text.TextUtils;
import android.view.View;

import modulebase.net.res.check.CheckIsVipRes;

import app.check.net.CheckIsVipApi.CheckIsVipListener;
import app.util.ToastUtil;

class VipCheckCallback implements CheckIsVipListener {

    final MineFragment page;

    VipCheckCallback(MineFragment page) {
        this.page = page;
    }

    @Override
    public void onSuccess(Object res1) {
        CheckIsVipRes data = (CheckIsVipRes) res1;
        if (data.code == 0) {
            CheckIsVipRes.CheckIsVipObj obj = data.obj;
            // A null obj keeps the earlier vipInfo and hides both views.
            if (obj != null) {
                page.vipInfo = obj.healthMemberVo;
            }
            if (obj != null && TextUtils.equals("1", obj.isHealthMember)) {
                page.vipQuestionView.setVisibility(View.VISIBLE);
                page.vipView.setVisibility(View.VISIBLE);
            } else {
                page.vipQuestionView.setVisibility(View.GONE);
                page.vipView.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showToast(data.msg);
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showToast(msg);
    }
}
