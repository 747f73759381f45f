package analytics;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

public final class ListSerializer implements StreamCodec
{
    /**
     * The {@link StreamCodec} to (de)serialize elements
     */
    public final StreamCodec elementSerializer;
    
    /**
     * Class constructor.
     *
     * @param elementSerializer The {@link StreamCodec} to (de)serialize elements.
     *
     * @see StreamCodec
     */
    public ListSerializer (ByteCodec elementSerializer)
    {
        this.elementSerializer = elementSerializer;
    }
    
    @ Override
    @ SneakyThrows
    public void writeTo (OutputStream outputStream, Object object)
    {
        // Write a variable-length collection, using for a delimiter the collection size as an integer value.
        
        List<?> list = (List<?>) object;
        DataOutputStream dataOutputStream = new ProtocolDataOutputStream (outputStream, 3);
        
        // A null list is written as a size of 0 with no elements, so it reads back as an empty
        // list, not null.
        int size = (list != null) ? list.size() : 0;
        dataOutputStream.writeInt (size);
        
        for (int index = 0; index < size; index++)
        {
            // Elements go directly to the underlying stream, after the size header is written.
            elementSerializer.writeTo (outputStream, list.get (index));
        }
        
        // Flushing pushes out any size bytes still held in the data stream's buffer.
        dataOutputStream.flush ();
    }
    
    @ Override
    public Object readFrom (InputStream inputStream) throws IOException
    {
        // Read the element count as an integer value, then that many elements.
        
        ProtocolDataInputStream dataInputStream = new ProtocolDataInputStream (inputStream, 3);
        
        // The count read here sets the initial capacity; a negative count makes the ArrayList
        // constructor throw.
        int size = dataInputStream.readInt ();
        List<Object> list = new ArrayList<> (size);
        
        for (int index = 0; index < size; index++)
        {
            Object object = elementSerializer.readFrom (inputStream);
            
            // A null element aborts the read, so a partial list is never returned.
            if (object != null)
            {
                list.add (object);
            }
            
            else
            {
                throw new IOException ("Missing record.");
            }
        }
        
        return  list;
    }
}
