package com.lorleren.pat.ui.activity;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;

/**
 * onNewMessage has an empty body, so new messages trigger nothing through this listener.
 */
class IMMessageListener extends IMEventListener
{
    final MainApplication.ForegroundTracker owner;

    IMMessageListener(MainApplication.ForegroundTracker owner)
    {
        this.owner = owner;
    }

    /**
     * 收到新消息时不做处理
     *
     * @param v2TIMMessage
     */
    @Override
    public void onNewMessage(V2TIMMessage v2TIMMessage)
    {
    }
}
