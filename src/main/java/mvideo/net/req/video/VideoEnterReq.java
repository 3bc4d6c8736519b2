/*
 * Holds an id and a consultId for a request that enters a video session.
 */
package mvideo.net.req.video;

import modulebase.net.req.MBaseReq;

/**
 * 功能:进入视频的Req
 */
public class VideoEnterReq extends MBaseReq {
    public String id;
    public String consultId;
}
