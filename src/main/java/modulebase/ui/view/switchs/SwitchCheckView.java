package modulebase.ui.view.switchs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** An on/off switch (the queue row's call reminder). */
public class SwitchCheckView extends SwitchCompat {

    public SwitchCheckView(Context context) {
        super(context);
    }

    public SwitchCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
