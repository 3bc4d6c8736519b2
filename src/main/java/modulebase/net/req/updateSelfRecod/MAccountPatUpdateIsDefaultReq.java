/*
 * A request with a preset service value that sends a commpatId and its isDefault flag, which is
 * held as a string, not a boolean.
 */
package modulebase.net.req.updateSelfRecod;

import modulebase.net.req.MBaseReq;

//设置默认
public class MAccountPatUpdateIsDefaultReq extends MBaseReq {
    public String service = "smarthos.user.pat.infomation.self.default.modify";
    public String commpatId;
    public String isDefault;
}
