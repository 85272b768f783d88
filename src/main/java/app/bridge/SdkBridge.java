/*
 * Routes static calls from the app to the shared ServiceManager instance, but only while
 * FeatureFlags reports the feature enabled; otherwise each call does nothing or returns false.
 * Starting also reports its outcome through StatusReporter, sending 1 when the manager starts and
 * 0 when it fails or the feature is off.
 */
package app.bridge;

import android.content.Context;

import app.sdk.listener.FeatureFlags;

import app.listener.OnServiceInfoListener;

import app.status.StatusReporter;

public class SdkBridge {

    /**
     * Every path reports exactly once, but a disabled feature and a failed start both send 0 with
     * no data, so a listener cannot tell those two cases apart.
     */
    public static void start(Context context,String address){
        if(!FeatureFlags.isEnabled()){
            StatusReporter.getInstance().report(0,null);
            return;
        }
        ServiceManager serviceManager = ServiceManager.getInstance();
        if(serviceManager.start(context,address)){
            StatusReporter.getInstance().report(1,null);
        }else{
            StatusReporter.getInstance().report(0,null);
        }

    }

    public static void bind(Context context){
        if(!FeatureFlags.isEnabled()){
            return;
        }
        ServiceManager serviceManager = ServiceManager.getInstance();
        serviceManager.bind(context);
    }

    public static void unbind(Context context){
        if(!FeatureFlags.isEnabled()){
           return;
        }
        ServiceManager serviceManager = ServiceManager.getInstance();
        serviceManager.unbind(context);


    }

    /**
     * While the feature is disabled the listener is dropped, not stored, so it must be passed
     * again once the flag is on.
     */
    public static void configure(OnServiceInfoListener listener){
        if(!FeatureFlags.isEnabled()){
            return;
        }
        ServiceManager serviceManager = ServiceManager.getInstance();
        serviceManager.setServiceInfoListener(listener);
    }

    public static boolean isReady(Context ctx){
        if(!FeatureFlags.isEnabled()){
            return false;
        }
        ServiceManager serviceManager = ServiceManager.getInstance();
        boolean ready = serviceManager.isReady(ctx);
        return  ready;
    }

    public static boolean isSupported(){
        if(!FeatureFlags.isEnabled()){
            return false;
        }
        ServiceManager serviceManager = ServiceManager.getInstance();
        return serviceManager.isSupported();
    }

}
