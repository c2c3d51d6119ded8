/*
 * Start and Restart report to the server; the others only resume tracking.
 */
package com.fenrerix.wf_wood.track.model;

/**
 * 运输服务开启方式
 */
public enum TraceStartType {
    Start, Restart, AutoRestart, SignFailRestart
}
