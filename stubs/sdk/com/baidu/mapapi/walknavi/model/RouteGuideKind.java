// Stand-in for the Baidu walk/bike navigation SDK's RouteGuideKind (not served here): the kind of a turn
// instruction; no guidance runs here, so it has no values.
package com.baidu.mapapi.walknavi.model;

public enum RouteGuideKind { }
