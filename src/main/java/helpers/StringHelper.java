/*
 * Joins three strings in the order given.
 */
package helpers;

public final class StringHelper {
    public static String concat(String first, String second, String third) {
        // Java writes a null argument here as the text "null".
        return first + second + third;
    }
}
