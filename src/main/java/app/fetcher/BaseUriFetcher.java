/*
 * loadData gets a ContentResolver from the stored context, passes it with the URI to the
 * subclass's openData, and keeps the result so cleanup can hand it to closeData. Because loadData
 * is final, subclasses change only how data is opened and closed. The URI's string form serves as
 * the id.
 */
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

    public BaseUriFetcher(Context context, Uri uri)
    {
        // Keeps the application context rather than the caller's, so the fetcher does not hold on
        // to a shorter-lived context; a null context throws here.
        this.context = context.getApplicationContext();
        this.uri = uri;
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
        // Skipped when nothing has been opened yet or when openData threw, since there is then
        // nothing to close.
        if (data != null)
        {
            try
            {
                closeData(data);
                return;
            }
            catch (IOException e)
            {
                // A failure to close is dropped and is logged only when verbose logging is on for
                // this tag.
                if (Log.isLoggable("LocalUriFetcher", Log.VERBOSE))
                {
                    Log.v("LocalUriFetcher", "failed to close data", e);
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

    public abstract T openData(Uri uri, ContentResolver contentResolver)
        throws FileNotFoundException;
}
