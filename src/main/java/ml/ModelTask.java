/*
 * Mutable holder with no logic. Every field starts as null or 0 until a caller assigns it.
 */
package ml;

import java.io.File;

/**
 * A task waiting for a model: its use case and version name the rule file fetched from
 * ruleSource; model and ruleFile are set once both are there.
 */
public final class ModelTask {
    public String useCase;
    public int version;
    public String ruleSource;
    public Model model;
    public File ruleFile;
}
