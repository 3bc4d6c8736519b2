/*
 * Feeds a sticky-header RecyclerView of signable services. Items flagged `selected` draw as group
 * rows, and the rest draw as child rows holding a ContractServeDocVo. Base services are registered
 * through addBaseService, and extend services are toggled through onItemAction. Both paths update
 * a running price and report the new total to the PriceChangeListener. Binding a child row also
 * records the doc and hospital ids returned by getDocId and getHosId.
 */
package app.sign.adapter;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.list.library.view.tag.TagRecyclerView;

import app.R;
import app.sign.model.SignServiceItem;
import support.base.format.PriceFormatter;

import lib.common.util.text.format.SpanUtil;
import app.ui.adapter.TagRecyclerAdapter;
import app.decor.StickyHeaderDecoration;
import app.model.TreeNode;

import java.util.ArrayList;
import java.util.List;

import lorletor.net.res.service.ContractServeDocVo;

public class SignServiceAdapter extends TagRecyclerAdapter<SignServiceItem, SignServiceAdapter.ServiceViewHolder> {
    /**
     * Both values must differ because createDataViewHolder uses them as switch labels, which
     * private final ints with constant initializers may be.
     */
    private final int groupViewType = 0x6D;
    private final int childViewType = 0xC8;

    /**
     * Filled only by addBaseService, with no duplicate check, so adding the same service twice
     * lists its id twice and counts its price twice.
     */
    private ArrayList<String> baseIds = new ArrayList<>();
    private ArrayList<String> selectedIds = new ArrayList<>();
    private int basePrice;
    private int extendPrice;
    /**
     * Overwritten by every child-row bind, so this holds the value from whichever child row was
     * bound last, and stays empty until one is.
     */
    private String docId = "";
    private String hosId = "";

    private PriceChangeListener priceListener;


    /**
     * The RecyclerView must really be a TagRecyclerView or the cast below throws
     * ClassCastException; one callback object is passed to both the decoration and the tag
     * listener.
     */
    public SignServiceAdapter(Context context, RecyclerView recyclerView) {
        super(recyclerView);
        DecorCallback decorCallback = createDecorCallback();
        StickyHeaderDecoration decoration = new StickyHeaderDecoration(context, decorCallback);
        recyclerView.addItemDecoration(decoration);

        ((TagRecyclerView) recyclerView).setOnRecyclerTagListener(decorCallback);

    }

    public String getDocId() {
        return docId;
    }

    public String getHosId() {
        return hosId;
    }

    public int getTotalPrice() {
        return basePrice+extendPrice;
    }
    /**
     * Builds a fresh list each call: base ids first, then extend ids in the order they were
     * ticked, so a caller can change it without touching the adapter's own lists.
     */
    public List<String> getSelectedServeIds(){
        List<String> param =new ArrayList<>();
        param.addAll(baseIds);
        param.addAll(selectedIds);
        return param;
    }

    @Override
    protected int getDataCount() {
        return items.size();
    }

    @Override
    protected int getDataItemViewType(int position) {
        // The `selected` flag picks the layout, not the user's choice: flagged items become group
        // rows, while ticked services are tracked in selectedIds.
        return items.get(position).selected ? groupViewType : childViewType;
    }

    @Override
    protected ServiceViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        ServiceViewHolder holder = null;
        switch (viewType) {
            case groupViewType:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mservice_item_sign_group, parent, false);
                holder = new ServiceViewHolder(view, true);
                break;
            case childViewType:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mservice_item_sign_child, parent, false);
                holder = new ServiceViewHolder(view, false);
                break;
        }
        return holder;
    }

    @Override
    protected void bindDataViewHolder(ServiceViewHolder holder, int position) {
        bindItem(holder, position);
    }

    protected void bindItem(ServiceViewHolder holder, int position) {
        SignServiceItem item = getItem(position);
        if (item.selected) {
            bindGroupItem(holder, position);
        } else {
            bindChildItem(holder, position);
        }
    }


    private void bindGroupItem(ServiceViewHolder holder, int position) {
        SignServiceItem item = getItem(position);
        holder.nameText.setText(item.label);
        // Base groups never show the summary; other groups show it only while at least one extend
        // service is ticked.
        if (item.isBaseService()) {
            holder.selectText.setVisibility(View.GONE);
        } else {
            int count = selectedCount();
            if (count == 0) {
                holder.selectText.setVisibility(View.GONE);
            } else {
                // With two services ticked totalling 300, this shows the count text and the yearly
                // price as two spans, each in its own colour.
                String selectNum = "已选" + count + "项，增加";
                // `this.` is required because the local String declared here shadows the int field
                // of the same name.
                String extendPrice = "￥" + PriceFormatter.format(this.extendPrice) + "/年";
                Spanned countText = SpanUtil.getColorSpanned(new String[]{"#838788", "#E94746"}, new String[]{selectNum, extendPrice});
                holder.selectText.setText(countText);
                holder.selectText.setVisibility(count==0?View.GONE:View.VISIBLE);
            }
        }
    }

    private void bindChildItem(ServiceViewHolder holder, int position) {
        SignServiceItem item = getItem(position);
        ContractServeDocVo serveDoc = item.serveDoc;
        // Reset first because holders are recycled: a holder last bound to an extend row would
        // otherwise keep its tick and click listener.
        holder.optionIcon.setSelected(false);
        holder.optionLayout.setOnClickListener(null);
        holder.serviceNameText.setText(serveDoc.serveName);
        holder.limitText.setText(serveDoc.getCount());
        holder.priceText.setText(serveDoc.getPrice());
        holder.resumeText.setText(serveDoc.serveSynopsis);
        docId = serveDoc.docId;
        hosId = serveDoc.hosId;
        // Null maps to the empty string because switching on a null String throws
        // NullPointerException; such rows, and any other nature, get no listener and keep the
        // holder's previous background.
        String type = serveDoc.serveNature==null?"":serveDoc.serveNature;
        switch (type) {
            case "BASE":
                holder.optionIcon.setClickable(false);
                holder.optionIcon.setBackgroundResource(R.mipmap.sign_service_select);
                break;
            case "EXTEND":
                // Only extend rows get a click listener, built with the bind-time position, and
                // their tick shows whether the id is in selectedIds.
                holder.optionLayout.setOnClickListener(new ItemClickListener(position));
                holder.optionIcon.setBackgroundResource(R.drawable.sgin_service_selector);
                holder.optionIcon.setSelected(selectedIds.contains(serveDoc.id));
                break;
        }
    }

    /**
     * Adds the id and price and reports the new total, but does not refresh the list, so rows show
     * the old state until the next rebind.
     */
    public void addBaseService(ContractServeDocVo serve) {
        baseIds.add(serve.id);
        basePrice += serve.serveTotalPrice;
        if(priceListener!=null){
            priceListener.onPriceChanged(getTotalPrice());
        }

    }

    @Override
    public void onItemAction(View v, int position, int action) {
        SignServiceItem item = getItem(position);
        ContractServeDocVo server = item.serveDoc;
        if (server == null)
            return;
        int id = v.getId();
        if (id == R.id.service_option_rl) {
            String serverId = server.id;
            // With extendPrice at 0, tapping a service priced 120 makes it 120, and tapping it
            // again brings it back to 0; remove receives a String, so it removes by value, not by
            // index.
            if (selectedIds.contains(serverId)) {
                selectedIds.remove(server.id);
                extendPrice-=server.serveTotalPrice;
            } else {
                extendPrice+=server.serveTotalPrice;
                selectedIds.add(server.id);
            }
            if(priceListener!=null){
                priceListener.onPriceChanged(getTotalPrice());
            }
            notifyDataSetChanged();
        }
    }

    public void setPriceListener(PriceChangeListener listener) {
        this.priceListener = listener;
    }

    public interface PriceChangeListener {
        void onPriceChanged(int price);
    }

    /**
     * Only the fields for the layout chosen by `group` are looked up and the others stay null, so
     * binding must follow the same flag.
     */
    class ServiceViewHolder extends BaseViewHolder {

        private View optionLayout;
        private ImageView optionIcon;
        private TextView serviceNameText;
        private TextView limitText;
        private TextView resumeText;
        private TextView priceText;

        private TextView nameText;
        private TextView selectText;

        ServiceViewHolder(View view, boolean group) {
            super(view);
            if (group) {
                nameText = (TextView) view.findViewById(R.id.name_tv);
                selectText = (TextView) view.findViewById(R.id.select_service_tv);
            } else {
                optionIcon = (ImageView) view.findViewById(R.id.service_option_iv);
                serviceNameText = (TextView) view.findViewById(R.id.service_name_tv);
                limitText = (TextView) view.findViewById(R.id.service_limit_tv);
                resumeText = (TextView) view.findViewById(R.id.service_resume_tv);
                priceText = (TextView) view.findViewById(R.id.service_price_tv);
                optionLayout = view.findViewById(R.id.service_option_rl);
            }

        }
    }


    private int selectedCount() {
        return selectedIds.size();
    }


    @Override
    public View createHeaderView(Context context) {
        // Inflating with a null parent means the layout_ attributes on the XML root are not
        // applied.
        return LayoutInflater.from(context).inflate(R.layout.mservice_item_sign_tag, null);
    }

    @Override
    public void bindHeaderView(int position, View view) {
        TreeNode node = items.get(position);
        TextView textView = (TextView) view.findViewById(R.id.tag_tv);
        textView.setText(node.label);
    }
}
