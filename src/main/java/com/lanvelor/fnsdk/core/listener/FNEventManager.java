package com.lanvelor.fnsdk.core.listener;

import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes SDK events (ad shows, oaid) to the plug-ins that observe them by name.
 */
public class FNEventManager {
    private static final FNEventManager sInstance = new FNEventManager();
    /**
     * Maps an event name to its observers. An observer added twice hears the event twice.
     */
    private final Map<String, List<SsjjFNListener>> mObservers = new HashMap<>();

    public static FNEventManager getInstance() {
        return sInstance;
    }

    public void addObserver(String[] events, SsjjFNListener observer) {
        // An observer named for several events is added under each one.
        for (String event : events) {
            List<SsjjFNListener> observers = mObservers.get(event);
            if (observers == null) {
                observers = new ArrayList<>();
                mObservers.put(event, observers);
            }
            observers.add(observer);
        }
    }

    /**
     * Each observer of the event hears it, in the order they were added.
     */
    public void notifyAll(String event, SsjjFNParams params) {
        List<SsjjFNListener> observers = mObservers.get(event);
        if (observers == null) {
            return;
        }
        // Iterating over a copy lets an observer add observers while the event is being sent.
        for (SsjjFNListener observer : new ArrayList<>(observers)) {
            // Every observer gets code 0 and the event name as msg.
            observer.onCallback(0, event, params);
        }
    }
}
