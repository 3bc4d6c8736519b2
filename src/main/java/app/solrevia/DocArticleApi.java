/*
 * Declares one Retrofit endpoint that posts a plain MBaseReq to the relative path "./" and returns
 * DocArticleDept records wrapped in MBaseResultObject.
 */
package app.solrevia;

import java.util.Map;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.article.DocArticleDept;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface DocArticleApi {

    /**
     * The header map is supplied on each call by the loader through getHeaders.
     */
    @POST("./")
    Call<MBaseResultObject<DocArticleDept>> fetchDeptArticles(@HeaderMap Map<String, String> headerMap,
                                                              @Body MBaseReq req);
}
