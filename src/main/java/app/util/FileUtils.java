/*
 * Builds file paths under a fixed app directory on external storage, creating folders on demand
 * and falling back to the app cache directory when storage is not mounted. It also copies files,
 * deletes trees, extracts assets, saves bitmaps and rendered views, and searches directories for
 * video files. getDirectory and getDbPath both check isSdCardMounted before choosing a root.
 * getFileFromAssets relies on writeStream and getDbPath resolving the same name to the same path.
 * captureView renders a view into a bitmap that saveViewImage passes to saveBitmap, and
 * listVideoFiles walks directories through collectVideoFiles, filtering names with isVideoFile.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.net.executor.TaskExecutor;
import modulebase.ui.activity.AppApplication;

public class FileUtils {
    /**
     * Read once when the class loads, so every directory constant below is fixed from then on; if
     * the root were /sdcard, appDir would be /sdcard/cs and fileDir /sdcard/cs/file.
     */
    public static final String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String appDir = storageRoot + File.separator + "cs";//程序目录
    public static final String fileDir = appDir + File.separator + "file";//文件目录
    public static final String cardDir = appDir + File.separator + "card";//卡片图片目录
    public static final String imageDir = appDir + File.separator + "image";//图片目录
    public static final String viewDir = appDir + File.separator + "view";
    private static final String dbDir = appDir + File.separator + "db";//数据库目录
    private static final String txtDir = appDir + File.separator + "txt";//临时文件目录
    private static final String soundDir = appDir + File.separator + "sound";//音频目录
    private static final String videoDir = appDir + File.separator + "video";//视频目录

    /**
     * 获取路径，不存在则创建文件夹；sdcard未挂载时使用缓存目录
     *
     * @param absoluteDir
     * @param child
     */
    static String getDirectory(String absoluteDir, String child) {
        String path;
        // When storage is mounted, the whole absoluteDir chain is created by mkdirs and its path
        // is returned; the child name is only used on the cache fallback below.
        if (FileUtils.isSdCardMounted()) {
            File directory = new File(absoluteDir);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            path = directory.getPath();
        } else {
            // The cache path uses child rather than absoluteDir.
            path = AppApplication.appContext.getCacheDir().getPath() + File.separator + child;
            new File(path).mkdirs();
        }
        return path;
    }

    /**
     * The file name is appended unchanged, unlike getSoundPath, which encodes it.
     */
    public static String getVideoPath(String fileName) {
        String parent = getDirectory(videoDir, "video");
        return parent + File.separator + fileName;
    }

    public static String getSoundPath(String fileName) {
        String parent = getDirectory(soundDir, "sound");
        // A null or empty name gives the sound directory followed by a trailing separator; any
        // other name is passed through FileNameEncoder.encode before being appended.
        if (fileName == null || fileName.length() == 0) {
            fileName = "";
        } else {
            fileName = FileNameEncoder.encode(fileName);
        }
        return parent + File.separator + fileName;
    }

    /**
     * 是否是视频文件
     */
    private static boolean isVideoFile(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // The suffix test is case-sensitive, so "clip.mp4" matches but "clip.MP4" does not.
        if (name.endsWith(".mp4")) {
            return true;
        }
        if (name.endsWith(".3gp")) {
            return true;
        }
        return false;
    }

    /**
     * sdcard是否已挂载
     */
    public static boolean isSdCardMounted() {
        boolean mount = false;
        // Any exception from the state query leaves mount false, so callers take the
        // cache-directory branch.
        try {
            mount = Environment.getExternalStorageState()
                    .equals(Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mount;
    }

    /**
     * 数据文件路径
     *
     * @param fileFullName
     * @return
     */
    public static String getDbPath(String fileFullName) {
        String path;
        // Unlike getDirectory, the cache fallback puts the file directly in the cache directory
        // with no subfolder and creates nothing; for "a.db" the result is <cache>/a.db.
        if (isSdCardMounted()) {
            File directory = new File(dbDir);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            path = dbDir + File.separator + fileFullName;
        } else {
            path = AppApplication.appContext.getCacheDir().getPath() + File.separator + fileFullName;
        }
        return path;
    }


    public static String getDownloadPath(String fileFullName) {
        // From Android 10 the path is inside the app-specific external Downloads directory and
        // that directory is not created here; older versions use fileDir, created on demand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //Android10及以上使用应用专属的外部目录
            return AppApplication.appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + fileFullName;
        }
        File directory = new File(fileDir);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return fileDir + File.separator + fileFullName;
    }

    //复制文件
    public static void copyFile(File sourceFile, File targetFile) {
        // A null argument or a missing source returns silently, so the caller gets no sign that
        // nothing was copied.
        if (sourceFile == null || targetFile == null) {
            return;
        }
        if (!sourceFile.exists()) {
            return;
        }
        try {
            // The target's parent folders are created first so that FileOutputStream can open the
            // target file.
            String directory = targetFile.getParent();
            File parent = new File(directory);
            if (!parent.exists()) {
                parent.mkdirs();
            }
            //新建文件输入流、输出流
            try (FileInputStream stream = new FileInputStream(sourceFile);
                 FileOutputStream outputStream = new FileOutputStream(targetFile)) {
                //缓冲数组
                byte[] ar = new byte[1024];
                int len;
                // Copies in 1024-byte chunks until read reports end of stream; FileOutputStream
                // truncates an existing target before the first write.
                while ((len = stream.read(ar)) > 0) {
                    outputStream.write(ar, 0, len);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands a CacheCleanTask to the shared TaskExecutor and returns at once, without waiting for
     * it.
     */
    public static void registerListener() {
        TaskExecutor.getInstance().execute(new CacheCleanTask());
    }

    /**
     * 保存Bitmap到指定的文件
     */
    public static String saveImage(Bitmap bitmap, String fileFullName, boolean addJpgExtname) {
        String savePath = getDirectory(imageDir, "image") + File.separator + fileFullName;
        // When the flag is set, ".png" is appended, so "card1" becomes <image dir>/card1.png;
        // otherwise the name is used exactly as given.
        if (addJpgExtname) {
            savePath += ".png";
        }
        File file = new File(savePath);
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output; an
            // IOException turns the returned path into "".
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        } catch (IOException e) {
            e.printStackTrace();
            savePath = "";
        }
        return savePath;
    }

    /**
     * 将View绘制成Bitmap
     *
     * @param view
     * @return
     */
    public static Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        // The bitmap takes the view's current size, so the view must already be laid out; a zero
        // width or height makes Bitmap.createBitmap throw IllegalArgumentException.
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap screenshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        canvas.drawColor(Color.WHITE);
        // Laying out at (0, 0) moves the view to the canvas origin so that draw paints it fully
        // inside the bitmap, on top of the white fill from the line before.
        view.layout(0, 0, width, height);
        view.draw(canvas);
        view.destroyDrawingCache();
        return screenshot;
    }

    /**
     * 获取assets中的文件到数据目录中
     *
     * @param context
     * @param string       生成的文件名
     * @param clsAssetName assets中的文件名
     * @param resave
     * @return
     */
    public static File getFileFromAssets(Context context, String string, String clsAssetName, boolean resave) {
        //首先判断文件是否存在
        String path = getDbPath(string);
        File file = new File(path);
        boolean exists = file.exists();
        // With resave set, an existing copy is deleted so that the asset is extracted again.
        if (resave) {
            if (exists) {
                file.delete();
                exists = false;
            }
        }
        if (exists) {
            return file;
        }
        try {
            // A missing asset throws IOException here, and the method then returns null.
            InputStream open = context.getAssets().open(clsAssetName);
            FileUtils.writeStream(open, string);
        } catch (IOException e) {
            Logger.logWithTag("写入失败", "-----------");
            e.printStackTrace();
            return null;
        }
        // writeStream swallows its own errors, so the existence check on the same getDbPath
        // location is the only test that the copy worked.
        String copiedPath = getDbPath(string);
        File copiedFile = new File(copiedPath);
        if (copiedFile.exists()) {
            return copiedFile;
        }
        return null;
    }

    /**
     * 把流写入指定的文件中
     *
     * @param inputStream
     * @param fileFullName
     */
    private static void writeStream(InputStream inputStream, String fileFullName) {
        String path = getDbPath(fileFullName);
        try {
            // Naming the input stream in the try-with-resources header closes the caller's stream
            // too, whether or not copying succeeds.
            try (InputStream in = inputStream;
                 FileOutputStream outputStream = new FileOutputStream(path)) {
                byte[] b = new byte[1024];
                int len;
                while ((len = inputStream.read(b)) > 0) {
                    outputStream.write(b, 0, len);
                }
                outputStream.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Logger.logWithTag("写入失败", e.getMessage());
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.logWithTag("写入失败", e.getMessage());
        }
    }


    /**
     * Children are deleted before their parent because File.delete fails on a non-empty directory;
     * a path that is neither a file nor a directory is left alone.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isFile()) {
            fileOrDirectory.delete();
        } else if (fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            // listFiles returns null on an I/O error, and in that case only the directory itself
            // is tried.
            if (files == null || files.length == 0) {
                fileOrDirectory.delete();
            } else {
                for (File child : files) {
                    deleteRecursive(child);
                }
                fileOrDirectory.delete();
            }
        }
    }

    /**
     * 保存View到指定的文件
     *
     * @param view
     * @param patientId
     * @return
     */
    public static String saveViewImage(View view, String patientId) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        // Returns saveBitmap's result: a path under cardDir named after patientId, or "" if
        // writing failed.
        Bitmap takeScreenShot = captureView(view);
        String imagePath = saveBitmap(takeScreenShot, patientId);
        view.destroyDrawingCache();
        return imagePath;
    }

    public static String saveBitmap(Bitmap bitmap, String patientId) {
        String imagePath = null;
        try {
            // Always written under cardDir with no cache fallback; the data is compressed as PNG
            // at quality 90 into a file named <patientId>.jpg.
            imagePath = cardDir + "/" + patientId + ".jpg";
            //Create the card directory if missing
            File dirs = new File(cardDir);
            if (!dirs.exists()) {
                dirs.mkdirs();
            }
            //Create a new file for the entry
            File file = new File(imagePath);
            try (FileOutputStream out = new FileOutputStream(file)) {
                //save file
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            imagePath = "";
        }
        Logger.logWithTag("imagePath", "imagePath=" + imagePath);
        return imagePath;
    }

    /**
     * 获取目录下所有视频文件的路径
     */
    public static List<String> listVideoFiles(File... dir) {
        ArrayList<String> videos = new ArrayList<>();
        // Roots that do not exist are logged and skipped; paths are returned in traversal order,
        // with no sorting and no removal of duplicates.
        for (int i = 0; i < dir.length; i++) {
            File file = dir[i];
            if (!file.exists()) {
                Logger.logWithTag("不存在", file.getAbsolutePath());
                continue;
            }
            collectVideoFiles(videos, file);
        }
        Logger.logWithTag("getVideoPath", "=========获取文件完成==========");
        return videos;
    }

    /**
     * 递归查询路径下所有文件，将视频文件路径添加到List里
     */
    private static void collectVideoFiles(ArrayList<String> videos, File dir) {
        // listFiles is null for a plain file, so a root that is itself a video file adds nothing
        // to the list.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            //递归列出path路径下所有文件夹
            File file = files[i];
            if (!file.exists()) {
                continue;
            }
            if (file.isDirectory()) {
                Logger.logWithTag("是目录", file.getAbsolutePath());
                collectVideoFiles(videos, file);
            } else {
                Logger.logWithTag("是文件", file.getAbsolutePath());
                String name = file.getAbsolutePath();
                // The full absolute path is tested, so only its ending, the file's extension,
                // decides the match.
                if (isVideoFile(name)) {
                    videos.add(name);
                }
            }
        }
    }
}
