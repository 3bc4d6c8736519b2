/*
 * Declares the Retrofit endpoints that the bratano loaders call. Each method takes a header map
 * and a request body, posts them, and returns a Call for the caller to enqueue. All four share the
 * relative path "./", so the URL never tells the operations apart; only the body and headers
 * differ.
 */
package bratano;

import java.util.Map;

import lorrizo.net.req.cards.IllPatReq;
import mmine.net.req.plus.DocPlusApplyDetailReq;
import mmine.net.req.plus.DocPlusApplyListReq;
import mmine.net.req.plus.DocPlusApplyReq;
import mmine.net.res.plus.BrataNoRes;

import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.pat.IllPatRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface BrataNoApi {

    @POST("./")
    Call<MBaseResultObject<BrataNoRes>> fetchApplyList(@HeaderMap Map<String, String> map, @Body DocPlusApplyListReq req);

    @POST("./")
    Call<MBaseResultObject<BrataNoRes>> fetchApplyDetail(@HeaderMap Map<String, String> map, @Body DocPlusApplyDetailReq req);

    @POST("./")
    Call<MBaseResultObject<BrataNoRes>> fetchApply(@HeaderMap Map<String, String> map, @Body DocPlusApplyReq req);

    /**
     * Unlike the other three, this one answers with IllPatRes, not BrataNoRes.
     */
    @POST("./")
    Call<MBaseResultObject<IllPatRes>> fetchIllPat(@HeaderMap Map<String, String> map, @Body IllPatReq req);

}
