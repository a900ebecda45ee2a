package app.provider;

/**
 * The configuration a ConfigProvider supplies.
 */
public final class Config {
}
