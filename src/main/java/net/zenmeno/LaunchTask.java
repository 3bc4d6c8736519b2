/*
 * Compares the reply's paramValue, a download URL, with the value stored in PrefsStore and with
 * the cache file. If both match, nothing is done. Otherwise the new value is stored, and the cache
 * is deleted for an empty value or refreshed by posting a download to the owner's handler.
 */
package net.zenmeno;

import android.os.Message;
import android.text.TextUtils;

import com.lorleren.pat.net.res.LaunchRes;

import java.io.File;

import modulebase.net.res.MBaseResultObject;

import app.base.BaseCallback2;

import app.net.callback.CallHandle;
import app.util.CachePath;
import app.util.FileUtils;
import app.util.PrefsStore;

import retrofit2.Call;
import retrofit2.Response;

class LaunchTask extends BaseCallback2<MBaseResultObject<LaunchRes>> {

    final LaunchService owner;

    LaunchTask(LaunchService owner, CallHandle listener, Call<MBaseResultObject<LaunchRes>> call, Object req) {
        super(listener, call, req);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<LaunchRes>> response) {
        LaunchRes model = response.body().obj;
        // A missing payload becomes an empty LaunchRes, so paramValue is null and the cache is
        // cleared below.
        if (model == null) {
            model = new LaunchRes();
        }

        String paramValue = model.paramValue;
        String cache = PrefsStore.getPref(PrefsStore.keyLaunch);
        String cachePath = CachePath.getLaunchCachePath();
        File cacheFile = new File(cachePath);
        boolean cachePathExist = cacheFile.exists();
        // Example: with "u1" stored, a reply of "u1" and the file present, this returns early; if
        // the file was deleted, the same URL is downloaded again.
        if (!TextUtils.isEmpty(cache) && cache.equals(paramValue) && cachePathExist) {
            return model;
        }
        PrefsStore.putPref(PrefsStore.keyLaunch, paramValue);
        if (TextUtils.isEmpty(paramValue)) {
            if (cachePathExist) {
                FileUtils.deleteRecursive(cacheFile);
            }
            return model;
        }

        String savePath = CachePath.getLaunchCachePath();
        LaunchService.DownloadPayload payload = owner. new DownloadPayload();
        payload.url = paramValue;
        payload.savePath = savePath;
        Message msg = new Message();
        msg.obj = payload;
        msg.what = 1;
        // The download runs on the handler's thread, not inside parseResponse.
        owner.handler.sendMessage(msg);
        return model;
    }

    @Override
    public int errorCode(int type) {
        owner.requesting = false;
        super.errorCode(type);
        return type;
    }

    @Override
    public int onError(int type, String error) {
        owner.requesting = false;
        super.onError(type, error);
        return type;
    }
}
