package unnamed;

/**
 * Marker that App.Companion's constructor takes.
 */
public final class ss {
}
