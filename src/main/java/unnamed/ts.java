package unnamed;

import kotlin.UninitializedPropertyAccessException;

/**
 * The null checks the Java files call; each throws, except a(value, expression) on a value.
 */
public final class ts {

    public static void a() {
        throw new NullPointerException();
    }

    public static void a(String name) {
        throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void a(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    public static void c(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }
}
