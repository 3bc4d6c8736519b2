/*
 * Enters the video consultation flow for an order id, with medicine, hospital and fund type flags.
 */
package mroom.net.req.video;

import modulebase.net.req.MBaseReq;

public class EnterVideoReq extends MBaseReq {
    public String service;

    /**
     * Presets the service name; the other fields stay null until assigned.
     */
    public EnterVideoReq() {
        service = "smarthos.online.outpatient.intovideo";//进入视频问诊流程，并请求服务器数据
    }

    public String id;

    public String isMedicinePat;

    public String hospflag;

    public String fundtype;

}
