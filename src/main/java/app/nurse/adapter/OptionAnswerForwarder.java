/*
 * Receives option changes from a nested CheckInAdapter2 and stores s as the answer of the question
 * at the captured position. The index p and the checked flag are ignored, so an uncheck also
 * overwrites the answer.
 */
package app.nurse.adapter;

import dranodor.net.res.nurse.CheckInQueRes;

class OptionAnswerForwarder implements CheckInAdapter2.OnCheckChangeListener {
   final CheckInAdapter adapter;
   final int position;

   OptionAnswerForwarder(CheckInAdapter a, int pos) {
        adapter = a;
        position = pos;
    }

    public void onCheckChanged(int p, String s, boolean checked) {
        CheckInQueRes.CheckInQue1 question = adapter.questions.get(position);
        question.answer = s;
        adapter.questions.set(position, question);
    }
}
