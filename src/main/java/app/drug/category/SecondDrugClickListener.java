/*
 * Opens DrugSearchListActivity with the id of a tapped sub-item. The data argument must be a
 * ThirdDrug, or the cast throws ClassCastException.
 */
package app.drug.category;

import com.example.mdrugs.net.res.DrugTypeListRes;
import com.example.mdrugs.ui.activity.DrugSearchListActivity;

import app.drug.adapter.SecondDrugAdapter;
import app.util.IntentUtil;

class SecondDrugClickListener implements SecondDrugAdapter.OnSubItemClickListener {
    final DrugCategoryView view;

    SecondDrugClickListener(DrugCategoryView view) {
        this.view = view;
    }

    @Override
    public void onSubItemClick(int index, Object data) {
        DrugTypeListRes.FirstDrug.SecondDrug.ThirdDrug drug = (DrugTypeListRes.FirstDrug.SecondDrug.ThirdDrug) data;
        IntentUtil.startActivity(DrugSearchListActivity.class, drug.getId());

    }
}
