/*
 * Retrofit declaration of the consultation calls: issuing video, picture and phone consultations,
 * listing all consultations or the user's own, counting consultations not yet taken, and listing
 * nurse service types. Every method posts to the same relative path "./" with a header map and a
 * body. The presenters tell the calls apart by the service string they put into each body.
 */
package app.consult3;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.consult.ConsultAddVideoReq;
import dranodor.net.req.consult.ConsultAllListReq;
import dranodor.net.req.consult.ConsultIssueReq;
import dranodor.net.req.consult.ConsultNohandleCountReq;
import dranodor.net.req.consult.GetConsultListReq;
import dranodor.net.res.consult1.ConsultInfoDTO;
import dranodor.net.res.consult1.ConsultNoHandleCount;
import dranodor.net.res.consult1.DeptsConsultRes;
import dranodor.net.res.consult1.GetNurseGoodsRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 描述: 问诊接口
 */

public interface ConsultApi {

    /**
     * ConsultAddVideoReq is shared by the video, phone and nurse service type calls. The three
     * issue calls all reply with DeptsConsultRes.
     */
    @POST("./")
    Call<MBaseResultObject<DeptsConsultRes>> issueVideoConsult( @HeaderMap  Map<String,String> headerMap, @Body ConsultAddVideoReq consultAddVideoReq);

    /**
     * Both list calls reply with MBaseResultObject<ConsultInfoDTO>, and their callbacks read its
     * list field.
     */
    @POST("./")
    Call<MBaseResultObject<ConsultInfoDTO>> getAllConsultList( @HeaderMap  Map<String,String> headerMap, @Body ConsultAllListReq consultAllListReq);

    @POST("./")
    Call<MBaseResultObject<DeptsConsultRes>> issuePicConsult( @HeaderMap  Map<String,String> headerMap, @Body ConsultIssueReq consultIssueReq);

    // 获取未被接单问诊的数量
    @POST("./")
    Call<MBaseResultObject<ConsultNoHandleCount>> getNoHandleCount(@HeaderMap Map<String, String> maps,@Body ConsultNohandleCountReq req);

    @POST("./")
    Call<MBaseResultObject<ConsultInfoDTO>> getMyConsultList(@HeaderMap Map<String, String> maps,@Body GetConsultListReq req);

    @POST("./")
    Call<MBaseResultObject<DeptsConsultRes>> issuePhoneConsult(@HeaderMap Map<String, String> maps,@Body ConsultAddVideoReq req);

    @POST("./")
    Call<MBaseResultObject<GetNurseGoodsRes>> getNurseServiceTypes(@HeaderMap Map<String, String> maps,@Body ConsultAddVideoReq req);

}
