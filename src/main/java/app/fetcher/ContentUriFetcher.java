/*
 * URI fetcher that opens a content URI read-only through the ContentResolver and returns its
 * ParcelFileDescriptor, which the base class's cleanup later closes.
 */
package app.fetcher;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ContentUriFetcher extends BaseUriFetcher<ParcelFileDescriptor>
{

    public ContentUriFetcher(Context context, Uri uri)
    {
        super(context, uri);
    }

    @Override
    public void closeData(ParcelFileDescriptor data)
        throws IOException
    {
        data.close();
    }

    @Override
    public ParcelFileDescriptor openData(Uri uri, ContentResolver contentResolver)
        throws FileNotFoundException
    {
        // Mode "r" asks for read access, and only the inner descriptor is kept while the wrapper's
        // offset and length are discarded.
        return contentResolver.openAssetFileDescriptor(uri, "r").getParcelFileDescriptor();
    }
}
