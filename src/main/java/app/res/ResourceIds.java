package app.res;

/**
 * Holds resource ids as static finals kept out of constant inlining.
 */
public abstract class ResourceIds {
    // Raw resource id, assigned in a static block so it is not a compile-time constant
    public static final int resourceId;

    static {
        // Assigned once here; callers read it at class initialization.
        resourceId = 2131099668;
    }
}
