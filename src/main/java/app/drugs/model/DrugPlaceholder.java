/*
 * Declares an empty public class with no fields or methods.
 */
package app.drugs.model;

public class DrugPlaceholder {
}
