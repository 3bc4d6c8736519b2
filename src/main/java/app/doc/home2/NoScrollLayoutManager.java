package app.doc.home2;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A vertical list inside the scrolling home page: the page scrolls, the list does not. */
class NoScrollLayoutManager extends LinearLayoutManager {
    final DocHomeFragment2 owner;

    NoScrollLayoutManager(DocHomeFragment2 owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
