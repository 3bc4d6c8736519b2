// Stand-in for Huawei Scan Kit's code types (com.huawei.hms.ml.scan), which are not served.
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int DATAMATRIX_SCAN_TYPE = 1 << 2;
}
