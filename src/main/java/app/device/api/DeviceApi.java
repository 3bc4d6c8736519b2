/*
 * Declares the Retrofit calls that the presenters in this package build. Each one posts a request
 * body with caller-supplied headers to the same relative path. The body's service field, set by
 * each presenter, selects the operation, and each method's declared Call type decides the class
 * its reply is parsed into.
 */
package app.device.api;

import com.elvitec.pat.mhealthcare.net.req.BindDeviceReq;
import com.elvitec.pat.mhealthcare.net.req.BloodPressureReq;
import com.elvitec.pat.mhealthcare.net.req.BloodSugarMarkReq;
import com.elvitec.pat.mhealthcare.net.req.MyDeviceReq;
import com.elvitec.pat.mhealthcare.net.req.authorize.SubmitApplicationReq;
import com.elvitec.pat.mhealthcare.net.res.BloodPressureRes;
import com.elvitec.pat.mhealthcare.net.res.BloodSugarMarkRes;
import com.elvitec.pat.mhealthcare.net.res.BloodSugarRes;
import com.elvitec.pat.mhealthcare.net.res.GetHealthIntegralRes;
import com.elvitec.pat.mhealthcare.net.res.MyDeviceRes;
import com.elvitec.pat.mhealthcare.net.res.authorize.SearchDocRes;

import java.util.Map;

import modulebase.net.res.authorize.SearchAllDataRes;
import modulebase.net.res.authorize.SearchPersonRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Each method returns an unstarted Call, which the presenters enqueue.
 */
public interface DeviceApi {
    /**
     * "./" resolves to the base URL itself, so the path never adds a segment. Retrofit requires
     * that base URL to end with a slash.
     */
    @POST("./")
    Call<MyDeviceRes> bindDevice(
            @HeaderMap Map<String,String> headers,
            @Body BindDeviceReq request);

    /**
     * Used by MyDevicePresenter for both bind and unbind, and by BloodPressureDeletePresenter for
     * deletes, because all of them send a MyDeviceReq body and expect a MyDeviceRes reply.
     */
    @POST("./")
    Call<MyDeviceRes> unbindDevice(
            @HeaderMap Map<String,String> headers,
            @Body MyDeviceReq request);

    @POST("./")
    Call<MyDeviceRes> queryMyDevice(
            @HeaderMap Map<String,String> headers,
            @Body MyDeviceReq request);

    @POST("./")
    Call<SearchDocRes> searchDoc(
            @HeaderMap Map<String,String> headers,
            @Body MyDeviceReq request);

    @POST("./")
    Call<SearchPersonRes> submitApplication(
            @HeaderMap Map<String,String> headers,
            @Body SubmitApplicationReq request);

    @POST("./")
    Call<SearchAllDataRes> searchAllData(
            @HeaderMap Map<String,String> headers,
            @Body MyDeviceReq request);

    @POST("./")
    Call<SearchPersonRes> searchPerson(
            @HeaderMap Map<String,String> headers,
            @Body MyDeviceReq request);

    /**
     * BloodPressurePresenter also sends its grant.show service through here, so that reply is
     * parsed as BloodPressureRes.
     */
    @POST("./")
    Call<BloodPressureRes> listBloodPressure(
            @HeaderMap Map<String,String> headers,
            @Body BloodPressureReq request);

    /**
     * Takes the blood-pressure request class as its body; GlucoseListPresenter builds one for the
     * glucose list service.
     */
    @POST("./")
    Call<BloodSugarRes> queryBloodSugar(
            @HeaderMap Map<String,String> headers,
            @Body BloodPressureReq request);

    @POST("./")
    Call<BloodSugarMarkRes> queryBloodSugarMark(
            @HeaderMap Map<String,String> headers,
            @Body BloodPressureReq request);

    /**
     * Shares its reply type with queryBloodSugarMark, so both parse into BloodSugarMarkRes.
     */
    @POST("./")
    Call<BloodSugarMarkRes> markBloodSugar(
            @HeaderMap Map<String,String> headers,
            @Body BloodSugarMarkReq request);

    @POST("./")
    Call<GetHealthIntegralRes> getHealthIntegral(
            @HeaderMap Map<String,String> headers,
            @Body MyDeviceReq request);


}
