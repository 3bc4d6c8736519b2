/*
 * Feeds a RecyclerView with institution rows (classification, organization, service time, picture,
 * distance, price) and an optional footer row that shows either a loading spinner or an
 * end-of-list text. Row count and view type both depend on the loading and noMore flags, so
 * callers change loading through setLoading, which refreshes the whole list. Each bound row gets a
 * fresh InstitutionItemClickListener that carries its position and reports the tap through the
 * adapter's listener field. View type 111 marks an institution row and 112 the footer, and
 * onCreateViewHolder must map these same two values.
 */
package app.vaccine.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.drawable.DrawableResources;
import com.lorleren.pat.R;
import app.image.ImageLoader2;
import app.util.AppHelper;

import com.lorleren.vaccine.net.res.VaccineInstitutionListRes;

import java.util.ArrayList;

public class InstitutionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Footer views of the most recently bound load-more holder
    private TextView bottomText;
    private View loadingView;
    Resources resources;
    private Context context;
    private int page = 0;
    private boolean loading = false;
    private boolean noMore = false;
    private ArrayList<VaccineInstitutionListRes.VaccineInstitutionListObjDe> institutions = new ArrayList<>();

    /**
     * Package-private so InstitutionItemClickListener can read it when a tap happens; while it is
     * null, taps are dropped.
     */
    InstitutionClickListener listener;

    /**
     * Keeps the caller's list itself, not a copy, so changes the caller makes to it appear only
     * after a notify call.
     */
    public InstitutionAdapter(ArrayList<VaccineInstitutionListRes.VaccineInstitutionListObjDe> institutions, Resources resources, Context context) {
        this.institutions = institutions;
        this.context = context;
        this.resources = resources;
    }


    @Override
    public int getItemCount() {
        // With loading or noMore set, one extra position at the end holds the footer; for example,
        // 10 institutions give 11 rows.
        if (loading) {
            return institutions.size() + 1;
        }
        if (noMore) {
            return institutions.size() + 1;
        }
        return institutions.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Positions below the list size are institution rows (111), and the single extra position
        // equal to the size is the footer (112).
        if (loading) {
            if (position < institutions.size()) {
                return 111;
            } else {
                return 112;
            }
        }

        if (noMore) {
            if (position < institutions.size()) {
                return 111;
            } else {
                return 112;
            }
        }

        // With neither flag set there is no footer row, so every position is an institution row.
        return 111;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InstitutionViewHolder) {
            // Indexing institutions directly works because the footer position always gets view
            // type 112 and so a footer holder.
            VaccineInstitutionListRes.VaccineInstitutionListObjDe item = institutions.get(position);
            ((InstitutionViewHolder) holder).nameView.setText(item.classificationName);
            ((InstitutionViewHolder) holder).hospitalView.setText(item.organizationName);
            ((InstitutionViewHolder) holder).descView.setText(item.serviceTime);
            ImageLoader2.loadImage(context, item.organizationPic, DrawableResources.ic_launcher, ((InstitutionViewHolder) holder).picView);
            String distance = item.changeDistance;
            // INVISIBLE rather than GONE keeps the distance view's space. The VISIBLE branch is
            // needed because a recycled holder may still be hidden from an earlier row.
            if (TextUtils.isEmpty(distance)) {
                ((InstitutionViewHolder) holder).distanceView.setVisibility(View.INVISIBLE);
            } else {
                ((InstitutionViewHolder) holder).distanceView.setVisibility(View.VISIBLE);
                ((InstitutionViewHolder) holder).distanceView.setText(distance);
            }
            // The price is given in cents
            ((InstitutionViewHolder) holder).priceView.setText("￥ " + item.servicePrice / 100.0);
            ((InstitutionViewHolder) holder).contentView.setOnClickListener(new InstitutionItemClickListener(this, position));
        } else if (holder instanceof InstitutionLoadMoreViewHolder) {

            // Uses the footer views of the holder being bound. With
            // neither flag set, the footer row is not in the list.
            InstitutionLoadMoreViewHolder footer = (InstitutionLoadMoreViewHolder) holder;
            // Kept in fields so setLoading can stop the spinner later without a holder reference.
            bottomText = footer.bottomText;
            loadingView = footer.loadingView;
            if (loading) {
                bottomText.setText("正在加载...");
                loadingView.setVisibility(View.VISIBLE);
                // The rotation keeps running until setLoading(false) or the noMore branch clears
                // it.
                AppHelper.startRotateAnimation(loadingView);
            } else if (noMore) {
                loadingView.clearAnimation();
                loadingView.setVisibility(View.GONE);
                bottomText.setText("没有更多了");
            }
        }
    }

    /**
     * Returns null for any view type other than 111 and 112; getItemViewType produces only these
     * two.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            // Inflating with a null parent means the layout root's XML width and height are not
            // turned into LayoutParams.
            View view = View.inflate(context, R.layout.item_institution_details, null);
            return new InstitutionViewHolder(view);
        } else if (viewType == 112) {
            View view = View.inflate(context, R.layout.item_load_more_bottom, null);
            return new InstitutionLoadMoreViewHolder(view);
        }
        return null;
    }

    /**
     * Can be set or replaced at any time, because each row's click listener reads this field only
     * when the tap happens.
     */
    public void setOnInstitutionClickListener(InstitutionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stops the spinner before notifying, because once loading is off and noMore is unset, the
     * footer row drops out and is not bound again. loadingView stays null until a footer holder
     * has been bound.
     */
    public void setLoading(boolean isLoading) {
        loading = isLoading;
        if (!this.loading && loadingView != null) {
            loadingView.clearAnimation();
        }
        // Recomputes the count and view types, so the footer row appears when loading turns on and
        // disappears when both flags are off.
        notifyDataSetChanged();
    }

    /**
     * Looks up the views of item_institution_details once per holder, so binding does not search
     * the view tree again.
     */
    public static class InstitutionViewHolder extends RecyclerView.ViewHolder {
        private final TextView distanceView;
        private final TextView priceView;
        private final View contentView;
        private final ImageView picView;
        private final TextView nameView;
        private final TextView hospitalView;
        private final TextView descView;

        public InstitutionViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_name);
            priceView = view.findViewById(R.id.tv_price);
            hospitalView = view.findViewById(R.id.tv_hos_name);
            distanceView = view.findViewById(R.id.tv_distance);
            descView = view.findViewById(R.id.tv_des);
            picView = view.findViewById(R.id.iv_hos);
            contentView = view.findViewById(R.id.ll_content);
        }
    }

    /**
     * Keeps its own footer views; the adapter takes them from the holder it binds.
     */
    public static class InstitutionLoadMoreViewHolder extends RecyclerView.ViewHolder {
        private final TextView bottomText;
        private final View loadingView;

        public InstitutionLoadMoreViewHolder(View view) {
            super(view);
            bottomText = (TextView) view.findViewById(R.id.tv_bottom);
            loadingView = view.findViewById(R.id.iv_loading);
        }

    }

    /**
     * Receives the row position that was captured when the row was bound.
     */
    public interface InstitutionClickListener {
        void onInstitutionClick(int position);
    }

}
