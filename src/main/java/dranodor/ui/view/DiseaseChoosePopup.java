/*
 * Lets the user pick one disease from a list. setDiseases must run before the popup shows, because
 * it installs the DiseaseAdapter with a DiseasePickListener. That listener records the picked
 * index here, reports the disease and closes the popup. onShow then passes the index back to the
 * adapter so the earlier pick is marked again.
 */
package dranodor.ui.view;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.nurse.adapter.DiseaseAdapter;

import java.util.ArrayList;

import app.popup4.BasePopup;
import dranodor.net.res.nurse.DiseaseRes;

public class DiseaseChoosePopup extends BasePopup implements View.OnClickListener {

    private RecyclerView diseaseList;

    ArrayList<DiseaseRes.DiseaseDetail> diseases = new ArrayList<>();
    /**
     * Stays -1 until a disease is picked; DiseasePickListener sets it.
     */
    int selectedIndex = -1;

    private DiseaseAdapter diseaseAdapter;

    public DiseaseChoosePopup(Activity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() ==R.id.im_cancel) {
            dismiss();
        }
    }

    @Override
    protected void onShow() {
        diseaseAdapter.setSelectedPosition(selectedIndex);
        super.onShow();
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_nurse_choose_disease);
        findView(R.id.im_cancel).setOnClickListener(this);
        diseaseList = (RecyclerView) findView(R.id.rc_disease);
        diseaseList.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * Keeps the caller's list by reference and builds a new adapter on every call, so the adapter
     * shows that same list object.
     */
    public void setDiseases(ArrayList<DiseaseRes.DiseaseDetail> diseases) {
        this.diseases = diseases;
        diseaseAdapter = new DiseaseAdapter(this.diseases, activity.getResources(), activity, diseaseList);
        diseaseList.setAdapter(diseaseAdapter);
        diseaseAdapter.setOnDiseaseClickListener(new DiseasePickListener(this));
        diseaseAdapter.notifyDataSetChanged();
    }
}
