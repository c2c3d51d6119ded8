/*
 * Holds PRICE, VMEMO and FEEDBACK strings in a single Result object.
 */
package com.fenrerix.wf_wood.bean;

// 运单的运费及其反馈
public class YFBean {
    public ResultBean Result;

    public static class ResultBean {
        public String PRICE;
        public String VMEMO;
        public String FEEDBACK;
    }
}
