/*
 * Declares an empty class with no fields or methods.
 */
package app.event3;

public class PlaceholderEvent {

}
