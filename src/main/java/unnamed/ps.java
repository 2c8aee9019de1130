package unnamed;

/**
 * Thrown for a branch that no case matches.
 */
public final class ps extends RuntimeException {

    public ps(String message, int mask) {
        super(message);
    }
}
