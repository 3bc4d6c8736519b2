/*
 * Declares the invoice, hospital and shipping-count calls used by the tasks in this package. Each
 * posts to the relative path "./" with the task's header map as headers and the request object as
 * body, and returns a Call of MBaseResultObject around its reply type.
 */
package room.net.manager.prescription;

import java.util.Map;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import mroom.net.req.prescription.HospitalReq;
import mroom.net.req.prescription.PrescriptionsDetailsReq;
import mroom.net.req.prescription.PrescriptionsReq;
import mroom.net.res.prescription.InvoiceDetailInfo;
import mroom.net.res.prescription.InvoiceInfo;
import mroom.net.res.prescription.InvoiceUnpaidInfo;
import mroom.net.res.registered.YyghYyxx;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 处方单api接口
 */

public interface PrescriptionApi {
    @POST("./")
    Call<MBaseResultObject<InvoiceInfo>> getInvoices(@HeaderMap Map<String,String> headMap, @Body PrescriptionsReq request);
    @POST("./")
    Call<MBaseResultObject<InvoiceDetailInfo>> getInvoiceDetail(@HeaderMap Map<String,String> headMap, @Body PrescriptionsDetailsReq request);
    /**
     * Shares PrescriptionsReq with getInvoices. UnpaidInvoiceRequest and InvoiceRequest write
     * different service values into that body to pick the operation.
     */
    @POST("./")
    Call<MBaseResultObject<InvoiceUnpaidInfo>> getUnpaidInvoices(@HeaderMap Map<String,String> headMap, @Body PrescriptionsReq request);
    @POST("./")
    Call<MBaseResultObject<YyghYyxx>> queryHospital(@HeaderMap Map<String,String> headMap, @Body HospitalReq request);
    /**
     * Takes a plain MBaseReq because ShippingCountRequest sends nothing beyond the service field
     * it sets.
     */
    @POST("./")
    Call<MBaseResultObject<Integer>> getShippingCount(@HeaderMap Map<String,String> headMap,@Body MBaseReq request);
}
