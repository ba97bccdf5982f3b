package unnamed;

/**
 * Stands where the code hides its own strings: hands back its argument unchanged.
 */
public class Strings {

    public static String text(String pText) {
        return pText;
    }
}
