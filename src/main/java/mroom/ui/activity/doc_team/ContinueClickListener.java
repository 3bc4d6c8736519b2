/*
 * Submits the express order through the activity held by its CheckCallback when the confirm
 * dialog's 继续 button is pressed.
 */
package mroom.ui.activity.doc_team;

import android.content.DialogInterface;

/**
 * 继续按钮监听
 */
class ContinueClickListener implements DialogInterface.OnClickListener {
    final CheckCallback parent;

    ContinueClickListener(CheckCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.submitExpressOrder();
    }
}
