package dranodor.net.req.pay;

import modulebase.net.req.MBaseReq;

public class PayMedicalReq extends MBaseReq {
    public String orderId; /** 订单id */
    /**
     * Needed only when payProvider is WECHAT. Without it the WeChat signature check fails.
     */
    public String openId;/**当前登录用户*/
    public String patId;/**就诊人id*/
    public String payChannel ="APP"; /**支付通道 APP支付 JSAPI微信公众号支付 MP微信小程序支付 */
    public String payProvider ="ALIPAY";/**支付方式 WECHAT微信支付 ALIPAY支付宝 */
//仅微信支付调用时传openId_下单用户微信openId,不传这个参数会微信签名校验
    public String content;/**处方信息json*/
}
