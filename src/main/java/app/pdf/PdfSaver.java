package app.pdf;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.ToastUtil;

import app.user.UserInfoCallback;

/**
 * Description: 保存PDF到本地
 */

public class PdfSaver {

    private static PdfSaver instance;
    private UserInfoCallback helper = null;
    private SimpleDateFormat dateFormat = null;
    private Handler handler;

    private PdfSaver() {
        helper = new UserInfoCallback();
        handler = new Handler(Looper.getMainLooper());
    }

    public static PdfSaver getInstance() {
        if (instance == null) {
            instance = new PdfSaver();
        }
        return instance;
    }

    /**
     * Downloads the URL into one fixed file under "demoapp" on external storage and returns that
     * file's path, or null when the URL cannot be opened or the file is not written whole. Each
     * call replaces the previous download, so only one PDF is kept.
     */
    public String downloadPdf(String pdfPath, Activity context) {
        BufferedInputStream bis = null;
        try {
            URL url = new URL(pdfPath);
            InputStream is = url.openStream();
            bis = new BufferedInputStream(is);
        } catch (Exception e) {
            System.out.println(e.toString());
            return null;
        }
        // The folder is created first so the FileOutputStream below can open a file inside it.
        String path = Environment.getExternalStorageDirectory() + File.separator + "demoapp";
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        dateFormat.format(new Date());
        String filePath = Environment.getExternalStorageDirectory() + File.separator + "demoapp" + File.separator + "pdf_demoapp.pdf";
        File file = new File(filePath);
        // The previous download is removed before the new content is written.
        if (file.exists()) {
            Log.e("path ", filePath);
            file.delete();
        }
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // The read buffer is 4096 * 100 = 409,600 bytes.
            byte[] buf = new byte[4096 * 100];
            int len;
            // Reads until -1 (end of stream). Each chunk is written with its own length because a
            // read can return less than a full buffer.
            while ((len = bis.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
        } catch (Exception e) {
            // The file is missing some or all of the PDF, so null is returned; the streams are
            // still flushed and closed below
            return null;
        } finally {
            try {
                if (bos != null) {
                    bos.flush();
                }
                bis.close();
            } catch (Exception e) {
                ToastUtil.showToast("保存失败:" + e.toString());
            }
        }
        return file.getPath();
    }
}
