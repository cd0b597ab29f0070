package app.features;

/**
 * A player edition, which decides the features a player may use.
 */
public enum Edition {
    ENTERPRISE,
    UNLIMITED,
    LEGACY_ADS,
    TRIAL,
    DEVELOPER
}
