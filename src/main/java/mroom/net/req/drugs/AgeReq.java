/*
 * Carries one patient id for the child age query and declares no service name of its own.
 */
package mroom.net.req.drugs;

import modulebase.net.req.MBaseReq;

/**
 * desc   : 儿童查询 年龄接口
 */
public class AgeReq extends MBaseReq {
    public String userCommonPatId;
}
