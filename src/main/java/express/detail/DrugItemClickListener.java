/*
 * Holds the drug detail page as the drug adapter's listener; it overrides no callback of its own.
 */
package express.detail;

import app.express.adapter.ExpressDetailsAdapter;

class DrugItemClickListener implements ExpressDetailsAdapter.DetailsListener {
    final ExpressDrugDetailPage owner;

    DrugItemClickListener(ExpressDrugDetailPage owner) {
        this.owner = owner;
    }
}
