package app.fetcher;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

import com.bumptech.glide.Priority;

public abstract class BaseUriFetcher<T> implements DataFetcher<T>
{
    public final Context context;
    public T data;
    public final Uri uri;

    public BaseUriFetcher(Context context1, Uri uri1)
    {
        context = context1.getApplicationContext();
        uri = uri1;
    }

    public abstract void closeData(T data)
        throws IOException;

    @Override
    public void cancel()
    {
    }

    @Override
    public void cleanup()
    {
        if (data != null)
        {
            try
            {
                closeData(data);
                return;
            }
            catch (IOException ioexception)
            {
                if (Log.isLoggable("LocalUriFetcher", 2))
                {
                    Log.v("LocalUriFetcher", "failed to close data", ioexception);
                }
            }
        }
    }

    @Override
    public String getId()
    {
        return uri.toString();
    }

    @Override
    public final T loadData(Priority priority)
        throws Exception
    {
        ContentResolver contentResolver = context.getContentResolver();
        return data = openData(uri, contentResolver);
    }

    public abstract T openData(Uri uri1, ContentResolver contentresolver)
        throws FileNotFoundException;
}
