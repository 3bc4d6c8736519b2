package com.tencent.service;

/**
 * Asks for the video call's float window to be closed.
 */
public class FloatHideEvent {
}
