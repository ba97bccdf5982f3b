/*
 * Stand-in for the outside tertiary mediation SDK, an ad service that is not rebuilt here (see MediationStub).
 */
package unnamed;

public class TertiaryMediation extends MediationStub {
}
