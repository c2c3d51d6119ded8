/*
 * Pairs name and ip strings; it is Serializable, and the no-arg constructor leaves both fields
 * null.
 */
package com.fenrerix.wf_wood.bean;

import java.io.Serializable;

public class ServerIpBean implements Serializable {
    public String name;
    public String ip;

    public ServerIpBean() {
    }

    public ServerIpBean(String name, String ip) {
        this.name = name;
        this.ip = ip;
    }
}
