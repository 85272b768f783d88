// Plain stand-in for Umeng push's alias tracker (not the real SDK): only its callback type.
package com.umeng.message;

public class UTrack {
    private UTrack() {
    }

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
