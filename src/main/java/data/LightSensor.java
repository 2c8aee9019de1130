package data;

/**
 * The light sensor: from start() to stop() it keeps the highest lux it reads.
 */
public interface LightSensor {

    boolean hasSensor();

    void start();

    /**
     * The highest lux read since start(), as the interface note states.
     */
    float getMaxLux();

    void stop();
}
