/*
 * Full-screen portrait camera preview that starts only once camera permission is settled. onCreate
 * asks for the permission, and the callback either starts the preview or flags a denial and shows
 * a dialog. Two flags keep onResume idle until the first answer and while a denial is pending;
 * after that, onResume rechecks the permission on each return.
 */
package mvideo.ui.activity.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import app.media.player.ActivityStack;
import app.util.Logger;
import app.util.PermissionHelper;
import com.lorleren.pat.R;
import modulebase.ui.activity.BaseActivity;
import modulebase.ui.view.video.PreviewView;

public class MVideo5Activity extends BaseActivity {

    private PreviewView previewView;
    /**
     * Set after the first permission answer; until then onResume does nothing.
     */
    private boolean permissionResolved;
    /**
     * True while the denial dialog is pending; cleared when the settings screen reports back.
     */
    private boolean permissionDenied;

    class PermissionListener implements PermissionHelper.Callback2 {

        @Override
        public void onPermissionState(int what, int length) {
            Logger.logWithTag("授权状态", "what=" + what);
            switch (what) {
                case 0: {
                    previewView.startPreview();
                }
                break;
                case 2:
                case 3: {
                    permissionDenied = true;
                    PermissionHelper.getInstance().showPermissionDialog(1, MVideo5Activity.this, "无此权限无法调用相机");
                }
                break;
            }
            permissionResolved = true;
        }

        @Override
        public void onSettingsResult(boolean granted) {
            // Clearing the flag lets the next onResume recheck the permission; a refusal closes
            // the screen instead.
            permissionDenied = false;
            if (!granted)
                finish();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void configureWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public void onBackPressed() {
        // Stops and releases the shared ActivityStack instance before the default back handling
        // closes the screen.
        ActivityStack.getInstance().stop();
        ActivityStack.getInstance().release();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this call comes first.
        configureWindow();

        setContentView(R.layout.activity_video_action_5);

        previewView = (PreviewView) findViewById(R.id.pv);

        PermissionHelper.getInstance().requestPermissionsWithCallback(MVideo5Activity.this,
                new PermissionListener(), 900, new String[]{Manifest.permission.CAMERA});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        Logger.logWithTag("onResume", "----" + permissionResolved);

        if (!permissionResolved)
            return;

        if (permissionDenied)
            return;

        // Reached only after the first answer and with no pending denial, for example on return
        // from another screen; a revoked permission shows the dialog again.
        boolean isExamine = PermissionHelper.getInstance().hasPermissions(this, new String[]{Manifest.permission.CAMERA});
        Logger.logWithTag("onResume", "---isExamine-" + isExamine);
        if (!isExamine) {
            permissionDenied = true;
            PermissionHelper.getInstance().showPermissionDialog(1, MVideo5Activity.this, "无此权限无法调用相机");
        } else {
            previewView.startPreview();
        }
    }
}
