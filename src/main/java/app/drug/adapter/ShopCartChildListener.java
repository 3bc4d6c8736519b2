/*
 * Adapts one hospital row's DrugCartListener callbacks to ShopCartListener by prefixing the
 * hospital position captured at bind. For example, onItemChecked(3, true) from the drugs of
 * hospital 0 arrives as onDrugItemChecked(0, 3, true). Each call looks up the outer listener at
 * that moment and drops the event when none is set.
 */
package app.drug.adapter;

class ShopCartChildListener implements DrugCartAdapter.DrugCartListener {
    final ShopCartAdapter adapter;
    final int position;

    ShopCartChildListener(ShopCartAdapter shopCartAdapter, int position) {
        this.adapter = shopCartAdapter;
        this.position = position;
    }

    @Override
    public void onItemClick(int drugPosition) {
        if (adapter.listener != null) {
            adapter.listener.onDrugItemClick(position, drugPosition);
        }
    }

    @Override
    public void onItemDelete(int drugPosition) {
        if (adapter.listener != null) {
            adapter.listener.onDrugItemDelete(position, drugPosition);
        }
    }

    /**
     * count arrives as the drug row computed it, either typed into the field or produced by the
     * plus and minus buttons.
     */
    @Override
    public void onAmountChange(int drugPosition, int count) {
        if (adapter.listener != null) {
            adapter.listener.onDrugAmountChange(position, drugPosition, count);
        }
    }

    @Override
    public void onItemCheckedToDelete(int drugPosition, boolean checked) {
        if (adapter.listener != null) {
            adapter.listener.onDrugItemCheckedToDelete(position, drugPosition, checked);
        }
    }

    @Override
    public void onItemChecked(int drugPosition, boolean checked) {
        if (adapter.listener != null) {
            adapter.listener.onDrugItemChecked(position, drugPosition, checked);
        }
    }
}
