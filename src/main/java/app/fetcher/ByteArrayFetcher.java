/*
 * Serves an in-memory byte array as an InputStream under an id chosen by the caller, with nothing
 * to cancel or release.
 */
package app.fetcher;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import com.bumptech.glide.Priority;

public class ByteArrayFetcher implements DataFetcher<InputStream>
{
    public final byte[] data;
    public final String id;

    public ByteArrayFetcher(byte[] data, String id)
    {
        this.data = data;
        this.id = id;
    }

    @Override
    public void cancel()
    {
    }

    @Override
    public void cleanup()
    {
    }

    @Override
    public String getId()
    {
        return id;
    }

    @Override
    public InputStream loadData(Priority priority)
        throws Exception
    {
        // Each call wraps the same array in a fresh stream that reads from its start.
        return new ByteArrayInputStream(data);
    }
}
