/*
 * Carries no data, so a receiver can react only to its type.
 */
package modulebase.ui.event;

public class CodePaySuccessEvent {
}
