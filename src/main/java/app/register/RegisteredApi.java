/*
 * Declares the Retrofit service behind the registration flow. It covers hospital, department,
 * sub-department and doctor lookups, department and doctor schedules, number sources and booked
 * orders, plus submitting a registration. Each request class shown here creates the service from
 * the Retrofit instance handed to sendRequest, calls one method with getHeaders() and its own
 * request object, and enqueues the call with a matching callback. Every method POSTs to the same
 * relative path "./", so calls differ only in their headers and body.
 */
package app.register;

import java.util.Map;

import mroom.net.req.registered.DeptDocReq;
import mhos.net.req.registered.DeptWorkReq;
import mroom.net.req.registered.DocWorkReq;
import mhos.net.req.registered.HosDocToNetworkReq;
import dranodor.net.req.department.HospitalDeptReq;
import mhos.net.req.registered.HospitalDeptsMinorReq;
import mhos.net.req.registered.HospitalOrderDeptsReq;
import mhos.net.req.registered.HospitalRegistrationReq;
import mroom.net.req.prescription.HospitalReq;
import mhos.net.req.registered.NumberReq;
import mhos.net.req.registered.OrderReq;
import mhos.net.res.pay.PayEaxmineRes;
import mhos.net.res.registered.BookOrderVo;
import mhos.net.res.registered.DeptRes;
import dranodor.net.res.department.DeptsMinorRes;
import mhos.net.res.registered.WsResNum;
import mhos.net.res.registered.YyghYyxx;
import mhos.net.res.registered.YyghYyysVo;

import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.doc.DocRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * All methods but submitRegistration return MBaseResultObject, and their callbacks read either its
 * list or its obj field. submitRegistration returns PayEaxmineRes directly, and
 * RegistrationCallback passes that body on unchanged. Three methods return YyghYyysVo. For
 * queryDeptWork and queryDocWork the callbacks read obj, while the callback for queryDeptDocs
 * reads list. A change to any of these response shapes has to be matched in the callback that
 * parses it.
 */
public interface RegisteredApi {

    /****
     * 查询指定科室的所有周的排班情况
     *
     */
    @POST("./")
    Call<MBaseResultObject<YyghYyysVo>> queryDeptWork(@HeaderMap Map<String, String> headers,@Body DeptWorkReq req);

    /****
     * 查询指定医生的排班情况
     *
     */
    @POST("./")
    Call<MBaseResultObject<YyghYyysVo>> queryDocWork(@HeaderMap Map<String, String> headers,
                                                     @Body DocWorkReq req);

    /****
     * 医院科室查询
     *
     */
    @POST("./")
    Call<MBaseResultObject<DeptRes>> queryHospitalDepts(@HeaderMap Map<String, String> headers,
                                                        @Body HospitalDeptReq req);

    /****
     * 指定科室的小分类(通过大科室id)
     *
     */
    @POST("./")
    Call<MBaseResultObject<DeptsMinorRes>> queryDeptsMinor(@HeaderMap Map<String, String> headers,
                                                           @Body HospitalDeptsMinorReq req);

    /****
     * 查询预约科室列表
     *
     */
    @POST("./")
    Call<MBaseResultObject<DeptRes>> queryOrderDepts(@HeaderMap Map<String, String> headers,
                                                     @Body HospitalOrderDeptsReq req);

    /*****
     * 预约挂号提交接口
     *
     */
    @POST("./")
    Call<PayEaxmineRes> submitRegistration(@HeaderMap Map<String, String> headers,
                                           @Body HospitalRegistrationReq req);

    /****
     * 医院列表查询
     *
     */
    @POST("./")
    Call<MBaseResultObject<YyghYyxx>> queryHospitals(@HeaderMap Map<String, String> headers,
                                                     @Body HospitalReq req);

    /****
     * 号源查询
     */
    @POST("./")
    Call<MBaseResultObject<WsResNum>> queryNumbers(@HeaderMap Map<String, String> headers, @Body NumberReq req);

    /****
     * 预约订单查询
     */
    @POST("./")
    Call<MBaseResultObject<BookOrderVo>> queryBookOrders(@HeaderMap Map<String, String> headers, @Body OrderReq req);

    /****
     * 医生查询
     */
    @POST("./")
    Call<MBaseResultObject<DocRes>> queryHosDocs(@HeaderMap Map<String, String> headers, @Body HosDocToNetworkReq req);

    /****
     * 指定科室每天的排班情况
     */
    @POST("./")
    Call<MBaseResultObject<YyghYyysVo>> queryDeptDocs(@HeaderMap Map<String, String> headers, @Body DeptDocReq req);

}
