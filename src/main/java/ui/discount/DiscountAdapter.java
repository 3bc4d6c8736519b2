/*
 * Renders coupon rows in a list view, reusing each row's holder through the view tag. Each row
 * shows the reduction and threshold amounts divided by 100, the description, the validity date
 * range, a status badge and the name. The row and its details view both get a
 * PositionClickListener for their index. onItemMoved, given an index and a view id, applies the
 * coupon by id when the id is the details view and the page is a DiscountListFragment; otherwise
 * it defers to the base class.
 */
package ui.discount;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.res8.DrawableIds;
import com.lorleren.pat.R;

import app.ui.adapter.SimpleListAdapter;

import lib.tools.android.data.format.NumberUtil;
import lib.common.base.util.date.DateUtil;

import mine.discount.DiscountListFragment;

import mmine.net.res.discount.DiscountRes;

import app.ui.base2.BasePage;

public class DiscountAdapter extends SimpleListAdapter<DiscountRes> {
    private BasePage page;

    public DiscountAdapter(BasePage page) {
        this.page = page;
    }

    @Override
    protected View createView(int index, View view, ViewGroup viewGroup) {
        DiscountViewHolder holder;
        if (view == null) {
            // Inflated without a parent; a recycled view skips inflation and recovers its holder
            // from the tag.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_discount, null);
            holder = new DiscountViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (DiscountViewHolder) view.getTag();
        }

        DiscountRes discountBase = items.get(index);
        // intValue drops any fraction before the division by 100 as a double; e.g. a reduction of
        // 1050 shows "10.5", and 500 shows "5.0".
        double reductionMoney = discountBase.getReductionMoney().intValue();
        holder.priceView.setText(String.valueOf(reductionMoney / 100));

        double fullMoney = discountBase.getFullMoney().intValue();
        // The threshold is converted the same way; e.g. 20000 yields the text 满200.0元使用.
        holder.priceHintView.setText("满" + fullMoney / 100 + "元使用");
        holder.titleHintView.setText(discountBase.couponDescribe);

        String startDate = DateUtil.format(discountBase.startTime, DateUtil.DATE_FORMAT);
        String endDate = DateUtil.format(discountBase.endTime, DateUtil.DATE_FORMAT);
        holder.validTimeView.setText("有效期" + startDate + " 至 " + endDate);
        holder.detailsView.setOnClickListener(new SimpleListAdapter.PositionClickListener(index));

        // The parsed status selects the badge; any value other than 1 or 2 hides it, so a recycled
        // row never keeps an earlier badge.
        int state = NumberUtil.parseInt(discountBase.couponStatus);
        switch (state) {
            case 1:
                /**
                 * 可用
                 */
                holder.validStateView.setVisibility(View.VISIBLE);
                holder.validStateView.setImageResource(DrawableIds.discount_use);
                break;
            case 2:
                /**
                 * 不可用
                 */
                holder.validStateView.setVisibility(View.VISIBLE);
                holder.validStateView.setImageResource(DrawableIds.discount_lose);
                break;
            default:
                /**
                 * 隐藏
                 */
                holder.validStateView.setVisibility(View.GONE);
                break;

        }


        holder.titleView.setText(discountBase.couponName);
        view.setOnClickListener(new SimpleListAdapter.PositionClickListener(index));
        return view;
    }

    @Override
    protected void onItemMoved(int index, int viewId) {
        DiscountRes res = items.get(index);
        // Only a details-view click on a DiscountListFragment page applies the coupon; every other
        // click, including one on the row itself, goes to the base handling.
        if (viewId == R.id.details_tv && page != null && page instanceof DiscountListFragment) {
            ((DiscountListFragment) page).applyCoupon(res.id);
        } else {
            super.onItemMoved(index, viewId);
        }
    }

    /**
     * Caches the row's views once per inflated view so rebinding skips repeated findViewById
     * lookups.
     */
    class DiscountViewHolder {
        private TextView priceView, priceHintView, titleView, titleHintView, validTimeView, detailsView;
        private ImageView validStateView;

        DiscountViewHolder(View view) {
            priceView = view.findViewById(R.id.price_tv);
            priceHintView = view.findViewById(R.id.price_hint_tv);
            titleView = view.findViewById(R.id.title_tv);
            titleHintView = view.findViewById(R.id.title_hint_tv);
            validTimeView = view.findViewById(R.id.valid_time_tv);
            validStateView = view.findViewById(R.id.valid_state_iv);
            detailsView = view.findViewById(R.id.details_tv);
        }
    }

}
