/*
 * Response wrapper carrying a list of consultation chat entries alongside a raw obj string.
 */
package dranodor.net.res.helper;

import java.util.List;

import modulebase.net.res.MBaseResult;

public class HelperChatsRes extends MBaseResult{
    public String obj;
    public List<ConsultMessageDTO> list;

}
