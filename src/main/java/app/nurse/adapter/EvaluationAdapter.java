/*
 * Lists service evaluations with an optional footer row that shows either a spinning loading
 * indicator or an end-of-list message. getItemCount, getItemViewType and onBindViewHolder all read
 * the loading, noMore and mode flags: type 111 is an evaluation row and type 112 is the footer at
 * index evaluations.size(). setLoading and setMode change a flag and refresh the whole list. Mode
 * 1 caps the list at two rows.
 */
package app.nurse.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dranodor.net.res.nurse.ServiceEvaluationRes;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.util.AppHelper;
import app.util.Logger;

public class EvaluationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<ServiceEvaluationRes.ServiceEvaluationDetails> evaluations = new ArrayList<>();
    private Context context;
    private int unusedCount = 0;
    private boolean loading = false;
    /**
     * Views of the footer holder most recently bound by this adapter.
     */
    private TextView loadingText;
    private View loadingView;
    private boolean noMore = false;
    Resources resources;
    /**
     * 0 shows every evaluation plus a footer while loading or noMore; 1 shows at most two
     * evaluations and never a footer; any other value shows nothing.
     */
    private int mode = 0;

    public EvaluationAdapter(ArrayList<ServiceEvaluationRes.ServiceEvaluationDetails> evaluations, Resources resources, Context a) {
        this.evaluations = evaluations;
        this.context = a;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        // Example: with 5 evaluations and loading set, mode 0 returns 6, so position 5 becomes the
        // footer; with an empty list it returns 1, a footer alone.
        if (mode == 0) {
            if (!loading && !noMore) {
                return evaluations.size();
            } else {
                return evaluations.size() + 1;
            }
        } else if (mode == 1) {
            // Counting no more than evaluations.size() keeps every position below the footer
            // index, so getItemViewType never yields 112 in this mode, even while loading.
            if (evaluations.size() <= 2) {
                Logger.log("sss");
                return evaluations.size();
            } else {
                Logger.log("222");
                return 2;
            }
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 112 is only chosen at or past evaluations.size(), and in mode 0 that index is
        // counted only while loading or noMore, so the two methods agree.
        if (loading) {
            if (position < evaluations.size()) {
                return 111;
            } else {
                return 112;
            }
        } else if (noMore) {
            if (position < evaluations.size()) {
                return 111;
            } else {
                return 112;
            }
        } else {
            return 111;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EvaluationViewHolder) {

            ServiceEvaluationRes.ServiceEvaluationDetails data = evaluations.get(position);

            String evaluateTime = data.getEvaluateTimeStr();

            ((EvaluationViewHolder) holder).timeView.setText(evaluateTime);

            String mobile = data.getUserName();

            // The user name is masked by AppHelper.maskName before it is shown, never displayed
            // raw.
            String name = AppHelper.maskName(mobile);

            ((EvaluationViewHolder) holder).nameView.setText(name);

            String meal = "套餐内容：" + data.getServiceName();
            ((EvaluationViewHolder) holder).sourceView.setText(meal);

            ((EvaluationViewHolder) holder).contentView.setText(data.getContent());


            // Float.parseFloat throws on a null or non-numeric star string, so this field must
            // hold a number such as "4.5".
            String star = data.getStar();
            ((EvaluationViewHolder) holder).ratingBar.setRating(Float.parseFloat(star));


        } else if (holder instanceof LoadMoreViewHolder) {
            // Stored so setLoading can stop the spinner later without a rebind.
            loadingText = ((LoadMoreViewHolder) holder).loadingText;
            loadingView = ((LoadMoreViewHolder) holder).loadingView;
            // Loading wins when both flags are set; a footer with neither flag is never bound
            // because getItemCount does not count it.
            if (loading) {
                loadingText.setText("正在加载...");
                loadingView.setVisibility(View.VISIBLE);
                AppHelper.startRotateAnimation(loadingView);
            } else if (noMore) {
                loadingView.clearAnimation();
                loadingView.setVisibility(View.GONE);
                loadingText.setText("没有更多了");
            }
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 111) {
            View v = View.inflate(context, R.layout.nurse_item_evaluation, null);
            holder = new EvaluationViewHolder(v);
        } else if (viewType == 112) {
            View loadView = View.inflate(context, R.layout.item_load_more_bottom, null);
            holder = new LoadMoreViewHolder(loadView);
        }

        return holder;
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    /**
     * The animation is cleared before the refresh, because the footer row may drop out of the
     * count and never be bound again to stop it.
     */
    public void setLoading(boolean b) {
        this.loading = b;
        if (!loading && loadingView != null) {
            loadingView.clearAnimation();
        }
        notifyDataSetChanged();
    }

    public static class EvaluationViewHolder extends RecyclerView.ViewHolder {

        private final ImageView headImage;
        private final TextView sourceView;
        private final RatingBar ratingBar;
        private final TextView nameView;
        private final TextView contentView;
        private final TextView timeView;


        public EvaluationViewHolder(@NonNull View itemView) {
            super(itemView);

            ratingBar = itemView.findViewById(ViewIds.grade_rb);
            contentView = itemView.findViewById(ViewIds.grade_context_tv);
            timeView = itemView.findViewById(ViewIds.grade_time_tv);
            nameView = itemView.findViewById(ViewIds.pat_name_tv);
            sourceView = itemView.findViewById(ViewIds.grade_source_tv);
            headImage = itemView.findViewById(ViewIds.pat_head_iv);
        }
    }


    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        private final TextView loadingText;
        private final View loadingView;

        public LoadMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            // Keeps this footer's own views; onBindViewHolder hands them to the adapter.
            loadingText = itemView.findViewById(ViewIds.tv_bottom);
            loadingView = itemView.findViewById(ViewIds.iv_loading);
        }

    }


}
