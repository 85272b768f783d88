/*
 * Declares the controller contract: setting one listener per event kind, plus prepare, output
 * path, pause, stop, seek, volume and release operations for a capture session.
 */
package app.capture;

import listener.BufferListener;
import listener.ErrorListener;
import listener.EventListener;
import listener.FrameListener;
import listener.InfoListener;
import listener.SeekListener;
import listener.StateListener;

public interface CaptureController {
  public void setEventListener(EventListener listener);

  public void setBufferListener(BufferListener listener);

  public void setSeekListener(SeekListener listener);

  public void setStateListener(StateListener listener);

  public void setErrorListener(ErrorListener listener);

  public void setInfoListener(InfoListener listener);

  public void setFrameListener(FrameListener listener);

  public void isFormatSupported(String format);

  /**
   * The result reports whether preparation succeeded; BaseCaptureController answers false unless
   * overridden.
   */
  public boolean prepare(boolean async);

  public void setLabel(final String text);

  public void setOverlayText(final String overlayContent);

  public void stop();

  public void setOutputPath(String directoryPath);

  public void pause();

  public void release();

  public void seekTo(int position);

  public void setVolume(int volume);
}
