// Stand-in for the Baidu bike navigation SDK's BikeRoutePlanError (not served here): why a plan failed.
package com.baidu.mapapi.bikenavi.model;

public enum BikeRoutePlanError { }
