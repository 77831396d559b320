/*
 * Asset fetcher that yields a ParcelFileDescriptor for one asset path. It plugs its open and close
 * steps into the load and cleanup flow of its base class.
 */
package app.fetcher;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class AssetFdFetcher extends BaseAssetFetcher<ParcelFileDescriptor>
{

    public AssetFdFetcher(AssetManager assetManager, String assetPath)
    {
        super(assetManager, assetPath);
    }

    @Override
    public void closeData(ParcelFileDescriptor data)
        throws IOException
    {
        data.close();
    }

    @Override
    public ParcelFileDescriptor openData(AssetManager assetManager, String assetPath)
        throws IOException
    {
        // Only the descriptor is kept, and the AssetFileDescriptor wrapper with its offset and
        // length is dropped.
        return assetManager.openFd(assetPath).getParcelFileDescriptor();
    }
}
