/*
 * Sizes a TextureView to a fixed aspect ratio and hands it to the CameraGatherManager singleton.
 * The manager receives the view, then starts its background thread, then is initialised with the
 * context. This opening happens at once when the surface texture already exists. Otherwise it
 * happens from a surface listener, which also releases the manager when the texture is destroyed.
 */
package modulebase.ui.view.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Size;
import android.view.TextureView;

import app.camera.CameraGatherManager;

/**
 * Camera preview surface. Keeps the width:height ratio set by setAspectRatio; startPreview opens
 * the camera through CameraGatherManager once the surface is ready.
 */
public class PreviewView extends TextureView {
    /**
     * Zero in either ratio field means no ratio, and onMeasure then keeps the full offered size.
     */
    private int ratioWidth;
    private int ratioHeight;
    /** The preview size the camera delivers, as last reported by CameraGatherManager. */
    private Size recordPreview;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    public void setRecordPreview(Size size) {
        recordPreview = size;
    }

    /**
     * Opens the camera into this view now if the surface exists, else when it becomes available.
     */
    public void startPreview() {
        if (isAvailable()) {
            openCamera();
            return;
        }
        // Replaces any surface listener set earlier on this view.
        setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                openCamera();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                CameraGatherManager.getInstance().release();
                // Returning true lets the view release the SurfaceTexture itself after the manager
                // is released.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    private void openCamera() {
        CameraGatherManager manager = CameraGatherManager.getInstance();
        // The view is handed over before the background thread starts and before init runs, in
        // this fixed order.
        manager.setPreviewView(this);
        manager.startBackgroundThread();
        manager.init(getContext());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (ratioWidth == 0 || ratioHeight == 0) {
            setMeasuredDimension(width, height);
        } else if (width < height * ratioWidth / ratioHeight) {
            setMeasuredDimension(width, width * ratioHeight / ratioWidth);
        } else {
            setMeasuredDimension(height * ratioWidth / ratioHeight, height);
        }
    }
}
