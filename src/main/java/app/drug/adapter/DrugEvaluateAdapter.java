/*
 * Shows one editable evaluation row for each DrugsEvaluation in a list, with a title, icon,
 * free-text box, star rating and image strip. onBindViewHolder fills the widgets from the entry at
 * that position. It then attaches a text watcher, a rating listener and an image listener, each
 * built with this adapter and the row position, so edits leave the row through those helpers.
 * Every row uses view type 111, which is the only type onCreateViewHolder builds.
 */
package app.drug.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader2;
import com.lorleren.pat.R;
import app.res2.DrawableIds2;

import com.example.mdrugs.net.req.DrugSaveEvaluateReq;
import com.example.mdrugs.ui.view.DrugImagesLayout;

import java.util.ArrayList;
import java.util.List;

import modulebase.ui.view.images.ImagePath;

public class DrugEvaluateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Resources resources;
    ImageTypeListener imageTypeListener;
    /**
     * The constructor replaces this with the caller's own list, so the adapter reads the caller's
     * entries directly. It must not be null, because getItemCount calls size() on it.
     */
    ArrayList<DrugSaveEvaluateReq.DrugsEvaluation> evaluations = new ArrayList<DrugSaveEvaluateReq.DrugsEvaluation>();
    private Activity activity;
    int selectedPosition = -1;
    private String mode = "2";

    public DrugEvaluateAdapter(ArrayList<DrugSaveEvaluateReq.DrugsEvaluation> evaluations, Resources resources, Activity activity) {
        this.evaluations = evaluations;
        this.activity = activity;
        this.resources = resources;
    }

    public static class EvaluateViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private TextView titleView;
        final DrugImagesLayout imagesLayout;
        final EditText contentEdit;
        private final RatingBar ratingBar;

        public EvaluateViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            iconView = view.findViewById(R.id.iv_pic);
            contentEdit = view.findViewById(R.id.et_content);
            ratingBar = view.findViewById(R.id.grade_rb);
            imagesLayout = view.findViewById(R.id.lmages_view);
        }
    }

    @Override
    public int getItemCount() {
        return evaluations.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // addTextChangedListener adds a watcher rather than replacing one. Marking the holder
        // non-recyclable keeps a reused EditText from collecting watchers bound to earlier
        // positions.
        holder1.setIsRecyclable(false);
        if (holder1 instanceof EvaluateViewHolder) {
            EvaluateViewHolder holder = (EvaluateViewHolder) holder1;
            holder.imagesLayout.init(activity, false);
            DrugSaveEvaluateReq.DrugsEvaluation evaluation = evaluations.get(position);
            holder.titleView.setText(evaluation.getTitle());
            ImageLoader2.loadImage(activity, evaluation.getIconUrl(), DrawableIds2.ic_launcher, holder.iconView);
            holder.contentEdit.addTextChangedListener(new EvaluateContentWatcher(DrugEvaluateAdapter.this, holder1, position));
            // The rating listener is attached before setRating, so it is also notified of the
            // stored star value, since RatingBar reports programmatic changes with fromUser false.
            holder.ratingBar.setOnRatingBarChangeListener(new EvaluateRatingListener(DrugEvaluateAdapter.this, position));
            holder. ratingBar.setRating(evaluation.getStar());
            List<ImagePath> imagePaths = evaluation.getImagePaths();
            // A null or empty image list is swapped for a new empty list, so setImages always gets
            // a list object and never null.
            if (imagePaths != null && imagePaths.size() > 0) {
                holder.imagesLayout.setImages(imagePaths, false);
            } else {
                holder.imagesLayout.setImages(new ArrayList<ImagePath>(), false);
            }

            holder.imagesLayout.setOnImageTypeListener(new DrugImageListener(DrugEvaluateAdapter.this, position, holder1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This stays null for any view type other than 111. getItemViewType returns only 111, so
        // every holder is an EvaluateViewHolder. Inflating without a parent means the item root's
        // layout_ attributes are not applied.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 111:
                holder = new EvaluateViewHolder(
                        View.inflate(activity, R.layout.item_drug_evaluate_drugs, null)
                );
                break;
        }
        return holder;
    }

    // 设置监听事件
    public void setImageTypeListener(ImageTypeListener imageTypeListener) {
        // Kept in a package-visible field, and null until this is called.
        this.imageTypeListener = imageTypeListener;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    /**
     * 图片格式监听接口
     */
    public interface ImageTypeListener {
        void onImageTypeChanged(int position, int code, DrugImagesLayout imagesLayout);
    }
}
