/*
 * Stand-in for the outside secondary mediation SDK, an ad service that is not rebuilt here (see MediationStub).
 */
package unnamed;

public class SecondaryMediation extends MediationStub {
}
