/*
 * Prepares the card lookups that share CardApi.find. Each public method writes a service name and
 * its fields into the one CardFindReq from initRequest, and none of them sends. The request goes
 * out only when execute is later called on the task, and sendRequest then posts it with a
 * CardFindCallback. Fields set by an earlier preparation stay set unless overwritten, since the
 * request is reused.
 */
package app.hos.card;

import android.text.TextUtils;

import java.util.List;

import app.core.EventListener;

import modulebase.net.res.pat.IllPatRes;

import lorrizo.net.req.hos.CardFindReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class CardFindTask extends BaseTask {

    public CardFindReq request;

    public CardFindTask(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        request = new CardFindReq();
        setRequest(request);
    }

    /**
     * 查询患者信息列表（就诊卡查询）
     *
     * @param yyId  医院id
     * @param item 就诊人
     */
    public void findHzxxList(String yyId, IllPatRes item) {
        request.hzid = item.patId;
        request.patvisitId = item.id;
        request.hosId = yyId;
        request.service = "smarthos.yygh.ApiPatientService.findHzxxList";
    }
    /**
     * 移除并选中就诊卡
     *
     * @param yyId  医院id
     * @param item 就诊人
     */
    public void removeAndSelectHosPatid(String yyId, IllPatRes item, String Hosid) {
        request.service = "smarthos.yygh.ApiPatientService.removeAndSelectHosPatid";
        request.hzid = item.patId;
        request.patvisitId = item.id;
        request.hosId = yyId;
        request.medcardno = Hosid;
    }
    /**
     * 按就诊人列表查找就诊卡
     *
     * @param yyId  医院id
     * @param patid 就诊人列表
     */
    public void findPatidList(String yyId, List<IllPatRes> patid) {

        // Collects each patient's id in order and takes the first non-empty patId as the single
        // patid. For patId values "", "P1" and "P2" it sends "P1", and an empty list gives an
        // empty array.
        String[] strings = new String[patid.size()];
        String pat = "";
        for (int i = 0; i < patid.size(); i++) {
            strings[i] = patid.get(i).id;
            if (TextUtils.isEmpty(pat))
                pat = patid.get(i).patId;
        }
        request.service = "smarthos.yygh.ApiPatientService.findPatidList";
        request.patvisitIds = strings;
        request.patid = pat;
        request.hosId = yyId;


    }
    /**
     * 按就诊人id查找就诊卡
     *
     * @param yyId  医院id
     * @param patid 选中的就诊人id
     */
    public void findPatientPatidList(String yyId, String patid) {
        request.patid = patid;
        request.hosId = yyId;
        request.service = "smarthos.yygh.ApiPatientService.findPatientPatidList";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(CardApi.class).find(getHeaders(), request)
                .enqueue(new CardFindCallback(this, this, request, tag));
    }

}
