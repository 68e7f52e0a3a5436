// Stands in for the cross-promotion library's ads list: icon URLs and their packages, index-aligned.
package com.promo.ads.lib;

import java.util.ArrayList;

public class AdsLists {
    public static ArrayList<String> icons = new ArrayList<>();
    public static ArrayList<String> packages = new ArrayList<>();
}
