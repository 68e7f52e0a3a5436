// Stands in for Google Mobile Ads' InitializationStatus (nothing reads it).
package com.google.android.gms.ads.initialization;

/**
 * Google's InitializationStatus is an interface that reports adapter statuses.
 */
public class InitializationStatus {
}
