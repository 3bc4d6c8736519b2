/*
 * Lists patients with a single row type. Each bind stretches the name view to the full screen
 * width and attaches listener objects that report item, delete and edit taps through
 * PatientActionListener. Those objects read the listener field only when tapped, so setting it
 * after binding still takes effect. The patient list is held by reference from the constructor.
 */
package app.support.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvitec.pat.msupportworker.net.res.PatientListRes;

import java.util.ArrayList;

import com.lorleren.pat.R;

public class PatientListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setListener; every click listener in this package checks it before calling.
     */
    PatientActionListener listener;
    private ArrayList<PatientListRes.PatientDetails> patients = new ArrayList<>();
    private int selectedPosition = -1;
    private Activity activity;
    Resources resources;

    public PatientListAdapter(ArrayList<PatientListRes.PatientDetails> patients, Resources resources, Activity activity) {
        this.patients = patients;
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return patients.size();
    }

    @Override
    public int getItemViewType(int pos) {
        // One row type only, so onCreateViewHolder needs just the 111 branch.
        return 111;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PatientViewHolder) {
            // The screen width is read from the activity's display on every bind. On a
            // 1080-pixel-wide screen, for example, the name view gets width 1080.
            WindowManager wm = activity.getWindowManager();
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;

            PatientViewHolder viewHolder = (PatientViewHolder) holder;
            ViewGroup.LayoutParams layoutParams = viewHolder.nameView.getLayoutParams();
            layoutParams.width = width;
            viewHolder.nameView.setLayoutParams(layoutParams);
            viewHolder.clickView.setOnClickListener(new PatientItemClickListener(this, position));

            final PatientListRes.PatientDetails patient = patients.get(position);
            String name = patient.name;
            String sex = patient.sex;
            String address = patient.dictionaryName;
            TextUtils.equals("M", sex);

            viewHolder.nameView.setText(name);
            // A tap on the name reports an item click, the same callback PatientItemClickListener
            // uses.
            viewHolder.nameView.setOnClickListener(new PatientNameClickListener(this, position));
            viewHolder.clickView.setOnClickListener(new PatientDetailClickListener(this, position));
            // The image view reports edit requests for this position.
            viewHolder.imageView.setOnClickListener(new PatientEditClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            return new PatientViewHolder(View.inflate(activity, R.layout.item_support_person, null));
        } else {
            return null;
        }
    }

    /**
     * The views are looked up once per inflated row and reused each time the holder is rebound.
     */
    public static class PatientViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ImageView imageView;
        private TextView clickView;
        private View contentLayout;

        public PatientViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_show);
            clickView = (TextView) view.findViewById(R.id.click);
            imageView = (ImageView) view.findViewById(R.id.im_change);
            contentLayout = view.findViewById(R.id.content_layout);
        }
    }

    public void setListener(PatientActionListener listener) {
        this.listener = listener;
    }

    /**
     * Every callback receives the adapter position captured when the row was last bound.
     */
    public interface PatientActionListener {
        void onItemClick(int position);

        void onDeleteClick(int position);

        void onEditClick(int position);
    }
}
