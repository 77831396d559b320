package app.fetcher;

import java.io.ByteArrayInputStream;

import com.bumptech.glide.Priority;

public class ByteArrayFetcher implements DataFetcher
{
    public final byte data[];
    public final String id;

    public ByteArrayFetcher(byte[] abyte0, String s)
    {
        data = abyte0;
        id = s;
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
    public Object loadData(Priority priority)
        throws Exception
    {
        return new ByteArrayInputStream(data);
    }
}
