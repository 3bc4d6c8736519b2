/*
 * Declares the Retrofit calls for the contract service flow: system parameter and news lookup,
 * service flow, doc application, appointment submission, service list and contract payment. Each
 * is a POST with a header map and a request body, and returns a Call of MBaseResultObject typed by
 * its payload. The tasks in this package and SignPayCall create it with retrofit.create, pass
 * getHeaders(), and enqueue the call.
 */
package sign.service;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import lorletor.net.req.pay.SignPayReq;
import lorletor.net.req.service.ServiceReq;
import lorletor.net.req.service.SubmitServeReq;
import lorletor.net.res.service.ContractDocRecordVo;
import lorletor.net.res.service.ContractServeDocVo;
import lorletor.net.res.service.ContractServeFlowVo;
import lorletor.net.res.service.InformationNews;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Every method posts to the same relative path "./", so the base URL given to Retrofit decides the
 * endpoint. Only the body, including its service string, tells the operations apart.
 * getSystemParam and payContract carry an untyped Object payload, which their callbacks return as
 * is.
 */
public interface ServiceApi {

    //查询系统参数-------------------------------------------------------------------------------------------------------------
    @POST("./")
    Call<MBaseResultObject<Object>> getSystemParam(@HeaderMap Map<String, String> headers, @Body ServiceReq body);

    //查询系统资讯新闻--------------------------------------------------------------------------------------------------------
    @POST("./")
    Call<MBaseResultObject<InformationNews>> getInformationNews(@HeaderMap Map<String, String> headers, @Body ServiceReq body);

    //服务流程查询--------------------------------------------------
    @POST("./")
    Call<MBaseResultObject<ContractServeFlowVo>> getServeFlow(@HeaderMap Map<String, String> headers, @Body ServiceReq body);

    //医生档案申请--------------------------------------------------
    @POST("./")
    Call<MBaseResultObject<ContractDocRecordVo>> applyContractDoc(@HeaderMap Map<String, String> headers,@Body ServiceReq body);

    //服务确认提交
    @POST("./")
    Call<MBaseResultObject<String>> submitServeAppoint(@HeaderMap Map<String, String> headers,@Body SubmitServeReq body);

    //服务内容查询--------------------------------------------------
    @POST("./")
    Call<MBaseResultObject<ContractServeDocVo>> queryContractDocs(@HeaderMap Map<String, String> headers, @Body ServiceReq body);

    //签约点单
    @POST("./")
    Call<MBaseResultObject<Object>> payContract(@HeaderMap Map<String, String> headers,@Body SignPayReq body);


}
