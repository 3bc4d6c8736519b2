/*
 * Declares the Retrofit calls for examination orders, reports, report emails, record-type checks
 * and service times. Every method posts to the relative path "./", so each request goes to the
 * base URL itself and the body picks the operation; the loaders in this package write that
 * operation name into the request's service field. Headers come per call from a map rather than
 * from fixed annotations. Each method returns an unsent Call that the caller must enqueue or
 * execute.
 */
package app.exam.net;

import java.util.Map;

import dranodor.net.req.nurse.GetOrderListReq;
import dranodor.net.req.nurse.OrderReq;
import dranodor.net.req.physical_examination.PhysicalExaminationListReq;
import dranodor.net.req.physical_examination.PhysicalExaminationReq;
import dranodor.net.req.physical_examination.PhysicalExaminationSaveOrderReq;
import dranodor.net.req.physical_examination.PhysicalExaminationSendEmailReq;
import dranodor.net.req.physical_examination.PhysicalExaminationVarifyReq;
import dranodor.net.res.physical_examination.PhysicalExaminationListRes;
import dranodor.net.res.physical_examination.PhysicalExaminationRes;
import dranodor.net.res.physical_examination.PhysicalExaminationSaveOrderRes;
import dranodor.net.res.physical_examination.PhysicalExaminationTypeRes;
import dranodor.net.res.physical_examination.PhysicalOrderDetailsRes;
import dranodor.net.res.physical_examination.PhysicalOrderListRes;
import dranodor.net.res.physical_examination.PhysicalTimeListRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Several methods share types. getExamination serves both the report-detail and the PDF-data
 * loaders, which differ only in their service value. getServiceTime reuses the report-list request
 * type. verifyExamination takes the same request type as verifyExaminationType but returns a
 * report list. The server operation therefore depends on what the body holds, not on which method
 * is called.
 */
public interface ExaminationApi {

    /**
     * 获取订单列表
     */
    @POST("./")
    Call<PhysicalOrderListRes> getOrderList(@HeaderMap Map<String, String> headers, @Body GetOrderListReq baseRes);

    /**
     * 获取订单详情
     */
    @POST("./")
    Call<PhysicalOrderDetailsRes> getOrderDetail(@HeaderMap Map<String, String> headers, @Body OrderReq baseRes);

    /**
     * 获取体检报告列表
     */
    @POST("./")
    Call<PhysicalExaminationListRes> getExaminationList(@HeaderMap Map<String, String> headers, @Body PhysicalExaminationListReq baseRes);


    /**
     * 获取体检报告
     */
    @POST("./")
    Call<PhysicalExaminationRes> getExamination(@HeaderMap Map<String, String> headers, @Body PhysicalExaminationReq baseRes);

    /**
     * 保存订单
     */
    @POST("./")
    Call<PhysicalExaminationSaveOrderRes> saveOrder(@HeaderMap Map<String, String> headers, @Body PhysicalExaminationSaveOrderReq baseRes);

    /**
     * 发送邮件
     */
    @POST("./")
    Call<PhysicalExaminationRes> sendExaminationEmail(@HeaderMap Map<String, String> headers, @Body PhysicalExaminationSendEmailReq baseRes);

    /**
     * 验证体检档案类型
     */
    @POST("./")
    Call<PhysicalExaminationTypeRes> verifyExaminationType(@HeaderMap Map<String, String> headers, @Body PhysicalExaminationVarifyReq baseRes);

    /**
     * 时间列表
     */
    @POST("./")
    Call<PhysicalTimeListRes> getServiceTime(@HeaderMap Map<String, String> headers, @Body PhysicalExaminationListReq baseRes);

    /**
     * 验证体检记录
     */
    @POST("./")
    Call<PhysicalExaminationListRes> verifyExamination(@HeaderMap Map<String, String> headers, @Body PhysicalExaminationVarifyReq baseRes);
}
