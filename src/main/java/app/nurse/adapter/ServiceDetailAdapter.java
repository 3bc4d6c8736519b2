/*
 * Shows the services of one category as name-and-logo tiles; ServiceTypeAdapter creates one per
 * category row as that row's nested adapter. A tap on a tile's root layout goes through
 * ServiceDetailClickListener, which passes the position and the ServiceDetails object to the
 * OnServiceDetailClickListener. ServiceTypeAdapter plugs in ServiceDetailListenerForwarder as that
 * listener, so taps reach the outer list's listener.
 */
package app.nurse.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dranodor.net.res.nurse.NurseServiceTypeRes;
import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.image.ImageLoader2;
public class ServiceDetailAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


     /**
      * Package-visible so ServiceDetailClickListener can fetch the tapped item; this is the
      * caller's list, not a copy.
      */
     ArrayList<NurseServiceTypeRes.AllService.ServiceDetails> details = new ArrayList<>();

     private Context context;
     private int selectedPosition = RecyclerView.NO_POSITION;
    Resources resources;
     OnServiceDetailClickListener clickListener;

    public ServiceDetailAdapter(ArrayList<NurseServiceTypeRes.AllService.ServiceDetails> details, Resources resources, Context a) {
        this.details = details;
        this.context = a;
        this.resources = resources;

    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ServiceDetailViewHolder) {

            NurseServiceTypeRes.AllService.ServiceDetails d = details.get(position);

            String name = d.getServiceName();
            // Null and empty names both give an empty label, so a rebound tile never keeps the
            // previous service's name.
            if (TextUtils.isEmpty(name)) {
                ((ServiceDetailViewHolder) holder).nameView.setText("");
            } else {
                ((ServiceDetailViewHolder) holder).nameView.setText(name);
            }

            String url = d.getLogoIcon();
            // The logo URL goes to ImageLoader2.loadImage unchecked, together with ic_launcher and
            // the target view.
            ImageLoader2.loadImage(context, url, DrawableIds.ic_launcher, ((ServiceDetailViewHolder) holder).logoView);
            ((ServiceDetailViewHolder) holder).rootLayout.setOnClickListener(new ServiceDetailClickListener(this, position));
        }
    }

     @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        if (viewType == 111) {
            View v = View.inflate(context, R.layout.item_nurse_service_item, null);
            holder = new ServiceDetailViewHolder(v);
        }
        return holder;
    }

    public void setOnServiceDetailClickListener(OnServiceDetailClickListener l) {
        this.clickListener = l;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    public interface OnServiceDetailClickListener {
        /**
         * pos is the tile's index within this category's list, not within the outer category list;
         * object receives that ServiceDetails entry.
         */
        void onServiceDetailClick(int pos, Object object);



    }

    public static class ServiceDetailViewHolder extends RecyclerView.ViewHolder {


        private TextView nameView;
        private RelativeLayout rootLayout;
         private ImageView logoView;

        public ServiceDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.tv_name);
            logoView = itemView.findViewById(ViewIds.im_pic);
            rootLayout = itemView.findViewById(ViewIds.rv_item);


        }

    }


}
