package domain;

import models.Reading;

/**
 * Converts the readings to the units the settings screen shows.
 */
public final class UnitConverter {

    /**
     * The reading in foot-candles (1 fc = 10.764 lux).
     */
    public String format(Reading reading) {
        // Example: 107.64 lux gives "10.0 fc". The decimal separator follows the default locale.
        return String.format("%s: %.1f fc", reading.name, reading.lux / 10.764f);
    }
}
