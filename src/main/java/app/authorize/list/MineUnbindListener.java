package app.authorize.list;

import modulebase.net.res.authorize.SearchAllDataRes;

import app.ui.authorize.adapter.UserTypeAdapter;

import androidx.appcompat.app.AlertDialog;

/**
 * UserActionListener implementation for the mine tab's rows. On
 * {@code onDisassociate} it shows a yes/no confirmation dialog and, on confirm,
 * dispatches to {@link MineUnbindClickListener} which sends the GrantStopRequest.
 * {@code onCheck} is intentionally a no-op.
 */
class MineUnbindListener implements UserTypeAdapter.UserActionListener {
    final MineLoadCallback callback;

    MineUnbindListener(MineLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCheck(SearchAllDataRes.AllDataRes res) {
    }

    @Override
    public void onDisassociate(final SearchAllDataRes.AllDataRes res) {
        AlertDialog.Builder builder = new AlertDialog.Builder(callback.fragment.activity);
        builder.setMessage("是否解除此类数据关联？解除后此人将不能再查看你的数据");
        // Only the "是" choice carries a listener that sends the request. "否" gets null, so nothing
        // is sent.
        builder.setPositiveButton("是", new MineUnbindClickListener(MineUnbindListener.this, res));
        builder.setNegativeButton("否", null);
        builder.show();
    }
}
