/*
 * Supplies a partial CaptureController that keeps the Android context, the capture settings and
 * one listener of each kind in public fields, so subclasses can fire events straight from them.
 * Each setter only replaces the stored listener, and passing null clears it. Because the class is
 * abstract, interface members it leaves out, such as seekTo and setOutputPath, and the abstract
 * release must come from concrete subclasses.
 */
package app.capture;

import android.content.Context;

import config.CaptureParams;

import listener.BufferListener;
import listener.ErrorListener;
import listener.EventListener;
import listener.FrameListener;
import listener.InfoListener;
import listener.SeekListener;
import listener.StateListener;

public abstract class BaseCaptureController implements CaptureController {
    public Context context;
    public CaptureParams settings;
    public EventListener eventListener;
    public SeekListener seekListener;
    public BufferListener bufferListener;
    public StateListener stateListener;
    public ErrorListener errorListener;
    public InfoListener infoListener;
    public FrameListener frameListener;
    /**
     * Starts true; in this class only activate and deactivate change it.
     */
    public boolean active = true;

    /**
     * Keeps both references exactly as given, with no null check.
     */
    public BaseCaptureController(Context context, CaptureParams bundle) {
        this.context = context;
        this.settings = bundle;
    }

    public void deactivate() {
        this.active = false;
    }

    public void activate() {
        this.active = true;
    }

    @Override
    public void setStateListener(StateListener listener) {
        this.stateListener = listener;
    }

    @Override
    public void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    @Override
    public void setInfoListener(InfoListener listener) {
        this.infoListener = listener;
    }

    @Override
    public void setSeekListener(SeekListener listener) {
        this.seekListener = listener;
    }

    @Override
    public void setBufferListener(BufferListener listener) {
        this.bufferListener = listener;
    }

    @Override
    public void setEventListener(EventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public void setFrameListener(FrameListener listener) {
        this.frameListener = listener;
    }

    @Override
    public boolean prepare(boolean async) {
        return false;
    }

    @Override
    public void stop() {
    }

    @Override
    public void pause() {
    }

    /**
     * Redeclared abstract so each concrete controller has to supply its own teardown.
     */
    @Override
    public abstract void release();

    @Override
    public void setVolume(int volume) {
    }
}
