/*
 * EventBus event telling whether an AutoRestart of tracking succeeded.
 */
package com.fenrerix.wf_wood.track.model;

public class AutoStartTrace {
    public boolean isStart;
}
