package models;

/**
 * A light reading: where it was taken and its lux.
 */
public final class Reading {
    public final String name;
    /**
     * Raw lux; UnitConverter turns it into foot-candles for display.
     */
    public final float lux;

    public Reading(String name, float lux) {
        this.name = name;
        this.lux = lux;
    }
}
