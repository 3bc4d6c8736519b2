/*
 * Forwards clicks from the ButterKnife-generated binding to the prescription payment activity's
 * onViewClicked, passing on the clicked view.
 */
package dranodor.ui.activity.medical_pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 处方缴费点击监听器
 */
class PrescriptionDrugPayClickListener extends DebouncingOnClickListener {

    final PrescriptionDrugPayActivity_ViewBinding binding;
    final PrescriptionDrugPayActivity activity;

    PrescriptionDrugPayClickListener(PrescriptionDrugPayActivity_ViewBinding viewBinding,
                                     PrescriptionDrugPayActivity target) {
        binding = viewBinding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        // The activity tells clicks apart by the view it receives, because this listener does no
        // routing of its own.
        activity.onViewClicked(view);
    }
}
