/*
 * Whenever the tag selection changes, writes the tag adapter's current selection into the judge
 * item at the rating listener's position, so the adapter's items list holds the chosen tags.
 */
package app.nurse.adapter2;

import dranodor.net.req.nurse2.AddJudgeReq;

class TagChoiceListener implements RelationshipAdapter.RelationshipSelectionListener {
    final JudgeRatingListener ratingListener;
    final RelationshipAdapter tagAdapter;

    TagChoiceListener(JudgeRatingListener ratingListener, RelationshipAdapter tagAdapter) {
        this.ratingListener = ratingListener;
        this.tagAdapter = tagAdapter;
    }

    @Override
    public void onChanged() {
        AddJudgeReq.AddJudgeObj judgeObj = ratingListener.adapter.items.get(ratingListener.position);
        // The result of getSelectedTags replaces the item's whole tagsChoosed value.
        judgeObj.tagsChoosed = tagAdapter.getSelectedTags();
        ratingListener.adapter.items.set(ratingListener.position, judgeObj);
    }
}
