/*
 * Declares the nurse-service calls that Retrofit turns into a proxy through retrofit.create. Every
 * method POSTs to "./", which Retrofit resolves to the base URL itself, so all calls reach one
 * endpoint and differ only in their JSON body, where the presenters set a service name; Retrofit
 * requires that base URL to end in "/". Each method sends the header map as request headers and
 * serializes its body with the converter registered on the Retrofit. Each returns a Call that does
 * nothing until it is enqueued or executed, and it can run only once.
 */
package app.nurse.request;

import java.util.Map;

import modulebase.net.res.PneumoniaRes;

import dranodor.net.req.nurse.AcceptTimeReq;
import dranodor.net.req.nurse.AddAddressReq;
import dranodor.net.req.nurse.AddPatientReq;
import dranodor.net.req.nurse.AddressReq;
import dranodor.net.req.nurse.CheckInQusReq;
import dranodor.net.req.nurse.DeleteOrderReq;
import dranodor.net.req.nurse.GetInfoQrcodeReq;
import dranodor.net.req.nurse.GetOrderListReq;
import dranodor.net.req.nurse.GetToolsReq;
import dranodor.net.req.nurse.MarkReq;
import dranodor.net.req.nurse.MoneyReq;
import dranodor.net.req.nurse.OrderAgainReq;
import dranodor.net.req.nurse.OrderDetailsReq;
import dranodor.net.req.nurse.OrderDrawbackReq;
import dranodor.net.req.nurse.OrderEvaluateReq;
import dranodor.net.req.nurse.OrderRepayReq;
import dranodor.net.req.nurse.OrderReq;
import dranodor.net.req.nurse.PatMessageReq;
import dranodor.net.req.nurse.QrcodePrePayReq;
import dranodor.net.req.nurse.RepayOrderReq;
import dranodor.net.req.nurse.SaveCheckInQusReq;
import dranodor.net.req.nurse.SaveOrderListReq;
import dranodor.net.req.nurse.ServiceCountReq;
import dranodor.net.req.nurse.ServiceEvaluationReq;
import dranodor.net.req.nurse.ToolsDetailsReq;
import dranodor.net.res.nurse.AcceptServiceTimeRes;
import dranodor.net.res.nurse.AddressListRes;
import dranodor.net.res.nurse.CheckInQueRes;
import dranodor.net.res.nurse.DiseaseControllerRes;
import dranodor.net.res.nurse.DiseaseQsSwitchRes;
import dranodor.net.res.nurse.GetInfoQrcodeRes;
import dranodor.net.res.nurse.GetInvitaitonPersonRes;
import dranodor.net.res.nurse.GetOrderDetailsRes;
import dranodor.net.res.nurse.GetOrderListRes;
import dranodor.net.res.nurse.GetShareUrlRes;
import dranodor.net.res.nurse.GetToolsRes;
import dranodor.net.res.nurse.MoneyRes;
import dranodor.net.res.nurse.NurseChooseableRes;
import dranodor.net.res.nurse.NurseEvaluateMarkerRes;
import dranodor.net.res.nurse.NurseFunBackRes;
import dranodor.net.res.nurse.NurseServiceTypeRes;
import dranodor.net.res.nurse.OrderPayAliRes;
import dranodor.net.res.nurse.PatMessageDetailsRes;
import dranodor.net.res.nurse.PatMessageRes;
import dranodor.net.res.nurse.PatTypeListRes;
import dranodor.net.res.nurse.PersonRes;
import dranodor.net.res.nurse.QrcodeConfirmRes;
import dranodor.net.res.nurse.QrcodePrePayRes;
import dranodor.net.res.nurse.RelationshipRes;
import dranodor.net.res.nurse.RepayOrderRes;
import dranodor.net.res.nurse.SaveCheckInQueRes;
import dranodor.net.res.nurse.SaveMoneyRes;
import dranodor.net.res.nurse.SaveOrderRes;
import dranodor.net.res.nurse.ServiceCountRes;
import dranodor.net.res.nurse.ServiceEvaluationRes;
import dranodor.net.res.nurse.ServiceTipRes;
import dranodor.net.res.nurse.ToolDetailsRes;
import dranodor.net.res.nurse.VarifyHosPayCodeRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 服务组件
 */

public interface NurseApi {
    /**
     * fetchToolDetails posts a ToolsDetailsReq and decodes ToolDetailsRes; as with every method
     * here, the path says nothing about which operation is meant.
     */
    @POST("./")
    Call<ToolDetailsRes> fetchToolDetails(@HeaderMap Map<String, String> headerMap, @Body ToolsDetailsReq toolsDetailsReq);

    /**
     * fetchPatMessage, fetchPatMessageDetails and fetchPatTypeList share PatMessageReq, so only
     * the body contents and the reply type tell them apart.
     */
    @POST("./")
    Call<PatMessageRes> fetchPatMessage(@HeaderMap Map<String, String> headerMap, @Body PatMessageReq patMessageReq);

    @POST("./")
    Call<PatMessageDetailsRes> fetchPatMessageDetails(@HeaderMap Map<String, String> headerMap, @Body PatMessageReq patMessageReq);

    @POST("./")
    Call<PatTypeListRes> fetchPatTypeList(@HeaderMap Map<String, String> headerMap, @Body PatMessageReq patMessageReq);

    /**
     * payOrder and repayOrderPay both parse their replies as OrderPayAliRes, so a change to that
     * class affects both.
     */
    @POST("./")
    Call<OrderPayAliRes> payOrder(@HeaderMap Map<String, String> headerMap, @Body OrderReq orderReq);

    @POST("./")
    Call<OrderPayAliRes> repayOrderPay(@HeaderMap Map<String, String> headerMap, @Body OrderRepayReq orderRepayReq);

    /**
     * addAddress returns the same AddressListRes as fetchAddressList, and drawbackOrder,
     * updateOrderDetail and evaluateOrder decode into it too; changing AddressListRes touches all
     * five.
     */
    @POST("./")
    Call<AddressListRes> addAddress(@HeaderMap Map<String, String> headerMap, @Body AddAddressReq addAddressReq);

    @POST("./")
    Call<AddressListRes> fetchAddressList(@HeaderMap Map<String, String> headerMap, @Body AddressReq addressReq);

    @POST("./")
    Call<GetInfoQrcodeRes> fetchInfoQrcode(@HeaderMap Map<String, String> headerMap, @Body GetInfoQrcodeReq getInfoQrcodeReq);

    /**
     * GetOrderListReq is the body for four calls: this one, verifyHosPayCode, fetchShareUrl and
     * fetchOrderList; InvitationCodePresenter, ScanCodePresenter and PatientListPresenter each set
     * a different service name on it.
     */
    @POST("./")
    Call<GetInvitaitonPersonRes> fetchInvitationPerson(@HeaderMap Map<String, String> headerMap, @Body GetOrderListReq getOrderListReq);

    @POST("./")
    Call<AcceptServiceTimeRes> fetchAcceptServiceTime(@HeaderMap Map<String, String> headerMap, @Body AcceptTimeReq acceptTimeReq);

    /**
     * Takes AddAddressReq, the same body type as addAddress, but decodes a NurseChooseableRes.
     */
    @POST("./")
    Call<NurseChooseableRes> fetchNurseChooseable(@HeaderMap Map<String, String> headerMap, @Body AddAddressReq addAddressReq);

    @POST("./")
    Call<AddressListRes> drawbackOrder(@HeaderMap Map<String, String> headerMap, @Body OrderDrawbackReq orderDrawbackReq);

    /**
     * Shares AddressReq with fetchAddressList and decodes PersonRes, the type PersonCallback
     * handles, which counts any 2xx status as success even when the body is null.
     */
    @POST("./")
    Call<PersonRes> fetchPerson(@HeaderMap Map<String, String> headerMap, @Body AddressReq addressReq);

    /**
     * OrderAgainPresenter posts through this method with the service name for an order detail
     * update, and the reply is read as AddressListRes.
     */
    @POST("./")
    Call<AddressListRes> updateOrderDetail(@HeaderMap Map<String, String> headerMap, @Body OrderAgainReq orderAgainReq);

    @POST("./")
    Call<AddressListRes> evaluateOrder(@HeaderMap Map<String, String> headerMap, @Body OrderEvaluateReq orderEvaluateReq);

    @POST("./")
    Call<ServiceCountRes> fetchServiceCount(@HeaderMap Map<String, String> headerMap, @Body ServiceCountReq serviceCountReq);

    /**
     * saveOrder and fetchPneumonia take the same SaveOrderListReq; the PneumoniaRes reply type
     * comes from modulebase.net.res rather than the nurse response package.
     */
    @POST("./")
    Call<SaveOrderRes> saveOrder(@HeaderMap Map<String, String> headerMap, @Body SaveOrderListReq saveOrderListReq);

    @POST("./")
    Call<PneumoniaRes> fetchPneumonia(@HeaderMap Map<String, String> headerMap, @Body SaveOrderListReq saveOrderListReq);

    /**
     * fetchRelationship and addPatient both decode RelationshipRes, while fetchAcceptServiceTime,
     * fetchRelationship and fetchAcceptTime all post an AcceptTimeReq.
     */
    @POST("./")
    Call<RelationshipRes> fetchRelationship(@HeaderMap Map<String, String> headerMap, @Body AcceptTimeReq acceptTimeReq);

    @POST("./")
    Call<VarifyHosPayCodeRes> verifyHosPayCode(@HeaderMap Map<String, String> headerMap, @Body GetOrderListReq getOrderListReq);

    @POST("./")
    Call<ServiceEvaluationRes> fetchServiceEvaluation(@HeaderMap Map<String, String> headerMap, @Body ServiceEvaluationReq serviceEvaluationReq);

    @POST("./")
    Call<GetShareUrlRes> fetchShareUrl(@HeaderMap Map<String, String> headerMap, @Body GetOrderListReq getOrderListReq);

    /**
     * ServiceCountReq is the body for fetchServiceCount, fetchDiseaseQsSwitch,
     * fetchDiseaseController and fetchServiceTip, each with its own reply type.
     */
    @POST("./")
    Call<DiseaseQsSwitchRes> fetchDiseaseQsSwitch(@HeaderMap Map<String, String> headerMap, @Body ServiceCountReq serviceCountReq);

    // 获取患者订单列表
    @POST("./")
    Call<GetOrderListRes> fetchOrderList(@HeaderMap Map<String, String> headerMap, @Body GetOrderListReq getOrderListReq);

    @POST("./")
    Call<DiseaseControllerRes> fetchDiseaseController(@HeaderMap Map<String, String> headerMap, @Body ServiceCountReq serviceCountReq);

    /**
     * fetchNurseFunBack and fetchOrderDetailsResult share OrderDetailsReq; OrderDetailsPresenter
     * uses the latter.
     */
    @POST("./")
    Call<NurseFunBackRes> fetchNurseFunBack(@HeaderMap Map<String, String> headerMap, @Body OrderDetailsReq orderDetailsReq);

    @POST("./")
    Call<CheckInQueRes> checkInQuestionnaire(@HeaderMap Map<String, String> headerMap, @Body CheckInQusReq checkInQusReq);

    @POST("./")
    Call<SaveCheckInQueRes> saveCheckInQuestionnaire(@HeaderMap Map<String, String> headerMap, @Body SaveCheckInQusReq saveCheckInQusReq);

    @POST("./")
    Call<QrcodePrePayRes> fetchQrcodePrePay(@HeaderMap Map<String, String> headerMap, @Body QrcodePrePayReq qrcodePrePayReq);

    @POST("./")
    Call<ServiceTipRes> fetchServiceTip(@HeaderMap Map<String, String> headerMap, @Body ServiceCountReq serviceCountReq);

    @POST("./")
    Call<RepayOrderRes> submitRepayOrder(@HeaderMap Map<String, String> headerMap, @Body RepayOrderReq repayOrderReq);

    /**
     * saveMoney and fetchMoney share MoneyReq but decode different reply types.
     */
    @POST("./")
    Call<SaveMoneyRes> saveMoney(@HeaderMap Map<String, String> headerMap, @Body MoneyReq moneyReq);

    @POST("./")
    Call<MoneyRes> fetchMoney(@HeaderMap Map<String, String> headerMap, @Body MoneyReq moneyReq);

    @POST("./")
    Call<GetOrderDetailsRes> fetchOrderDetailsResult(@HeaderMap Map<String, String> headerMap, @Body OrderDetailsReq orderDetailsReq);

    /**
     * deleteOrder decodes the same GetOrderDetailsRes as fetchOrderDetailsResult, so changes to
     * that class apply to both.
     */
    @POST("./")
    Call<GetOrderDetailsRes> deleteOrder(@HeaderMap Map<String, String> headerMap, @Body DeleteOrderReq deleteOrderReq);

    /**
     * confirmQrcode posts the same QrcodePrePayReq as fetchQrcodePrePay.
     */
    @POST("./")
    Call<QrcodeConfirmRes> confirmQrcode(@HeaderMap Map<String, String> headerMap, @Body QrcodePrePayReq qrcodePrePayReq);

    /**
     * Shares AcceptTimeReq with fetchAcceptServiceTime but decodes a NurseServiceTypeRes.
     */
    @POST("./")
    Call<NurseServiceTypeRes> fetchAcceptTime(@HeaderMap Map<String, String> headerMap, @Body AcceptTimeReq acceptTimeReq);

    @POST("./")
    Call<NurseEvaluateMarkerRes> markEvaluation(@HeaderMap Map<String, String> headerMap, @Body MarkReq markReq);

    @POST("./")
    Call<RelationshipRes> addPatient(@HeaderMap Map<String, String> headerMap, @Body AddPatientReq addPatientReq);

    // 获取耗材列表
    @POST("./")
    Call<GetToolsRes> fetchTools(@HeaderMap Map<String, String> headerMap, @Body GetToolsReq getToolsReq);
}
