/*
 * Declares the Retrofit service for queue lookups and queue-call reminders. Both methods POST a
 * request body to the relative path "./" with caller-supplied headers, and each returns a call
 * whose body wraps the result in MBaseResultObject.
 */
package app.queue;

import java.util.Map;

import mhos.net.req.queues.QueuesListReq;
import mhos.net.req.queues.QueuesRemindReq;
import mhos.net.res.queues.CallInfo;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface QueuesApi {
    /***
     * 排队查询
     */
    @POST("./")
    Call<MBaseResultObject<CallInfo>> queryList(@HeaderMap Map<String, String> headers,
                                                @Body QueuesListReq req);
    /***
     * 排队叫号提醒 和 关闭提醒
     */
    @POST("./")
    Call<MBaseResultObject<String>> sendRemind(@HeaderMap Map<String, String> headers,
                                               @Body QueuesRemindReq req);

}
