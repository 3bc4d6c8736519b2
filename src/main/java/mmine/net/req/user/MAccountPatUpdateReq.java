/*
 * Request that updates the patient's profile (address, area code, avatar, ID card number, name and
 * employer) under a fixed service name.
 */
package mmine.net.req.user;

import modulebase.net.req.MBaseReq;

public class MAccountPatUpdateReq extends MBaseReq
{
    public String service="smarthos.user.pat.infomation.modify";

    public String address;
    public String areaCode;
    public String patAvatar;
    public String patIdcard;
    public String patName;
    public String workCompany;
}
