// Stand-in for TUIKit's general settings (com.tencent.qcloud.tim.uikit.config).
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
    /** Whether the chat offers audio and video calls (the chat stand-in offers none). */
    public static boolean isSupportAVCall;
}
