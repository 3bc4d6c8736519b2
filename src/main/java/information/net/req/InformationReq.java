/*
 * Asks for one page of the news list of the module given by moduleId.
 */
package information.net.req;

import modulebase.net.req.MBasePageReq;

/**
 * 某板块的资讯列表
 */
public class InformationReq extends MBasePageReq {
    public String moduleId;

    {
        service = "smarthos.information.news.list";
    }
}
