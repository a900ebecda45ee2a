package app.room;

/**
 * The configuration a database is opened with.
 */
public final class DatabaseConfig {
}
