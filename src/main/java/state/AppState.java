package state;

/**
 * What the launch screen shows of the phone: whether it has the light sensor the app measures with.
 */
public final class AppState {
    /**
     * When false, the title shows the no-sensor message.
     */
    public final boolean hasLightSensor;

    public AppState(boolean hasLightSensor) {
        this.hasLightSensor = hasLightSensor;
    }
}
