/*
 * When run, selects the first tab of the tabLayout on the fragment held by the given
 * DocHomeFragment.TabSelectedListener.
 */
package app.doc.home2;

class TabSelectRunnable implements Runnable {
    final DocHomeFragment.TabSelectedListener owner;

    TabSelectRunnable(DocHomeFragment.TabSelectedListener tabSelectedListener) {
        this.owner = tabSelectedListener;
    }

    @Override
    public void run() {
        owner.fragment.tabLayout.getTabAt(0).select();
    }
}
