/*
 * Shows a web page and catches some of the URLs it opens. A "tel:" URL dials, the app's medical
 * index URL closes the screen, and an orderPay URL has its query decoded, parsed as JSON into
 * SimpleBean and passed to the payment screen. Returning false leaves any other URL to the base
 * class.
 */
package dranodor.ui.activity.hos;

import android.text.TextUtils;

import modulebase.ui.activity.MBaseWebFlyActivity;

import dranodor.ui.activity.pay.HosMedicalPayActivity;
import dranodor.ui.bean.SimpleBean;

import app.util.IntentUtil;
import app.util.Logger;
import app.util.log.JsonUtils;

public class HosMedicalActivity extends MBaseWebFlyActivity {

    // 解码 %XX 与 %uXXXX 形式的转义字符
    private String decodeUrl(String urlStr) {
        // Null or empty input is returned as it is.
        if (TextUtils.isEmpty(urlStr)) {
            return urlStr;
        }
        // Walks the string with pos as a cursor: text is copied up to the next '%', then each
        // escape is turned into one char. "%uXXXX" reads four hex digits and "%XX" reads two. For
        // example, "x%41%u0042" gives "xAB".
        StringBuffer result = new StringBuffer();
        result.ensureCapacity(urlStr.length());
        int pos = 0;
        int i = 0;
        while (pos < urlStr.length()) {
            i = urlStr.indexOf("%", pos);
            // The cursor is at an escape: a 'u' after '%' picks the four-digit form.
            if (i == pos) {
                if (urlStr.charAt(i + 1) == 'u') {
                    result.append((char) Integer.parseInt(urlStr.substring(i + 2, i + 6), 16));
                    pos = i + 6;
                }
                else {
                    result.append((char) Integer.parseInt(urlStr.substring(i + 1, i + 3), 16));
                    pos = i + 3;
                }
            }
            else if (i == -1) {
                // No '%' remains, so the rest is copied and the loop ends.
                result.append(urlStr.substring(pos));
                pos = urlStr.length();
            }
            else {
                result.append(urlStr.substring(pos, i));
                pos = i;
            }
        }
        return result.toString();
    }


    // tyapp://medical/orderPay? 支付
    // tel://1232323 拨号
    // 超链接等网络url
    @Override
    protected boolean canHandleUrl(String url) {
        Logger.log(url);
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String tel = "";
        // A URL starting with "tel:" is dialed with every "tel:" removed. This is checked before
        // the app scheme URLs.
        if (url.startsWith("tel:")) {
            tel = url.replace("tel:", "");
        }
        if (!TextUtils.isEmpty(tel)) {
            IntentUtil.dialPhone(tel);
            return true;
        }
        else if ("tyapp://medical/index".equals(url)) {
            finish();
            return true;
        }
        SimpleBean result = null;
        if (url.contains("tyapp://medical/orderPay?")) {
            // Everything after the prefix is decoded and then parsed as JSON. If the result is
            // null, the method falls through and returns false.
            result = JsonUtils.fromJson(decodeUrl(url.replace("tyapp://medical/orderPay?", "")), SimpleBean.class);
        }
        if (result != null) {
            IntentUtil.startActivityWithBundle(HosMedicalPayActivity.class, result);
            return true;
        }
        return false;
    }

}
