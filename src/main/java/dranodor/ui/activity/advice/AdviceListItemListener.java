/*
 * Opens AdviceDetailsActivity for a tapped row, passing the adviceList entry at that position. The
 * index lines up because the same list backs the adapter.
 */
package dranodor.ui.activity.advice;

import app.util.IntentUtil;
import app.ui.advice.AdviceAdapter;

class AdviceListItemListener implements AdviceAdapter.AdviceActionListener {
    final AdviceListCallback owner ;
    AdviceListItemListener(AdviceListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onAnswerClick(int position) {
        IntentUtil.startActivityWithBundle(AdviceDetailsActivity.class,owner.activity.adviceList.get(position));
    }
}
