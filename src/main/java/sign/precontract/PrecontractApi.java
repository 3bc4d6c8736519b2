/*
 * Declares the three Retrofit calls for service appointments (cancel, comment and list), each a
 * POST of a PrecontractReq with caller-supplied headers.
 */
package sign.precontract;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import lorletor.net.req.precontract.PrecontractReq;
import lorletor.net.res.precontract.ContractServeAppointVo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * All three post to the same relative path "./", so only the request body, including its service
 * string, tells the calls apart.
 */
public interface PrecontractApi {

    // 取消服务预约
    @POST("./")
    Call<MBaseResultObject<ContractServeAppointVo>> cancelServeAppoint(@HeaderMap Map<String, String> headers, @Body PrecontractReq body);

    // 服务评价
    @POST("./")
    Call<MBaseResultObject<String>> commentServeAppoint(@HeaderMap Map<String, String> headers, @Body PrecontractReq body);

    // 服务预约列表
    @POST("./")
    Call<MBaseResultObject<ContractServeAppointVo>> listServeAppoints(@HeaderMap Map<String, String> headers, @Body PrecontractReq body);
}
