/*
 * Builds the around-search request URL by adding table id, center, limit, page and key to a string
 * resource; each added parameter starts with &, so the resource must already hold a query.
 */
package com.dortefen.jiansport.vender.amap;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.TMGetResouseUtils;

public class TMAMapYunSearchUrl {

    public static String getAroundSearch(String key, String tableid,String center,String limit,String page) {
        String url = TMGetResouseUtils.getString(R.string.map_request_around_search)
                + "&tableid=" + tableid + "&center=" + center + "&limit=" + limit + "&page=" + page + "&key=" + key;
        return url;
    }
}
