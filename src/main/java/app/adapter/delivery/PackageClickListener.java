/*
 * Forwards a click on a package row's merge view to the adapter's listener, if one is set, passing
 * only the position captured at bind time.
 */
package app.adapter.delivery;

import android.view.View;

/**
 * 处方包 item 点击监听。
 */
class PackageClickListener implements View.OnClickListener {
    final PackageAdapter adapter;
    final int position;

    PackageClickListener(PackageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onPackageClick(position);
        }
    }
}
