/*
 * Request for saving a delivery address. Every field is public and assigned directly, and the
 * class has no accessors or toString of its own.
 */
package com.example.mdrugs.net.req;

import modulebase.net.req.MBaseReq;

public class ExpressAddrsReq extends MBaseReq {
    public String id; // *更新参数*，必须，参数id
    public String name; // 参数收货人姓名
    public String areaCode; //参数收货地址区域编码
    public String address;// 参数收货地址
    public String mobile;//参数手机号码
    public String service;//参数POSTSTATION（服务站点），EXPRESS（快递到家），
    /**
     * A primitive boolean, so it is false unless set.
     */
    public boolean isDefault;//参数是否默认地址
}
