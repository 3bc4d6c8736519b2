/*
 * Lists WsResNum number slots, showing each one as its numno followed by 号, and passes the tapped
 * slot to the NumberSelectPopup given to the constructor.
 */
package app.registration.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.ui.popup.NumberSelectPopup;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.ListRecyclerAdapter;

import mroom.net.res.registered.WsResNum;

/**
 * 选择号源adapter
 */
public class DeptNumberAdapter extends ListRecyclerAdapter<WsResNum, DeptNumberAdapter.DeptNumberViewHolder> {


    /**
     * The popup must be non-null, since every item tap is forwarded to it.
     */
    public DeptNumberAdapter(NumberSelectPopup clickListener) {
        this.clickListener = clickListener;
    }

    class DeptNumberViewHolder extends BaseRecyclerAdapter<DeptNumberAdapter.DeptNumberViewHolder>.BaseViewHolder {
        TextView timeTv;

        DeptNumberViewHolder(View itemView) {
            super(itemView);
            timeTv = itemView.findViewById(IdRes.time_tv);
        }
    }

    private NumberSelectPopup clickListener;

    @Override
    protected DeptNumberViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout_* attributes are not applied
        // to the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dept_number, null);
        return new DeptNumberViewHolder(view);
    }

    @Override
    public void dispatchItemClick(View view, int position) {
        // Forwards the WsResNum at the tapped position unchanged to the popup's onNumberSelected.
        clickListener.onNumberSelected(items.get(position));
    }

    @Override
    protected void bindDataViewHolder(DeptNumberViewHolder itemHolder, int position) {
        WsResNum ws = items.get(position);
        // For example, a numno of 5 is shown as "5号".
        itemHolder.timeTv.setText(ws.numno + "号");
    }
}
