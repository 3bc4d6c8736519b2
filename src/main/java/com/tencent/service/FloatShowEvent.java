package com.tencent.service;

import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayout;

/**
 * Asks for a video call with userId to go on in a float window showing trtcVideoLayout.
 */
public class FloatShowEvent {
    public String userId;
    public TRTCVideoLayout trtcVideoLayout;
}
