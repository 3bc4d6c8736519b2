/*
 * Lists SupportServiceDetailsRes.EvaluateEntity evaluations with an optional footer row after the
 * last one. The loading and noMore flags decide whether the footer exists, because getItemCount
 * adds one row, and what it shows. getItemViewType gives the footer type to the position past the
 * list, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills either an
 * evaluation or the footer. setNoMore switches the footer on or off and rebinds everything, since
 * the row count changes.
 */
package app.support.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;
import app.util.AppHelper;

import com.elvitec.pat.msupportworker.net.res.SupportServiceDetailsRes;

import java.util.ArrayList;

public class EvaluateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private ArrayList<SupportServiceDetailsRes.EvaluateEntity> evaluations=new ArrayList<>();
    private int pageIndex = 0;
    /**
     * When true, a footer row follows the evaluations and shows the spinner; it is checked before
     * noMore in counting, typing and binding.
     */
    private boolean loading = false;
    private boolean noMore = false;


    Resources resources;

    public EvaluateAdapter(ArrayList<SupportServiceDetailsRes.EvaluateEntity> evaluations, Resources resources, Activity activity) {
        this.evaluations = evaluations;
        this.activity = activity;
        this.resources=resources;
    }

    @Override
    public int getItemCount() {

        // Either flag adds one footer row: with 10 evaluations and noMore true the count is 11,
        // and position 10 becomes the footer.
        if (loading) {
            return evaluations.size() + 1;
        } else if (noMore) {
            return evaluations.size() + 1;
        } else {
            return evaluations.size();
        }
    }

    // 111: evaluation row, 112: load-more footer
    @Override
    public int getItemViewType(int position) {
        if (loading) {

            // Positions below evaluations.size() are evaluation rows; the single extra position is
            // the footer.
            if (position < evaluations.size()) {
                return 111;
            } else {
                return 112;
            }

        }if (noMore) {

            if (position < evaluations.size()) {
                return 111;
            } else {
                return 112;
            }

        }  else{
            // With neither flag set there is no footer, so every position is an evaluation.
            return 111;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof EvaluateViewHolder) {

            EvaluateViewHolder evaluateViewHolder=(EvaluateViewHolder) holder;
            // picList is made visible on every bind, but nothing here gives it an adapter or data.
            evaluateViewHolder.picList.setVisibility(View.VISIBLE);
            SupportServiceDetailsRes.EvaluateEntity evaluationInfo = evaluations.get(position);
            // userName is passed through AppHelper.maskName instead of being shown directly.
            String maskName = evaluationInfo.userName;
            evaluateViewHolder.nameView.setText(AppHelper.maskName(maskName));
            evaluateViewHolder.contentView.setText(evaluationInfo.content);
            evaluateViewHolder.dateView.setText(AppHelper.formatDateTimeSeconds(evaluationInfo.evaluateTime));
            // star is a String; Float.parseFloat throws NumberFormatException if it is not numeric
            // and NullPointerException if it is null.
            evaluateViewHolder.ratingBar.setRating(Float.parseFloat(evaluationInfo.star));
        }else if (holder instanceof FooterViewHolder) {

            FooterViewHolder footerViewHolder=(FooterViewHolder) holder;
            // loading is tested first, so when both flags are true the footer shows the loading
            // text and starts the rotation.
            if (loading) {
                footerViewHolder.loadingText.setText("正在加载...");
                footerViewHolder.loadingView.setVisibility(View.VISIBLE);
                AppHelper.startRotateAnimation(footerViewHolder.loadingView);
            } else if (noMore) {
                // The rotation is cleared before hiding, so a recycled footer that was spinning
                // stops.
                footerViewHolder.loadingView.clearAnimation();
                footerViewHolder.loadingView.setVisibility(View.GONE);
                footerViewHolder.loadingText.setText("没有更多了");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 111) {
            View itemView = View.inflate(activity, R.layout.item_support_evaluate, null);
            return new EvaluateViewHolder(itemView);

        }  else if (viewType == 112) {
            View itemView = View.inflate(activity, R.layout.item_load_more_bottom_support, null);
            return new FooterViewHolder(itemView);
        } else {
            // getItemViewType only yields 111 or 112, so this branch is not reached through it.
            return null;
        }
    }

    /**
     * Holds the views of one evaluation row, looked up once when the holder is created so binding
     * does not search the layout again.
     */
    public static class EvaluateViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView dateView;
        private TextView contentView;
        private final RecyclerView picList;
        private ImageView headView;
        private final RatingBar ratingBar;


        public EvaluateViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            dateView = (TextView) itemView.findViewById(R.id.tv_date);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            headView = (ImageView) itemView.findViewById(R.id.iv_head);
            ratingBar = (RatingBar) itemView.findViewById(R.id.grade_rb);
            picList = (RecyclerView) itemView.findViewById(R.id.rc_pic);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        private TextView loadingText;
        private View loadingView;

        public FooterViewHolder(View itemView) {
            // The footer views belong to this holder, so footer binding updates the bound footer.
            super(itemView);
            loadingText = (TextView) itemView.findViewById(R.id.tv_bottom);
            loadingView = (View) itemView.findViewById(R.id.iv_loading);
        }
    }

    /**
     * true adds the footer row unless loading already added it and shows the end text; false
     * removes it when loading is false. notifyDataSetChanged is used because the item count
     * changes.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        notifyDataSetChanged();
    }

}
