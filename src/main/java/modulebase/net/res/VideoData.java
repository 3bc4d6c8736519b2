/*
 * A serializable holder for a video's paths, name, size and length, all as strings, plus the
 * uploadUrl and uploadId of its upload.
 */
package modulebase.net.res;

import java.io.Serializable;

public class VideoData implements Serializable {
    //路径
    public String videoPath;
    //封面
    public String videoImagePath;
    //大小
    public String videSize;
    //名字
    public String videoName;
    //时长
    public String videoLength;

    //返回路径
    public String uploadUrl;
    //uploadId
    public String uploadId;
}
