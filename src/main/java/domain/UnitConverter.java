package domain;

/**
 * Converts the readings to the units the settings screen shows.
 */
public final class UnitConverter {
}
