/*
 * Passes item actions from a ThirdDrugAdapter to the owning SecondDrugAdapter's listener as
 * sub-item clicks, and drops them when no listener is set.
 */
package app.drug.adapter;

class ItemEventForwarder implements ThirdDrugAdapter.ItemCallback {
    final SecondDrugAdapter owner;

    ItemEventForwarder(SecondDrugAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onItemAction(int position, Object object) {
        if(owner.listener != null){
            owner.listener.onSubItemClick(position,object);
        }
    }

}
