/*
 * Data for a doctor home screen, parsed from JSON with unknown properties ignored: counts, a price
 * list, articles, news, doctor lists and banner settings. The healthcheck and endoscope fields
 * hold nested JSON text, which getTj and getNj parse into DocAction when called. getCOnsultPrice
 * turns deptPrice into a display code and stores the full list in PrefsStore when there are
 * several prices.
 */
package dranodor.net.res.home;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lib.tools.android.data.format.NumberUtil;
import app.util.log.JsonUtils;

import information.net.res.SysAdSetting;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import modulebase.net.res.doc.DocRes;

import dranodor.net.res.know.DocKnowPlateRes;
import dranodor.net.res.know.DocKnowRes;

import app.util.PrefsStore;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocHomeRes implements Serializable {
    public String countOutpatient;//拟生成处方的订单数量
    public String countMessageBox;//消息盒子数量
    public String countUnReadMessage;//消息未读数量
    public List<String> deptPrice;//价格表
    public String noReadOutpatientMessage;
    public String noReadCConsultMessage;
    public String healthcheck;//体检行动
    public String endoscope;  //胃镜行动
    public List<DocKnowPlateRes> knowledgeModuleList;//头部的文章分类
    public List<DocRes> docRecommendList;//推荐名医
    public List<DocKnowRes> knowledge;//文章内容
    public List<DocNews> newsList;//新闻
    public List<DocRes> docFamousList;//知名医生
    public List<SysAdSetting> adsettings;   //首页图片

    //获取极速问诊转换价格  /**分为三种：一 无价格；二 一个价格；三 多个价格  */
    @JsonIgnoreProperties
    public String[] getCOnsultPrice() {
        // Returns a two-entry array: [0] is a kind code joined to a value with '&', and [1] is the
        // fixed label. A null or empty deptPrice becomes a local list ["0"], leaving the field
        // untouched, and yields "1&0". ["25"] yields "2&25". ["10","20"] yields "3&-1" and writes
        // both prices to PrefsStore under keyPrice. A single negative price matches no branch, so
        // both entries stay null.
        String[] str = new String[2];
        List<String> priceList = deptPrice;
        if (priceList == null || priceList.size() == 0) {//没有价格
            priceList = new ArrayList<>();
            priceList.add("0");
        }

        //查看价格数目
        String price = priceList.get(0);
        double priceD = NumberUtil.parseDouble(price, 0);

        if (priceList.size() == 1 && priceD == 0) {//只有一个免费
            str[0] = "1&" + 0;
            str[1] = "极速问诊";
        }
        if (priceList.size() == 1 && priceD > 0) {//一个收费
            str[0] = "2&" + price;
            str[1] = "极速问诊";
        }
        if (priceList.size() > 1) {//多种价格
            str[0] = "3&" + -1;
            str[1] = "极速问诊";

            String[] aa = new String[priceList.size()];
            for (int i = 0; i < aa.length; i++) {
                aa[i] = priceList.get(i);
            }
            PrefsStore.writeObject(aa, PrefsStore.keyPrice);
        }
        return str;
    }

    @JsonIgnoreProperties
    public DocAction getNj() {
        // Null or empty text returns null without calling the parser.
        if (TextUtils.isEmpty(endoscope)) {
            return null;
        }
        DocAction nj = JsonUtils.fromJson(endoscope, DocAction.class);
        return nj;
    }

    @JsonIgnoreProperties
    public DocAction getTj() {
        if (TextUtils.isEmpty(healthcheck)) {
            return null;
        }
        DocAction tj = JsonUtils.fromJson(healthcheck, DocAction.class);
        return tj;
    }
}
