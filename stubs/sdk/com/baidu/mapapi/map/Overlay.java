// Stand-in for the Baidu Map SDK's Overlay (not served here): something added to the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
