package unnamed;

/**
 * The ad position that a request loads.
 */
public class AdSlot {

    public final String posId;

    public AdSlot(String pPosId) {
        posId = pPosId;
    }
}
