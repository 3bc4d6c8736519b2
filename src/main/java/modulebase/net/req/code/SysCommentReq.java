package modulebase.net.req.code;

import modulebase.net.req.MBaseReq;

/**
 * Asks for one system text by its key.
 */
public class SysCommentReq extends MBaseReq {
    {
        service = "smarthos.system.param.string";
    }
    public String key;
}
