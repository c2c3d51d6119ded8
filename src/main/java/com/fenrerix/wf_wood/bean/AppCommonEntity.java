/*
 * Pairs a name and an id string, both set by the constructor.
 */
package com.fenrerix.wf_wood.bean;

public class AppCommonEntity {
    public String name;
    public String id;

    public AppCommonEntity(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
