package com.elvitec.pat.mhealthcare.ui.bean;

/**
 * EventBus event: the authorisation and blood-sugar lists reload when it is posted.
 */
public class MyRefreshBean {
}
