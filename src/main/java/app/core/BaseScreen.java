package app.core;

import components.ComponentBase;

/**
 * Abstract base with no members of its own; all behavior comes from ComponentBase.
 */
public abstract class BaseScreen extends ComponentBase {
}
