// Stand-in for Google Mobile Ads' AdListener (an ad service, not rebuilt here): only the members the
// app calls. The stand-in AdView never calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
