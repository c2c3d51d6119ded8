/*
 * Holds Result as a plain list of strings.
 */
package com.fenrerix.wf_wood.bean;

import java.util.List;

public class RouteImageBean {
    public List<String> Result;
}
