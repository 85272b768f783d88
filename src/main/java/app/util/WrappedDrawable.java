/*
 * Hands drawing, bounds, alpha, colour filter and opacity on to one inner Drawable that can be
 * swapped at run time, and does nothing until one is set. The wrapper is the inner drawable's
 * callback and passes its invalidate and schedule requests on to its own callback.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class WrappedDrawable extends Drawable implements Drawable.Callback {

	public Drawable wrapped;
	
	/**
	 * The old drawable's callback is cleared so it stops reporting here. The new one takes the
	 * current bounds at once, since onBoundsChange runs only on later changes.
	 */
	public void setWrapped(Drawable dr) {
		if(wrapped != null) {
			wrapped.setCallback(null);
		}
		dr.setCallback(this);
		dr.setBounds(getBounds());
		this.wrapped = dr;
	}
	@Override
	public void draw(Canvas canvas) {
		if(wrapped != null) {
			wrapped.draw(canvas);
		}
	}
	
	@Override
	protected void onBoundsChange(Rect bounds) {
		if(wrapped != null) {
			wrapped.setBounds(bounds);
		}
	}
	
	@Override
	public int getOpacity() {
		return wrapped!=null?wrapped.getOpacity():PixelFormat.UNKNOWN;
	}

	@Override
	public void invalidateDrawable(Drawable who) {
		if (getCallback() != null) {
			getCallback().invalidateDrawable(who);
		}
	}

	@Override
	public void scheduleDrawable(Drawable who, Runnable what, long when) {
		if (getCallback() != null) {
			getCallback().scheduleDrawable(who, what, when);
		}
	}

	@Override
	public void setAlpha(int alpha) {
		if (wrapped != null) {
			wrapped.setAlpha(alpha);
		}
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		if (wrapped != null) {
			wrapped.setColorFilter(cf);
		}
	}

	@Override
	public void unscheduleDrawable(Drawable who, Runnable what) {
		if (getCallback() != null) {
			getCallback().unscheduleDrawable(who, what);
		}
	}

}
