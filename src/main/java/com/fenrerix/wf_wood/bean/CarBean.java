/*
 * Holds a paged car list: the page and total counters plus rows of Car records. Every Car field is
 * a String, including numeric-looking ones such as LOADWEIGHT and TARE, so any arithmetic needs
 * explicit parsing and a null check.
 */
package com.fenrerix.wf_wood.bean;

import java.io.Serializable;
import java.util.List;

public class CarBean {
    public int page;
    public int total;
    public List<Car> rows;

    /**
     * Serializable, so a whole Car can be put into an Intent or Bundle extra; every field must
     * stay serializable, as String is, for that to keep working.
     */
    public static class Car implements Serializable {
        public String VNAME;
        public String BILLNO;
        public String LOADWEIGHT;
        public String CARSGSW;
        public String TARE;
        public String ISIDLE;
        public String ENABLESTATE;
        public String CRSTYPE;
        public String CREATIONTIME;
        public String RTCPICURL;
        public String DLPICURL;
        public String VDEF1;
        public String VDEF5;
        public String VDEF7;
        public String VDEF9;
        public String ORGNAME;
        public String PK_ORG;
        public String CAR_COLOR_NAME;
        public String CAR_COLOR;
        public String NUMOFAXLES;
        public String POWERTYPENAME;
        public String POWERTYPE;
        public String EMISSIONNAME;
        public String EMISSION;
        public String CRSPROPNAME;
        public String CRSPROP;
        public String CRSCLASS;
        public String OWNERSHIPNAME;
        public String OWNERSHIP;
        public String OWNERSHIPTEL;
        public String CARRIERNAME;
        public String PK_CARRIER;
        public String BRANDMODEL;
        public String ENGINENO;
        public String VIN;
        public String UNLOADTYPENAME;
        public String UNLOADTYPE;
        public String VDEF16;
        public String RTCNO;
        public String POLICYEDATE;
        public String VDEF22;
        public String ISDANGER;
    }
}
