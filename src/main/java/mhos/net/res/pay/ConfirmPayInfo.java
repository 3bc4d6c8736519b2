/*
 * Holds one payment confirmation record read by Jackson, which skips unknown JSON properties. It
 * adds two display helpers: a barcode bitmap built on first use, and a bracketed Chinese label for
 * the execution status code. The bitmap field is transient, so it is not serialized and is rebuilt
 * on the first call after deserialization.
 */
package mhos.net.res.pay;

import android.content.Context;
import android.graphics.Bitmap;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import app.image.BarcodeHelper;

/**
 * 描述:确认付费信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfirmPayInfo implements Serializable {
    public static final long serialVersionUID = 1L;
    /*缴费单号*/
    public String invoicenumber;
    /*缴费时间*/
    public String costdate;
    /*收费员*/
    public String cashierclerk;
    /*总金额*/
    public String totalcost;
    /*执行状态  0已付费 1 已取药  2已执行*/
    public String executionstatus;
    /*标识号*/
    public String jzkh;
    /*结算类别*/
    public String costname;
    public String patientname;
    public String remark;

    private transient Bitmap codeBit;

    public Bitmap getCodeBitmap(Context context, String jzkh, int w, int h){
        // The bitmap is built once per instance, so later calls return the cached one even if they
        // pass a different jzkh, width or height.
        if (codeBit==null){
            //获取条形码的位图
            codeBit = BarcodeHelper.createBarcode(context, jzkh, w, h, false);
        }
        return codeBit;
    }

    /**付费状态显示*/
    public String getExecutionstatus() {
        String text = "";
        // Any other code, including null, leaves the empty string, so nothing is shown.
        if ("0".equals(executionstatus)) {
            text = "（已付款）";
        }
        if ("1".equals(executionstatus)) {
            text = "（已取药）";
        }
        if ("2".equals(executionstatus)) {
            text = "（已执行）";
        }
        return text;
    }
}
