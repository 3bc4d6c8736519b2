/*
 * Shows one image, whose path or URL comes from the intent extra arg0, and saves it from the bar's
 * right-hand action. On Android M and later, saving first checks both storage permissions. If
 * either is missing, it requests them with code 321, and the result callback saves only when both
 * were granted. Saving passes the ImageView to FileUtils.saveViewImage under a name made from the
 * app label and the current time. It then adds the file to the gallery and toasts the path or a
 * failure.
 */
package modulebase.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.image.BitmapUtil;
import app.image.ImageLoader2;
import app.util.AppInfo;
import app.util.FileUtils;
import app.util.PermissionHelper;
import app.util.ToastUtil;
import app.base.ActionBarBaseActivity;
import app.res.AppResources2;
import com.lorleren.pat.R;

/**
 * 图片显示
 */
public class PicShowActivity extends ActionBarBaseActivity {

    private ImageView imageView;
    String imagePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_show);

        setBarText(1, "详情");
        setBarText(2, "保存");
        setDarkBarStyle();
        showBackButton();

        imagePath = getStringExtra("arg0");
        loadImage();
    }

    private void loadImage() {
        // The image view uses the id R.id.wb_service in this layout. With an empty path no load is
        // started.
        imageView = findViewById(R.id.wb_service);

        if (!TextUtils.isEmpty(imagePath)) {
            ImageLoader2.loadImage(this, imagePath, AppResources2.ic_launcher, imageView);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // This branch checks only the first result, for any request code.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.e("权限log", "授权了");
        } else {
            String message = "您需要手动去授权，无此权限，无法保存图片";
            PermissionHelper.getInstance().showPermissionDialog(1, currentActivity, message);
        }
        // Saving needs request 321 with both entries granted. For example, [GRANTED, DENIED] logs
        // a grant above but does not save.
        if (requestCode == 321 && grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            saveImage();
        }
    }

    @Override
    protected void onRightClick() {
        // Below M, permissions are granted at install time, so the image is saved directly.
        final int api = Build.VERSION.SDK_INT;
        if (api >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(currentActivity, storagePermissions, 321);
            } else {
                saveImage();
            }
        } else {
            saveImage();
        }
    }

    private void saveImage() {
        // The name is the app label followed directly by the epoch milliseconds, with no
        // separator.
        String name = AppInfo.getInstance().getAppLabel()+ System.currentTimeMillis();

            String path = FileUtils.saveViewImage(imageView, name);
            String msg = "图片保存失败";
            // A null or empty path counts as failure, and then the gallery is not updated.
            if (!TextUtils.isEmpty(path)) {
                msg = "图片保存在：" + path;
                BitmapUtil.saveImageToGallery(this, path,name);
            }

            ToastUtil.showToast(msg);
        }

    /**
     * The order matches the grantResults indices checked in onRequestPermissionsResult: index 0 is
     * read, and index 1 is write.
     */
    public static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

}
