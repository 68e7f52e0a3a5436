// Stands in for Google Mobile Ads' AdListener (the stand-in's loads never fail).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }
}
