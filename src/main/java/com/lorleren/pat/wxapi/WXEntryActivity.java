/*
 * Empty subclass that inherits all WeChat share and pay result handling from
 * MBaseWXResultActivity.
 */
package com.lorleren.pat.wxapi;

public class WXEntryActivity extends MBaseWXResultActivity {
}
