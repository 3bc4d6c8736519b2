/*
 * Lists service details, each showing name, price and a logo loaded through ImageLoader2. Each
 * row's nextButton gets a FirstRowClick and its content area a SecondRowClick, both built with
 * this adapter and the row index. The services list is kept by reference, so item count and
 * binding follow whatever list the caller passed. OnItemClickListener is stored through
 * setListener and starts null.
 */
package app.nurse.adapter2;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.image.ImageLoader2;
import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.nurse.NurseServiceTypeRes;

public class ServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor argument; the initial empty list is only used if that argument
     * is not kept.
     */
    ArrayList<NurseServiceTypeRes.AllService.ServiceDetails> services = new ArrayList<>();
    private Context context;
    Resources resources;
    private int selectedPosition = -1;
    /**
     * Null until setListener is called.
     */
    OnItemClickListener listener; // Click event listener

    public ServiceAdapter(ArrayList<NurseServiceTypeRes.AllService.ServiceDetails> serviceDetails, Resources resources, Context activity) {
        this.services = serviceDetails;
        this.context = activity;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Example: with 3 services only i == 2 shows its divider; with one service, index 0 is the
        // last and shows it.
        if (viewHolder instanceof ServiceViewHolder) {
            // Divider is shown only under the last item
            if (i == services.size() - 1) {
                ((ServiceViewHolder) viewHolder).dividerView.setVisibility(View.VISIBLE);
            } else {
                ((ServiceViewHolder) viewHolder).dividerView.setVisibility(View.GONE);
            }
            // Fetched after the divider choice; every bound field below comes from this one entry.
            NurseServiceTypeRes.AllService.ServiceDetails serviceDetails = services.get(i);
            String logoIcon = serviceDetails.getLogoIcon();
            String servicePrice = serviceDetails.getServicePrice();
            String serviceName = serviceDetails.getServiceName();

            // Set text data to TextViews
            ((ServiceViewHolder) viewHolder).nameView.setText(serviceName);
            // Loads logoIcon into logoView, passing DrawableIds.ic_launcher as an extra image
            // argument.
            ImageLoader2.loadImage(context, logoIcon, DrawableIds.ic_launcher, ((ServiceViewHolder) viewHolder).logoView);
            ((ServiceViewHolder) viewHolder).priceView.setText(servicePrice);
            ((ServiceViewHolder) viewHolder).nextButton
                    .setOnClickListener(new FirstRowClick(this, i));
            ((ServiceViewHolder) viewHolder).contentLayout
                    .setOnClickListener(new SecondRowClick(this, i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 111) {
            // View.inflate with a null root gives the row no layout params from the XML root, so
            // RecyclerView applies its layout manager's default params.
            return new ServiceViewHolder(View.inflate(context, R.layout.item_nurse_service2, null));
        }
        // Unreachable, since getItemViewType only returns 111.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share view type 111.
        return 111;
    }

    // Interface for item click listener
    public interface OnItemClickListener {
        /**
         * position is the row index; item is passed as a plain Object.
         */
        void onItemClick(int position, Object item);
    }

    public void setListener(OnItemClickListener listener) {
        // Overwrites any earlier listener; passing null clears it.
        this.listener = listener;
    }

    public static class ServiceViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView starView;
        private final TextView saleView;
        private final TextView priceView;
        private final TextView nextButton;
        private final View contentLayout;
        private final View dividerView;
        private final ImageView logoView;

        /**
         * Every id is looked up once per holder; findViewById returns null for an id absent from
         * item_nurse_service2.
         */
        public ServiceViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(ViewIds.tv_name);
            starView = (TextView) view.findViewById(ViewIds.tv_star);
            saleView = (TextView) view.findViewById(ViewIds.tv_sale);
            priceView = (TextView) view.findViewById(ViewIds.tv_price);
            nextButton = (TextView) view.findViewById(ViewIds.tv_next);
            contentLayout = view.findViewById(ViewIds.rl_content);
            dividerView = view.findViewById(ViewIds.view_b);
            logoView = (ImageView) view.findViewById(ViewIds.iv_pic);
        }
    }
}
