// Stand-in for Huawei Scan Kit's decode options (com.huawei.hms.ml.scan), which are not served: the
// code types to look for, and whether the picture is a photo.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public final int scanTypes;
    public final boolean photoMode;

    HmsScanAnalyzerOptions(int scanTypes, boolean photoMode) {
        this.scanTypes = scanTypes;
        this.photoMode = photoMode;
    }

    public static class Creator {
        private int scanTypes;
        private boolean photoMode;

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            scanTypes = type;
            for (int t : moreTypes) {
                scanTypes |= t;
            }
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(scanTypes, photoMode);
        }
    }
}
