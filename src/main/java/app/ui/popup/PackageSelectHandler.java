/*
 * Handles a package tap: stores the position on the popup for its next onShow, reports that
 * package with code 1242 and 1, then closes the popup.
 */
package app.ui.popup;

import app.adapter.delivery.PackageAdapter;

class PackageSelectHandler implements PackageAdapter.OnPackageClickListener {

    final PackageMergePopup popup;

    PackageSelectHandler(PackageMergePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onPackageClick(int position) {
        popup.selectedIndex = position;
        popup.listener.onSelect(1242, 1, popup.packages.get(position));
        popup.dismiss();
    }
}
