package app.dordenix;

import java.util.Map;

import mroom.net.req.drug_person.GetDrugPersonListReq;
import mroom.net.req.drug_person.GetPackageListReq;
import mroom.net.req.drug_person.MergePackageListReq;
import mroom.net.req.drug_person.UpdateOrderAddressReq;
import mroom.net.req.drug_person.VarifyDrugPersonInfoReq;
import mroom.net.req.drug_person.VarifyDrugPersonInfoReq2;
import mroom.net.res.drug_person.GetDocListRes;
import mroom.net.res.drug_person.GetDordeNixListRes;
import mroom.net.res.drug_person.GetDordeNixTipsRes;
import mroom.net.res.drug_person.GetPackageListRes;
import mroom.net.res.drug_person.VrifyDordeNixInfoRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Every method posts to the same path "./", so the operations differ only by request body.
 * fetchDocList, fetchDordeNixList and fetchDordeNixTips share GetDrugPersonListReq;
 * updateOrderAddress answers with GetDocListRes, and mergePackageList with GetPackageListRes, like
 * fetchPackageList. verifyDordeNixInfo2 is the variant taking VarifyDrugPersonInfoReq2.
 */
public interface DordeNixApi {

    /**
     * 加载门诊列表
     * @param head 头部信息
     * @param body 请求参数
     * @return callback
     */
    @POST("./")
    Call<GetDocListRes> fetchDocList(@HeaderMap Map<String, String> head, @Body GetDrugPersonListReq body);

    /**
     * 加载用药人列表
     * @param head 头部信息
     * @param body 请求参数
     * @return callback
     */
    @POST("./")
    Call<GetDordeNixListRes> fetchDordeNixList(@HeaderMap Map<String, String> head, @Body GetDrugPersonListReq body);

    /**
     * 加载包件列表请求
     * @param head 头部信息
     * @param body 请求参数
     * @return callback
     */
    @POST("./")
    Call<GetPackageListRes> fetchPackageList(@HeaderMap Map<String, String> head, @Body GetPackageListReq body);

    /**
     * 获取用药人提示信息
     * @param head 头部信息
     * @param body 请求参数
     * @return callback
     */
    @POST("./")
    Call<GetDordeNixTipsRes> fetchDordeNixTips(@HeaderMap Map<String, String> head, @Body GetDrugPersonListReq body);

    /**
     * 对包件列表的合并操作
     * @param head 头部信息
     * @param body 请求参数
     * @return callback
     */
    @POST("./")
    Call<GetPackageListRes> mergePackageList(@HeaderMap Map<String, String> head, @Body MergePackageListReq body);


    /**
     * 请求服务端认证某一用药人
     * @param head 头部信息
     * @param body 请求参数
     * @return callback
     */
    @POST("./")
    Call<VrifyDordeNixInfoRes> verifyDordeNixInfo(@HeaderMap Map<String, String> head, @Body VarifyDrugPersonInfoReq body);


    /**
     * 请求服务端更新用户药品配送地址
     * @param head 头部信息
     * @param body 请求参数
     * @return callback
     */
    @POST("./")
    Call<GetDocListRes> updateOrderAddress(@HeaderMap Map<String, String> head, @Body UpdateOrderAddressReq body);

    /**
     * 请求服务端认证某一用药人
     * @param head 头部信息
     * @param body 请求参数
     * @return callback
     */
    @POST("./")
    Call<VrifyDordeNixInfoRes> verifyDordeNixInfo2(@HeaderMap Map<String, String> head, @Body VarifyDrugPersonInfoReq2 body);
}
