/*
 * Full-screen portrait preview from the front camera, or from camera 0 when none faces front. The
 * camera is opened in onResume and released in onPause, while the surface callback tracks the
 * holder. The preview is attached by whichever of onResume or surfaceChanged finds both the camera
 * and the holder ready. Surface destruction clears the holder and frees the recorder and camera.
 */
package mvideo.ui.activity.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;

import com.lorleren.pat.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MVideoActivity extends Activity {

    /**
     * Maps display rotation to the camera display angle; for the locked portrait rotation 0 this
     * gives 90 degrees.
     */
    private static final SparseIntArray orientationMap = new SparseIntArray();

    static {
        orientationMap.append(Surface.ROTATION_0, 90);
        orientationMap.append(Surface.ROTATION_90, 0);
        orientationMap.append(Surface.ROTATION_180, 270);
        orientationMap.append(Surface.ROTATION_270, 180);
    }

    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private MediaRecorder mediaRecorder;
    /**
     * When set, surfaceDestroyed relocks the camera before releasing it.
     */
    private boolean recording = false;

    private Camera camera = null;
    private Camera.Size previewSize = null;

    @SuppressLint("SourceLockedOrientationActivity")
    private void configureWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        configureWindow();

        setContentView(R.layout.activity_video_action);

        initSurface();
    }

    @Override
    public void onPause() {
        // Releasing in onPause frees the camera while the screen is hidden; onResume opens it
        // again.
        releaseCamera();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
        // A surface that stayed alive gets no new surfaceChanged, so the preview is attached here.
        if (surfaceHolder != null) {
            attachPreview();
        }
    }

    class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Only stores the holder; the preview waits for surfaceChanged or onResume.
            surfaceHolder = holder;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            MVideoActivity.this.surfaceHolder = holder;
            // Before onResume opens the camera there is nothing to attach; onResume attaches the
            // preview later.
            if (camera == null) {
                return;
            }
            attachPreview();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The camera is locked back only while recording, ahead of its release.
            if (recording && camera != null) {
                camera.lock();
            }
            // Clearing the holder stops onResume from attaching a preview to a destroyed surface.
            surfaceView = null;
            surfaceHolder = null;
            releaseRecorder();
            releaseCamera();
        }
    }

    // 初始化surface
    private void initSurface() {
        surfaceView = (SurfaceView) findViewById(R.id.surfaceview);
        final SurfaceHolder localSurfaceHolder = surfaceView.getHolder();
        localSurfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        localSurfaceHolder.setKeepScreenOn(true);
        localSurfaceHolder.addCallback(new SurfaceCallback());
    }

    /**
     * Shows the camera on the kept surface. A failure releases the camera and closes the screen.
     */
    private void attachPreview() {
        try {
            // Both callers check first that the camera is open and the holder is set.
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
            finish();
        }
    }

    private void releaseCamera() {
        // Returns at once when no camera is open, so onPause and surfaceDestroyed may both call
        // it.
        if (camera == null) {
            return;
        }
        camera.stopPreview();
        camera.setPreviewCallback(null);
        camera.unlock();
        camera.release();
        camera = null;
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    class CameraSizeComparator implements Comparator<Camera.Size> {

        //按升序排列
        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            if (lhs.width == rhs.width) {
                return 0;
            } else if (lhs.width > rhs.width) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void openCamera() {

        int cameraid = 0;
        // Picks the first front-facing camera; with no front camera, cameraid stays 0.
        int cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (Camera.CameraInfo.CAMERA_FACING_FRONT == cameraInfo.facing) {
                cameraid = i;
                break;
            }
        }
        //打开当前选中的摄像头
        camera = Camera.open(cameraid);

        CameraSizeComparator sizeComparator = new CameraSizeComparator();
        Camera.Parameters para = camera.getParameters();

        // previewSize is never reset, so the size is chosen only on the first open.
        if (previewSize == null) {
            // 预览大小设置
            List<Camera.Size> previewSizes = para.getSupportedPreviewSizes();
            // Sorted by width so the loop below finds the narrowest size of at least 800 by 480.
            // For example, from 640x480, 800x600 and 1280x720 it picks 800x600; if none qualifies,
            // the narrowest size is kept.
            Collections.sort(previewSizes, sizeComparator);
            // 初始化为最小分辨率
            previewSize = previewSizes.get(0);
            for (int i = 0; i < previewSizes.size(); i++) {
                Camera.Size size = previewSizes.get(i);
                if (size.width >= 800 && size.height >= 480) {
                    previewSize = size;
                    break;
                }
            }
        }
        para.setPreviewSize(previewSize.width, previewSize.height);

        List<String> focusModes = para.getSupportedFocusModes();
        // Continuous video focus is preferred, then auto focus; if neither is supported, the
        // camera's default focus mode stays.
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            para.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            para.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        // The parameters only take effect once passed back here.
        camera.setParameters(para);

        // 设置屏幕方向
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        int angle = orientationMap.get(rotation);
        camera.setDisplayOrientation(angle);
    }
}
