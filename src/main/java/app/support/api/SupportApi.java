/*
 * Declares the Retrofit calls of the support module. Every method posts to "./", which Retrofit
 * resolves against the base URL, so all calls hit one address. The body's service string, set by
 * each task's initRequest, tells the server which operation to run. A task creates this interface
 * from a Retrofit built on ApiConfig.baseUrl, passes getHeaders() and its request, and enqueues
 * the call with its matching callback.
 */
package app.support.api;

import com.elvitec.pat.msupportworker.net.req.ApplicateInvoiceReq;
import com.elvitec.pat.msupportworker.net.req.DepReq;
import com.elvitec.pat.msupportworker.net.req.RerderReq;
import com.elvitec.pat.msupportworker.net.req.SaveEvaluationReq;
import com.elvitec.pat.msupportworker.net.req.SaveOrderReq;
import com.elvitec.pat.msupportworker.net.req.ServiceDetailsReq;
import com.elvitec.pat.msupportworker.net.req.ServiceListReq;
import com.elvitec.pat.msupportworker.net.req.ServiceOrderReq;
import com.elvitec.pat.msupportworker.net.req.ServicePriceReq;
import com.elvitec.pat.msupportworker.net.req.SupportOrderPayReq;
import com.elvitec.pat.msupportworker.net.res.EvaluateMarkerRes;
import com.elvitec.pat.msupportworker.net.res.GetDepRes;
import com.elvitec.pat.msupportworker.net.res.GetExpectDateRes;
import com.elvitec.pat.msupportworker.net.res.GetHosRes;
import com.elvitec.pat.msupportworker.net.res.GetInstitutionListRes;
import com.elvitec.pat.msupportworker.net.res.GetOrderDetailsRes;
import com.elvitec.pat.msupportworker.net.res.GetOrderListRes;
import com.elvitec.pat.msupportworker.net.res.GetPatientDetailsRes;
import com.elvitec.pat.msupportworker.net.res.PatientListRes;
import com.elvitec.pat.msupportworker.net.res.ReorderRes;
import com.elvitec.pat.msupportworker.net.res.SaveEvaluateRes;
import com.elvitec.pat.msupportworker.net.res.SaveOrderRes;
import com.elvitec.pat.msupportworker.net.res.ServicePriceRes;
import com.elvitec.pat.msupportworker.net.res.StartTimeRes;
import com.elvitec.pat.msupportworker.net.res.SupportOrderPayAliRes;
import com.elvitec.pat.msupportworker.net.res.SupportServiceDetailsRes;
import com.elvitec.pat.msupportworker.net.res.SupportServiceListRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * The return types give the classes that the Gson converter parses the reply into, and these are
 * what the callbacks hand to listeners as onSuccess results.
 */
public interface SupportApi {

    /**
     * This call shares SaveEvaluateRes with saveEvaluation. InvoiceApplyTask sends it with the
     * service "smarthos.carer.order.apply.open.invoice" and reports through InvoiceCallback.
     */
    @POST("./")
    Call<SaveEvaluateRes> applyInvoice(@retrofit2.http.HeaderMap Map<String, String> headers, @retrofit2.http.Body ApplicateInvoiceReq request);

    /**
     * This is the only method whose body is a DepReq. DepTask uses it, and DepCallback logs the
     * reply as JSON.
     */
    @POST("./")
    Call<GetDepRes> getDepartments(@retrofit2.http.HeaderMap Map<String, String> headers, @retrofit2.http.Body DepReq request);

    @POST("./")
    Call<ReorderRes> reorder(@retrofit2.http.HeaderMap Map<String, String> headers, @retrofit2.http.Body RerderReq request);

    @POST("./")
    Call<SaveEvaluateRes> saveEvaluation(@retrofit2.http.HeaderMap Map<String, String> headers, @retrofit2.http.Body SaveEvaluationReq request);

    @POST("./")
    Call<SaveOrderRes> saveOrder(@retrofit2.http.HeaderMap Map<String, String> headers, @retrofit2.http.Body SaveOrderReq request);

    @POST("./")
    Call<SupportServiceDetailsRes> getServiceDetails(@retrofit2.http.HeaderMap Map<String, String> headers, @retrofit2.http.Body ServiceDetailsReq request);

    /**
     * ServiceListReq is also the body of getPatientDetails, getInstitutions, getServiceList and
     * searchPatients. Because the URL is the same for all of them, only the service string chooses
     * which reply comes back.
     */
    @POST("./")
    Call<GetOrderListRes> getOrderList(@retrofit2.http.HeaderMap Map<String, String> headers, @retrofit2.http.Body ServiceListReq request);

    /**
     * OrderDetailsTask sends this with the service "smarthos.carer.order.patient.detail.orderid".
     */
    @POST("./")
    Call<GetOrderDetailsRes> getOrderDetails(@retrofit2.http.HeaderMap Map<String, String> headers, @retrofit2.http.Body ServiceOrderReq request);

    /**
     * ServicePriceReq is shared with getHospitals, getEvaluateTags, getServicePrice and
     * getExpectDate.
     */
    @POST("./")
    Call<StartTimeRes> getStartTime(@retrofit2.http.HeaderMap Map<String, String> headers, @retrofit2.http.Body ServicePriceReq request);

    @POST("./")
    Call<SupportOrderPayAliRes> payOrder(@retrofit2.http.HeaderMap Map<String, String> headers, @retrofit2.http.Body SupportOrderPayReq request);

    /**
     * Unlike the others, this call's body is a type nested in the response class PatientListRes.
     */
    @POST("./")
    Call<PatientListRes> getPatientList(@retrofit2.http.HeaderMap Map<String, String> headers, @retrofit2.http.Body PatientListRes.PatientDetails request);

    /**
     * PatientDetailsCallback handles this reply type and reports to the listener of an
     * AddPatientPresenter.
     */
    @POST("./")
    Call<GetPatientDetailsRes> getPatientDetails(@retrofit2.http.HeaderMap Map<String, String> headers, @retrofit2.http.Body ServiceListReq request);

    /**
     * HospitalManagerTask uses this with the service "smarthos.carer.company.manager.hospital".
     */
    @POST("./")
    Call<GetHosRes> getHospitals(@retrofit2.http.HeaderMap Map<String, String> headers, @retrofit2.http.Body ServicePriceReq request);

    /**
     * ServiceTypeTask sends this, and InstitutionCallback delivers the result.
     */
    @POST("./")
    Call<GetInstitutionListRes> getInstitutions(@retrofit2.http.HeaderMap Map<String, String> headers, @retrofit2.http.Body ServiceListReq request);

    /**
     * EvaluateTagTask uses this with the service "smarthos.carer.evaluate.tag.list".
     */
    @POST("./")
    Call<EvaluateMarkerRes> getEvaluateTags(@retrofit2.http.HeaderMap Map<String, String> headers, @retrofit2.http.Body ServicePriceReq request);

    @POST("./")
    Call<SupportServiceListRes> getServiceList(@retrofit2.http.HeaderMap Map<String, String> headers, @retrofit2.http.Body ServiceListReq request);

    @POST("./")
    Call<ServicePriceRes> getServicePrice(@retrofit2.http.HeaderMap Map<String, String> headers, @retrofit2.http.Body ServicePriceReq request);

    @POST("./")
    Call<PatientListRes> searchPatients(@retrofit2.http.HeaderMap Map<String, String> headers, @retrofit2.http.Body ServiceListReq request);

    /**
     * ExpectDateTask sends this with the service "smarthos.carer.expect.date.child.birth.list".
     */
    @POST("./")
    Call<GetExpectDateRes> getExpectDate(@retrofit2.http.HeaderMap Map<String, String> headers, @retrofit2.http.Body ServicePriceReq request);

}
