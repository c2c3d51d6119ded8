/*
 * Holds the server base address and the request paths. SERVER_IP and SERVER_IMG_IP copy the first
 * baseUrl entry once, when the class loads. Changing baseUrl later does not move them; they must
 * be reassigned directly. Each path starts with a slash and is joined to a base address, as in
 * WeighFragment's request.
 */
package com.fenrerix.wf_wood.global;

/**
 * 服务器地址与接口
 */
public class Api {
    // 内置地址，第一项为默认地址（联通）
    public static String[] baseUrl = {"http://203.0.113.10:6001"};
    public static String SERVER_IP = baseUrl[0];
    public static String SERVER_IMG_IP = baseUrl[0];

    public static String checkTraceStatus = "/common/assignplan/checkTraceStatus";
    public static String addReceivedTran = "/common/assignplan/addReceivedTran";
    public static String getOrderList = "/common/assignplan/GetPageList";
    public static String getPlanList = "/zc/dy_assignplan/GetPlanList";
    public static String grapOrder = "/zc/dy_assignplan/GrapOrder";
    public static String getInOrderList = "/zc/dy_assignplan_dtl/GetPageList";
    public static String getInOrderDetail = "/zc/dy_assignplan_dtl/GetFormJson";
    public static String setTranOrderStatus = "/zc/dy_assignplan_dtl/UpdateStatus";
    public static String updateTrailerNum = "/zc/dy_assignplan_dtl/UpdateTrailer";
    public static String helpVideo = "/doc/help.mp4";
}
