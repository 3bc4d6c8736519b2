/*
 * Runs the Alipay SDK payment on the activity's payData and passes the raw result string to the
 * activity's handler2 as a Message with what set to 111, so the result is handled on that
 * handler's thread.
 */
package com.example.mdrugs.ui.activity;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

class AlipayRunnable implements Runnable
{
    final DrugPayActivity activity;
    AlipayRunnable(DrugPayActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void run() {
        String result = (new PayTask(this.activity)).pay(this.activity.payData, true);
        Log.e("result == ", result);
        Message message = new Message();
        message.what = 111;
        message.obj = result;
        this.activity.handler2.sendMessage(message);
    }


}
