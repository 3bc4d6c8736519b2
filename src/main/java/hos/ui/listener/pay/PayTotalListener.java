package hos.ui.listener.pay;

/**
 * Told by ProjectPayAdapter whenever the sum of the fixed and chosen items changes.
 */
public interface PayTotalListener {
    void onTotalChanged(double total, boolean allChecked, boolean allFixed);
}
