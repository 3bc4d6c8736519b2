// Stand-in for TUIKit's custom emoji settings (com.tencent.qcloud.tim.uikit.config): the app sets
// none, and the chat stand-in has no emoji panel.
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
