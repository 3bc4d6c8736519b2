package com.tencent.service;

/**
 * Asks for the service float window to be shown; userId is the user it is for.
 */
public class ServiceFloatShowEvent {
    public String userId;
}
