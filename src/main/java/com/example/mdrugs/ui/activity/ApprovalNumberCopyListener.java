/*
 * Copies a drug's approval number to the clipboard on long press, reading it from the details
 * already stored in the activity.
 */
package com.example.mdrugs.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.util.ToastUtil;

/**
 * 批准文号复制监听
 */
class ApprovalNumberCopyListener implements View.OnLongClickListener {
    final DrugDetailsActivity drugDetailsActivity;

    ApprovalNumberCopyListener(DrugDetailsActivity activity) {
        this.drugDetailsActivity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        ClipboardManager cm = (ClipboardManager) drugDetailsActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The "国药准字" prefix is removed, so only the number itself is copied.
        cm.setText(drugDetailsActivity.details.getDrug().getApprovalNumber().replace("国药准字", ""));
        ToastUtil.showToast("复制成功");
        // Returning true marks the long press as handled.
        return true;
    }
}
