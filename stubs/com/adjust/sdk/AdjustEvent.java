// Stand-in for the Adjust SDK's AdjustEvent (not the Adjust SDK): keeps its token.
package com.adjust.sdk;

public class AdjustEvent {
    public final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }
}
