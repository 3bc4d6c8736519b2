/*
 * Event naming a target class and an int type for order tabs.
 */
package mhos.ui.event;

public class OrderTabEvent {

    public Class<?> cls;
    public int type;
}
