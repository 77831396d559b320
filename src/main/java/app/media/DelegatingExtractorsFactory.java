/*
 * Stateless singleton extractor factory that, on every request, returns the array produced by a
 * single static call.
 */
package app.media;

import com.applovin.exoplayer2.e.f.d_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l_2;

public final class DelegatingExtractorsFactory implements l_2
{
    public static final DelegatingExtractorsFactory INSTANCE = new DelegatingExtractorsFactory();

    @Override
    public final h_2[] createExtractors()
    {
        return d_2.g();
    }

}
