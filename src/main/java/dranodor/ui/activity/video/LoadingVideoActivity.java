/*
 * Previews one video and uploads it. onCreate builds the view, then initData fills videoData from
 * the intent extras and points the PlayVideo view at it, and only after that creates the
 * FileUploadTask. Tapping the confirm item uploads the file, and the server reply arrives in
 * handleServerError. On code 800 it stores the returned url and id in videoData, posts it on the
 * default EventBus and closes the screen. VideosActivity, which opens this screen, finishes itself
 * when it receives that post.
 */
package dranodor.ui.activity.video;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;

import java.io.File;

import modulebase.net.res.VideoData;
import modulebase.net.res.loading.AttaRes;

import dranodor.ui.view.video.PlayVideo;

import app.upload.FileUploadTask;
import app.base.ActionBarBaseActivity;
import app.util.Logger;
import app.util.ToastUtil;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.video.LocalVideoReader;

import lib.tools.android.data.format.NumberUtil;

import org.greenrobot.eventbus.EventBus;

public class LoadingVideoActivity extends ActionBarBaseActivity {
    private PlayVideo videoView;
    private VideoData videoData;
    private int mode = 1;
    private String extra = "";
    private FileUploadTask uploader;
    /**
     * Set to the name of the file being uploaded, just before each upload starts.
     */
    private String fileName;

    /**
     * Falls back to an empty VideoData when no bean extra arrived, so the steps below never see
     * null. A non-empty arg0 path replaces the bean's path and requests permissions for that path.
     */
    private void initData() {
        videoData = (VideoData) getSerializableExtra("bean");
        if (videoData == null) {
            videoData = new VideoData();
            Logger.log("videoData null");
        }
        String videoPath = getStringExtra("arg0");
        if (!TextUtils.isEmpty(videoPath)) {
            videoData.videoPath = videoPath;
            requestPermissions(videoPath);
            Logger.log("videoPath " + videoPath);
        }
        videoView.setUrlCenter(videoData.videoPath);
        Logger.logWithTag("222 ", videoData.videoPath);
        // Without a separate cover image, the video path itself is handed to setVideoImage as the
        // cover source.
        if (TextUtils.isEmpty(videoData.videoImagePath)) {
            videoView.setVideoImage(videoData.videoPath);
        } else {
            videoView.setVideoImage(videoData.videoImagePath);
        }
    }

    @Override
    protected void onFileResult(String filePath, Uri uri, int size) {
        if (uri != null) {
            Uri data = Uri.parse(getStringExtra("arg1"));
            videoData = LocalVideoReader.getInstance().loadVideo(this, data);
        }
        if (videoData == null) {
            videoData = new VideoData();
            videoData.videoPath = filePath;
        }
        videoView.setVideoImage(videoData.videoImagePath);
    }

    @Override
    public void handleServerError(int what, Object object, String url, String message) {
        // Only codes 800 and 801 are handled here; any other code goes straight to the superclass
        // call below.
        switch (what) {
            case 801:
                hideLoading();
                ToastUtil.showToast("上传失败");
                Logger.logWithTag("上传视频失败2333", "");
                break;
            case 800:
                hideLoading();
                AttaRes resultData = (AttaRes) object;
                Logger.logWithTag("上传视频成功222", "" + new Gson().toJson(object));
                // The upload result is written into the same videoData before it is posted, so
                // subscribers receive the url and id along with the local path.
                videoData.uploadUrl = resultData.getUrl();
                videoData.uploadId = resultData.id;
                EventBus.getDefault().post(videoData);
                ToastUtil.showToast("上传成功");
                finish();
                break;
        }
        // The superclass always gets an empty message, for every code including the two handled
        // above.
        super.handleServerError(what, object, url, "");
    }

    @Override
    protected void onBarItemClick(int flag) {
        // Only the confirm item starts an upload; other bar items are ignored.
        if (flag != ViewIds.video_confirm_tv) {
            return;
        }
        String videoPath = videoData.videoPath;
        int duration = NumberUtil.parseInt(videoData.videoLength, 0) / 1000;
        File videoFile = new File(videoPath);
        // TextUtils.isEmpty("") is always true, so this reduces to an existence check on the file
        // at videoPath.
        if (TextUtils.isEmpty("") && !videoFile.exists()) {
            ToastUtil.showToast("无效视频...");
            return;
        }
        // Also always true, so every existing file is uploaded as a video type. The loading
        // indicator stays up until handleServerError hides it on 800 or 801.
        if (TextUtils.isEmpty("")) {
            fileName = videoFile.getName();
            uploader.setFile(videoFile);
            uploader.setVideoType();
            uploader.execute();
            showLoading();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "添加视频");
        videoView = (PlayVideo) findViewById(ViewIds.play_video);
        findViewById(ViewIds.video_confirm_tv).setOnClickListener(this);
        initData();
        // Created after initData; onBarItemClick relies on this field being set before any tap.
        uploader = new FileUploadTask(this);
        // An arg1 of "111" turns the screen into playback only: the confirm item is hidden and the
        // title changes.
        if (TextUtils.equals("111", getStringExtra("arg1"))) {
            findViewById(ViewIds.video_confirm_tv).setVisibility(View.GONE);
            setBarText(1, "视频播放");
        }
    }

    @Override
    protected void onDestroy() {
        cancelChooser();
        super.onDestroy();
    }


}
