package app.drug.shop.ui.model;

/** Posted on the EventBus when the cart changes, so the mall header reloads its cart count. */
public class DrugBackEvent {
}
