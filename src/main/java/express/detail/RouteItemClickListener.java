/*
 * Holds the detail page as the route adapter's listener; it overrides no callback of its own.
 */
package express.detail;

import app.express.adapter.ExpressRecordsAdapter;

class RouteItemClickListener implements ExpressRecordsAdapter.RecordsListener {
    final ExpressDetailPage owner;

    RouteItemClickListener(ExpressDetailPage owner) {
        this.owner = owner;
    }
}
