// Stand-in for the Getui push SDK: com.igexin.sdk.PushManager. There is no push server: it
// remembers the app's GTIntentService subclass (registered, or else found among the manifest's
// services at initialize) and the bound alias, and deliverTransmitMessage lets a run hand a
// pass-through message to that service as a push would.
package com.igexin.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;

import com.igexin.sdk.message.GTTransmitMessage;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends GTIntentService> intentService;
    private String alias;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        if (intentService != null) return;
        ServiceInfo[] services;
        try {
            services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (services == null) return;
        for (ServiceInfo service : services) {
            try {
                Class<?> cls = Class.forName(service.name, false, getClass().getClassLoader());
                if (GTIntentService.class.isAssignableFrom(cls)) {
                    intentService = cls.asSubclass(GTIntentService.class);
                    return;
                }
            } catch (ClassNotFoundException e) {
                // a service of another library: not the intent service
            }
        }
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
    }

    public boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        return true;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * Hands payload to the intent service's onReceiveMessageData on the main thread, as a
     * transmitted push message. Returns false when initialize found no intent service.
     */
    public static boolean deliverTransmitMessage(Context context, final byte[] payload) {
        final PushManager manager = getInstance();
        if (manager.intentService == null) return false;
        final Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    GTIntentService service = manager.intentService.newInstance();
                    service.attach(app);
                    service.onReceiveMessageData(app, new GTTransmitMessage(payload));
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        return true;
    }
}
