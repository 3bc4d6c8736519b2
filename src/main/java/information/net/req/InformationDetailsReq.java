/*
 * Asks for one news item's details by its id under the news info service.
 */
package information.net.req;

import modulebase.net.req.MBaseReq;

public class InformationDetailsReq extends MBaseReq {
    public String id;

    {
        service = "smarthos.information.news.info";
    }
}
