/*
 * Shows a list of coupons and lets at most one be chosen; each row has a name, a reduction amount
 * and a check box. A tap on a row goes to CouponItemClickListener, which toggles selectedPosition,
 * sets or clears selectedCoupon and redraws the whole list. onBindViewHolder then checks the row
 * whose id matches selectedCoupon. setSelectedCoupon lets a caller preselect a coupon by id
 * without touching selectedPosition.
 */
package app.nurse.adapter2;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.nurse2.GetRequirementCouponListRes;

public class CouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Resources resources;
    /**
     * Public, and read by callers to get the current choice; null means nothing is chosen.
     */
    public GetRequirementCouponListRes.CouponListObj selectedCoupon;
    ArrayList<GetRequirementCouponListRes.CouponListObj> coupons = new ArrayList<>();
    /**
     * -1 means no row is selected. CouponItemClickListener compares against this value to toggle a
     * tapped row off again.
     */
    int selectedPosition = -1;
    private Activity activity;
    public CouponListAdapter(ArrayList<GetRequirementCouponListRes.CouponListObj> coupons, Resources resources, Activity activity) {
        this.coupons = coupons;
        this.activity = activity;
        this.resources = resources;
    }


    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CouponViewHolder) {
            // reductionMoney is shown divided by 100.0, so a value of 1500 displays as "15.0".
            // Both branches below set the check box, because a recycled holder would otherwise
            // keep the previous row's state.
            GetRequirementCouponListRes.CouponListObj couponListObj = coupons.get(position);
            if (selectedCoupon!=null) {
                if (TextUtils.equals(selectedCoupon.id,couponListObj.id)) {
                    ((CouponViewHolder)holder).checkBox.setChecked(true);
                } else {
                    ((CouponViewHolder)holder).checkBox.setChecked(false);
                }
            } else {
                ((CouponViewHolder)holder).checkBox.setChecked(false);
            }

            ((CouponViewHolder) holder).titleView.setText(couponListObj.couponName);
            ((CouponViewHolder) holder).priceView.setText(couponListObj.reductionMoney/100.0+"");
            ((CouponViewHolder) holder).container.setOnClickListener(new CouponItemClickListener(CouponListAdapter.this, position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType always returns 111, so this branch is the one taken for every row.
        if (viewType == 111) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_nurse_coupon_list1, parent, false);
            return new CouponViewHolder(view);
        }
        return null;
    }

    static public class CouponViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView priceView;
        private final View container;
        private final CheckBox checkBox;

        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.tv_title);
            priceView = itemView.findViewById(ViewIds.tv_price);
            checkBox = itemView.findViewById(ViewIds.cb);
            container = itemView.findViewById(ViewIds.rl_coupon);
        }
    }
    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    /**
     * Reflects only a row picked by tapping. A coupon set through setSelectedCoupon leaves this at
     * -1 or at its earlier value.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedCoupon(GetRequirementCouponListRes.CouponListObj selectedCoupon) {
        this.selectedCoupon = selectedCoupon;
        notifyDataSetChanged();
    }
}
