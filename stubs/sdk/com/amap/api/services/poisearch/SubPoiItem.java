// Stand-in for AMap search's SubPoiItem (not on the class path here): a place inside a place; the code only
// logs lists of them.
package com.amap.api.services.poisearch;

public class SubPoiItem {
}
