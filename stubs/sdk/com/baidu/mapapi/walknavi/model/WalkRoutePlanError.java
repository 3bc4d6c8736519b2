// Stand-in for the Baidu walk navigation SDK's WalkRoutePlanError (not served here): why a plan failed.
package com.baidu.mapapi.walknavi.model;

public enum WalkRoutePlanError { }
