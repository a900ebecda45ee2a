package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.List;

/**
 * Returns the registrar's components unchanged. Its deferred handler ignores the provider when it
 * arrives.
 */
public final class e_2 implements Deferred.DeferredHandler, ComponentRegistrarProcessor {
    @Override // com.google.firebase.components.ComponentRegistrarProcessor
    public final List a(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void e(Provider provider) {
        // nothing to do when the provider becomes available
    }
}
