/*
 * When an amount is picked in the reward list, copies it into the activity's money input and puts
 * the cursor after its last character.
 */
package dranodor.ui.activity.nurse;

import app.nurse.adapter.RelationshipAdapter;

class ItemTextCallback implements RelationshipAdapter.RelationshipListener {
    final MoneyListCallback callback;

    ItemTextCallback(MoneyListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onMoneySelected(String money) {
        this.callback.activity.moneyInput.setText(money);
        this.callback.activity.moneyInput.setSelection(money.length());
    }
}
