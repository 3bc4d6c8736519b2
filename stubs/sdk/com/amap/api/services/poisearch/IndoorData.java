// Stand-in for AMap search's IndoorData (not on the class path here): indoor details of a place; read but unused.
package com.amap.api.services.poisearch;

public class IndoorData {
}
