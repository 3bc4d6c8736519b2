/*
 * Opens one camera through Camera2 and streams its frames to a PreviewView, with a JPEG
 * ImageReader attached to the same session. Callers set the preview view, start the background
 * thread, then call init. init picks the camera, chooses the video, preview and capture sizes,
 * shapes the view, and opens the device when the CAMERA permission is granted. Opening triggers
 * DeviceStateCallback.onOpened, which builds the session; SessionStateCallback.onConfigured then
 * starts the repeating preview request. release closes the reader, session and device and resets
 * state, and both disconnect and error lead to it.
 */
package app.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Surface;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import modulebase.ui.view.video.PreviewView;

import app.util.Logger;

public class CameraGatherManager {
    /**
     * Tag handed to Logger by log() for every message from this class.
     */
    private String tag="CameraGatherManager";//用于定位log的日志输出
    private static CameraGatherManager instance;

    /**
     * Lazily creates the instance on first call and returns that same object afterward, so all
     * callers share one preview view, device and session.
     */
    public static CameraGatherManager getInstance() {
        if (instance == null)
            instance = new CameraGatherManager();
        return instance;
    }

    private Context context;
    /**
     * True means camera "1" is opened; init clears it when "1" is not listed, and release sets it
     * back to true for the next init.
     */
    private boolean useDefaultCamera = true;
    private boolean previewing;
    private PreviewView previewView;

    private CameraManager cameraManager;
    private CameraDevice cameraDevice;
    private CameraCharacteristics characteristics;//照相机特性参数集合类
    private CameraCaptureSession captureSession;
    private CaptureRequest.Builder requestBuilder;
    private CaptureRequest captureRequest;
    private ImageReader imageReader;
    /**
     * Copied from the view in setPreviewView; choosePreviewSize uses them as minimum width and
     * height.
     */
    private int previewWidth, previewHeight;

    private Size previewSize;

    //后台的线程和线程的handler
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    private int captureCount = 0;//拍照计数

    //设置预览参数
    public void setPreviewView(PreviewView previewView) {
        // Must run before init, which reads previewView and these two dimensions. If the view is
        // not laid out yet both are 0, and any size with the video's ratio passes the minimum
        // check.
        this.previewView = previewView;
        previewWidth = previewView.getWidth();
        previewHeight = previewView.getHeight();
    }

    //启动后台线程
    public void startBackgroundThread() {
        // A repeated call returns here, so only one background thread exists at a time.
        if (backgroundHandler != null) return;
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    //关闭后台线程
    public void stopBackgroundThread() {
        try {
            if (backgroundThread != null) {
                // quitSafely lets queued messages finish and join waits for the thread to end. The
                // fields are then nulled so the next start creates a fresh thread; if join is
                // interrupted they keep their values and startBackgroundThread returns early.
                backgroundThread.quitSafely();
                backgroundThread.join();
            }
            backgroundThread = null;
            backgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void init(Context context) {
        this.context = context;
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);//获取设备摄像头管理类
        // Stays false when reading the id list throws, which makes camera "0" the choice.
        boolean gotCameraId0 = false;//是否存在ID为"1"的摄像头
        try {
            String[] cameraIds = cameraManager.getCameraIdList();//获取设备提供的摄像头集合
            for (int i = 0; i < cameraIds.length; i++) {
                if (cameraIds[i].equals("1"))
                    gotCameraId0 = true;
            }
        } catch (CameraAccessException e1) {
            e1.printStackTrace();
        }

        if (!gotCameraId0) useDefaultCamera = false;
        // Uses "1" when it is listed, otherwise "0".
        String cameraId = useDefaultCamera ? "1" : "0";
        try {
            characteristics = cameraManager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);//sensor输出层的数据配置
            // The video size is chosen first because choosePreviewSize reads videoSize.
            videoSize = chooseVideoSize(map.getOutputSizes(MediaRecorder.class));//录制视频的尺寸
            previewSize = choosePreviewSize(map.getOutputSizes(SurfaceTexture.class));//预览视频的尺寸
            map.getOutputSizes(ImageFormat.JPEG);
            //预览视频尺寸调整
            int orientation = context.getResources().getConfiguration().orientation;
            log("屏幕方向:" + orientation);
            //屏幕都为竖屏时才需要切换宽高，横屏保持宽比高大一圈,竖排预览时高比宽大一圈
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                previewView.setAspectRatio(previewSize.getWidth(), previewSize.getHeight());
            } else {
                previewView.setAspectRatio(previewSize.getHeight(), previewSize.getWidth());
            }

            //调整拍照尺寸，取JPEG格式下最大的尺寸
            this.captureSize = Collections.max(Arrays.asList(map.getOutputSizes(ImageFormat.JPEG)),
                    new SizeComparator());

            log("最大拍照尺寸:Width=" + captureSize.getWidth() + " Height=" + captureSize.getHeight());
            previewView.setRecordPreview(previewSize);
            // Without the permission, init stops after sizing the view: nothing is opened and no
            // callback fires, so init has to be called again once permission is granted.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // With a null handler, device callbacks arrive on the looper of the thread calling
            // init.
            cameraManager.openCamera(cameraId, new DeviceStateCallback(), null);


        } catch (CameraAccessException e) {
            e.printStackTrace();
            log("相机开启失败");
        }
    }

    //创建捕获会话
    public void createCaptureSession() {
        try {
            // Stops and closes any earlier session first. This method reads cameraDevice, so it
            // only works after onOpened has stored it.
            closeSession();
            //创建拍照reader
            createImageReader();
            //创建预览Reuquest
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            //设置连续自动对焦
            requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // Sizes the texture buffer to the chosen preview size, so the frames the camera writes
            // match previewSize; the view's SurfaceTexture must already exist.
            previewView.getSurfaceTexture().setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface previewSurface = new Surface(previewView.getSurfaceTexture());
            requestBuilder.addTarget(previewSurface);
            Surface captureSurface = imageReader.getSurface();
            // Session callbacks are posted to backgroundHandler, so the background thread is
            // expected to be running.
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface, captureSurface),
                    new SessionStateCallback(), backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            log("相机打开预览失败 " + e.getMessage());
        }
    }

    //摄像头状态监听
    class DeviceStateCallback extends CameraDevice.StateCallback {
        @Override
        public void onOpened(CameraDevice camera) {
            log("打开摄像头成功 开始预览");
            // Stored before createCaptureSession, which builds its request from this device.
            cameraDevice = camera;//获取设备
            createCaptureSession();
            previewView.setRecordPreview(previewSize);
        }

        //拔掉摄像头
        @Override
        public void onDisconnected(CameraDevice camera) {
            // release closes the reader, session and device and resets the selection and capture
            // state.
            if (camera == null) return;
            release();
            log("相机关闭摄像头 onDisconnected");
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            // Errors take the same path as a disconnect, then the error code is logged.
            onDisconnected(camera);
            log("相机发生错误 onError " + error);
        }
    }


    //关闭捕获会话
    private void closeSession() {
        if (captureSession == null) return;
        try {
            // The repeating request is stopped before the session closes; an access failure is
            // only printed, and close still runs.
            captureSession.stopRepeating();
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        captureSession.close();
        captureSession = null;
    }

    //重置预览设置
    private void resetCaptureState() {
        // Called from release, so the next session starts with a zero count and no crop.
        captureCount = 0;
        cropRect = null;
    }

    //创建拍照reader
    private void createImageReader() {
        //拍照尺寸，格式，图片个数
        imageReader = ImageReader.newInstance(captureSize.getWidth(), captureSize.getHeight(),
                ImageFormat.JPEG, /*maxImages*/2);
        //拍照回调
        imageReader.setOnImageAvailableListener(new PhotoListener(this), null);
    }


    //会话结果回调
    class SessionStateCallback extends CameraCaptureSession.StateCallback {
        @Override
        public void onConfigured(CameraCaptureSession session) {
            // The device may have been released while the session was configuring; in that case
            // the session is not kept and no preview starts.
            if (cameraDevice == null) return;
            captureSession = session;
            captureRequest = requestBuilder.build();
            // Starts the preview; startRepeatingRequest builds its own request from requestBuilder
            // after setting CONTROL_MODE.
            startRepeatingRequest();
            log("onConfigureFailed 相机配置");
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            log("onConfigureFailed 相机配置失败");
        }
    }

    //开始预览
    private void startRepeatingRequest() {
        // Returns without acting if release ran after the session was configured.
        if (cameraDevice == null) return;
        try {
            //自动3A控制模式
            requestBuilder.set(CaptureRequest.CONTROL_MODE,
                    CaptureRequest.CONTROL_MODE_AUTO);
            // Repeats until stopRepeating or close, with no capture callback; results run on
            // backgroundHandler.
            captureSession.setRepeatingRequest(requestBuilder.build(), null, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }


    private Size videoSize;//录制的视频尺寸

    /**
     * 选视频的尺寸，优先选面积与屏幕相同的尺寸
     *
     * @param choices 设备支持的视频的大小
     */
    private Size chooseVideoSize(Size[] choices) {
        // Returns the first size whose pixel count equals the screen's. Example: a 1080x1920
        // screen has 2073600 pixels and matches 1920x1080.
        Size result = null;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int area = dm.heightPixels * dm.widthPixels;//屏幕的面积
        for (Size size : choices) {
            log("视频大小列表 Width：" + size.getWidth() + " Height:" + size.getHeight());
            if (area == size.getWidth() * size.getHeight()) {
                result = size;
                break;
            }
        }
        // Falls back to the last listed size, so the array must not be empty.
        if (result==null) result=choices[choices.length-1];//取最后一个
        log("合适的视频大小 Width：" + result.getWidth() + " Height:" + result.getHeight());
        return result;
    }

    private Rect cropRect;

    /**
     * 选择与视频尺寸具有相同长宽比且不小于预览视图的最小尺寸。这样就能保证预览不会被拉长变形
     *
     * @param sizeMap 设备支持的预览大小
     */
    private Size choosePreviewSize(Size[] sizeMap) {
        // Example with video 1280x720 and a 640x360 view: 1280x720 and 960x540 both keep the ratio
        // and cover the view, and the smaller, 960x540, is returned.
        Size result = null;
        int surfaceArea = previewWidth * previewHeight;
        int videoWidth = videoSize.getWidth();
        int videoHeight = videoSize.getHeight();
        int videoArea = videoWidth * videoHeight;
        log("视图大小 Width：" + previewWidth + " Height:" + previewHeight);
        List<Size> list = new ArrayList<>();
        for (Size size : sizeMap) {
            int width = size.getWidth();
            int height = size.getHeight();
            log("预览大小列表 Width：" + width + " Height:" + height);
            // An exact match applies only when the video area equals the view area and the size
            // has that same area; it ends the search at once.
            if ((videoArea == surfaceArea && surfaceArea == width * height)) {
                result = size;
                break;
            }

            // The ratio check uses integer division: for 1280x720 video, 960 wide needs height
            // 960*720/1280 = 540.
            if (height == width * videoHeight / videoWidth && width >= previewWidth && height >= previewHeight) {
                list.add(size);
            }
        }

        if (result == null && list.size() > 0) {
            result = Collections.min(list, new SizeComparator());
        }

        if (result == null) {
            // With no match and no candidate, the first listed size is used.
            result = sizeMap[0];
        }
        log("合适的预览大小 Width：" + result.getWidth() + " Height:" + result.getHeight());
        return result;
    }

    //释放相机配置
    public void release() {
        // Does not stop the background thread. cameraManager is nulled, so init must run again
        // before reopening.
        previewing = false;
        useDefaultCamera = true;
        resetCaptureState();
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }

        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }

        if (cameraManager != null) {
            cameraManager = null;
        }
    }

    void log(String msg) {
        Logger.logWithTag(tag, msg);
    }

    class SizeComparator implements Comparator<Size> {

        @Override
        public int compare(Size o1, Size o2) {
            // Areas are multiplied as long to avoid int overflow, and signum turns the difference
            // into -1, 0 or 1.
            return Long.signum((long) o1.getWidth() * o1.getHeight() - (long) o2.getWidth() * o2.getHeight());
        }
    }

    private Size captureSize;

    /**
     * Output file for PhotoListener; each JPEG it receives overwrites this path.
     */
    String path;
}
