/*
 * Creates one instance of each of the four mediation classes when this class is first loaded, and
 * every getter returns that same instance, so all callers share them.
 */
package unnamed;

/**
 * One instance of each mediation.
 */
public class MediationManagers {

    /**
     * These are static initializers, so the first use of any getter builds all four.
     */
    private static final PrimaryMediation PRIMARY = new PrimaryMediation();
    private static final SecondaryMediation SECONDARY = new SecondaryMediation();
    private static final TertiaryMediation TERTIARY = new TertiaryMediation();
    private static final FallbackMediation FALLBACK = new FallbackMediation();

    public static PrimaryMediation getPrimaryMediation() {
        return PRIMARY;
    }

    public static SecondaryMediation getSecondaryMediation() {
        return SECONDARY;
    }

    public static TertiaryMediation getTertiaryMediation() {
        return TERTIARY;
    }

    public static FallbackMediation getFallbackMediation() {
        return FALLBACK;
    }
}
