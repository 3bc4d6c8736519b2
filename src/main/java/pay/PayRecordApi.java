/*
 * Declares the single Retrofit endpoint for payment records: it posts a PayRecordReq with the
 * given headers to "./" and returns a Call.
 */
package pay;

import java.util.Map;

import mmine.net.req.pay.PayRecordReq;
import mmine.net.res.pay.PayRecordRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface PayRecordApi {

    @POST("./")
    Call<MBaseResultObject<PayRecordRes>> fetchPayRecords(@HeaderMap Map<String, String> map, @Body PayRecordReq req);

}
