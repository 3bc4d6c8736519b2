/*
 * An empty interface; the guide adapters only check whether an instance is set.
 */
package app.guide.adapter;

public interface MapEntryComparator {
}
