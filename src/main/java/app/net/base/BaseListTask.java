package app.net.base;

import app.core.EventListener;
import modulebase.net.req.MBasePageReq;
import modulebase.net.res.MBasePage;

/**
 * A task that loads a list page by page. execute asks for the current page number; loadNextPage
 * moves to the next page and resetPage back to the first. The callback hands the page information of
 * each reply to setPage.
 */
public abstract class BaseListTask extends BaseTask {

    private int pageNum = 1;
    private MBasePage page;

    public BaseListTask(EventListener listener) {
        super(listener);
    }

    @Override
    public void execute(String tag) {
        if (baseReq instanceof MBasePageReq) {
            ((MBasePageReq) baseReq).pageNum = pageNum;
        }
        super.execute(tag);
    }

    public void setPage(MBasePage page) {
        this.page = page;
    }

    public boolean isFirstPage() {
        return pageNum == 1;
    }

    /**
     * Whether the server holds rows after the last page received.
     */
    public boolean hasMore() {
        return page != null && page.pageNum * page.pageSize < page.total;
    }

    public void loadNextPage() {
        pageNum++;
    }

    public void resetPage() {
        pageNum = 1;
        page = null;
    }
}
