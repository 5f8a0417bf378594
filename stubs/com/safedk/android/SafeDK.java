// Stand-in for SafeDK's SDK class, which no registry serves: only what HttpConnection calls,
// an offline-mode flag that is off until it is switched on.
package com.safedk.android;

public class SafeDK {

    private static final SafeDK instance = new SafeDK();
    private volatile boolean offlineMode;

    public static SafeDK getInstance() {
        return instance;
    }

    public boolean isOfflineMode() {
        return offlineMode;
    }

    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
    }
}
