/*
 * Adds nothing to WXEntryActivity, so pay results go through the same inherited handling.
 */
package com.lorleren.pat.wxapi;

public class WXPayEntryActivity extends WXEntryActivity {
}
