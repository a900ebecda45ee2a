package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Runs two deferred handlers in order, a then b. If a throws, b is never called.
 */
public final class g_2 implements Deferred.DeferredHandler {
    public final Deferred.DeferredHandler a;
    public final Deferred.DeferredHandler b;

    public g_2(Deferred.DeferredHandler deferredHandler, Deferred.DeferredHandler deferredHandler2) {
        this.a = deferredHandler;
        this.b = deferredHandler2;
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void e(Provider provider) {
        this.a.e(provider);
        this.b.e(provider);
    }
}
