/*
 * Relays a tile tap from a nested ServiceDetailAdapter to the outer ServiceTypeAdapter's listener,
 * read at tap time. The position passed on is the tile's index inside its category, not the
 * category row.
 */
package app.nurse.adapter;

class ServiceDetailListenerForwarder implements ServiceDetailAdapter.OnServiceDetailClickListener{
   final ServiceTypeAdapter sa;

   ServiceDetailListenerForwarder(ServiceTypeAdapter sa){
        this.sa = sa;
    }

    public void onServiceDetailClick(int pos, Object o) {
        if ( sa.clickListener != null) {
            ServiceTypeAdapter.OnServiceTypeClickListener l =  sa.clickListener;
            l.onServiceTypeClick(pos, o);
        }
    }
}
