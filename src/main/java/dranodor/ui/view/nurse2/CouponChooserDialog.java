/*
 * Shows coupons in a RecyclerView popup and, on confirm, sends the adapter's selected position to
 * the popup listener under code 1241. setCoupons fills the list the adapter holds. It creates the
 * adapter on its first call and refreshes it on later calls. It relies on initViews having already
 * assigned recyclerView. addCoupon passes a coupon to the adapter as its selection, and does so
 * only once an adapter exists.
 */
package dranodor.ui.view.nurse2;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dranodor.net.res.nurse2.GetRequirementCouponListRes;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import consult.event.EventMessage;
import app.nurse.adapter2.CouponListAdapter;
import app.popup4.BasePopup;

public class CouponChooserDialog extends BasePopup implements  View.OnClickListener {
    private Activity activity;
    private RecyclerView recyclerView;
    private CouponListAdapter adapter;
    private String pendingText = "";
    /**
     * The adapter is built around this same list object, so setCoupons changes it in place with
     * clear and addAll instead of replacing it.
     */
    ArrayList<GetRequirementCouponListRes.CouponListObj> coupons = new ArrayList<GetRequirementCouponListRes.CouponListObj>();


    public CouponChooserDialog(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_choose_coupon);

        findView(ViewIds.iv_cancel).setOnClickListener(this);
        findView(ViewIds.tv_confirm).setOnClickListener(this);

        recyclerView = (RecyclerView) findView(ViewIds.rc_data);


    }



    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ViewIds.iv_cancel) {
            dismiss();
        } else if (i == ViewIds.tv_confirm) {
            EventMessage event = new EventMessage();
            // The adapter is only created in setCoupons, so confirm needs setCoupons to have run
            // first.
            int selected = adapter .getSelectedPosition();
            // The index goes out as a decimal string, such as "2", and also as an int in
            // event.position.
            event.setValue(selected+"");

            event.position =selected;
            popupListener.onCallback(1241, 0, event);
            dismiss();

        }


    }


    public void setCoupons(ArrayList<GetRequirementCouponListRes.CouponListObj> list){


        // A null or empty list keeps the previous coupons, but the adapter is still created or
        // refreshed below.
        if (list != null && list.size() > 0) {
            coupons.clear();
            coupons.addAll(list);


        }

        // A new LinearLayoutManager is attached on every call, not only the first.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        if (adapter == null){
            adapter = new CouponListAdapter(coupons, activity.getResources(),activity);
            recyclerView.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }

    }


    public void addCoupon(GetRequirementCouponListRes.CouponListObj obj){
        if (adapter!=null){
            if (obj!=null){
                // A null coupon is ignored, and so is any call made before setCoupons has created
                // the adapter.
                adapter.setSelectedCoupon(obj);

            }
        }

    }


}
