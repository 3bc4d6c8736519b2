// Stand-in for the Baidu Location SDK's Poi (not served here): a place near a fix; the code only keeps lists of them.
package com.baidu.location;

public class Poi {
}
