/*
 * Declares the Retrofit calls behind the hospital information tasks: the hospital list, one
 * hospital's details, floors, blocks and news. Every method POSTs its typed body to the relative
 * path "./" with a caller-supplied header map. Each returns a Call for the MBaseResultObject
 * wrapper, which the matching callback unwraps.
 */
package app.hospital.info;

import java.util.Map;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.hos.HospitalBlockReq;
import dranodor.net.req.hos.HospitalDetailsReq;
import dranodor.net.req.hos.HospitalFloor;
import mroom.net.req.prescription.HospitalReq;
import dranodor.net.res.home.DocNews;
import dranodor.net.res.hos.HosDetailsRes;
import dranodor.net.res.hos.HospitalBlockRes;
import dranodor.net.res.hos.HospitalFloorRes;
import dranodor.net.res.hos.YyghYyxx;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface HospitalApi {
    /**
     * Used by HospitalListTask; HospitalListCallback reads the list of YyghYyxx.
     */
    @POST("./")
    Call<MBaseResultObject<YyghYyxx>> fetchHospitals(
            @HeaderMap Map<String, String> headers,
            @Body HospitalReq param);

    /**
     * Used by HospitalDetailsTask; its callback reads the single obj.
     */
    @POST("./")
    Call<MBaseResultObject<HosDetailsRes>> fetchHospitalDetails(
            @HeaderMap Map<String, String> headers,
            @Body HospitalDetailsReq param);

    /**
     * Used by HospitalFloorTask, whose body carries a buildingId; the callback reads the list.
     */
    @POST("./")
    Call<MBaseResultObject<HospitalFloorRes>> fetchHospitalFloors(
            @HeaderMap Map<String, String> headers,
            @Body HospitalFloor param);

    /**
     * Used by HospitalBlockTask, whose body carries a bookHosId; the callback reads the list.
     */
    @POST("./")
    Call<MBaseResultObject<HospitalBlockRes>> fetchHospitalBlocks(
            @HeaderMap Map<String, String> headers,
            @Body HospitalBlockReq param);

    /**
     * Used by NewsTask with a plain MBaseReq, whose service field selectHeadlineList can set.
     */
    @POST("./")
    Call<MBaseResultObject<DocNews>> fetchNews(
            @HeaderMap Map<String, String> headers,
            @Body MBaseReq param);
}
