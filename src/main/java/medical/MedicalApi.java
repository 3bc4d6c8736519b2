/*
 * Declares the three Retrofit calls used by the medical loaders. Each is a POST to the base URL's
 * own path ("./") that carries caller-supplied headers and a request object as the body. Each
 * returns a Call, which the matching loader enqueues with its own callback.
 */
package medical;

import java.util.Map;

import mhos.net.req.medical.MedicalsDetailsReq;
import mhos.net.req.medical.MedicalsDocReq;
import mhos.net.req.medical.MedicalsReq;
import mhos.net.res.medical.MedicalDetailsRes;
import mhos.net.res.medical.MedicalDoc;
import mhos.net.res.medical.MedicalRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface MedicalApi {
    @POST("./")
    Call<MBaseResultObject<MedicalDetailsRes>> queryDetails(@HeaderMap Map<String, String> headers, @Body MedicalsDetailsReq req);//体检详情

    @POST("./")
    Call<MBaseResultObject<MedicalRes>> queryList(@HeaderMap Map<String, String> headers, @Body MedicalsReq req);//诊疗列表

    @POST("./")
    Call<MBaseResultObject<MedicalDoc>> queryDoc(@HeaderMap Map<String, String> headers, @Body MedicalsDocReq req);//诊疗文书
}
