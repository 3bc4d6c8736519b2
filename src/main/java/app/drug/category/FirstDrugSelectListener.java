/*
 * Reacts to a tap on a first-level category. The last position gives bottomView a rounded-corner
 * background and the others get flat gray. The listener then stores the index, refills the second
 * list and highlights that position.
 */
package app.drug.category;

import app.drug.adapter.FirstDrugAdapter;
import app.res2.AppColorRes;
import app.res2.DrawableIds;

class FirstDrugSelectListener implements FirstDrugAdapter.OnItemSelectListener {
    final DrugCategoryView view;

    FirstDrugSelectListener(DrugCategoryView view) {
        this.view = view;
    }

    @Override
    public void onItemSelected(int position) {
        if (position == view.firstDrugs.size() - 1) {
            view.bottomView.setBackgroundResource(DrawableIds.shape_coner_10_gray_right_up);
        } else {
            view.bottomView.setBackgroundResource(AppColorRes.gray_f0);
        }


        view.selectedIndex = position;
        view.refreshSecondList();
        view.firstAdapter.setSelectedPosition(view.selectedIndex);
    }
}
