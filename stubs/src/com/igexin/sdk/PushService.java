// Stand-in for the Getui push SDK: com.igexin.sdk.PushService, the service that holds the
// connection to the push server. No push server here, so it does nothing and binds to nothing;
// messages reach the app through PushManager.deliverTransmitMessage.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
