/*
 * Lists prescription history entries with an optional footer row that reports loading progress or
 * the end of the list. getItemCount adds one row while loading or noMore is set. getItemViewType
 * gives that last position type 112, so onCreateViewHolder builds the footer instead of a history
 * row. setLoading flips the loading flag and rebinds everything. Clicks on a history row go
 * through HistoryClickListener to the listener registered with setOnItemClickListener.
 */
package app.drug.prescription.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.util.AppHelper;
import mroom.net.res.internet_drug.DrugPreHistoryRes;

public class DrugPreHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by HistoryClickListener at click time; while it is null, clicks do nothing.
     */
    OnItemClickListener itemClickListener;
    private Activity activity;
    /**
     * Replaced by the constructor's list itself, not a copy, so the caller's later changes show up
     * after a notify call; HistoryClickListener also reads it.
     */
    ArrayList<DrugPreHistoryRes> items = new ArrayList<>();
    Resources resources;
    private int selectedPosition = -1;
    /**
     * These views are assigned when a footer row is bound. They refer to the most recently bound
     * footer of this adapter.
     */
    private TextView bottomText;
    private View loadingView;
    private boolean loading = false;  //是否正在加载更多
    private boolean noMore = false;  //是否加载完了

    public DrugPreHistoryAdapter(ArrayList<DrugPreHistoryRes> data, Resources resources, Activity activity) {
        this.items = data;
        this.activity = activity;
        this.resources = resources;
    }


    /**
     * One extra row for the footer while either flag is set, e.g. 10 entries while loading gives
     * 11 rows.
     */
    @Override
    public int getItemCount() {
        if (loading || noMore)
            return items.size() + 1;

        return items.size();
    }

    /**
     * Positions below items.size() are history rows (111), and the one extra position counted by
     * getItemCount is the footer (112); with neither flag set every position is 111.
     */
    @Override
    public int getItemViewType(int position) {
        if (loading) {
            if (position < items.size()) {
                return 111;
            }

            return 112;
        }

        if (noMore) {
            if (position < items.size()) {
                return 111;
            }

            return 112;
        }

        return 111;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof HistoryViewHolder) {
            DrugPreHistoryRes item = items.get(position);
            HistoryViewHolder holder = (HistoryViewHolder) viewHolder;
            // Joins booking time, department and doctor name with two spaces, adding the suffix 医生
            // after the name.
            holder.timeText.setText(item.bookTime + "  " + item.deptName + "  " + item.docName + "医生");
            holder.nameText.setText(" ");
            // The listener keeps the position from this bind and reports the row as it was then.
            holder.contentView.setOnClickListener(new HistoryClickListener(this, position));
        } else if (viewHolder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder holder = (LoadMoreViewHolder) viewHolder;
            bottomText = holder.bottomText;
            loadingView = holder.loadingView;
            // If both flags are set, the loading text and spinning view take precedence over the
            // end-of-list text.
            if (loading) {
                bottomText.setText("正在加载...");
                loadingView.setVisibility(View.VISIBLE);
                AppHelper.startRotateAnimation(loadingView);
            } else if (noMore) {
                // The animation is cleared before hiding, so a view that spun while loading stops.
                loadingView.clearAnimation();
                loadingView.setVisibility(View.GONE);
                bottomText.setText("没有更多了");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 111) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_drug_pre_history, null);
            viewHolder = new HistoryViewHolder(view);
        } else if (viewType == 112) {
            viewHolder = new LoadMoreViewHolder(View.inflate(activity, R.layout.item_load_more_bottom, null));
        }
        return viewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, DrugPreHistoryRes item);
    }

    /**
     * When loading ends, stops the spin on the cached loadingView, then rebinds all rows so
     * getItemCount adds or drops the footer row to match the flags.
     */
    public void setLoading(boolean rm) {
        this.loading = rm;
        if (!loading && loadingView != null) {
            loadingView.clearAnimation();
        }

        notifyDataSetChanged();
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView timeText;
        private final View contentView;
        private final TextView nameText;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(IdRes.tv_time);
            nameText = (TextView) itemView.findViewById(IdRes.tv_pat_name);
            contentView = itemView.findViewById(IdRes.rl_content);
        }
    }

    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        private TextView bottomText;
        private View loadingView;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            bottomText = (TextView) itemView.findViewById(IdRes.tv_bottom);
            loadingView = itemView.findViewById(IdRes.iv_loading);
        }
    }

}
