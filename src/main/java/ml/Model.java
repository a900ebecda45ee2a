/*
 * Holds the loaded weights keyed by name. The map passed in is stored as is, so later changes to
 * it show in the model.
 */
package ml;

import java.util.HashMap;

/**
 * A model built from named weight tensors. keyAliases renames weights saved under older names.
 */
public final class Model {
    public static final HashMap keyAliases = new HashMap();
    public final HashMap<String, Tensor> weights;

    public Model(HashMap<String, Tensor> weights) {
        this.weights = weights;
    }
}
