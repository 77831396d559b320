/*
 * loadData calls the subclass's openData with the stored manager and path and keeps the result in
 * data. cleanup later passes that same object to closeData. Until loadData has run, data is null
 * and cleanup does nothing. The asset path also serves as the fetcher's id.
 */
package app.fetcher;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;

import com.bumptech.glide.Priority;

public abstract class BaseAssetFetcher<T> implements DataFetcher<T>
{
    public final AssetManager assetManager;
    public final String assetPath;
    /**
     * Holds the last object opened by loadData so that cleanup can close it, and stays null before
     * that.
     */
    public T data;

    public BaseAssetFetcher(AssetManager assetManager, String assetPath)
    {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    public abstract void closeData(T data)
        throws IOException;

    /**
     * Does nothing, so an open already in progress runs to completion.
     */
    @Override
    public void cancel()
    {
    }

    @Override
    public void cleanup()
    {
        if (data == null)
        {
            return;
        }
        try
        {
            closeData(data);
            return;
        }
        catch (IOException e)
        {
            // A failure to close is swallowed and is logged only when verbose logging is enabled
            // for this tag.
            if (Log.isLoggable("AssetUriFetcher", Log.VERBOSE))
            {
                Log.v("AssetUriFetcher", "Failed to close data", e);
            }
        }
    }

    @Override
    public String getId()
    {
        return assetPath;
    }

    @Override
    public T loadData(Priority priority)
        throws Exception
    {
        // The priority is ignored, and the assignment stores the opened object for cleanup before
        // returning it.
        return data = openData(assetManager, assetPath);
    }

    public abstract T openData(AssetManager assetManager, String assetPath)
        throws IOException;
}
