package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Map;
import java.util.Set;

/**
 * Runnable whose field a picks the action. Field c is the receiver and field b is the argument.
 */
public final class d_2 implements Runnable {
    public final int a;
    public final Object c;
    public final Object b;

    public d_2(Object obj, int i, Object obj2) {
        this.a = i;
        this.c = obj;
        this.b = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0: {
                OptionalProvider optionalProvider = (OptionalProvider) this.c;
                Provider provider = (Provider) this.b;
                // A provider can be supplied only once. The sentinel d marks "not yet provided".
                if (optionalProvider.b != OptionalProvider.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.DeferredHandler deferredHandler;
                // The handler and provider are swapped under the lock. The handler is called after
                // the lock is released so its code never runs while holding the provider's
                // monitor.
                synchronized (optionalProvider) {
                    deferredHandler = optionalProvider.a;
                    optionalProvider.a = null;
                    optionalProvider.b = provider;
                }
                deferredHandler.e(provider);
                break;
            }
            case 1: {
                LazySet lazySet = (LazySet) this.c;
                Provider provider2 = (Provider) this.b;
                Object value = provider2;
                synchronized (lazySet) {
                    Set target;
                    // before the set is materialized the provider itself is queued
                    if (lazySet.b == null) {
                        target = lazySet.a;
                    } else {
                        target = lazySet.b;
                        // Once the set is materialized, the value is resolved immediately instead
                        // of queued.
                        value = provider2.get();
                    }
                    target.add(value);
                }
                break;
            }
            default: {
                // Delivers the event to the handler stored as the entry's key.
                Map.Entry entry = (Map.Entry) this.c;
                Event event = (Event) this.b;
                ((EventHandler) entry.getKey()).a(event);
                break;
            }
        }
    }
}
