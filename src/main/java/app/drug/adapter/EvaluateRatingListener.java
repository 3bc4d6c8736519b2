/*
 * Stores a rating bar's value as a whole-number star count in the DrugsEvaluation at this row's
 * position in DrugEvaluateAdapter.evaluations.
 */
package app.drug.adapter;

import android.widget.RatingBar;

import com.example.mdrugs.net.req.DrugSaveEvaluateReq;

/**
 * 评分 监听
 */
class EvaluateRatingListener implements RatingBar.OnRatingBarChangeListener {
    final DrugEvaluateAdapter adapter;
    final int position;

    EvaluateRatingListener(DrugEvaluateAdapter drugEvaluateAdapter, int itemPosition) {
        adapter = drugEvaluateAdapter;
        position = itemPosition;
    }

    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The cast truncates: 3.5 becomes 3 and 4.9 becomes 4. fromUser is ignored, so ratings set
        // from code are stored too.
        int star = (int) rating;
        DrugSaveEvaluateReq.DrugsEvaluation drugsEvaluation = adapter.evaluations.get(position);
        drugsEvaluation.setStar(star);
        adapter.evaluations.set(position, drugsEvaluation);
    }
}
