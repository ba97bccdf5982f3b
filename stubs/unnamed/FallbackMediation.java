/*
 * Stand-in for the outside fallback mediation SDK, an ad service that is not rebuilt here (see MediationStub).
 */
package unnamed;

public class FallbackMediation extends MediationStub {
}
