package app.image;

import android.graphics.Bitmap;

import gif.GifDrawable;
import resource.Resource;

/**
 * A resource responsible for recycling the data in a {@link
 * BitmapOrGifResource} and providing access to the underlying bitmap and gif
 * resource.
 */
public class BitmapOrGifResourceWrapper implements Resource<BitmapOrGifResource> {
  public final BitmapOrGifResource data;

  public BitmapOrGifResourceWrapper(BitmapOrGifResource data) {
    if (data == null) {
      throw new NullPointerException("Data must not be null");
    }
    this.data = data;
  }

  @Override
  public BitmapOrGifResource get() {
    return data;
  }

  @Override
  public int getSize() {
    return data.getSize();
  }

  @Override
  public void recycle() {
    Resource<Bitmap> bitmapResource = data.getBitmapResource();
    if (bitmapResource != null) {
      bitmapResource.recycle();
    }

    Resource<GifDrawable> gifResource = data.getGifResource();
    if (gifResource != null) {
      gifResource.recycle();
    }
  }
}
