// Stand-in for one of AppLovin's bundled ExoPlayer extractors (obfuscated com.applovin.exoplayer2.e.f.d);
// g() is its factory: a new array holding one such extractor.
package com.applovin.exoplayer2.e.f;

import com.applovin.exoplayer2.e.h_2;

public final class d_2 implements h_2 {
    public static h_2[] g() {
        return new h_2[]{new d_2()};
    }
}
