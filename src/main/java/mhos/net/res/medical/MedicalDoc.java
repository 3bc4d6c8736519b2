/*
 * A doctor's profile with the services the doctor offers, mapped by Jackson with unknown keys
 * skipped. getPicConsultPrice scans userDocServes for the CONSULT_PIC service, converts its price
 * and caches the text in a field kept out of JSON.
 */
package mhos.net.res.medical;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lib.tools.android.data.format.NumberUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicalDoc implements Serializable {


    public String id;




    public String docName;
    public String deptName;
    public String hosName;
    public String docGender;
    public String docTitle;
    public String docAvatar;
    public String docSkill;
    public String docResume;
    public String docScoure;
    public String commentNum;//评论数
    public String bookDocId;
    public String consultCanReplyNumber;//可回复人数
    public String averageReplyTime;//平均回复时间(分钟)



    public List<MedicalDocService> userDocServes;//医生开通的服务

    @JsonIgnore
    private String picConsultPrice;
    @JsonIgnore
    public String getPicConsultPrice() {
        // An empty cached value is recomputed on every call, so the scan repeats while no picture
        // service exists.
        if (!TextUtils.isEmpty(picConsultPrice)) return picConsultPrice;
        picConsultPrice = "";
        // Replaces a null service list with an empty one, so the field is never null after this
        // call.
        if (userDocServes==null)userDocServes=new ArrayList<>();

        for (int i = 0; i < userDocServes.size(); i++) {
            MedicalDocService dealService = userDocServes.get(i);
            String serverKey = dealService.moduleId;
            if ("CONSULT_PIC".equals(serverKey)){
                double price = NumberUtil.parseDouble(dealService.servePrice,0.0);
                // Divides by 100, so servePrice 1500 gives 15.0; an unparsable price falls back to
                // 0.0.
                picConsultPrice = String.valueOf((price / 100));
                break;
            }
        }

        return picConsultPrice;
    }
}
