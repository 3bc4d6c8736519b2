package app.doc.home2;

/** The banner block of the home page: half as high as wide. */
class HomeTabLayoutListener extends ImageLayoutListener {
    HomeTabLayoutListener(DocHomeFragment2 owner) {
        super(owner, owner.bannerRl);
    }
}
