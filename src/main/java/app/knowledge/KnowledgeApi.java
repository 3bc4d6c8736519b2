package app.knowledge;

import java.util.Map;

import dranodor.net.res.know.DocKnowPlateRes;
import dranodor.net.res.know.DocKnowRes;
import modulebase.net.res.MBaseResult;
import modulebase.net.res.MBaseResultObject;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface KnowledgeApi {
    @POST("./")
    Call<MBaseResultObject<DocKnowPlateRes>> getPlates(@HeaderMap Map<String, String> header, @Body PlateListReq request);

    @POST("./")
    Call<MBaseResultObject<DocKnowRes>> getDetails(@HeaderMap Map<String, String> header, @Body KnowDetailsReq request);

    @POST("./")
    Call<MBaseResultObject<DocKnowRes>> getKnows(@HeaderMap Map<String, String> header, @Body KnowListReq request);

    @POST("./")
    Call<MBaseResult> mark(@HeaderMap Map<String, String> header, @Body KnowMarkReq request);
}
