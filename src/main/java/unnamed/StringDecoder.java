package unnamed;

/**
 * Stands where the code hides its own strings: hands back its argument unchanged.
 */
public class StringDecoder {

    public static String decode(String pText) {
        return pText;
    }
}
