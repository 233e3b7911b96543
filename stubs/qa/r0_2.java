package qa;

/**
 * Stand-in for an internal piece of the Cast framework / Play services (not served): the feature names for usage tracking.
 */
public enum r0_2 {
    CAST_CONTEXT
}
