/*
 * Opens the safety popup when any service tag is tapped. The tapped position is not used, and
 * returning true marks the click as handled.
 */
package com.example.mdrugs.ui.activity;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 服务标签点击监听
 */
class ServiceTagClickListener implements TagFlowLayout.OnTagClickListener {
    final DrugDetailsActivity drugDetailsActivity;

    ServiceTagClickListener(DrugDetailsActivity activity) {
        this.drugDetailsActivity = activity;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // 服务标签
        drugDetailsActivity.showSafetyPopup();
        return true;
    }
}
