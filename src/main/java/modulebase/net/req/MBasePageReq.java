package modulebase.net.req;

/**
 * A request for one page of a list: the page number (from 1) and the rows per page.
 */
public class MBasePageReq extends MBaseReq {
    public int pageNum = 1;
    public int pageSize = 10;
}
