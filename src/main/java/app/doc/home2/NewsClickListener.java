/*
 * Handles taps on the home page's news list: more opens the news screen, and an item loads its
 * details through one loader kept on the owner.
 */
package app.doc.home2;

import app.info.HelpDetailsLoader;
import app.util.IntentUtil;
import dranodor.ui.activity.hos.MDocHosNewsActivity;

/** "More" opens the news list; a tapped item loads its details (event 800 opens them). */
class NewsClickListener implements app.guidance.ui.HosNewsAdapter.OnItemActionListener {
    final DocHomeFragment2 owner;

    NewsClickListener(DocHomeFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        IntentUtil.startActivity(MDocHosNewsActivity.class);
    }

    @Override
    public void onItemClick(int position) {
        // The loader is made on the first tap and kept, so later taps only change its id.
        if (owner.helpLoader == null) owner.helpLoader = new HelpDetailsLoader(owner);
        owner.helpLoader.setId(owner.newsList.get(position).id);
        owner.showLoading();
        owner.helpLoader.execute();
    }
}
