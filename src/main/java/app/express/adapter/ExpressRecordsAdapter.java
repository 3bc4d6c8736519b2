/*
 * Shows a timeline of ExpressDetailsObj records, one row each with remark and acceptTotaltime text
 * and a connecting line that is hidden on the final row. The records list passed to the
 * constructor becomes the data itself.
 */
package app.express.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import mroom.net.res.express.ExpressDetailsRes;

public class ExpressRecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Resources resources;
    private ArrayList<ExpressDetailsRes.ExpressDetailsObj> records = new ArrayList<ExpressDetailsRes.ExpressDetailsObj>();
    private RecordsListener listener;
    private int selectedPosition = -1;
    private boolean expanded = false;
    private Context context;

    public ExpressRecordsAdapter(ArrayList<ExpressDetailsRes.ExpressDetailsObj> records, Resources resources, Context context) {
        this.records = records;
        this.context = context;

        this.resources = resources;

    }

    public void setListener(RecordsListener listener) {
        this.listener = listener;
    }

    /**
     * No methods; setListener just stores it.
     */
    public interface RecordsListener{
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders are marked non-recyclable, so each bound row keeps its own holder.
        holder.setIsRecyclable(false);
        if (holder instanceof AddressViewHolder) {
            ExpressDetailsRes.ExpressDetailsObj record = records.get(position);
            AddressViewHolder h = (AddressViewHolder) holder;
            // Concatenating with an empty string turns any field into text; a null field shows as
            // null.
            h.desView.setText(record.remark + "");
            h.timeView.setText(record.acceptTotaltime + "");
            // The last row's line is INVISIBLE rather than GONE, so the row keeps its layout
            // space; e.g. with 3 records only position 2 hides it. The else branch is needed so
            // other rows show the line.
            if(position  == records.size() - 1){
                h.lineView.setVisibility(View.INVISIBLE);
            }else {
                h.lineView.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only type 111, the value getItemViewType always returns, yields a holder.
        if (viewType == 111) {
            holder = new AddressViewHolder(
                    View.inflate(context, R.layout.item_express_records_address, null));
        }
        return holder;
    }


    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        private final TextView timeView;
        private final TextView desView;
        private final View lineView ;


        public AddressViewHolder(View view) {
            super(view);
            timeView = (TextView) view.findViewById(IdRes.tv_time);
            lineView =  view.findViewById(IdRes.view_line);
            desView =  view.findViewById(IdRes.tv_des);

        }
    }


    @Override
    public int getItemViewType(int position) {
        return 111;
    }
}
