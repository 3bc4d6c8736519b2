/*
 * Retrofit interface for the article screens. Every method POSTs to the base URL itself ("./")
 * with a header map. The search, detail and doctor-list calls share the
 * MBaseResultObject<DocArticleRes> wrapper, and each callback picks the obj, list or page part it
 * needs.
 */
package app.article;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.article.ArtPlateReq;
import dranodor.net.req.article.ArtSearchReq;
import dranodor.net.req.article.ArticleDetaiReq;
import dranodor.net.req.article.MDocArtsReq;
import dranodor.net.res.article.DocArticlePlate;
import dranodor.net.res.article.DocArticleRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ArticleApi {

    /**
     * Plate data comes back as its own DocArticlePlate type, not the shared wrapper.
     */
    @POST("./")
    Call<DocArticlePlate> getArticlePlate(
            @HeaderMap Map<String, String> header,
            @Body ArtPlateReq request
    );

    @POST("./")
    Call<MBaseResultObject<DocArticleRes>> searchArticles(
            @HeaderMap Map<String, String> header,
            @Body ArtSearchReq request
    );

    /**
     * Same response type as the list calls, but ArticleDetailCallback reads only its obj field.
     */
    @POST("./")
    Call<MBaseResultObject<DocArticleRes>> getArticleDetail(
            @HeaderMap Map<String, String> header,
            @Body ArticleDetaiReq request
    );


    @POST("./")
    Call<MBaseResultObject<DocArticleRes>> getDocArticles(
            @HeaderMap Map<String, String> header,
            @Body MDocArtsReq request
    );

}
