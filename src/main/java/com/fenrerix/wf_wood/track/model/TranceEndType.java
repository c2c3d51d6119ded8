/*
 * Reason passed to DaemonService.stop and forwarded in StopTraceEvent.
 */
package com.fenrerix.wf_wood.track.model;

/**
 * 运输服务结束原因
 */
public enum TranceEndType {
    SignOrder, LoginOut
}
