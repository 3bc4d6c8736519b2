/*
 * Shows a RecyclerView list of certification records, one text row per record showing its
 * qualification name. onCreateViewHolder inflates item_all_certification for the single view type,
 * and CertificationViewHolder keeps the row's tv_tips text view. onBindViewHolder fills that view
 * and attaches a CertificationClickListener, which reads the clicked record back from the same
 * certifications list by index. The list is held by reference, so a later bind shows changes the
 * caller has made to it.
 */
package ui.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.picker2.ImagePicker;
import com.lorleren.pat.R;
import modulebase.net.res.check.CheckCertificationRes;

public class CertificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-private so CertificationClickListener can read the clicked record from it.
     */
    ArrayList<CheckCertificationRes.CheckCertificationObj> certifications = new ArrayList<>();
    private int selectedPosition = -1;
    private Activity activity;
    Resources resources;
    private ImagePicker previewer;

    public CertificationAdapter(ArrayList<CheckCertificationRes.CheckCertificationObj> certifications, Resources resources, Activity activity) {
        this.certifications = certifications;
        this.activity = activity;
        this.resources = resources;
        previewer = new ImagePicker(activity);
    }

    @Override
    public int getItemCount() {
        return certifications.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof CertificationViewHolder) {
            // String concatenation converts qualificationName, so a null name is shown as the text
            // null; the listener below keeps the index this row was bound at.
            CheckCertificationRes.CheckCertificationObj obj = certifications.get(i);
            ((CertificationViewHolder) viewHolder).nameView.setText("" + obj.qualificationName);

            ((CertificationViewHolder) viewHolder).nameView.setOnClickListener(new CertificationClickListener(this, i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Only type 111, the value getItemViewType returns for every position, gets a holder, so
        // the two constants must stay equal.
        if (i == 111) {
            return new CertificationViewHolder(View.inflate(activity, R.layout.item_all_certification, null));
        }
        return null;
    }

    // Single view type for every item.
    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    public static class CertificationViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public CertificationViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_tips);
        }
    }
}
