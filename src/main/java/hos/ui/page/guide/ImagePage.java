package hos.ui.page.guide;

import mhos.ui.activity.guide.HosGuideActivity;

/**
 * The picture tab of the guide desk. The body figure art is not in the project, so it offers the
 * same part list as BodyPage for the chosen sex.
 */
public class ImagePage extends BodyPage {

    public ImagePage(HosGuideActivity activity) {
        super(activity);
    }
}
