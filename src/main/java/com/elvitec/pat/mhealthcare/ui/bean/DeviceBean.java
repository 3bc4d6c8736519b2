package com.elvitec.pat.mhealthcare.ui.bean;

/**
 * EventBus event: a device was bound or unbound, so the device list reloads.
 */
public class DeviceBean {
}
