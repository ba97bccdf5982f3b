/*
 * Stand-in for the outside primary mediation SDK, an ad service that is not rebuilt here (see MediationStub).
 */
package unnamed;

public class PrimaryMediation extends MediationStub {
}
