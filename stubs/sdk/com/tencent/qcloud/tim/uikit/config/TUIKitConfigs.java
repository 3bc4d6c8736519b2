// Stand-in for TUIKit's settings holder (com.tencent.qcloud.tim.uikit.config).
package com.tencent.qcloud.tim.uikit.config;

import com.tencent.imsdk.v2.V2TIMSDKConfig;

/**
 * One shared holder whose setters return it for chaining; every field stays null until set.
 */
public class TUIKitConfigs {
    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();
    private V2TIMSDKConfig sdkConfig;
    private CustomFaceConfig customFaceConfig;
    private GeneralConfig generalConfig;

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }

    public V2TIMSDKConfig getSdkConfig() {
        return sdkConfig;
    }

    public TUIKitConfigs setSdkConfig(V2TIMSDKConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
        return this;
    }

    public TUIKitConfigs setCustomFaceConfig(CustomFaceConfig customFaceConfig) {
        this.customFaceConfig = customFaceConfig;
        return this;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public TUIKitConfigs setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
        return this;
    }
}
