/*
 * Contract for writing an object to a stream and reading it back. Only readFrom declares
 * IOException, so writeTo must deal with write failures itself.
 */
package analytics;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface StreamCodec
{
    public abstract void writeTo(OutputStream outputstream, Object obj);

    public abstract Object readFrom(InputStream inputstream)
        throws IOException;
}
