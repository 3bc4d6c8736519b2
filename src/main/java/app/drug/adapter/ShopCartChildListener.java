package app.drug.adapter;

/**
 * Links one shop row's drug list to ShopCartListener. Every callback puts the shop position
 * captured at bind time in front of the drug position. Nothing is sent when no listener is set.
 */
class ShopCartChildListener implements DrugCartAdapter.DrugCartListener {
    final ShopCartAdapter adapter;
    final int position;

    ShopCartChildListener(ShopCartAdapter shopCartAdapter, int i) {
        this.adapter = shopCartAdapter;
        this.position = i;
    }

    @Override
    public void onItemClick(int i) {
        if (adapter.listener != null) {
            adapter.listener.onDrugItemClick(position, i);
        }
    }

    @Override
    public void onItemDelete(int i) {
        if (adapter.listener != null) {
            adapter.listener.onDrugItemDelete(position, i);
        }
    }

    @Override
    public void onAmountChange(int i, int i2) {
        if (adapter.listener != null) {
            adapter.listener.onDrugAmountChange(position, i, i2);
        }
    }

    @Override
    public void onItemCheckedToDelete(int i, boolean z) {
        if (adapter.listener != null) {
            adapter.listener.onDrugItemCheckedToDelete(position, i, z);
        }
    }

    @Override
    public void onItemChecked(int i, boolean z) {
        if (adapter.listener != null) {
            adapter.listener.onDrugItemChecked(position, i, z);
        }
    }
}
