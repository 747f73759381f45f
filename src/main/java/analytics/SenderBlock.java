/*
 * Holds a byte payload tagged with a random session key, and builds a file-backed block store for
 * a given name.
 */
package analytics;

import android.content.Context;

import java.io.File;
import java.util.UUID;

public final class SenderBlock
{
    public String sessionKey;
    public byte data[];

    public static io.sentry.l2_2 createSenderBlock(String s)
    {
        Context context = com.facebook.internal.k_2.c;
        // The file sits in the app's private files directory, named with the prefix followed by s.
        File file = context.getFileStreamPath((new StringBuilder()).append(".yflurrydatasenderblock.").append(s).toString());
        RecordCodec codec = new RecordCodec(2);
        io.sentry.l2_2 block = new io.sentry.l2_2(file, ".yflurrydatasenderblock.", 2, codec);
        return block;
    }

    public SenderBlock()
    {
        sessionKey = null;
        data = null;
    }

    public SenderBlock(byte abyte0[])
    {
        sessionKey = null;
        data = null;
        // Each payload instance gets a fresh random UUID; the no-argument constructor leaves both
        // fields null.
        sessionKey = UUID.randomUUID().toString();
        data = abyte0;
    }
}
