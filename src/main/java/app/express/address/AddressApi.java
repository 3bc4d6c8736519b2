/*
 * Declares the single POST call used for address requests. It goes to the base URL itself with
 * per-call headers, the server tells operations apart by the body's service field, and the reply
 * comes wrapped in MBaseResultObject.
 */
package app.express.address;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import lorrizo.net.req.express.ExpressAddrReq;
import lorrizo.net.res.express.ExpressAddrRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface AddressApi {

    @POST("./")
    Call<MBaseResultObject<ExpressAddrRes>> send(@HeaderMap Map<String, String> headers,
                                            @Body ExpressAddrReq req);

}
