/*
 * Opens DrugPreDetailsActivity2 with the id of the recipe at the bound position, looking that
 * recipe up in the owning adapter's list only when the click happens.
 */
package app.drug.prescription.adapter;

import android.view.View;

import mroom.net.res.drugs.RecipeOrderVO;
import mroom.ui.activity.internet_drug.DrugPreDetailsActivity2;
import app.util.IntentUtil;

class PrescriptionClickListener implements View.OnClickListener {
    final RecipeOrderAdapter owner;
    final int position;

    PrescriptionClickListener(RecipeOrderAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        IntentUtil.startActivity(DrugPreDetailsActivity2.class, owner.recipes.get(position).id);
    }
}
