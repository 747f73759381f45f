/*
 * Holds one encrypted payload with its initialisation vector, ciphertext, a compression flag and a
 * key id; every field is final and set once.
 */
package analytics;

public final class DataBlock {
    public final byte[] iv;
    public final byte[] ciphertext;
    public final boolean compressed;
    public final int keyId;

    /**
     * Arguments come in the reverse of field order: key id first, IV last.
     */
    public DataBlock(int i,   boolean compressed, byte[] ciphertext, byte[] iv) {
        this.iv = iv;
        this.ciphertext = ciphertext;
        this.compressed = compressed;
        this.keyId = i;
    }
}
