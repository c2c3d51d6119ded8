/*
 * Holds a material class tree in Result; each node has text and value strings and can nest
 * ChildNodes of the same type.
 */
package com.fenrerix.wf_wood.bean;

import java.util.List;

public class MaterialClassBean {
    public List<BaseMaterialType> Result;

    public static class BaseMaterialType {
        public String text;
        public String value;
        public List<BaseMaterialType> ChildNodes;
    }
}
