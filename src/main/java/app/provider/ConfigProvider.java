/*
 * Supplies a Config object to callers through a single getter.
 */
package app.provider;

public interface ConfigProvider {
    Config getConfig();
}
