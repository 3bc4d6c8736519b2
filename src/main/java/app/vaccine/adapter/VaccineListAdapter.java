/*
 * Shows the caller's list of entries by classificationName with one row type, and hands each row's
 * tap to a ServiceGroupClickListener built with this adapter and the row's position. The items
 * list and the listener field are package-private, so classes in this package can reach them.
 */
package app.vaccine.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import com.lorleren.vaccine.net.res.VaccineListRes;

import java.util.ArrayList;

public class VaccineListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Resources resources;
    /**
     * This is the caller's list itself, so changes to it need a notify call before they appear.
     */
    ArrayList<VaccineListRes.VaccineListDe> items = new ArrayList<>();
    private Context context;
    private int selectedPosition = -1;
    VaccineListAdapter.VaccineListItemListener listener;

    public VaccineListAdapter(ArrayList<VaccineListRes.VaccineListDe> items, Resources resources, Context context) {
        this.items = items;
        this.context = context;
        this.resources = resources;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VaccineListAdapter.VaccineListViewHolder) {

            String name = items.get(position).classificationName;
            // An empty or null name is shown as empty text, never as "null".
            if (TextUtils.isEmpty(name)) {
                ((VaccineListAdapter.VaccineListViewHolder) holder).nameView.setText("");
            } else {
                ((VaccineListAdapter.VaccineListViewHolder) holder).nameView.setText(name);
            }

            ((VaccineListAdapter.VaccineListViewHolder) holder).itemLayout.setOnClickListener(new ServiceGroupClickListener(this, position));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 111 is created, matching getItemViewType; any other type returns null.
        if (viewType == 111) {
            View view = View.inflate(context, R.layout.item_vaccine_service_item_de, null);
            return new VaccineListAdapter.VaccineListViewHolder(view);
        }
        return null;
    }

    /**
     * Replaces any listener that was set before.
     */
    public void setOnItemClickListener(VaccineListAdapter.VaccineListItemListener listener) {
        this.listener = listener;
    }

    /**
     * The second argument is typed Object, so a receiver must cast it itself.
     */
    public interface VaccineListItemListener {
        void onItemClick(int position, Object object);
    }


    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    /**
     * Finds the name, picture and clickable layout views once per holder; the casts require these
     * ids to be a TextView, an ImageView and a RelativeLayout in the layout.
     */
    public static class VaccineListViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ImageView picView;
        private RelativeLayout itemLayout;

        public VaccineListViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            picView = (ImageView) view.findViewById(R.id.im_pic);
            itemLayout = (RelativeLayout) view.findViewById(R.id.rv_item);

        }
    }

}
