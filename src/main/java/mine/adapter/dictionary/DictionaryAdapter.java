/*
 * Shows dictionary entries with a selected or unselected icon and keeps the chosen entries in a
 * map keyed by item id. The constructor registers the adapter as its own item-click listener, so a
 * tap runs onItemClick, then toggleSelection, then notifyDataSetChanged, which rebinds every
 * visible row. Binding also adds entries already flagged isSelect to the map. joinSelected reads
 * that map to build a dash-separated string.
 */
package mine.adapter.dictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.ListRecyclerAdapter;

import app.res8.DrawableIds;
import com.lorleren.pat.R;

import mmine.net.res.record.SysDictionary;

public class DictionaryAdapter extends ListRecyclerAdapter<SysDictionary, DictionaryAdapter.ViewHolder> implements BaseRecyclerAdapter.OnItemClickListener {

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        return new ViewHolder(mInflater.inflate(R.layout.item_mmine_dictionary_list, parent, false));
    }

    @Override
    protected void bindDataViewHolder(ViewHolder holder, int position) {
        SysDictionary item = items.get(position);
        holder.nameText.setText(item.dicValue);
        if (item.isSelect) {
            holder.selectIcon.setImageResource(DrawableIds.dictionary_select_true);
            // Only flagged rows that actually get bound are added here, so a preselected entry
            // that is never scrolled into view does not reach joinSelected.
            if (!selected.containsKey(item.id))
                selected.put(item.id, item.dicValue);
        } else {
            holder.selectIcon.setImageResource(DrawableIds.dictionary_select_false);
        }
    }

    class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        private ImageView selectIcon;
        private TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            selectIcon = (ImageView) itemView.findViewById(R.id.dictionart_select_iv);
            nameText = (TextView) itemView.findViewById(R.id.dictionart_name_tv);
        }
    }

    public DictionaryAdapter(Context _context) {
        super();
        this.context = _context;
        this.setOnItemClickListener(this);
    }

    private Map<String, String> selected = new HashMap<>();

    /**
     * Each value is followed by "-", so selecting "A" and "B" can give "A-B-" or "B-A-", because
     * HashMap order is not list order; with no selection the result is "".
     */
    public String joinSelected() {
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : selected.entrySet()) {
            stringBuilder.append(entry.getValue() + "-");
        }
        return stringBuilder.toString();
    }

    private Context context;

    @Override
    public void onItemClick(View view, int position) {
        SysDictionary item = items.get(position);
        toggleSelection(item);
    }

    private void toggleSelection(SysDictionary item) {
        // The map, not item.isSelect, decides which way the toggle goes, so the two stay in step
        // only through this method and bindDataViewHolder.
        if (selected.containsKey(item.id)) {
            selected.remove(item.id);
            item.isSelect = false;
        } else {
            selected.put(item.id, item.dicValue);
            item.isSelect = true;
        }
        // A full rebind is used so the tapped row's icon is redrawn from the updated isSelect
        // flag.
        notifyDataSetChanged();
    }

}
