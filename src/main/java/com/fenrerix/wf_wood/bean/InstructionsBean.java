/*
 * Paged list of Instructions rows, each with TITLENAME, ENCLOSURE and CREATIONTIME strings.
 */
package com.fenrerix.wf_wood.bean;

import java.util.List;

public class InstructionsBean {
    public int page;
    public int total;
    public List<Instructions> rows;

    public static class Instructions {
        public String TITLENAME;
        public String ENCLOSURE;
        public String CREATIONTIME;
    }
}
