/*
 * Drives the payment deadline on BriroLinDetailsActivity by reading and writing its fields
 * directly, so those fields must be set before the timer starts. When time runs out, the consult
 * is reloaded and the consult list pager is told through EventBus (event type 5, with read and
 * praise counts).
 */
package brirolin.ui.activity;

import android.os.CountDownTimer;

import modulebase.ui.event.ConsultEvent;

import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Payment countdown for BriroLinDetailsActivity. Each tick updates the remaining-time text and
 * calls reduceTime on the consult info.
 */
class PaymentCountDownTimer extends CountDownTimer {
    final BriroLinDetailsActivity activity;

    PaymentCountDownTimer(BriroLinDetailsActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.activity = activity;
    }

    @Override
    public void onTick(long time) {
        activity.payTimeTv.setText("请在" + BriroLinDetailsActivity.formatGmtTime(time) + "内完成支付,超时订单自动取消");
        activity.consultInfo.reduceTime();
    }

    @Override
    public void onFinish() {
        ToastUtil.showToast("咨询已取消");
        // Reloads details for the expired consult before the list pager is notified.
        activity.sendText(activity.consultId, activity.isVisitor);
        ConsultEvent event = new ConsultEvent();
        event.setClsName("MDocQueryConsultMePager");
        event.type = 5;
        event.readCount = activity.consultInfo.getReadCount();
        event.praiseCount=activity.consultInfo.getPraiseCount();
        event.consultId = activity.consultId;
        EventBus.getDefault().post(event);
    }
}
