/* Stand-in for Baidu map's POI record (com.baidu.mapapi.search.core), which cannot be had here. */
package com.baidu.mapapi.search.core;

public class PoiInfo {
    public String name;
    public String address;
}
