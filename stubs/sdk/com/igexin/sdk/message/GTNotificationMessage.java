// Stand-in for the Getui push SDK's notification message (com.igexin.sdk.message): only a
// parameter type of GTIntentService's callbacks here.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
