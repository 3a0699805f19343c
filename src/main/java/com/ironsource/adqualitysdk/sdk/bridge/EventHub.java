/*
 * One hub that is itself a listener: onEvent forwards the name and the same argument list to each
 * registered listener in registration order. A listener registered twice hears each event twice.
 * The copy-on-write list allows registering during delivery, but a listener added mid-delivery
 * misses that event.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Passes each event the scripts raise on to every registered listener. */
final class EventHub implements EventListener {
    private static final EventHub INSTANCE = new EventHub();
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    private EventHub() {
    }

    static EventHub getInstance() {
        return INSTANCE;
    }

    void register(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onEvent(String name, List<Object> args) {
        for (EventListener listener : listeners) {
            listener.onEvent(name, args);
        }
    }
}
