/*
 * Uploads one file as a multipart form. After initRequest creates the request, one of the set
 * methods picks the module and file type, and setFile picks the file. sendRequest then names the
 * file and signs the request from a hashed key, the spid and a fresh random value. It sends the
 * call tagged with the caller's tag, or with the file path when no tag is given. cancelTasks and
 * isUploading look up uploads by id in the shared TaskExecutor.
 */
package app.upload;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;

import modulebase.net.req.loading.UploadingBeanReq;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.loading.AttaRes;

import app.net.callback.ApiCallback;
import app.core.EventListener;
import app.net.executor.TaskExecutor;

import app.net.base.BaseTask;
import app.util.AppInfo;
import app.util.FileNameEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class FileUploadTask extends BaseTask {

    private UploadingBeanReq request;
    private File file;

    public FileUploadTask(EventListener listener) {
        super(listener);
    }
    /**
     * 取消上传任务
     */
    public void cancelTasks(List<String> taskIds){
        // A null or empty list does nothing, and ids with no stored future are skipped.
        if(taskIds == null || taskIds.size() == 0) return;
        for(int i=0; i<taskIds.size(); i++){
            String id = taskIds.get(i);
            Future future = TaskExecutor.getInstance().getFuture(id);
            if(future != null){
                // Passing true lets cancel interrupt an upload that is already running.
                future.cancel(true);
            }
        }
    }
    public boolean isUploading(String id){
        if(TextUtils.isEmpty(id)) return false;
        Future future = TaskExecutor.getInstance().getFuture(id);
        // An id counts as uploading only while its future exists and has not finished. A cancelled
        // future counts as done.
        return (future != null && !future.isDone());
    }

    @Override
    protected void initRequest() {
        // A new request is built on each call, so the module and file type must be set again after
        // initRequest.
        request = new UploadingBeanReq();
        request.service = "smarthos.system.file.upload";
        setRequest(request);
    }

    public void setPdfType(){
        request.module = "CONSULT_INFO";
        request.fileType = "PDF";
    }

    public void setVideoType(){
        request.module = "CONSULT_INFO";
        request.fileType = "VIDEO";
    }

    public void setConsultInfoImage(){
        request.module = "CONSULT_INFO";
        request.fileType = "IMAGE";
    }

    public void setConsultInfoImageAlt(){
        request.module = "CONSULT_INFO";
        request.fileType = "IMAGE";
    }

    public void setConsultInfoAudio(){
        request.module = "CONSULT_INFO";
        request.fileType = "AUDIO";
    }

    public void setPatImage(){
        request.module = "PAT";
        request.fileType = "IMAGE";
    }

    public void setAppointmentImage(){
        request.module = "APPOINTMENT";
        request.fileType = "IMAGE";
    }

    public void setMedicalImage(){
        request.module = "MEDICAL";
        request.fileType = "IMAGE";
    }

    public void setFile(File file){
        this.file = file;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // setFile must have been called before sending, because both the name and the path come
        // from this file.
        String fileName = this.file.getName();
        // For example, an image named scan.jpeg is sent as scan.jpeg.png, while photo.jpg keeps
        // its name. Non-image types are never renamed.
        if("IMAGE".equals(request.fileType) && !fileName.endsWith(".png") && !fileName.endsWith(".jpg")){
            fileName = fileName + ".png";
        }
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", fileName,
                RequestBody.create(MediaType.parse("multipart/form-data"), this.file));
        // A new random value on each send makes the signature differ from one upload to the next.
        request.random = BaseTask.createRandom();
        String versionCode = AppInfo.getInstance().getVersionCode();
        baseReq.setVersion(versionCode);

        // Each field becomes a text part with no media type.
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
        // The signature hashes the key first, then hashes that result joined with spid and random.
        // The same value goes into both the header map and the sign part.
        String step1 = FileNameEncoder.encode(secretKey);
        String sign = FileNameEncoder.encode(step1 + request.spid + request.random);
        signMap.put("sign", sign);
        RequestBody signBody = RequestBody.create(null, sign);

        // The header map passed here holds only the sign entry, not the result of getHeaders.
        Call<MBaseResultObject<AttaRes>> call = retrofit.create(FileUploadApi.class)
                .uploadFile(signMap, service, version, module, fileType,
                        fileNameBody, spid, oper, channel, random, signBody, source, file);

        ApiCallback<MBaseResultObject<AttaRes>> callback = new FileUploadCallback(this, this, call);
        String path = this.file.getAbsolutePath();
        // Without a tag, the absolute path becomes the tag. Two uploads of the same file then
        // share one tag.
        if(TextUtils.isEmpty(tag)){
            tag = path;
        }
        callback.setTag(tag);
        // The absolute path is handed to send; it is the same path that stands in as the tag when
        // none was given.
        callback.send(path);
    }
}
