/*
 * Declares the Retrofit endpoints of the vaccine service. Every method posts to the relative path
 * ./, so all calls go to the base URL itself and differ only in the JSON body and in the response
 * type Retrofit parses. Each method takes its headers as a map and its body as a request object,
 * and the task classes here set a service field on that body before sending. The tasks enqueue the
 * returned Call objects and pass each parsed reply to their callbacks.
 */
package app.vaccine.order;

import com.lorleren.vaccine.net.req.AddVaccinePersonReq;
import com.lorleren.vaccine.net.req.CancelOrderReq;
import com.lorleren.vaccine.net.req.GetVaccineOrdersReq;
import com.lorleren.vaccine.net.req.OrderReq;
import com.lorleren.vaccine.net.req.RegisterVaccineReq;
import com.elvitec.pat.msupportworker.net.req.SaveEvaluationReq;
import com.lorleren.vaccine.net.req.SaveVaccineOrderReq;
import com.lorleren.vaccine.net.req.VaccineDetailsReq;
import com.lorleren.vaccine.net.req.VaccineInstitutionListReq;
import com.lorleren.vaccine.net.req.VaccineListReq;
import com.lorleren.vaccine.net.res.EvaluateMarkerRes;
import com.lorleren.vaccine.net.res.GetPatientDetailsRes;
import com.lorleren.vaccine.net.res.OrderPayAliRes;
import com.lorleren.vaccine.net.res.SaveVaccineOrderRes;
import com.lorleren.vaccine.net.res.VaccineDetailsRes;
import com.lorleren.vaccine.net.res.VaccineInstitutionListRes;
import com.lorleren.vaccine.net.res.VaccineListDeRes;
import com.lorleren.vaccine.net.res.VaccineListRes;
import com.lorleren.vaccine.net.res.VaccineOrderDetailsRes;
import com.lorleren.vaccine.net.res.VaccineOrdersRes;
import com.lorleren.vaccine.net.res.VaccinePersonListRes;
import com.lorleren.vaccine.net.res.VaccineRegisterRes;
import com.lorleren.vaccine.net.res.VaccineTimeListRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface VaccineApi {
    /**
     * ./ resolves against the base URL: with a base path ending in /api/, the request goes to
     * /api/ itself. Retrofit requires that base URL to end with a slash.
     */
    @POST("./")
    public Call<VaccineDetailsRes> addPatient(@HeaderMap Map<String, String> headers, @Body AddVaccinePersonReq req);

    /**
     * CancelOrderTask, CompleteReceiveTask and UpdateOrderDateTask all use this endpoint and
     * differ only in the service value of the CancelOrderReq.
     */
    @POST("./")
    Call<VaccineDetailsRes> cancelOrder(@HeaderMap Map<String, String> headers, @Body CancelOrderReq registerReq);

    @POST("./")
    Call<VaccineOrderDetailsRes> getOrderPatientDetail(@HeaderMap Map<String, String> headers, @Body GetVaccineOrdersReq req);

    @POST("./")
    Call<OrderPayAliRes> placeOrder(@HeaderMap Map<String, String> headers, @Body OrderReq req);

    @POST("./")
    Call<VaccineDetailsRes> registerVaccine(@HeaderMap Map<String, String> headers, @Body RegisterVaccineReq registerReq);

    /**
     * Call<Object> makes the converter return an untyped structure, such as maps and lists under
     * Gson, instead of a dedicated response class.
     */
    @POST("./")
    Call<Object> saveEvaluation(@HeaderMap Map<String, String> headers, @Body SaveEvaluationReq req);

    @POST("./")
    Call<SaveVaccineOrderRes> saveVaccineOrder(@HeaderMap Map<String, String> headers, @Body SaveVaccineOrderReq req);

    @POST("./")
    Call<VaccineDetailsRes> getVaccineDetails(@HeaderMap Map<String, String> headers, @Body VaccineDetailsReq req);

    @POST("./")
    Call<VaccineInstitutionListRes> getInstitutionList(@HeaderMap Map<String, String> headers, @Body VaccineInstitutionListReq req);

    @POST("./")
    Call<VaccineListRes> getParentChildClassificationList(@HeaderMap Map<String, String> headers, @Body VaccineListReq req);

    /**
     * This takes the same request type as addPatient and evaluateMarkers; the service field set by
     * each task tells them apart in the body.
     */
    @POST("./")
    Call<GetPatientDetailsRes> getPatientDetails(@HeaderMap Map<String, String> headers, @Body AddVaccinePersonReq req);

    @POST("./")
    Call<VaccineOrdersRes> listVaccineOrders(@HeaderMap Map<String, String> headers, @Body GetVaccineOrdersReq req);

    @POST("./")
    Call<VaccinePersonListRes> getPersonList(@HeaderMap Map<String, String> headers, @Body VaccineListReq req);

    @POST("./")
    Call<EvaluateMarkerRes> evaluateMarkers(@HeaderMap Map<String, String> headers, @Body AddVaccinePersonReq req);

    @POST("./")
    Call<VaccineRegisterRes> getRegisterResult(@HeaderMap Map<String, String> headers, @Body GetVaccineOrdersReq req);
    @POST("./")
    Call<VaccineListDeRes> getClassificationDetail(@HeaderMap Map<String, String> headers, @Body VaccineListReq req);
    @POST("./")
    Call<VaccineTimeListRes> getTimeList(@HeaderMap Map<String, String> headers, @Body VaccineListReq req);
}
