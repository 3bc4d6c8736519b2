package lorletor.ui.activity.precontract;

import app.util.ToastUtil;

import app.core.EventListener;

/**
 * 取消预约事件回调
 */
class PrecontractCancelCallback implements EventListener{
    final CancelReasonListener listener;

    PrecontractCancelCallback(CancelReasonListener listener){
        this.listener = listener;
    }

    @Override
    public void onEvent(int responseCode, Object result, String cancel, String tag) {
        // 300 means the cancel succeeded and the list reloads. Otherwise the third argument is
        // shown as the toast. The loading dialog closes in both cases.
        if(responseCode!=300){
            ToastUtil.showToast(cancel);
        }else{
            listener.activity.onRetry();
        }
        listener.activity.dismissLoading();

    }

    @Override
    public void onProgress(int what, String tag, String url, long total, long current) {

    }
}
