/*
 * Requests the next page of evaluations when scrolling stops near the end of the list.
 */
package com.example.mdrugs.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 评论列表滚动监听
 * 用于分页加载
 */
class EvaluationScrollListener extends RecyclerView.OnScrollListener {
    final DrugAllEvaluationActivity evaluationActivity;

    EvaluationScrollListener(DrugAllEvaluationActivity activity) {
        this.evaluationActivity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 检查是否滚动到最后一项
            int lastVisibleItem = evaluationActivity.layoutManager.findLastCompletelyVisibleItemPosition();

            // 接近列表末尾时加载下一页
            if (lastVisibleItem >= evaluationActivity.evaluationDetails.size() - 2
                    && !evaluationActivity.loadMore) {

                evaluationActivity.evaluationAdapter.setLoading(true);
                evaluationActivity.pageNum++;
                evaluationActivity.loadEvaluations();
            }
        }
    }
}
