/*
 * Copies the current patient's invitation code from the page to the clipboard on a long press,
 * confirms it with a toast, and returns true so the long press is consumed and no click follows.
 */
package app.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.util.ToastUtil;

class InvitationCopyListener implements View.OnLongClickListener {

    final MineFragment page;

    InvitationCopyListener(MineFragment page) {
        this.page = page;
    }

    @Override
    public boolean onLongClick(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) page.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(page.user.getInvitationCode());
        ToastUtil.showToast("复制成功");
        return true;
    }
}
