/*
 * Reacts to a rating change on one judge row by showing the satisfaction label and storing the new
 * star count in the adapter's item at the position captured at bind time. It then rebuilds the
 * row's tag grid with a TagChoiceListener that writes later tag choices back to that same item.
 */
package app.nurse.adapter2;

import android.view.View;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import dranodor.net.req.nurse2.AddJudgeReq;

class JudgeRatingListener implements RatingBar.OnRatingBarChangeListener {
    final JudgeAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;
    final StaggeredGridLayoutManager layoutManager;

    JudgeRatingListener(JudgeAdapter adapter, RecyclerView.ViewHolder holder, int position, StaggeredGridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

        ((JudgeAdapter.JudgeViewHolder) holder).ratingLabelView.setVisibility(View.VISIBLE);
        ((JudgeAdapter.JudgeViewHolder) holder).ratingLabelView.setText(adapter.ratingToLabel(rating));

        AddJudgeReq.AddJudgeObj judgeObj = adapter.items.get(position);
        // Stored as a whole-number string, so a rating of 3.5 is saved as "3".
        judgeObj.setStar("" + (int) rating);
        // judgeObj is the list's own element, so the change is already visible and this stores the
        // same reference again.
        adapter.items.set(position, judgeObj);


        ArrayList<String> tagsList = judgeObj.tagsCanChoose;
        if (tagsList != null) {
            ((JudgeAdapter.JudgeViewHolder) holder).tagsRecycler.setLayoutManager(layoutManager);
            RelationshipAdapter tagAdapter = new RelationshipAdapter(tagsList, adapter.resources, adapter.activity,
                    ((JudgeAdapter.JudgeViewHolder) holder).tagsRecycler);
            tagAdapter.setSelectedTags(judgeObj.tagsChoosed);
            ((JudgeAdapter.JudgeViewHolder) holder).tagsRecycler.setAdapter(tagAdapter);
            tagAdapter.setListener(new TagChoiceListener(this, tagAdapter));
        }
    }
}
