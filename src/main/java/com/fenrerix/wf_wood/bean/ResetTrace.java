/*
 * Holds in Result the six values that App.startTrace hands to DaemonService.start: pkAssignPlan,
 * driver, car, both addresses and material.
 */
package com.fenrerix.wf_wood.bean;

public class ResetTrace {
    public Order Result;

    public static class Order {
        public String PK_ASSIGNPLAN;
        public String DRIVER_NAME;
        public String CAR_NAME;
        public String SENDADDRESS;
        public String RECEIVEADDRESS;
        public String MATERIALNAME;
    }
}
