/*
 * Shows service cards in a RecyclerView, each with an image, name, price and billing-period label.
 * Binding loads the icon through ImageLoader2, passing the launcher icon resource along, and
 * registers an AspectRatioLayoutListener on the image's view tree. The label and background are
 * then chosen from the type and ysServiceType strings. Taps go to a ServiceDetailItemClickListener
 * built with this adapter and the row index, and ServiceSelectListener is the callback shape that
 * carries an index together with its ServiceDetails.
 */
package app.support.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader2;
import app.res4.DrawableIds;
import com.lorleren.pat.R;

import com.elvitec.pat.msupportworker.net.res.SupportServiceListRes;

import java.util.ArrayList;

public class ServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Unlike the chip adapters' lists, this one is package-private, so other classes in this
     * package can reach it. It is the caller's list itself, not a copy.
     */
    ArrayList<SupportServiceListRes.ServiceDetails> services = new ArrayList<>();
    private final static int ITEM_TYPE_ITEM1 = 111;
    private Context context;
    Resources resources;
    ServiceSelectListener listener;
    private int selectedPosition = -1;

    public ServiceAdapter(ArrayList<SupportServiceListRes.ServiceDetails> services, Resources resources, Context context) {
        this.services = services;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ServiceViewHolder) {
            final SupportServiceListRes.ServiceDetails service = services.get(position);
            final ServiceViewHolder holder = (ServiceViewHolder) viewHolder;
            // On each bind a new global-layout listener is registered with this adapter and the
            // current holder. The view tree calls it after layout passes.
            holder.picView.getViewTreeObserver().addOnGlobalLayoutListener(new AspectRatioLayoutListener(this, viewHolder));
            String url = service.outShowServiceIcon;
            ImageLoader2.loadImage(context, url, R.mipmap.ic_launcher, holder.picView);
            // The price text is the currency sign followed by servicePrice as given, so 299 shows
            // as ￥299.
            holder.priceView.setText("￥"+service.servicePrice);
            // Type 1 is monthly. Type 3 is monthly only when ysServiceType is 1 and daily
            // otherwise. Any other type, null included, is daily. For example, type 3 with
            // ysServiceType 2 gives the /天 label and the support background.
            String type = service.type;
            if (TextUtils.equals("1",type)){//月
                // The monthly label includes the day count, so a serviceDay of 26 gives 起/月(26天).
                holder.timeView.setText("起/月(" + service.serviceDay + "天)");
                holder.rootView.setBackgroundResource(DrawableIds.selector_background_white_grayf0);
            }else if (TextUtils.equals("3",type)){
                if (TextUtils.equals("1",service.ysServiceType)){//月
                    holder.timeView.setText("起/月(" + service.serviceDay + "天)");
                    holder.rootView.setBackgroundResource(DrawableIds.selector_background_white_grayf0);
                }else {//日
                    holder.timeView.setText("/天");
                    holder.rootView.setBackgroundResource(DrawableIds.selector_background_support);
                }
            }else {//日
                holder.timeView.setText("/天");
                holder.rootView.setBackgroundResource(DrawableIds.selector_background_support);
            }
            holder.nameView.setText(service.serviceName);
            // The click listener is built per bind with the current position, so it follows
            // positions as of the last rebind.
            holder.rootView.setOnClickListener(new ServiceDetailItemClickListener(this,position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_ITEM1) {
            // This uses its own card layout, unlike the chip adapters, and the null parent means
            // the root layout params are not resolved against the RecyclerView.
            return new ServiceViewHolder(View.inflate(context, R.layout.item_support_service2, null));
        }
        return null;
    }

    public void setListener(ServiceSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the card's child views once per holder so that binding only sets their values.
     */
    public static class ServiceViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private final TextView descView;
        private final TextView priceView;
        private final TextView timeView;
        ImageView picView;
        private View rootView;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            descView = (TextView) itemView.findViewById(R.id.tv_des);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            picView = (ImageView) itemView.findViewById(R.id.im_pic);
            rootView = itemView.findViewById(R.id.rv_item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_ITEM1;
    }

    public interface ServiceSelectListener {
        /**
         * Delivers both the chosen index and the details object at that index.
         */
        public void onServiceSelected(int position , SupportServiceListRes.ServiceDetails details);
    }
}
