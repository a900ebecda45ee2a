package app.core;

import components.ControllerBase;

public abstract class BaseHost extends ControllerBase {
    /**
     * Passes null to ControllerBase; subclasses supply no constructor arguments.
     */
    protected BaseHost() {
        super(null);
    }
}
