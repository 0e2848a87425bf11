// Stand-in for com.baidu.mapapi.search.core.SearchResult (Baidu map SDK): the outcome of a search,
// RESULT_NOT_FOUND unless the search found something.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_ROURE_ADDR
    }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
