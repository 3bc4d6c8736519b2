// Stand-in for AMap search's SuggestionCity (not on the class path here): a city suggested for a search;
// the code only logs lists of them.
package com.amap.api.services.core;

public class SuggestionCity {
}
