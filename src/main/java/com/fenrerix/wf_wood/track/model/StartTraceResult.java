/*
 * Posted by DaemonService with the outcome of starting tracking.
 */
package com.fenrerix.wf_wood.track.model;

public class StartTraceResult {
    public boolean isStart;
}
