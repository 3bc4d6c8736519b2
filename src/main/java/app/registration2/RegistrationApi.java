/*
 * Declares the registration calls that the tasks in this package run. Every method posts to the
 * same relative path "./", resolved against the Retrofit base URL, with the task's header map as
 * headers and the request object as body. The operation is therefore told apart by what the body
 * carries, such as its service field, not by the path. Each method returns a Call for an
 * MBaseResultObject wrapping its reply type, and the callbacks then read either its obj or its
 * list field.
 */
package app.registration2;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import mroom.net.req.registered.DeptDocReq;
import mroom.net.req.registered.DeptWorkReq;
import mroom.net.req.registered.DocWorkReq;
import mhos.net.req.registered.HospitalOrderDeptsReq;
import mhos.net.req.registered.NumberReq;
import mroom.net.req.registered.OrderReq;
import mroom.net.req.registered.RegistrationDataReq;
import mroom.net.req.registered.RegistrationDetailsReq;
import mroom.net.req.registered.RegistrationRecordReq;
import mroom.net.res.registered.BookOrderVo;
import mroom.net.res.registered.DeptRes;
import mroom.net.res.registered.HisOrder;
import mroom.net.res.registered.RegistrationDataRes;
import mroom.net.res.registered.WsResNum;
import mroom.net.res.registered.YyghYyysVo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface RegistrationApi {

    @POST("./")
    Call<MBaseResultObject<YyghYyysVo>> getDeptDocs(@HeaderMap Map<String,String> headMap, @Body DeptDocReq request);
    @POST("./")
    Call<MBaseResultObject<RegistrationDataRes>> getRegistrationData(@HeaderMap Map<String,String> headMap, @Body RegistrationDataReq request);
    @POST("./")
    Call<MBaseResultObject<WsResNum>> getNumbers(@HeaderMap Map<String,String> headMap, @Body NumberReq request);
    @POST("./")
    Call<MBaseResultObject<RegistrationDataRes>> getRegistrationDetails(@HeaderMap Map<String,String> headMap, @Body RegistrationDetailsReq request);
    /**
     * OrderRequest uses this call for both the prePayment and the register services, which differ
     * only in the body's service field.
     */
    @POST("./")
    Call<MBaseResultObject<BookOrderVo>> getBookOrder(@HeaderMap Map<String,String> headMap, @Body OrderReq request);
    @POST("./")
    Call<MBaseResultObject<HisOrder>> getRegistrationRecords(@HeaderMap Map<String,String> headMap, @Body RegistrationRecordReq request);
    @POST("./")
    Call<MBaseResultObject<DeptRes>> getOrderDepts(@HeaderMap Map<String,String> headMap, @Body HospitalOrderDeptsReq request);
    @POST("./")
    Call<MBaseResultObject<YyghYyysVo>> getDeptWork(@HeaderMap Map<String,String> headMap, @Body DeptWorkReq request);
    @POST("./")
    Call<MBaseResultObject<YyghYyysVo>> getDocWork(@HeaderMap Map<String,String> headMap, @Body DocWorkReq request);

}
