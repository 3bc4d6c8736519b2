/*
 * Request carrying a room value and a fixed video share service name.
 */
package mvideo.net.req.video;

import modulebase.net.req.MBaseReq;

public class VideoShareReq extends MBaseReq {
    public String room;
    public String service = "smarthos.online.outpatient.video.share";
}
