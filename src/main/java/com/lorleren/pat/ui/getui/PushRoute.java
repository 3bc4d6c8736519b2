/*
 * Holds a push's notification target activity and the events to post.
 */
package com.lorleren.pat.ui.getui;

import java.util.ArrayList;
import java.util.List;

import modulebase.ui.event.MBaseEvent;

public class PushRoute {
    public Class<?> targetClass;
   public  List<MBaseEvent> events = new ArrayList<>();
}
