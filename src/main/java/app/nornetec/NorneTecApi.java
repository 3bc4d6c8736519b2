/*
 * Declares the Retrofit calls used by the request classes in this package. Each posts a JSON body
 * to "./", which resolves to the base URL those classes build from ApiConfig, and takes its
 * headers per call.
 */
package app.nornetec;

import java.util.Map;

import mhos.net.req.disease_his.CheckOutReq;
import mhos.net.req.disease_his.NorneTecReq;
import mhos.net.req.disease_his.InvoiceListReq;
import mhos.net.res.disease_his.CheckOutRes;
import mhos.net.res.disease_his.DiseaseHistoryRes;
import mhos.net.res.disease_his.InvoiceInfoRes;
import mhos.net.res.disease_his.InvoiceListRes;
import mhos.net.res.disease_his.PrescriptionRecordRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface NorneTecApi {

    @POST("./")
    Call<DiseaseHistoryRes> getDiseaseHistory(@HeaderMap() Map<String, String> headerMap, @Body NorneTecReq req);

    /**
     * PrescriptionRequest and CheckOutRequest send the same CheckOutReq body type and differ in
     * the service string each sets.
     */
    @POST("./")
    Call<PrescriptionRecordRes> getPrescriptionRecords(@HeaderMap() Map<String, String> headerMap, @Body CheckOutReq req);

    @POST("./")
    Call<CheckOutRes> getCheckOut(@HeaderMap() Map<String, String> headerMap, @Body CheckOutReq req);

    /**
     * getInvoiceInfo and getInvoiceList likewise share one body type, InvoiceListReq.
     */
    @POST("./")
    Call<InvoiceInfoRes> getInvoiceInfo(@HeaderMap() Map<String, String> headerMap, @Body InvoiceListReq req);

    @POST("./")
    Call<InvoiceListRes> getInvoiceList(@HeaderMap() Map<String, String> headerMap, @Body InvoiceListReq req);

}
