/*
 * Subclass of the push SDK's PushService that adds no behavior.
 */
package com.lorleren.pat.ui.getui;

import com.igexin.sdk.PushService;

public class MyPushService extends PushService {
}
