/*
 * Empty subclass of MBaseEvent that adds no fields or behavior of its own.
 */
package app.common.event;

import modulebase.ui.event.MBaseEvent;

public class AppEvent extends MBaseEvent {



}
