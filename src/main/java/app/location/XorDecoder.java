/*
 * Same alternating XOR scheme as LocationEngine.decodeXor but with keys 0x73 and 0x22;
 * LocationSource uses it for its module name, subscription and region-name strings.
 */
package app.location;

public final class XorDecoder {

    /**
     * Applying it twice returns the input; a non-String argument throws ClassCastException.
     */
    public static String decodeXor(Object encoded) {
        String encodedString = (String) encoded;
        char[] output = new char[encodedString.length()];

        // Keys alternate from the last character backwards: 0x73, then 0x22
        int i = output.length - 1;
        while (i >= 0) {
            output[i] = (char) (encodedString.charAt(i) ^ 0x73);
            int previous = i - 1;
            if (previous < 0) {
                break;
            }
            output[previous] = (char) (encodedString.charAt(previous) ^ 0x22);
            i = previous - 1;
        }

        return new String(output);
    }
    
}
