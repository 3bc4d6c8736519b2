/*
 * Binds a list of AddJudgeReq.AddJudgeObj entries into rating rows, each with a service name, a
 * star rating bar, a comment box and an optional four-span tag grid. Binding attaches per-row
 * listeners (JudgeRatingListener, JudgeContentWatcher, TagSelectionListener) that hold the row
 * position and write user input back into the shared items list. Because the adapter keeps the
 * caller's list itself, that list ends up holding the ratings and tags the user entered.
 */
package app.nurse.adapter2;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.req.nurse2.AddJudgeReq;

public class JudgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    /**
     * Replaced in the constructor by the caller's own list, so edits made through the row
     * listeners are visible to the caller; it must not be null because getItemCount reads its
     * size.
     */
    ArrayList<AddJudgeReq.AddJudgeObj> items = new ArrayList<>();
    Resources resources;
    private int selectedPosition = -1;// 选中的位置


    public JudgeAdapter(ArrayList<AddJudgeReq.AddJudgeObj> items, Resources resources, Activity activity) {
        this.items = items;
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Rows are never recycled, because the comment watcher is added rather than replaced; a
        // reused row would otherwise keep watchers bound to earlier positions.
        holder.setIsRecyclable(false);

        if (holder instanceof JudgeViewHolder) {
            AddJudgeReq.AddJudgeObj judgeObj = items.get(position);
            ((JudgeViewHolder) holder).serviceNameView.setText(judgeObj.serviceName);

            // star must hold numeric text, since Float.parseFloat throws on null or non-numeric
            // input. It is applied only after the rating listener is attached, so that listener
            // can run for the bound value and show the label.
            String score = judgeObj.star;

            //瀑布流
            StaggeredGridLayoutManager layoutManager = new NonScrollStaggeredLayoutManager2(this, 4, StaggeredGridLayoutManager.VERTICAL);


            // The same layout manager instance goes to the rating listener, which reattaches it
            // when it rebuilds the tag grid; without tag choices the grid gets no adapter.
            ArrayList<String> tagsList = judgeObj.tagsCanChoose;
            if (tagsList != null) {
                ((JudgeViewHolder) holder).tagsRecycler.setLayoutManager(layoutManager);
                RelationshipAdapter tagAdapter = new RelationshipAdapter(tagsList, resources, activity,
                        ((JudgeViewHolder) holder).tagsRecycler);
                // Seeded with the earlier chosen tags, so a rebind shows previous selections.
                tagAdapter.setSelectedTags(judgeObj.tagsChoosed);
                ((JudgeViewHolder) holder).tagsRecycler.setAdapter(tagAdapter);
                tagAdapter.setListener(new TagSelectionListener(this, position, tagAdapter));
            }


            ((JudgeViewHolder) holder).commentEdit.addTextChangedListener(new JudgeContentWatcher(this, holder, position));

            ((JudgeViewHolder) holder).ratingBar.setOnRatingBarChangeListener(new JudgeRatingListener(this, holder, position, layoutManager));

            ((JudgeViewHolder) holder).ratingBar.setRating(Float.parseFloat(score));


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType returns 111 for every position, so this case always runs and a holder is
        // always returned.
        switch (viewType) {
            case 111:
                View view = LayoutInflater.from(activity).inflate(R.layout.item_nurse_judge2, parent, false);
                holder = new JudgeViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Truncates toward zero, so 4.5 gives level 4; levels 1 to 5 map to labels ordered from least
     * to most satisfied, and any other level, such as 0 for an empty bar, yields an empty string.
     */
    public String ratingToLabel(float rating) {
        int level = (int) rating;
        switch (level) {
            case 1:
                return "不满意";
            case 2:
                return "不太满意";
            case 3:
                return "一般";
            case 4:
                return "比较满意";
            case 5:
                return "特别满意";
        }
        return "";
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    /**
     * ratingLabelView, tagsRecycler and commentEdit are package-private so the listener classes
     * can reach them; the private fields are used only from the enclosing JudgeAdapter.
     */
    public static class JudgeViewHolder extends RecyclerView.ViewHolder {
        private final TextView serviceNameView;
        final TextView ratingLabelView;
        final RecyclerView tagsRecycler;
        final EditText commentEdit;
        private final RatingBar ratingBar;

        public JudgeViewHolder(View view) {
            super(view);
            serviceNameView = view.findViewById(ViewIds.tv_service_name);
            ratingLabelView = view.findViewById(ViewIds.access_tv);
            commentEdit = view.findViewById(ViewIds.et_content);
            tagsRecycler = view.findViewById(ViewIds.rc_tags);
            ratingBar = view.findViewById(ViewIds.access_rb);
        }
    }


}
