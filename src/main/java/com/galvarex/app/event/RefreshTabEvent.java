/*
 * Event value holding the int type code given to its constructor.
 */
package com.galvarex.app.event;

public class RefreshTabEvent {

    public int type;

    public RefreshTabEvent(int type) {
        this.type = type;
    }
}
