package modulebase.net.req.loading;

import com.fasterxml.jackson.annotation.JsonInclude;

import modulebase.net.req.MBaseReq;

/**
 * With NON_NULL, Jackson drops null fields. module and fileType start as empty strings, so they
 * stay in the output unless someone sets them to null.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class UploadingBeanReq extends MBaseReq {
    //模块
    public String module = "";

    //文件类型
    public String fileType = "";

}
