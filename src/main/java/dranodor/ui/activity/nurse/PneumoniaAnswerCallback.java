/*
 * Writes an answer changed in the adapter into the question at that position in the activity's
 * list, then refreshes the whole adapter so every row is drawn again.
 */
package dranodor.ui.activity.nurse;

import app.nurse.adapter.PneumoniaAdapter;
import modulebase.net.res.PneumoniaRes;

class PneumoniaAnswerCallback implements PneumoniaAdapter.OnAnswerChangeListener {
    final PneumoniaActivity activity;

    PneumoniaAnswerCallback(PneumoniaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnswerChanged(int position, int type, String answer) {
        // position indexes activity.questions directly, so it must match the adapter's item order,
        // and an out-of-range value throws.
        PneumoniaRes.PneumoniaQuestion question = activity.questions.get(position);
        question.setAnswer(answer);
        activity.questions.set(position, question);
        activity.adapter.notifyDataSetChanged();
    }
}
