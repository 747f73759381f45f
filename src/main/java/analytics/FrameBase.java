/*
 * Base for JSON frames that share a kind and an int that serves both as a version and as a bit
 * set. toJson emits that int, and subclasses add their own fields.
 */
package analytics;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class FrameBase
{
    public final int kind;
    public int version;

    /**
     * Kind 1 leaves version at 0; every other kind starts it at 1.
     */
    public FrameBase(int i1, int j1)
    {
        kind = i1;
        if (i1 != 1)
        {
            version = 1;
        }
    }

    // Reads the four bytes of the value, high byte first, as characters.
    public static String intToFourCc(int i1)
    {
        return (new StringBuilder()).append((char)(i1 >> 24 & 0xff)).append((char)(i1 >> 16 & 0xff)).append((char)(i1 >> 8 & 0xff)).append((char)(i1 & 0xff)).toString();
    }

    public JSONObject toJson()
        throws JSONException
    {
        JSONObject jsonobject = new JSONObject();
        jsonobject.put("fl.frame.version", version);
        return jsonobject;
    }

    /**
     * Bits can only be added here, never cleared.
     */
    public final void addFlags(int i1)
    {
        version = i1 | version;
    }

    public final boolean hasFlags(int i1)
    {
        // This is true only if every bit of the mask is set. For example, version 0x5 gives true
        // for 0x4 and false for 0x6.
        return (version & i1) == i1;
    }

    public final boolean hasSignFlag()
    {
        // This tests the top bit, which is also the sign bit of the int.
        return hasFlags(0x80000000);
    }

    @Override
    public String toString()
    {
        switch (kind)
        {
        // Kind 2 prints version as four characters instead of the object's default text.
        case 2:
            return intToFourCc(version);

        default:
            return super.toString();
        }
    }

    /**
     * This constructor always sets kind 2, so toString renders the given value as four characters.
     */
    public FrameBase(int i1)
    {
        kind = 2;
        version = i1;
    }
}
