package ml;

/**
 * Stands for the weights-file parsing in CrashShield's records.
 */
public final class WeightsReader {
}
