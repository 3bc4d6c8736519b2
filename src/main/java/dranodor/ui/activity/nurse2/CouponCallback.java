/*
 * Fills the coupon and points rows of RequirementListActivity2 from a coupon-list response. The
 * whole section is shown only when the response sets show. Inside it, the coupon row needs both
 * couponFlag and a non-empty list, and the points row needs integralFlag. A non-zero code shows
 * its message as a toast. A null response and errors leave the views untouched.
 */
package dranodor.ui.activity.nurse2;

import android.view.View;

import java.util.ArrayList;

import app.util.ToastUtil;
import dranodor.net.res.nurse2.GetRequirementCouponListRes;
import app.home.order.DiscountInfoPresenter;

class CouponCallback implements DiscountInfoPresenter.DiscountInfoListener {
    final RequirementListActivity2 activity;

    CouponCallback(RequirementListActivity2 requirementListActivity2) {
        this.activity = requirementListActivity2;
    }

    @Override
    public void onSuccess(Object obj) {
        GetRequirementCouponListRes getRequirementCouponListRes = (GetRequirementCouponListRes) obj;
        if (getRequirementCouponListRes != null) {
            if (getRequirementCouponListRes.code != 0) {
                ToastUtil.showToast(getRequirementCouponListRes.msg);
                return;
            }
            GetRequirementCouponListRes.GetRequirementCouponListObj getRequirementCouponListObj = getRequirementCouponListRes.obj;
            if (getRequirementCouponListObj.show) {
                this.activity.couponListRow.setVisibility(View.VISIBLE);
                if (getRequirementCouponListObj.couponFlag) {
                    ArrayList<GetRequirementCouponListRes.CouponListObj> arrayList = getRequirementCouponListObj.couponList;
                    if (arrayList != null && arrayList.size() > 0) {
                        this.activity.couponRow.setVisibility(View.VISIBLE);
                        // Clearing before adding replaces the coupons rather than appending them,
                        // so repeated responses do not duplicate entries. The count then shows the
                        // new size, e.g. 3 coupons give 共3张可用 (3 available).
                        this.activity.coupons.clear();
                        this.activity.coupons.addAll(arrayList);
                        this.activity.couponText.setText("共" + this.activity.coupons.size() + "张可用");
                    } else {
                        this.activity.couponRow.setVisibility(View.GONE);
                    }
                } else {
                    this.activity.couponRow.setVisibility(View.GONE);
                }
                if (getRequirementCouponListObj.integralFlag) {
                    this.activity.integrationRow.setVisibility(View.VISIBLE);
                    this.activity.integrationPoints = getRequirementCouponListObj.integral;
                    // Points convert at 100 per yuan in double arithmetic, e.g. 250 points give
                    // 2.5, shown as 可用250积分抵扣2.5元.
                    this.activity.integrationAmount = this.activity.integrationPoints / 100.0d;
                    this.activity.integrationText.setText("可用" + this.activity.integrationPoints + "积分抵扣" + this.activity.integrationAmount + "元");
                    return;
                }
                // Reached only when integralFlag is false; the return above skips this line when
                // points are shown.
                this.activity.integrationRow.setVisibility(View.GONE);
                return;
            }
            // Reached only when show is false. The inner rows keep their own visibility but are
            // hidden along with their parent.
            this.activity.couponListRow.setVisibility(View.GONE);
        }
    }

    /**
     * Errors are ignored, so the rows keep whatever visibility they had before.
     */
    @Override
    public void onError(String msg) {
    }
}
