/*
 * Wraps a capture engine that is looked up at runtime from the component registry and exposes it
 * through the RotationListener API. The constructor fetches the engine and points its callback at
 * forwardingListener, which relays each event to whatever listener setListener last stored. Nearly
 * every method checks for a null delegate and otherwise passes its arguments straight through.
 * After a failed lookup or after releaseDelegate, those calls do nothing and the boolean queries
 * answer false. startScreenCapture runs the full configuration sequence before starting capture,
 * and releaseDelegate undoes the constructor's setup.
 */
package app.capture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import component.ComponentBinder;

import config.CaptureParams;

import device.SupportChecker;

import recorder.CaptureCallback;
import recorder.RotationListener;

import logging.Logger;

import stream.StreamConfig;

import format.FormatHelper;

import java.nio.ByteBuffer;

/**
 * Being a RotationListener itself, the bridge can stand in wherever that type is accepted, while
 * its overrides forward to a separate delegate instance.
 */
public class CaptureBridge extends RotationListener {
    public static final String TAG = "CaptureBridge";
    public CaptureParams captureParams;
    /**
     * Engine instance from the registry; it is null when the lookup failed or after
     * releaseDelegate, which is what every guarded method tests.
     */
    public RotationListener delegate;
    /**
     * Set through setListener and read again on each relayed event, so it can be swapped or
     * cleared while capture runs.
     */
    public CaptureCallback listener;
    public ComponentBinder serviceHolder;
    /**
     * Last audio source given to startScreenCapture, stored even when no delegate exists.
     */
    public int audioSource;
    // Forwards every delegate callback to the currently set listener
    public CaptureCallback forwardingListener = new CaptureCallback() {

        // Each relay reads listener at call time, and when no listener is set the event is
        // dropped.
        @Override
        public void onEncodedData(ByteBuffer byteBuffer, int offset, int length, int flags, long size) {
            if (listener != null) {
                listener.onEncodedData(byteBuffer, offset, length, flags, size);
            }
        }

        @Override
        public void onStateChanged(int state) {
            if (listener != null) {
                listener.onStateChanged(state);
            }
        }

        @Override
        public void onInfo(int code) {
            if (listener != null) {
                listener.onInfo(code);
            }
        }

        @Override
        public void onRawData(byte[] data, int offset, int length, int duration) {
            if (listener != null) {
                listener.onRawData(data, offset, length, duration);
            }
        }

        @Override
        public void onResult(int code) {
            if (listener != null) {
                listener.onResult(code);
            }
        }

        @Override
        public void onError(int code, String message) {
            if (listener != null) {
                listener.onError(code, message);
            }
        }
    };

    /**
     * Any exception from the lookup, the cast or the callback wiring is logged and swallowed, so
     * the bridge is still built. If getComponent throws, returns null or returns the wrong type,
     * delegate ends up null and later calls do nothing.
     */
    public CaptureBridge(Context context, CaptureParams params) {
        if (delegate != null) {
            return;
        }

        try {
            // The actual capture implementation is obtained from the component registry
            this.serviceHolder = ComponentBinder.getInstance();
            // The component is fetched by this key and must be a RotationListener, or the cast
            // throws and is caught below. releaseDelegate returns the component under the same
            // key, so the two strings must match.
            this.delegate = (RotationListener) this.serviceHolder.getComponent("611AA009C976C187CCF7D33B09C321D4");
            // Because the engine is wired to forwardingListener rather than to listener,
            // setListener can be called before or after construction.
            this.delegate.setCallback(this.forwardingListener);
        } catch (Exception exception) {
            Logger.error(TAG, exception);
        }

    }

    /**
     * Decides whether startScreenCapture picks the SUPPORTED audio mode.
     */
    private boolean isSupported() {
        return SupportChecker.isSupported();
    }

    public void setListener(CaptureCallback listener) {
        this.listener = listener;
    }

    @Override
    public void setParameter(String key, int value) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.setParameter(key, value);
    }

    @Override
    public void setVideoFormat(String format) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.setVideoFormat(format);
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void setOutputPath(String path) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.setOutputPath(path);
    }

    @Override
    public void resumeCapture() {
        if (this.delegate == null) {
            return;
        }
        this.delegate.resumeCapture();
    }

    @Override
    public void pauseCapture() {
        if (this.delegate == null) {
            return;
        }
        this.delegate.pauseCapture();
    }

    @Override
    public void setRotation(int rotation) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.setRotation(rotation);
    }

    @Override
    public void inputFrame(int width, int height, int format, byte[] data, int offset, int length) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.inputFrame(width, height, format, data, offset, length);
    }

    @Override
    public boolean isPaused() {
        if (this.delegate == null) {
            return false;
        }
        return this.delegate.isPaused();
    }

    @Override
    public void setEncoderProfile(int profile) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.setEncoderProfile(profile);
    }

    @Override
    public void setKeyFrameInterval(int interval) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.setKeyFrameInterval(interval);
    }

    @Override
    public void setBitrateMode(int mode) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.setBitrateMode(mode);
    }

    @Override
    public boolean isRecording() {
        if (this.delegate == null) {
            return false;
        }
        return this.delegate.isRecording();
    }

    @Override
    public void stopCapture() {
        if (this.delegate == null) {
            return;
        }
        this.delegate.stopCapture();
    }

    @Override
    public void setChannelCount(int count) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.setChannelCount(count);
    }

    @Override
    public void setAudioEnabled(boolean enabled) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.setAudioEnabled(enabled);
    }

    @Override
    public void setFrameRate(int frameRate) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.setFrameRate(frameRate);
    }

    @Override
    public void setSampleRate(int rate) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.setSampleRate(rate);
    }

    @Override
    public void inputAudio(byte[] data, int offset, int length) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.inputAudio(data, offset, length);
    }

    @Override
    public void switchExpansionScreen(boolean expand) {
        if (this.delegate == null) {
            return;
        }
        // Logs the request before forwarding it, so expansion switches show up in the log.
        Logger.info(TAG, "switchExpansionScreen " + expand);
        this.delegate.switchExpansionScreen(expand);
    }

    @Override
    public void setBitrate(int bitrate) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.setBitrate(bitrate);
    }

    /**
     * Clears the engine's callback before dropping the reference so that no more events arrive
     * through forwardingListener, then returns the component to the registry. Each step checks for
     * null, so a second call is harmless. Nothing here reacquires a delegate, so capturing again
     * needs a new bridge.
     */
    public void releaseDelegate() {
        if (this.delegate != null) {
            this.delegate.setCallback((CaptureCallback) null);
            this.delegate = null;
        }

        if (this.forwardingListener != null) {
            this.forwardingListener = null;
        }

        ComponentBinder binder = this.serviceHolder;
        if (binder != null) {
            binder.releaseComponent("611AA009C976C187CCF7D33B09C321D4");
            this.serviceHolder = null;
        }
    }

    /**
     * Hands the callback straight to the engine, bypassing forwardingListener and the listener set
     * by setListener.
     */
    @Override
    public void setCallback(CaptureCallback callback) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.setCallback(callback);
    }

    @Override
    public boolean isAvailable(String name) {
        if (this.delegate == null) {
            return false;
        }
        return this.delegate.isAvailable(name);
    }

    @Override
    public int getCaptureState() {
        return 0;
    }

    @Override
    public String getOutputPath() {
        return null;
    }

    @Override
    public int getCaptureMode() {
        return 0;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.setEnabled(enabled);
    }

    @Override
    public void init(Context context, StreamConfig streamConfig) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.init(context, streamConfig);
    }

    @Override
    public void setAudioSource(int mode, int source) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.setAudioSource(mode, source);
    }

    @Override
    public void setCaptureOptions(int first, int second, boolean enabled) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.setCaptureOptions(first, second, enabled);
    }

    @Override
    public void setExpansionTarget(Activity activity, View view) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.setExpansionTarget(activity, view);
    }

    /**
     * Stores audioSource and params before the null check, so they are kept even without a
     * delegate. Past that check, params must be non-null because its fields are read. Settings go
     * to the engine in a fixed order, with setOutputPath and startCapture last, so everything is
     * configured before capture begins. The engine's startCapture result is not returned to the
     * caller.
     */
    public void startScreenCapture(CaptureParams params, int resultCode, int segmentLength, int frameRate, int audioSource,String outputPath) {
        this.audioSource = audioSource;
        this.captureParams = params;
        if (this.delegate == null) {
            return;
        }
        // The activity and view from params are used only when expandScreen is set; otherwise both
        // targets are cleared with nulls.
        if (this.captureParams.expandScreen) {
            this.delegate.setExpansionTarget(this.captureParams.activity, this.captureParams.view);
        } else {
            this.delegate.setExpansionTarget((Activity) null, (View) null);
        }
        // The third option is always false on this path.
        this.delegate.setCaptureOptions(resultCode, segmentLength, false);
        this.delegate.setVideoFormat(FormatHelper.getVideoFormat(this.captureParams.formatType, this.captureParams.formatVariant));
        // Device support wins. A supported device gets AUDIO_MODE_SUPPORTED whatever
        // useAlternateAudio says, an unsupported one with useAlternateAudio true gets
        // AUDIO_MODE_ALTERNATE, and otherwise AUDIO_MODE_DEFAULT stays.
        int audioMode = RotationListener.AUDIO_MODE_DEFAULT;
        if (isSupported()) {
            audioMode = RotationListener.AUDIO_MODE_SUPPORTED;
        } else if (this.captureParams.useAlternateAudio) {
            audioMode = RotationListener.AUDIO_MODE_ALTERNATE;
        }
        this.delegate.setAudioSource(audioMode, audioSource);
        this.delegate.setFrameRate(frameRate);
        // Bitrate depends on the quality level
        switch (this.captureParams.quality) {
            // Quality 4 gives 7340032 (7 × 1048576) and quality 6 gives 1048576. Any other value,
            // such as 5, falls through to 4194304 (4 × 1048576).
            case 4:
                this.delegate.setBitrate(7340032);
                break;
            case 6:
                this.delegate.setBitrate(1048576);
                break;
            default:
                this.delegate.setBitrate(4194304);
                break;
        }
        Logger.info(TAG, "startScreenCapture expand:" + this.captureParams.expandScreen + " audio:" + audioMode + " ");
        this.delegate.setOutputPath(outputPath);
        // Capture starts with the intent carried in params, not one passed to this method.
        this.delegate.startCapture(this.captureParams.captureIntent);
    }

    @Override
    public boolean startCapture(Intent intent) {
        if (this.delegate == null) {
            return false;
        }
        return this.delegate.startCapture(intent);
    }

    @Override
    public String getVersion() {
        return null;
    }
}
