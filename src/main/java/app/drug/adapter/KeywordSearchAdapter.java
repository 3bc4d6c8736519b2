/*
 * Lists drug keyword search results as one row per KeyWordDetails, each showing the drug name
 * above a flow of manufacturer tags. Binding builds a ManufacturerTagAdapter over that row's
 * manufacturer list and wires two click paths. A tap on the name goes through KeywordClickListener
 * to onKeywordClick. A tap on a tag goes through ManufacturerTagClickListener to onTagClick with
 * the row position and the tag's text. The helpers reach the context and listener through this
 * adapter's package-visible fields.
 */
package app.drug.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import com.example.mdrugs.net.res.DrugKeySearchListRes;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class KeywordSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Resources resources;
    /**
     * Package-visible so the click helpers can read it at click time. It is null until
     * setKeywordListener is called, and clicks are ignored while it is null.
     */
    KeywordListener listener;
    private ArrayList<DrugKeySearchListRes.KeyWordDetails> keywords = new ArrayList<>();
    /**
     * ManufacturerTagAdapter reads this to inflate each tag view.
     */
    Context context;
    private int selectedPosition = 0;

    public KeywordSearchAdapter(ArrayList<DrugKeySearchListRes.KeyWordDetails> keywords, Resources resources, Context context) {
        this.keywords = keywords;
        this.context = context;
        this.resources = resources;
    }


    public static class KeywordViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TagFlowLayout tagLayout;

        public KeywordViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_name);
            tagLayout = view.findViewById(R.id.flow_layout);
        }
    }

    @Override
    public int getItemCount() {
        return keywords.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        if (holder1 instanceof KeywordViewHolder) {
            DrugKeySearchListRes.KeyWordDetails keyWordDetails = keywords.get(position);
            String drugName = keyWordDetails.getDrugName();
            KeywordViewHolder holder = (KeywordViewHolder) holder1;
            holder.nameView.setText(drugName);
            // This is a raw list, and both the tag adapter and the tag click listener treat its
            // elements as Strings, so any other element type fails with a ClassCastException.
            ArrayList manufacturers = keyWordDetails.getManufacturerList();
            // A fresh tag adapter is set on every bind, so a recycled row shows only the current
            // row's manufacturers.
            holder.tagLayout.setAdapter(
                    new ManufacturerTagAdapter(KeywordSearchAdapter.this, manufacturers)
            );
            holder. nameView.setOnClickListener(new KeywordClickListener(KeywordSearchAdapter.this, position));
            holder.tagLayout.setOnTagClickListener(new ManufacturerTagClickListener(KeywordSearchAdapter.this, position, manufacturers));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 111:
                holder = new KeywordViewHolder(
                        View.inflate(context, R.layout.item_drug_search_keyword, null)
                );
                break;
        }
        return holder;
    }

    public interface KeywordListener {
        void onKeywordClick(int position);

        void onTagClick(int position, String factory);
    }

    // 设置监听事件
    public void setKeywordListener(KeywordListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }
}
