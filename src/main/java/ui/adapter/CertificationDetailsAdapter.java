/*
 * Lists the detail entries of one certification, each row holding an optional subtitle, an
 * optional text and an optional image. onBindViewHolder shows each of the three views only when
 * its field is non-empty and sets it to GONE otherwise. When an entry has an image URL, tapping
 * the image creates a QualificationImageClickListener, which reads the same details list and uses
 * this adapter's previewer to open that one image.
 */
package ui.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.image.ImageLoader2;
import app.picker2.ImagePicker;
import com.lorleren.pat.R;
import modulebase.net.res.check.CheckCertificationRes;

public class CertificationDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-private so QualificationImageClickListener can fetch the tapped entry's image URL by
     * position.
     */
    ArrayList<CheckCertificationRes.CheckCertificationDetailsObj> details = new ArrayList<>();
    private int selectedPosition = -1;
    private Activity activity;
    Resources resources;
    /**
     * Package-private so the image click listener can open previews through it.
     */
    ImagePicker previewer;

    public CertificationDetailsAdapter(ArrayList<CheckCertificationRes.CheckCertificationDetailsObj> details, Resources resources, Activity activity) {
        this.details = details;
        this.activity = activity;
        this.resources = resources;
        previewer = new ImagePicker(activity);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof DetailsViewHolder) {
            CheckCertificationRes.CheckCertificationDetailsObj subobj = details.get(i);
            // TextUtils.isEmpty is true for null as well as an empty string, so the text set below
            // is never the word null. The else branch hides a view that an earlier binding of this
            // recycled row may have left visible, and the same holds for the two checks that
            // follow.
            if (!TextUtils.isEmpty(subobj.qualificationSubname)) {
                ((DetailsViewHolder) viewHolder).tipsView.setText("" + subobj.qualificationSubname);
                ((DetailsViewHolder) viewHolder).tipsView.setVisibility(View.VISIBLE);
            } else {
                ((DetailsViewHolder) viewHolder).tipsView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(subobj.content)) {
                ((DetailsViewHolder) viewHolder).contentView.setText("" + subobj.content);
                ((DetailsViewHolder) viewHolder).contentView.setVisibility(View.VISIBLE);
            } else {
                ((DetailsViewHolder) viewHolder).contentView.setVisibility(View.GONE);
            }
            // The launcher icon resource is passed to ImageLoader2 together with the URL. The
            // click listener is only attached when there is a URL; a row without one may keep an
            // older listener, but a GONE view receives no touches.
            if (!TextUtils.isEmpty(subobj.qualificationImgUrl)) {
                ImageLoader2.loadImage(activity, subobj.qualificationImgUrl, R.mipmap.ic_launcher, ((DetailsViewHolder) viewHolder).picView);
                ((DetailsViewHolder) viewHolder).picView.setVisibility(View.VISIBLE);
                ((DetailsViewHolder) viewHolder).picView.setOnClickListener(new QualificationImageClickListener(this, i));
            } else {
                ((DetailsViewHolder) viewHolder).picView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Only type 111, the value getItemViewType returns for every position, gets a holder, so
        // the two constants must match.
        if (i == 111) {
            return new DetailsViewHolder(View.inflate(activity, R.layout.item_all_certification_details, null));
        }
        return null;
    }

    // Single view type for every item.
    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    public static class DetailsViewHolder extends RecyclerView.ViewHolder {
        private TextView tipsView;
        private TextView contentView;
        private ImageView picView;

        public DetailsViewHolder(View view) {
            super(view);
            tipsView = (TextView) view.findViewById(R.id.tv_tips);
            contentView = (TextView) view.findViewById(R.id.tv_content);
            picView = (ImageView) view.findViewById(R.id.iv_pic);
        }
    }
}
