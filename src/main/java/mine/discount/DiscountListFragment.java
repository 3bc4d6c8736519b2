/*
 * A coupon list page whose mode chooses the coupon status sent to DiscountListRequest. initView
 * must run before initData, because initData uses cancelLayout and the adapter. Loading goes
 * through reload, and results come back in onEvent with tag 300, where the first page replaces the
 * list and later pages are appended. In mode 10, tapping a coupon or the cancel row posts a
 * DiscountsEvent for PayDiscountsActivity and finishes the host activity. applyCoupon fetches one
 * coupon for display in a dialog.
 */
package mine.discount;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.base2.BasePage;

import modulebase.ui.view.layout.MyRefreshList;

import java.util.List;

import app.ui.adapter.SimpleListAdapter;
import app.ui2.LoadMoreListView;

import com.lorleren.pat.R;
import app.net.service.discount.DiscountDetailsRequest;
import app.net.service.discount.DiscountListRequest;
import ui.discount.DiscountAdapter;
import app.dialog.DiscountDialog;

import mmine.net.res.discount.DiscountRes;

import modulebase.ui.activity.BaseActivity;
import modulebase.ui.activity.PayDiscountsActivity;
import modulebase.ui.event.DiscountsEvent;

import org.greenrobot.eventbus.EventBus;

public class DiscountListFragment extends BasePage implements View.OnClickListener {

    private DiscountListRequest presenter;

    private MyRefreshList listView;
    private DiscountAdapter adapter;

    /**
     * Modes 0, 1 and 2 send the matching status string; mode 10 also sends "0", and any other mode
     * sets no status.
     */
    private int mode;// 10，选择优惠券

    private LinearLayout cancelLayout;

    public DiscountListFragment(Context context, int _mode) {
        super(context, true);
        this.mode = _mode;
    }


    /**
     * Once reload has run, requestSent stays true because this class never clears it, so later
     * page changes do not load again.
     */
    @Override
    public void onPageChange(int page) {
        if (requestSent) return;
        reload();
    }

    @Override
    public void initData() {
        presenter = new DiscountListRequest(this);

        cancelLayout.setVisibility(View.GONE);

        switch (mode) {
            case 0: {
                presenter.setCouponStatus("0");
                break;
            }
            case 1: {
                presenter.setCouponStatus("1");
                break;
            }
            case 2: {
                presenter.setCouponStatus("2");
                break;
            }
            case 10: {
                presenter.setCouponStatus("0");
                cancelLayout.setVisibility(View.VISIBLE);
                cancelLayout.setOnClickListener(this);
                adapter.setListener(new ItemClickListener());
                break;
            }
        }
        // Only mode 0 loads right away; modes 1, 2 and 10 wait for onPageChange.
        if (mode == 0) {
            reload();
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.page_discount);
        cancelLayout = (LinearLayout) findView(R.id.discount_cancel_ll);
        listView = (MyRefreshList) findView(R.id.lv);

        // Every load-more callback calls reload; the presenter tracks which page comes next, as
        // isFirstPage and hasMore show.
        listView.setOnLoadingListener(new RefreshListener());
        adapter = new DiscountAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.discount_cancel_ll) {//不使用优惠券
            DiscountsEvent discountsEvent = new DiscountsEvent();
            // Type 2 carries no coupon fields, while a chosen coupon is posted with type 1.
            discountsEvent.type = 2;
            discountsEvent.cls = PayDiscountsActivity.class;
            EventBus.getDefault().post(discountsEvent);
            ((BaseActivity) activity).finish();
        }
    }

    class ItemClickListener implements SimpleListAdapter.OnChildClickListener {

        /**
         * This callback acts as the coupon tap; it sends the coupon's id, name and reduction
         * amount, then closes the picker.
         */
        @Override
        public void onItemMoved(int position, int id) {
            DiscountRes item = adapter.getItem(position);
            DiscountsEvent discountsEvent = new DiscountsEvent();
            discountsEvent.id = item.id;
            discountsEvent.name = item.couponName;
            discountsEvent.price = item.getReductionMoney();
            discountsEvent.type = 1;
            discountsEvent.cls = PayDiscountsActivity.class;
            EventBus.getDefault().post(discountsEvent);
            ((BaseActivity) activity).finish();
        }
    }

    private boolean requestSent;

    @Override
    public void reload() {
        requestSent = true;
        presenter.execute();
    }


    class RefreshListener implements LoadMoreListView.OnLoadingListener {

        @Override
        public void onLoadMore(boolean toBottom) {
            reload();
        }
    }

    @Override
    public void onEvent(int tag, Object obj, String error, String totalCount) {
        switch (tag) {
            case 300: {
                List<DiscountRes> mList = (List<DiscountRes>) obj;
                // After replacing or appending, the empty view is shown only when the adapter
                // holds no items at all.
                if (presenter.isFirstPage()) {
                    adapter.setItems(mList);
                } else {
                    adapter.addAll(mList);
                }
                listView.setLoadMore(presenter.hasMore());
                this.showDefaultEmpty(adapter.getCount() == 0, false);
                break;
            }
            // Tags 1 and 2 end the loading state begun by applyCoupon; only tag 1 carries a
            // DiscountRes to display.
            case 1: {
                hideLoading();
                DiscountRes data = (DiscountRes) obj;
                this.showDiscountDialog(data);
                break;
            }
            case 2: {
                hideLoading();
                break;
            }
            // Any other tag is treated as a failed load.
            default: {
                loadingFailed();
                break;
            }
        }
        // The refresh indicator is stopped and the base page is notified for every tag, including
        // failures.
        listView.onRefreshComplete();
        super.onEvent(tag, obj, error, totalCount);
    }


    private DiscountDialog dialog;

    /**
     * The dialog is created on first use and then reused, with its content replaced on each call.
     */
    private void showDiscountDialog(DiscountRes item) {
        if (dialog == null) {
            dialog = new DiscountDialog((BaseActivity) activity);
        }
        dialog.setDiscount(item);
        dialog.show();
    }

    private DiscountDetailsRequest couponTask;

    /**
     * One request object is reused; the coupon id is set before each execute.
     */
    public void applyCoupon(String id) {
        if (couponTask == null) {
            couponTask = new DiscountDetailsRequest(this);
        }
        couponTask.setCouponId(id);
        showLoading();
        couponTask.execute();
    }

}
