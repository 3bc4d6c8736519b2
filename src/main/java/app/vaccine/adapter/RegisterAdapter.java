/*
 * Lists register records in a RecyclerView and can add one footer row after them that shows a
 * loading spinner or an end-of-list message. getItemCount, getItemViewType and onBindViewHolder
 * all read the loading and noMore flags. So the footer exists exactly when either flag is true,
 * and it always sits at index items.size(). setLoading changes the flag, stops the spinner on the
 * last bound footer when loading ends, and rebinds everything. Row clicks go through
 * RegisterItemClickListener to the ItemClickListener set with setListener, which receives only the
 * position.
 */
package app.vaccine.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.vaccine.net.res.VaccineRegisterRes;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.util.AppHelper;

public class RegisterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the caller's list in the constructor; the footer's position and the row count
     * are both derived from its size.
     */
    private ArrayList<VaccineRegisterRes.VaccineRegisterObj> items = new ArrayList<>();
    private Context context;
    Resources resources;
    /**
     * These are set by whichever LoadMoreViewHolder was bound last, and belong to this adapter
     * instance only.
     */
    private TextView loadingText;
    /**
     * Kept so setLoading can stop the spinner without looking up the footer holder; it is null
     * until a footer has been bound once.
     */
    private View loadingView;
    private int itemOffset = 0;
    private boolean loading = false;
    /**
     * Read together with loading when deciding whether the footer row exists and which text it
     * shows.
     */
    private boolean noMore = false;
    ItemClickListener listener;

    public RegisterAdapter(ArrayList<VaccineRegisterRes.VaccineRegisterObj> items, Resources resources, Context context) {
        this.items = items;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        // One extra row holds the footer: with 10 records and loading set, the count is 11.
        if (loading || noMore) {
            return items.size() + 1;
        } else {
            return items.size();
        }
    }

    // 111: register row, 112: load-more footer after the last row
    @Override
    public int getItemViewType(int position) {
        // The loading and noMore branches give the same answer: positions below items.size() are
        // records, and the single position after them is the footer, for example index 10 with 10
        // records.
        if (loading) {
            if (position < items.size()) {
                return 111;
            } else {
                return 112;
            }
        } else if (noMore) {
            if (position < items.size()) {
                return 111;
            } else {
                return 112;
            }
        } else {
            // With neither flag set, getItemCount adds no extra row, so every position is a
            // record.
            return 111;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RegisterViewHolder) {
            // Record holders are created only for positions below items.size(), so this index
            // stays in range.
            VaccineRegisterRes.VaccineRegisterObj data = items.get(position);
            ((RegisterViewHolder) holder).nameView.setText(data.serviceName);
            ((RegisterViewHolder) holder).institutionView.setText(data.organizationName);
            ((RegisterViewHolder) holder).personView.setText(data.name);
            ((RegisterViewHolder) holder).dateView.setText(data.changeCreateTime + "");
            ((RegisterViewHolder) holder).statusView.setText(data.changeStatus);
            ((RegisterViewHolder) holder).contentView.setOnClickListener(new RegisterItemClickListener(this,position));
            String status = data.status;
            // Each known status hides the pay view and picks a status color: 0 is green_1a, 1 and
            // 2 are black33, 3 and 4 are black88. Any other value leaves both the color and the
            // pay view as the holder last had them.
            if (TextUtils.equals("0", status)) {
                ((RegisterViewHolder) holder).payView.setVisibility(View.GONE);
                ((RegisterViewHolder) holder).statusView.setTextColor(context.getResources().getColor(R.color.green_1a));
            } else if (TextUtils.equals("1", status)) {
                ((RegisterViewHolder) holder).statusView.setTextColor(context.getResources().getColor(R.color.black33));
                ((RegisterViewHolder) holder).payView.setVisibility(View.GONE);
            } else if (TextUtils.equals("2", status)) {
                ((RegisterViewHolder) holder).payView.setVisibility(View.GONE);
                ((RegisterViewHolder) holder).statusView.setTextColor(context.getResources().getColor(R.color.black33));
            } else if (TextUtils.equals("3", status)) {
                ((RegisterViewHolder) holder).payView.setVisibility(View.GONE);
                ((RegisterViewHolder) holder).statusView.setTextColor(context.getResources().getColor(R.color.black88));
            } else if (TextUtils.equals("4", status)) {
                ((RegisterViewHolder) holder).payView.setVisibility(View.GONE);
                ((RegisterViewHolder) holder).statusView.setTextColor(context.getResources().getColor(R.color.black88));
            }
            // Only the last record shows its divider; the else branch resets holders that were
            // recycled from the last position.
            if (position == items.size() - 1) {
                ((RegisterViewHolder) holder).divider.setVisibility(View.VISIBLE);
            } else {
                ((RegisterViewHolder) holder).divider.setVisibility(View.GONE);
            }
        } else if (holder instanceof LoadMoreViewHolder) {
            // Loading takes precedence if both flags are set. The text and icon are written through
            // the bound holder's views, which are also kept in this adapter's fields.
            loadingText = ((LoadMoreViewHolder) holder).loadingText;
            // Both views are stored in adapter fields so setLoading can later clear the animation
            // on this footer.
            loadingView = ((LoadMoreViewHolder) holder).loadingView;
            if (loading) {
                loadingText.setText("正在加载...");
                loadingView.setVisibility(View.VISIBLE);
                AppHelper.startRotateAnimation(loadingView);
            } else if (noMore) {
                // The animation is cleared before the icon is hidden, because a footer reused from
                // the loading state may still be rotating.
                loadingView.clearAnimation();
                loadingView.setVisibility(View.GONE);
                loadingText.setText("没有更多了");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 111 builds a record row and 112 builds the footer, matching the values
        // getItemViewType returns.
        switch (viewType) {
            case 111:
                return new RegisterViewHolder(View.inflate(context, R.layout.item_vaccine_register, null));
            case 112:
                return new LoadMoreViewHolder(View.inflate(context, R.layout.item_load_more_bottom, null));
        }
        return null;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public static class RegisterViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView institutionView;
        private final TextView statusView;
        private final TextView personView;
        private final TextView priceView;
        private final TextView dateView;
        private final TextView payView;
        private final View divider;
        private final TextView changeTimeView;
        private final View contentView;

        public RegisterViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.view_line);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            statusView = (TextView) itemView.findViewById(R.id.tv_status);
            personView = (TextView) itemView.findViewById(R.id.tv_person);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            institutionView = (TextView) itemView.findViewById(R.id.tv_institution);
            dateView = (TextView) itemView.findViewById(R.id.tv_date);
            payView = (TextView) itemView.findViewById(R.id.tv_pay);
            changeTimeView = (TextView) itemView.findViewById(R.id.tv_change_time);
            contentView = (View) itemView.findViewById(R.id.ll_content);
        }
    }

    /**
     * Building a footer holder stores its views in its own fields, which is how
     * onBindViewHolder reaches them.
     */
    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        private final TextView loadingText;
        private final View loadingView;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            loadingText = itemView.findViewById(R.id.tv_bottom);
            loadingView = itemView.findViewById(R.id.iv_loading);
        }
    }

    /**
     * Turning loading on makes the footer appear with the spinner; turning it off while noMore is
     * false drops the footer, because getItemCount loses its extra row.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        // The stored footer view is touched only if a footer has been bound; before that,
        // loadingView is still null.
        if (!loading && loadingView != null) {
            loadingView.clearAnimation();
        }
        // A full refresh is needed because both the row count and the footer's view type depend on
        // the flag.
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        /**
         * Only the position is reported, whereas the other adapters' listeners also receive the
         * clicked item.
         */
        public void onItemClick(int position);
    }

}
