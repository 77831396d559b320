package app.fetcher;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ContentUriFetcher extends BaseUriFetcher
{

    public ContentUriFetcher(Context context, Uri uri)
    {
        super(context, uri);
    }

    @Override
    public void closeData(Object obj)
        throws IOException
    {
        ((ParcelFileDescriptor)obj).close();
    }

    @Override
    public Object openData(Uri uri, ContentResolver contentresolver)
        throws FileNotFoundException
    {
        return contentresolver.openAssetFileDescriptor(uri, "r").getParcelFileDescriptor();
    }
}
