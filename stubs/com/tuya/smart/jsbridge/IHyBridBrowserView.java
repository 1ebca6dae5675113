// Stand-in for the maker's hybrid web container contract: what the page's bridge calls ask of the screen.
package com.tuya.smart.jsbridge;

import wendu.dsbridge.CompletionHandler;

public interface IHyBridBrowserView {
    void setTopTitle(Object args);

    void hideTopBar();

    void showTopBar();

    void topBarBgColor(Object args);

    void apiRequest(Object args, CompletionHandler<String> handler);

    void startFinish();
}
