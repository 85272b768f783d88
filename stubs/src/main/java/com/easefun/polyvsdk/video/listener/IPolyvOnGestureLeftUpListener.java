// Plain stand-in for a Polyv SDK gesture listener (not the real SDK): begin on the first event
// of a gesture, end on its last.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLeftUpListener {
    void callback(boolean begin, boolean end);
}
