// Stand-in for the ad library's Ad: the ad service is not rebuilt here, and nothing is an ad.
package com.google.ads;

/**
 * Declares no methods, unlike the library's Ad, which has loadAd and isReady.
 */
public interface Ad {
}
