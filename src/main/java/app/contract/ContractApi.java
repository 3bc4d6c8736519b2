/*
 * Declares the Retrofit endpoints for contract documents: updating a document's status, fetching
 * one document, and listing documents. All three POST to "./", so they reach the same URL and the
 * server tells them apart by the service name in the ContractReq body.
 */
package app.contract;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import lorletor.net.req.contract.ContractReq;
import lorletor.net.res.service.ContractDocRecordVo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ContractApi {
    @POST("./")
    Call<MBaseResultObject<Object>> updateContractStatus(
            @HeaderMap Map<String, String> headers
            , @Body ContractReq req
    );

    @POST("./")
    Call<MBaseResultObject<ContractDocRecordVo>> getContractDocInfo(
            @HeaderMap Map<String, String> headers
            , @Body ContractReq req
    );

    /**
     * Uses the same response type as getContractDocInfo; DocListCallback reads the wrapper's list
     * and page instead of obj.
     */
    @POST("./")
    Call<MBaseResultObject<ContractDocRecordVo>> listContractDocs(
            @HeaderMap Map<String, String> headers
            , @Body ContractReq req
    );
}
