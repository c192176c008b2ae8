// Stand-in for the OneSignal 4.x push SDK (see OneSignal): this device's push registration.
package com.onesignal;

public class OSDeviceState {
    private final String userId;

    OSDeviceState(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
