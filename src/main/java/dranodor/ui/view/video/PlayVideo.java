/*
 * Video view that stacks a TextureView, a cover image, a loading spinner and a play button. It
 * drives a MediaPlayer that is created on the first play tap. Tapping the play button starts or
 * resumes playback, and tapping elsewhere on the view pauses it. The listener classes in this
 * package call back into it for prepare, completion, size changes and errors. While playing,
 * ProgressHandler polls the player each second; stopPlayback releases the player so the next tap
 * builds a new one from url.
 */
package dranodor.ui.view.video;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.io.IOException;

import app.util.Logger;

import app.image.ImageLoader2;

import app.res9.DrawableIds;

public class PlayVideo extends  RelativeLayout{


    /**
     * The video's pixel size is written by VideoSizeListener just before it applies the transform,
     * so the matrix methods only run once both values are known.
     */
    int videoWidth;
    int videoHeight;

    private PlaybackListener listener;

    private MediaPlayer mediaPlayer;
    private String url;
    private TextureView textureView;
    private ImageView coverImage;
    private ImageView playButton;
    private ProgressBar loadingBar;

    String logTag="PlayVideo";

    /**
     * A new handler is created with each player in startPlayback and nulled by stopPlayback.
     * PreparedListener and resumePlayback start its polling.
     */
    ProgressHandler progressHandler;

    /**
     * setUrl chooses 2 (crop) and setUrlCenter chooses 1 (fit); the mode is read when the video
     * size arrives.
     */
    int urlMode=2;//1,居中适配，2，居中裁剪

    public void setOnPlayVideo(PlaybackListener listener) {
        this.listener = listener;
    }

    private String tag;

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Only stores the address for the next tap. While a player exists, resumePlayback reuses it,
     * so a new address takes effect only after stopPlayback.
     */
    public void setUrl(String s) {
        urlMode = 2;
        url = s;
    }

    public void setUrlCenter(String s) {
        urlMode = 1;
        Logger.logWithTag("设置播放地址","url："+s);
        url = s;
    }

    /**
     * The cover stays visible until the playback position passes 0. Its scale type switches from
     * the default FIT_XY to CENTER_CROP for the loaded image.
     */
    public void setVideoImage(String url) {//封面
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader2.loadDirect(getContext(), url, coverImage);
    }

    /**
     * Reuses an existing player if there is one. Otherwise it builds a player, wires the listener
     * objects, points it at url and at a surface over the TextureView, and prepares it
     * asynchronously so PreparedListener starts it.
     */
    private void startPlayback() {


        if (TextUtils.isEmpty(url)) {
            Logger.logWithTag("--------","无播放地址");
            return;
        }

        if (resumePlayback()) {
            return;
        }

        try {
            progressHandler = new ProgressHandler();

            mediaPlayer = new MediaPlayer();
            //设置监听
            mediaPlayer.setOnBufferingUpdateListener(new BufferingListener(this));
            mediaPlayer.setOnPreparedListener(new PreparedListener(this));
            mediaPlayer.setOnCompletionListener(new CompletionListener(this));
            mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this));
            mediaPlayer.setOnErrorListener(new ErrorListener(this));


            //设置播放资源
            mediaPlayer.setDataSource(url);
            loadingBar.setVisibility(View.VISIBLE);
            // Frames are drawn into the TextureView through this surface, so the matrix set on the
            // TextureView later scales them.
            Surface surface =new Surface(textureView.getSurfaceTexture());
            mediaPlayer.setSurface(surface);
            //异步准备资源
            mediaPlayer.prepareAsync();
            //隐藏开始按钮
            playButton.setVisibility(View.GONE);

            if (listener != null) {
                listener.onPlaybackStarted(this);
            }

            Logger.logWithTag(logTag, "path:" + url);
        } catch (IOException e) {
            e.printStackTrace();
            Logger.logWithTag(logTag, e.getMessage());
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }




    /**
     * 根据视频尺寸，来进行居中裁剪适配
     */
    private void applyCenterCropMatrix() {
        int cw = getWidth();
        int ch = getHeight();
        float sx_n = (float)cw / (float)videoWidth;
        float sy_n = (float)ch / (float)videoHeight;
        Matrix matrix = new Matrix();
        float max = Math.max(sx_n, sy_n);
        matrix.preTranslate((getWidth() - videoWidth) / 2, (getHeight() - videoHeight) / 2);
        matrix.preScale((float)videoWidth / (float)getWidth(), (float)videoHeight / (float)getHeight());
        matrix.postScale(max, max, getWidth() / 2, getHeight() / 2);
        textureView.setTransform(matrix);
        textureView.postInvalidate();
    }

    /**
     * 根据视频尺寸，来进行适配
     */
    private void applyFitMatrix() {
        int cw = getWidth();
        int ch = getHeight();
        float sx_n = (float)cw / (float)videoWidth;
        float sy_n = (float)ch / (float)videoHeight;
        Matrix matrix = new Matrix();
        matrix.preTranslate((getWidth() - videoWidth) / 2, (getHeight() - videoHeight) / 2);
        matrix.preScale((float)videoWidth / (float)getWidth(), (float)videoHeight / (float)getHeight());
        if (sx_n >= sy_n) {
            matrix.postScale(sy_n, sy_n, getWidth() / 2, getHeight() / 2);
        } else {
            matrix.postScale(sx_n, sx_n, getWidth() / 2, getHeight() / 2);
        }
        textureView.setTransform(matrix);
        textureView.postInvalidate();
    }

    /**
     * Returns the String set through setTag(String); a value stored with View.setTag(Object) is
     * not returned here.
     */
    @Override
    public String getTag() {
        return this.tag;
    }




    /**
     * Returns false only when no player exists, which tells startPlayback to build one. Otherwise
     * it starts the existing player, shows the spinner until a later poll sees the position move,
     * and restarts polling.
     */
    private boolean resumePlayback() {
        if (mediaPlayer == null) {
            return false;
        }
        mediaPlayer.start();
        playButton.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);
        progressHandler.startProgress();
        if (listener != null) {
            listener.onPlaybackResumed(this);
        }
        return true;
    }

    /**
     * Keeps the player so that the next play tap resumes from the same position. Does nothing while
     * the player is still preparing, because pause() is not allowed then; it starts once prepared.
     */
    private void pausePlayback() {

        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            return;
        }
        // Polling stops first; otherwise the next poll would see an unchanged position after the
        // pause and show the spinner again.
        progressHandler.stopProgress();
        mediaPlayer.pause();
        loadingBar.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);

    }





    public PlayVideo(Context context) {
        super(context);
        initViews(context);
    }

    public PlayVideo(Context context, AttributeSet attrs) {
        super(context,attrs);
        initViews(context);
    }

    public PlayVideo(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        initViews(context);
    }

    /**
     * Children are added in stacking order, so the cover hides the texture and the spinner and
     * play button sit centred above both.
     */
    public void initViews(Context context) {
        textureView=new TextureView(context);
        LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        textureView.setLayoutParams(params);
        //设置mSurfaceTextView 的监听事件，
        textureView.setSurfaceTextureListener(new SurfaceListener());


        LayoutParams coverParams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        coverParams.addRule(CENTER_IN_PARENT);
        coverImage=new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
        coverImage.setLayoutParams(coverParams);
        coverImage.setImageResource(DrawableIds.video_back);


        LayoutParams loadingParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        loadingParams.addRule(CENTER_IN_PARENT);
        loadingBar=new ProgressBar(context);
        loadingBar.setLayoutParams(loadingParams);
        loadingBar.setVisibility(View.GONE);


        LayoutParams playParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        playParams.addRule(CENTER_IN_PARENT);
        playButton=new ImageView(context);
        playButton.setLayoutParams(playParams);
        playButton.setImageResource(DrawableIds.video_stop);
        playButton.setOnClickListener(new ClickHandler());

        addView(textureView);
        addView(coverImage);
        addView(loadingBar);
        addView(playButton);

        // The play button and the whole view share ClickHandler, which tells them apart by the
        // type of view clicked.
        setOnClickListener(new ClickHandler());
    }


    /**
     * The play button is an ImageView: it reports the tap with tag and then starts or resumes
     * playback. The view itself is a RelativeLayout and pauses playback.
     */
    class ClickHandler implements OnClickListener{
        @Override
        public void onClick(View v) {
            if (v instanceof ImageView) {
                if (listener != null) {
                    listener.onVideoClicked(tag);
                }
                startPlayback();
            }

           if(v instanceof RelativeLayout){
                pausePlayback();
            }
        }
    }


    class SurfaceListener implements TextureView.SurfaceTextureListener{
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        /**
         * When the texture goes away, the player is released. Returning false means the
         * TextureView does not release the SurfaceTexture itself.
         */
        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            stopPlayback();
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    }

    /**
     * VideoSizeListener calls this with urlMode. Mode 1 fits the whole frame, mode 2 crops it to
     * fill the view, and 0 or any other value leaves the current transform unchanged.
     */
    void applyVideoTransform(int urlMode) {
        switch (urlMode) {
            case 1:
                applyFitMatrix();
                break;
            case 2:
                applyCenterCropMatrix();
                break;
            case 0:
            default:
                break;
        }


    }

    /**
     * Returns at once when no player exists, so calls from completion, surface loss and outside
     * callers may overlap. Otherwise it stops polling, releases the player, reports the stop and
     * restores the cover and play button; the next tap builds a new player.
     */
    public void stopPlayback()
    {
        if (mediaPlayer == null)
        {
            return;
        }
        if(progressHandler != null){
            progressHandler.stopProgress();
            progressHandler=null;
        }

        // A player in error state or still preparing does not allow stop(); release() ends it in
        // any state.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        mediaPlayer = null;

        if (listener != null) {
            listener.onPlaybackStopped();
        }

        coverImage.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);

    }

    /**
     * Polls the player once a second while message 1 is queued. Each pass reposts itself, so
     * polling runs until stopProgress removes the message.
     */
    class ProgressHandler extends Handler {
        private int lastPosition;

        public void startProgress() {
            sendEmptyMessageDelayed(1, 1000);
        }

        public void stopProgress() {
            removeMessages(1);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            boolean isPlaying = mediaPlayer.isPlaying();
            int duration = mediaPlayer.getDuration();
            int newPosition = mediaPlayer.getCurrentPosition();
            int visi = View.GONE;
            // An unchanged position since the last pass shows the spinner. For example, 3000
            // followed by 3000 shows it, while 3000 followed by 4000 hides it. Since lastPosition
            // starts at 0, a first poll at position 0 also shows it.
            boolean isBuffer = (newPosition == lastPosition);
            if (isBuffer) {
                visi = View.VISIBLE;
            }
            loadingBar.setVisibility(visi);





            // Once playback moves past 0 the cover hides, and it stays hidden until stopPlayback
            // shows it again.
            if (newPosition > 0) {
                coverImage.setVisibility(View.GONE);
            }
            lastPosition = newPosition;

            sendEmptyMessageDelayed(1, 1000);
        }
    }

    /**
     * onVideoClicked receives the tag before play begins. onPlaybackStarted fires for a new
     * player, onPlaybackResumed for an existing one, and onPlaybackStopped after release.
     */
    public static interface PlaybackListener {
        public void onVideoClicked(String tag);

        public void onPlaybackStarted(PlayVideo playableView);

        public void onPlaybackResumed(PlayVideo playableView);

        public void onPlaybackStopped();
    }





}
