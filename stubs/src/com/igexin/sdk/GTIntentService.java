// Stand-in for the Getui push SDK: com.igexin.sdk.GTIntentService, the base of the app's
// service that receives push events. PushManager calls these callbacks on the main thread.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    /** A transmitted (pass-through) message arrived. */
    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    /** The push client id was assigned. */
    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    /** Result of a command such as bindAlias. */
    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);

    public abstract void onReceiveServicePid(Context context, int pid);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Gives an instance made by PushManager its context, as the system does for a started service. */
    void attach(Context base) {
        attachBaseContext(base);
    }
}
