/*
 * Uploads one image through the same multipart endpoint and signing as the general file upload. It
 * offers only the consultation image type and reports through its own callback with codes 900 and
 * 901. The order of calls is initRequest, then setConsultInfoImage and setFile, then sendRequest.
 */
package app.upload;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;

import modulebase.net.req.loading.UploadingBeanReq;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.loading.AttaRes;

import app.net.callback.ApiCallback;
import app.core.EventListener;

import app.net.base.BaseTask;
import app.util.AppInfo;
import app.util.FileNameEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ImageUploadTask extends BaseTask {

    private UploadingBeanReq request;
    private File file;

    public ImageUploadTask(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        // A new request is built on each call, so the image type must be set again afterward.
        request = new UploadingBeanReq();
        request.service = "smarthos.system.file.upload";
        setRequest(request);
    }

    public void setFile(File file){
        this.file = file;
    }

    public void setConsultInfoImage(){
        request.module = "CONSULT_INFO";
        request.fileType = "IMAGE";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The file must be set first, because its name and path are read here.
        String fileName = this.file.getName();
        // For example, an image named scan.jpeg is sent as scan.jpeg.png, while a name ending in
        // .png or .jpg is left alone.
        if("IMAGE".equals(request.fileType) && !fileName.endsWith(".png") && !fileName.endsWith(".jpg")){
            fileName = fileName + ".png";
        }
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", fileName,
                RequestBody.create(MediaType.parse("multipart/form-data"), this.file));
        // A new random value on each send changes the signature for every upload.
        request.random = BaseTask.createRandom();
        String versionCode = AppInfo.getInstance().getVersionCode();
        baseReq.setVersion(versionCode);

        RequestBody service = RequestBody.create(null, request.service);
        RequestBody version = RequestBody.create(null, request.version);
        RequestBody module = RequestBody.create(null, request.module);
        RequestBody fileType = RequestBody.create(null, request.fileType);
        RequestBody fileNameBody = RequestBody.create(null, fileName);
        RequestBody spid = RequestBody.create(null, request.spid);
        RequestBody oper = RequestBody.create(null, request.oper);
        RequestBody channel = RequestBody.create(null, request.channel);
        RequestBody random = RequestBody.create(null, request.random);
        RequestBody source = RequestBody.create(null, request.source);
        final String secretKey = "SIGN_SECRET_PLACEHOLDER";
        HashMap<String, String> signMap = new HashMap<>();
        // The key is hashed first, then hashed again joined with spid and random. The same sign
        // value fills both the header map and the sign part.
        String step1 = FileNameEncoder.encode(secretKey);
        String sign = FileNameEncoder.encode(step1 + request.spid + request.random);
        signMap.put("sign", sign);
        RequestBody signBody = RequestBody.create(null, sign);

        // This calls the general upload interface, so the form fields match those of the file
        // upload.
        Call<MBaseResultObject<AttaRes>> call = retrofit.create(FileUploadApi.class)
                .uploadFile(signMap, service, version, module, fileType,
                        fileNameBody, spid, oper, channel, random, signBody, source, file);

        // The image callback reports codes 900 and 901 instead of the file upload's 800 and 801.
        ApiCallback<MBaseResultObject<AttaRes>> callback = new ImageUploadCallback(this, this, call);
        String path = this.file.getAbsolutePath();
        // The absolute path serves as the tag when no tag is given.
        if(TextUtils.isEmpty(tag)){
            tag = path;
        }
        callback.setTag(tag);
        // Two uploads of the same file with no tag end up with the same path tag.
        callback.send(path);
    }
}
