package app.knowledge;

import java.util.Map;

import dranodor.net.res.know.DocKnowPlateRes;
import modulebase.net.res.MBaseResultObject;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface KnowledgeApi {
    @POST("./")
    Call<MBaseResultObject<DocKnowPlateRes>> getPlates(@HeaderMap Map<String, String> header, @Body PlateListReq request);
}
