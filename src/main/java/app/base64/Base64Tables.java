/*
 * Builds the standard Base64 alphabet once at class load. ENCODE_TABLE turns a 6-bit value into
 * its character, and DECODE_TABLE turns an ASCII character back into that value, or into -1 if the
 * character is outside the alphabet.
 */
package app.base64;

public abstract class Base64Tables {
    public static final char[] ENCODE_TABLE = new char[64];
    public static final byte[] DECODE_TABLE;

    static {
        char a = 'A', z = 'Z';
        int offset = 0;
        for (char i = a; i <= z; offset++, i++) {
            ENCODE_TABLE[offset] = i;
        }
        a = 'a';
        z = 'z';
        for (char i = a; i <= z; offset++, i++) {
            ENCODE_TABLE[offset] = i;
        }
        a = '0';
        z = '9';
        for (char i = a; i <= z; offset++, i++) {
            ENCODE_TABLE[offset] = i;
        }
        // After 26 upper-case letters, 26 lower-case letters and 10 digits, offset is 62, so '+'
        // is 62 and '/' is 63.
        ENCODE_TABLE[offset] = '+';
        ENCODE_TABLE[offset + 1] = '/';
        DECODE_TABLE = new byte[128];
        for (int i = 0; i < DECODE_TABLE.length; i++) {
            DECODE_TABLE[i] = -1;
        }
        for (int i = 0; i < 64; i++) {
            // Example: 'a' is at index 26, so DECODE_TABLE['a'] is 26.
            DECODE_TABLE[ENCODE_TABLE[i]] = (byte) i;
        }
    }
}
