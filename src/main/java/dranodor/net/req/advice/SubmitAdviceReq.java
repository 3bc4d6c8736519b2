/*
 * Request data for submitting a feedback message: the logged-in user, phone number, feedback text
 * and client, device and user type values, on top of the fields MBaseReq supplies.
 */
package dranodor.net.req.advice;

import modulebase.net.req.MBaseReq;

public class SubmitAdviceReq extends MBaseReq{
    public String loginUserId;//登录用户id
    public String phone;//手机号
    public String content;//意见内容
    public String clientType;//客户端类型
    public String deviceId;//设备ID
    public String userType;//用户类型
    public String type;//类型

    @Override
    public String toString() {
        // Lists this class's own fields in declaration order, each in single quotes, so a null
        // field prints as 'null'; fields inherited from MBaseReq are not included.
        return "SubmitAdviceReq{" +
                "loginUserId='" + loginUserId + '\'' +
                ", phone='" + phone + '\'' +
                ", content='" + content + '\'' +
                ", clientType='" + clientType + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", userType='" + userType + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
