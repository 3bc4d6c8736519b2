/*
 * Drives paging for the evaluation list in NurseServiceEvaluationActivity, checking position only
 * when a scroll comes to rest.
 */
package dranodor.ui.activity.nurse;

import androidx.recyclerview.widget.RecyclerView;

class EvaluationScrollListener extends RecyclerView.OnScrollListener
{
    final NurseServiceEvaluationActivity activity;
    
    EvaluationScrollListener(final NurseServiceEvaluationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        // When scrolling stops near the end of the list, load the next page
        if (newState == RecyclerView.SCROLL_STATE_IDLE && this.activity.layoutManager.findLastCompletelyVisibleItemPosition() >= this.activity.evaluationDetails.size() - 2) {
            // isLoading holds the lastPage flag set by NurseEvaluationCallback. While it is false,
            // the adapter's loading state is turned on, pageNum advances and the next page is
            // requested.
            if (!this.activity.isLoading) {
                this.activity.evaluationRequest.setLoading(true);
                ++this.activity.pageNum;
                this.activity.requestEvaluations();
            }
            else {
                // On the last page the adapter's loading state is switched off and no request is
                // sent.
                this.activity.evaluationRequest.setLoading(false);
            }
        }
    }
}
