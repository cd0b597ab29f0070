package app.features;

/**
 * A player feature that a configuration can need, and that an edition may allow.
 */
public enum Feature {
    SETUP,
    ADS,
    DRM,
    IMA_DAI,
    CASTING,
    RECOMMENDATIONS
}
