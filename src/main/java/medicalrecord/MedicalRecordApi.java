/*
 * Declares the Retrofit endpoints used by the medical record loaders. Each takes a header map and
 * a request body and returns a Call that the loader enqueues. Every method posts to "./", so the
 * request body decides which operation runs.
 */
package medicalrecord;

import java.util.Map;

import mmine.net.req.records.RecordDetailsReq;
import mmine.net.req.records.RecordHistoryUpdateReq;
import mmine.net.req.records.RecordReq;
import mmine.net.res.record.RecordHistoryRes;
import mmine.net.res.record.RecordVoRes;
import mmine.net.res.record.SysDictionary;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface MedicalRecordApi {

    @POST("./")
    Call<MBaseResultObject<RecordVoRes>> fetchRecordList(@HeaderMap Map<String, String> map, @Body RecordReq req);

    @POST("./")
    Call<MBaseResultObject<RecordVoRes>> fetchRecordDetails(@HeaderMap Map<String, String> map, @Body RecordDetailsReq req);

    @POST("./")
    Call<MBaseResultObject<RecordHistoryRes>> updateRecordHistory(@HeaderMap Map<String, String> map, @Body RecordHistoryUpdateReq req);

    /**
     * Dictionary and history info share the MBaseReq body type, so their loaders tell them apart
     * by setting different service names.
     */
    @POST("./")
    Call<MBaseResultObject<SysDictionary>> fetchDictionary(@HeaderMap Map<String, String> map, @Body MBaseReq req);

    @POST("./")
    Call<MBaseResultObject<RecordHistoryRes>> fetchHistoryInfo(@HeaderMap Map<String, String> map, @Body MBaseReq req);
}
