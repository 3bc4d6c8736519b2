// Stand-in for the Getui push SDK's command result message (com.igexin.sdk.message): only a
// parameter type of GTIntentService's callbacks here.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
