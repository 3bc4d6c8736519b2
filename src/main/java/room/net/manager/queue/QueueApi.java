/*
 * Declares the single queue call, which posts a QueueReq to the relative path "./" with a header
 * map and returns a GhBespeakList wrapper.
 */
package room.net.manager.queue;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import mroom.net.req.queue.QueueReq;
import mroom.net.res.order.GhBespeakList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface QueueApi {
    @POST("./")
    Call<MBaseResultObject<GhBespeakList>> getBespeakList(@HeaderMap Map<String,String> headMap, @Body QueueReq request);

}
