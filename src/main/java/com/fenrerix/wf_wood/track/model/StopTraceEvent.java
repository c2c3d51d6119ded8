/*
 * EventBus event posted by DaemonService.stop, carrying why tracking ended.
 */
package com.fenrerix.wf_wood.track.model;

public class StopTraceEvent {
    private final TranceEndType type;

    public StopTraceEvent(TranceEndType type) {
        this.type = type;
    }

    public TranceEndType getType() {
        return type;
    }
}
