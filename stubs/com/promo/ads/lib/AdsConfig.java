// Stands in for the cross-promotion library's configuration: where the promotion lists are found.
package com.promo.ads.lib;

public class AdsConfig {
    /** Decodes to the server's base address; a run sets it. */
    public static String baseUrlKey = "";
    public static String adsListPath = "Promo/ads.json";
    public static String appsListPath = "Promo/apps.json";
}
