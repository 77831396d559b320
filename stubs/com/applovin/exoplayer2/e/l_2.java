// Stand-in for AppLovin's bundled ExoPlayer ExtractorsFactory (obfuscated com.applovin.exoplayer2.e.l).
package com.applovin.exoplayer2.e;

public interface l_2 {
    h_2[] createExtractors();
}
