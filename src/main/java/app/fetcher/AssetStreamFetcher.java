/*
 * Asset fetcher that opens one asset path as an InputStream, which the base class's cleanup closes
 * again.
 */
package app.fetcher;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamFetcher extends BaseAssetFetcher<InputStream>
{

    public AssetStreamFetcher(AssetManager assetManager, String assetPath)
    {
        super(assetManager, assetPath);
    }

    @Override
    public void closeData(InputStream data)
        throws IOException
    {
        data.close();
    }

    @Override
    public InputStream openData(AssetManager assetManager, String assetPath)
        throws IOException
    {
        // Opens with the manager's default access mode, and a missing asset surfaces as an
        // IOException from loadData.
        return assetManager.open(assetPath);
    }
}
