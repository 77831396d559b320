package app.fetcher;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamFetcher extends BaseAssetFetcher
{

    public AssetStreamFetcher(AssetManager assetmanager, String s)
    {
        super(assetmanager, s);
    }

    @Override
    public void closeData(Object obj)
        throws IOException
    {
        ((InputStream)obj).close();
    }

    @Override
    public Object openData(AssetManager assetmanager, String s)
        throws IOException
    {
        return assetmanager.open(s);
    }
}
