// Stand-in for the image-picker library (not served): one shared configuration, set through the
// style and option builders, and the calls that open its select, camera and preview screens. The
// screens themselves are not rebuilt: the select and camera starts ask for them as the library does
// (for a result under REQUEST_CODE, its reply holding the picked ImageItem list as "result"), and what
// answers is the device (a run's `photo` step); the previews record what was asked for and open nothing.
package lib.image.picker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import lib.image.picker.config.CropOptions;
import lib.image.picker.config.CropScreenText;
import lib.image.picker.config.PreviewScreenText;
import lib.image.picker.config.SelectOptions;
import lib.image.picker.config.SelectScreenText;
import lib.image.picker.config.TitleBarStyle;

public class ImageSelector {
    /** Request code of every screen's reply. */
    public static final int REQUEST_CODE = 200;
    /** The library's select and camera screens. */
    private static final String ACTION_SELECT = "lib.image.picker.SELECT", ACTION_TAKE_PHOTO = "lib.image.picker.TAKE_PHOTO";

    private static ImageSelector instance;

    private final TitleBarStyle titleBar = new TitleBarStyle(this);
    private final SelectScreenText selectScreen = new SelectScreenText(this);
    private final CropScreenText cropScreen = new CropScreenText(this);
    private final PreviewScreenText previewScreen = new PreviewScreenText(this);
    private final CropOptions cropOptions = new CropOptions(this);
    private final SelectOptions selectOptions = new SelectOptions(this);

    private ImageLoader imageLoader;
    private boolean multiMode;
    private boolean takePhoto;
    private boolean showCamera;
    private ArrayList<String> selectedPaths;

    private Activity startedFrom;
    private int startedPosition = -1;

    public static synchronized ImageSelector getInstance() {
        if (instance == null) {
            instance = new ImageSelector();
        }
        return instance;
    }

    public TitleBarStyle titleBar() {
        return titleBar;
    }

    public SelectScreenText selectScreen() {
        return selectScreen;
    }

    public CropScreenText cropScreen() {
        return cropScreen;
    }

    public PreviewScreenText previewScreen() {
        return previewScreen;
    }

    public CropOptions cropOptions() {
        return cropOptions;
    }

    public SelectOptions selectOptions() {
        return selectOptions;
    }

    public ImageSelector setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageSelector setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
        return this;
    }

    public ImageSelector setTakePhoto(boolean takePhoto) {
        this.takePhoto = takePhoto;
        return this;
    }

    public ImageSelector setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImageSelector setSelectedPaths(ArrayList<String> selectedPaths) {
        this.selectedPaths = selectedPaths;
        return this;
    }

    /** Opens the select (or, with setTakePhoto, the camera) screen. */
    public void start(Activity activity) {
        startedFrom = activity;
        startedPosition = -1;
        activity.startActivityForResult(new Intent(takePhoto ? ACTION_TAKE_PHOTO : ACTION_SELECT), REQUEST_CODE);
    }

    /** Opens the preview of the selected paths at position, with a delete action. */
    public void startDeletePreview(Activity activity, int position) {
        startedFrom = activity;
        startedPosition = position;
    }

    /** Opens the preview of the selected paths at position. */
    public void startPreview(Activity activity, int position) {
        startedFrom = activity;
        startedPosition = position;
    }
}
