/*
 * Carries no fields or methods; only its type tells receivers apart.
 */
package consult.event;

public class OrderRefreshEvent {
}
