/*
 * Writes each JPEG the camera's ImageReader delivers to the file at the manager's path,
 * overwriting it every time. The first plane's bytes are copied to an array and written out. The
 * image is then closed, which frees the reader, capped at two images, for the next one.
 */
package app.camera;

import android.media.Image;
import android.media.ImageReader;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 拍摄照片监听
 */
class PhotoListener implements ImageReader.OnImageAvailableListener {
    final CameraGatherManager manager;

    PhotoListener(CameraGatherManager manager) {
        this.manager = manager;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        manager.log("拍照：path " + manager.path);
        //拿到拍照照片数据
        Image image = reader.acquireNextImage();
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);//由缓冲区存入字节数组
        try (FileOutputStream fos = new FileOutputStream(manager.path)) {
            fos.write(bytes, 0, bytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
        image.close();
    }
}
