/*
 * Shows drug evaluations, with an optional footer row for paging. The footer exists only while
 * loading or once noMore is set: getItemCount then adds one row, and getItemViewType gives it type
 * 112, while every other row is type 111. Binding the footer stores its views in fields, so
 * setLoading(false) can stop the spinner without waiting for a rebind. Each evaluation row shows a
 * masked name, the content, the time with norms, a star rating, an avatar and a four-column grid
 * of attached pictures.
 */
package app.drug.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.image.ImageLoader2;
import com.lorleren.pat.R;
import app.res2.DrawableIds2;
import app.util.AppHelper;

import com.example.mdrugs.net.res.DrugDetailsRes;

import java.util.ArrayList;

/**
 * 评价适配器
 */
public class EvaluateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Resources resources;
    /**
     * Views of this adapter's footer, taken from the FooterViewHolder when it is bound.
     */
    private View loadingView;
    private TextView footerText;
    /**
     * Indexed directly by position for rows of type 111.
     */
    private ArrayList<DrugDetailsRes.DetailsRes.Evaluate.EvaluateDetail> evaluations = new ArrayList<>();
    private Activity activity;
    private int pageIndex = 0;
    /**
     * While true, the footer shows a loading text and spinner. This flag is checked before noMore,
     * so it wins when both are set.
     */
    private boolean loading = false;
    private boolean noMore = false;

    public EvaluateAdapter(ArrayList<DrugDetailsRes.DetailsRes.Evaluate.EvaluateDetail> evaluations, Resources resources, Activity activity) {
        this.evaluations = evaluations;
        this.activity = activity;
        this.resources = resources;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Stops the spinner as soon as loading ends. loadingView stays null until a footer has
        // been bound.
        if (!this.loading && loadingView != null) {
            loadingView.clearAnimation();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 10 evaluations while loading gives 11 rows, and the footer sits at position 10.
        return (loading || noMore) ? evaluations.size() + 1 : evaluations.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions at or past the list size are the footer. With neither flag set there is no
        // footer row, so every row is type 111.
        if (loading) {
            if (position < evaluations.size()) {
                return 111;
            } else {
                return 112;
            }
        }
        if (noMore) {
            if (position < evaluations.size()) {
                return 111;
            } else {
                return 112;
            }
        }
        return 111;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EvaluateViewHolder) {
            ((EvaluateViewHolder) holder).picList.setVisibility(View.VISIBLE);
            DrugDetailsRes.DetailsRes.Evaluate.EvaluateDetail evaluate = evaluations.get(position);
            String patName = evaluate.getPatName();
            ((EvaluateViewHolder) holder).nameView.setText(AppHelper.maskName(patName));

            ((EvaluateViewHolder) holder).contentView.setText(evaluate.getContent());
            ((EvaluateViewHolder) holder).dateView.setText(evaluate.getStrEvaluateTime() + "  " + evaluate.getNorms());
            ((EvaluateViewHolder) holder).ratingBar.setRating(Float.parseFloat(evaluate.getStar()));
            ImageLoader2.loadImage(activity, evaluate.getPatAvatar(), DrawableIds2.ic_launcher, ((EvaluateViewHolder) holder).headView);

            ArrayList<String> pics = evaluate.getEnclosureList();

            // Each bind creates a new non-scrolling four-column grid and picture adapter. A null
            // or empty picture list hides the grid.
            if (pics != null && pics.size() > 0) {
                ((EvaluateViewHolder) holder).picList.setVisibility(View.VISIBLE);
                NonScrollingLayoutManager layoutManager = new NonScrollingLayoutManager(this, 4, StaggeredGridLayoutManager.VERTICAL);
                ((EvaluateViewHolder) holder).picList.setLayoutManager(layoutManager);
                ServicePicAdapter drugAdapter = new ServicePicAdapter(pics, resources, activity);
                ((EvaluateViewHolder) holder).picList.setAdapter(drugAdapter);
            } else {
                ((EvaluateViewHolder) holder).picList.setVisibility(View.GONE);
            }
        } else if (holder instanceof FooterViewHolder) {
            // Kept in fields for setLoading, which stops the animation outside of binding.
            footerText = ((FooterViewHolder) holder).footerText;
            loadingView = ((FooterViewHolder) holder).loadingView;

            // With neither flag set, this row isn't counted at all, so no branch is needed for
            // that case.
            if (loading) {
                footerText.setText("正在加载...");
                loadingView.setVisibility(View.VISIBLE);
                AppHelper.startRotateAnimation(loadingView);
            } else if (noMore) {
                loadingView.clearAnimation();
                loadingView.setVisibility(View.GONE);
                footerText.setText("没有更多了");
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 112 is the load-more footer layout. getItemViewType returns no other types.
        if (viewType == 111) {
            View view = View.inflate(activity, R.layout.item_drug_evaluate, null);
            return new EvaluateViewHolder(view);
        } else if (viewType == 112) {
            View view = View.inflate(activity, R.layout.item_load_more_bottom, null);
            return new FooterViewHolder(view);
        }
        return null;
    }


    /**
     * When true, adds a footer that reads "没有更多了", unless loading is also true.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        notifyDataSetChanged();
    }

    public static class EvaluateViewHolder extends RecyclerView.ViewHolder {
        private final RatingBar ratingBar;
        private final RecyclerView picList;
        private TextView nameView;
        private TextView contentView;
        private ImageView headView;
        private TextView dateView;

        public EvaluateViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            dateView = itemView.findViewById(R.id.tv_date);
            contentView = itemView.findViewById(R.id.tv_content);
            headView = itemView.findViewById(R.id.iv_head);
            ratingBar = itemView.findViewById(R.id.grade_rb);
            picList = itemView.findViewById(R.id.rc_pic);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView footerText;
        private final View loadingView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            // Holds this footer's own views.
            footerText = itemView.findViewById(R.id.tv_bottom);
            loadingView = itemView.findViewById(R.id.iv_loading);
        }
    }
}
