package app.doc.home2;

/** The banner pager of the home page: half as high as wide. */
class PagerLayoutListener extends ImageLayoutListener {
    PagerLayoutListener(DocHomeFragment2 owner) {
        super(owner, owner.banner);
    }
}
