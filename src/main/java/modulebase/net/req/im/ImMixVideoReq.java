package modulebase.net.req.im;

import modulebase.net.req.MBaseReq;

/**
 * Reports the end of a video room: the room and the chat SDK's app id.
 */
public class ImMixVideoReq extends MBaseReq {
    public String roomId;
    public String sdkAppId;
}
