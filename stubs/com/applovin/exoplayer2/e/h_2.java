// Stand-in for AppLovin's bundled ExoPlayer Extractor (obfuscated com.applovin.exoplayer2.e.h).
package com.applovin.exoplayer2.e;

public interface h_2 {
}
