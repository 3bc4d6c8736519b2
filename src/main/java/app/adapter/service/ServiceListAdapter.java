/*
 * Lists ContractServeFlowVo services and opens a service detail screen for the tapped row. Each
 * row shows the item's doctor and service name. The hospital slot shows one adapter-wide hint
 * string set through setHint. createView recycles views through a holder kept in the view's tag
 * and binds a PositionClickListener. onItemMoved starts MServicePrecontractServiceDetailActivity
 * with the item's id.
 */
package app.adapter.service;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lorletor.net.res.service.ContractServeFlowVo;
import lorletor.ui.activity.precontract.MServicePrecontractServiceDetailActivity;

import com.lorleren.pat.R;

import app.ui.adapter.SimpleListAdapter;
import app.util.IntentUtil;

public class ServiceListAdapter  extends SimpleListAdapter<ContractServeFlowVo> {

    /**
     * Shared by every row and empty until setHint is called. setHint only stores the value, so
     * rows already bound keep the old text until they are bound again.
     */
    private String hint = "";

    public void setHint(String hint) {
        this.hint = hint;
    }

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        ServiceViewHolder viewHolder = null;

        if (convertView==null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.mservice_item_service_list, parent, false);
            viewHolder = new ServiceViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ServiceViewHolder) convertView.getTag();
        }

        ContractServeFlowVo item = items.get(position);
        viewHolder. docNameText.setText(item.docName);
        viewHolder. hosNameText.setText(hint);
        viewHolder. serviceNameText.setText(item.serveName + "  >");

        // The listener is replaced on each bind because the recycled view may now show a different
        // position.
        convertView.setOnClickListener(new PositionClickListener(position));

        return convertView;

    }

    @Override
    protected void onItemMoved(int position, int id) {
        super.onItemMoved(position, id);
        // The position must still index a valid item when the click is handled, or get throws.
        ContractServeFlowVo item = items.get(position);
        IntentUtil.startActivity(MServicePrecontractServiceDetailActivity.class,item.id);
    }

    /**
     * Holds the three text views so lookups happen once per inflated row.
     */
    class ServiceViewHolder {
        TextView docNameText;
        TextView hosNameText;
        TextView serviceNameText;


        public ServiceViewHolder(View convertView) {
            docNameText =  (TextView) convertView.findViewById(R.id.item_doc_name_tv);
            hosNameText =  (TextView) convertView.findViewById(R.id.item_hos_name_tv);
            serviceNameText =  (TextView) convertView.findViewById(R.id.item_service_name_tv);
        }
    }

}
