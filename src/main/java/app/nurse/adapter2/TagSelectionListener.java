package app.nurse.adapter2;

import dranodor.net.req.nurse2.AddJudgeReq;

/**
 * When a judge row's tag selection changes, stores the tag adapter's selected list in that row's
 * AddJudgeObj. getSelectedTags returns the adapter's own list, so the object then tracks later
 * selection changes as well.
 */
class TagSelectionListener implements RelationshipAdapter.RelationshipSelectionListener {
    final JudgeAdapter outer;
    final int position;
    final RelationshipAdapter tagAdapter;

    TagSelectionListener(JudgeAdapter outer, int position, RelationshipAdapter tagAdapter) {
        this.outer = outer;
        this.position = position;
        this.tagAdapter = tagAdapter;
    }

    @Override
    public void onChanged() {
        AddJudgeReq.AddJudgeObj judgeObj = outer.items.get(position);
        judgeObj.tagsChoosed = tagAdapter.getSelectedTags();
        outer.items.set(position, judgeObj);
    }
}
