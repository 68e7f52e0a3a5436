// Stands in for the cross-promotion library's store link callback.
package com.moreapps.ads.list;

public interface AppLinkListener {
    void openStoreLink(String url);
}
