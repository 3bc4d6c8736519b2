// Stand-in for the Baidu Search SDK's SuggestionSearch (not served here): only released by the code.
package com.baidu.mapapi.search.sug;

public class SuggestionSearch {
    public void destroy() {
    }
}
