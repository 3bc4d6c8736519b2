// Stand-in for the Baidu Map SDK's CoordType (not served here): the coordinate system of the map.
package com.baidu.mapapi;

public enum CoordType { BD09LL }
