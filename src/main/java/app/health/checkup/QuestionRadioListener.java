/*
 * Ties a radio question's QuestionAdapter back to the CheckQuestionAdapter that created it,
 * keeping only that reference.
 */
package app.health.checkup;

class QuestionRadioListener implements QuestionAdapter.OnOptionSelectListener {
    final CheckQuestionAdapter owner;

    QuestionRadioListener(CheckQuestionAdapter checkQuestionAdapter) {
        this.owner = checkQuestionAdapter;
    }

}
