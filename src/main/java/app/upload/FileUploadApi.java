/*
 * Retrofit interface for a multipart file upload. Each request field travels as its own named text
 * part, the file goes as one more part, and the response payload is attachment data.
 */
package app.upload;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.loading.AttaRes;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FileUploadApi {
    @Multipart
    @POST("./")
    Call<MBaseResultObject<AttaRes>> uploadFile(
            @HeaderMap Map<String, String> header,
            @Part("service") RequestBody service,
            @Part("version") RequestBody version,
            @Part("module") RequestBody module,
            @Part("fileType") RequestBody fileType,
            @Part("fileName") RequestBody fileName,
            @Part("spid") RequestBody spid,
            @Part("oper") RequestBody oper,
            @Part("channel") RequestBody channel,
            @Part("random") RequestBody random,
            @Part("sign") RequestBody sign,
            @Part("source") RequestBody source,
            @Part MultipartBody.Part file);
}
