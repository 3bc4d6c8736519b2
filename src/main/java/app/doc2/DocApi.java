/*
 * Declares the Retrofit endpoints for doctor features. These cover the team doctor list, following
 * or unfollowing a doctor, looking a doctor up by QR code value, and the list of followed doctors.
 */
package app.doc2;

import java.util.Map;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.doc.DocRes;

import dranodor.net.req.docs.DocAttentionReq;
import dranodor.net.req.docs.DocIDReq;
import dranodor.net.res.docs.SysDocVo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Every method posts to the same relative path "./" with a header map supplied per call. The
 * loaders choose the operation through the service name in the body, and the two list calls take a
 * plain MBaseReq.
 */
public interface DocApi {

    //团队医生
    @POST("./")
    Call<MBaseResultObject<DocRes>> fetchDocTeam(@HeaderMap Map<String, String> headerMap,
                                                 @Body MBaseReq req);

    //关注或取消关注医生
    @POST("./")
    Call<MBaseResultObject<String>> followDoc(@HeaderMap Map<String, String> headerMap,
                                              @Body DocAttentionReq req);

    //二维码查询
    @POST("./")
    Call<MBaseResultObject<String>> fetchDocByQrcode(@HeaderMap Map<String, String> headerMap,
                                                     @Body DocIDReq req);

    //关注列表
    @POST("./")
    Call<MBaseResultObject<SysDocVo>> fetchFollowList(@HeaderMap Map<String, String> headerMap,
                                                      @Body MBaseReq req);
}
