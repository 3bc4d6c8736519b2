/*
 * Lists express delivery options for the user to pick one, reusing a card-option layout retitled
 * for delivery choice. setItems fills the adapter, so initViews must have run first. Tapping a row
 * passes that ExpressDeliveryRes to popupListener.onCallback and closes the popup.
 */
package app.ui.popup;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import mroom.net.res.express.ExpressDeliveryRes;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.express.adapter.DeliveryOptionAdapter;
import app.popup4.BasePopup;

public class ExpressSelectPopup extends BasePopup implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView listView;
    private DeliveryOptionAdapter expressAdapter;

    public ExpressSelectPopup(Activity activity) {
        super(activity);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.mcard_popup_option_card);

        listView = (ListView) findView(IdRes.lv);
        listView.setOnItemClickListener(this);

        findView(IdRes.time_cancel_tv).setOnClickListener(this);
        TextView timeTitle = (TextView) findView(IdRes.time_title_tv);
        timeTitle.setText("选择快递方式");

        expressAdapter = new DeliveryOptionAdapter();
        listView.setAdapter(expressAdapter);
    }

    @Override
    public void onClick(View v) {
        // In this class onClick is registered only on the cancel text, so a click here just closes
        // the popup without any callback.
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ExpressDeliveryRes einfo = expressAdapter.getItem(position);
        // The pick is reported before dismiss, through popupListener rather than listener.
        popupListener.onCallback(0,0,einfo);
        dismiss();
    }

    public void setItems(List<ExpressDeliveryRes> items) {
        expressAdapter.setItems(items);
    }
}
