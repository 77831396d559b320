package app.fetcher;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class AssetFdFetcher extends BaseAssetFetcher
{

    public AssetFdFetcher(AssetManager assetmanager, String s)
    {
        super(assetmanager, s);
    }

    @Override
    public void closeData(Object obj)
        throws IOException
    {
        ((ParcelFileDescriptor)obj).close();
    }

    @Override
    public Object openData(AssetManager assetmanager, String s)
        throws IOException
    {
        return assetmanager.openFd(s).getParcelFileDescriptor();
    }
}
