/*
 * Action that names an event, held as a plain mutable string.
 */
package com.ralvenix.puremind.android.dal.ads;

public final class EventAction implements Action {

    public String eventName;


    public final String getEventName() {
        return eventName;
    }

    public final void setEventName(String str) {
        eventName = str;
    }
}
