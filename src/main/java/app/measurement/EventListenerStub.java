/*
 * Provides one shared listener instance whose handler checks the event for null and then throws on
 * every call.
 */
package app.measurement;

import events.Event;
import events.EventListener;

import java.util.Objects;

public  final class EventListenerStub implements EventListener {

    public static final EventListenerStub INSTANCE = new EventListenerStub();

    @Override
    public final void onEvent(Event event) {
        Objects.requireNonNull(event);
        // Always fails with a NullPointerException.
        throw null;
    }

}
