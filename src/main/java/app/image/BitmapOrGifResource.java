package app.image;

import android.graphics.Bitmap;

import gif.GifDrawable;
import resource.Resource;

/**
 * A data container that either contains bitmap resource or a gif resource.
 */
public class BitmapOrGifResource {
  public final Resource<Bitmap> bitmapResource;
  public final Resource<GifDrawable> gifResource;

  public BitmapOrGifResource(Resource<Bitmap> bitmapResource,
                             Resource<GifDrawable> gifResource) {
    if (bitmapResource != null && gifResource != null) {
      throw new IllegalArgumentException(
          "Can only contain either a bitmap resource or a gif resource, not both");
    }
    if (bitmapResource == null && gifResource == null) {
      throw new IllegalArgumentException("Must contain either a bitmap resource or a gif resource");
    }
    this.bitmapResource = bitmapResource;
    this.gifResource = gifResource;
  }

  public Resource<Bitmap> getBitmapResource() {
    return bitmapResource;
  }

  public Resource<GifDrawable> getGifResource() {
    return gifResource;
  }

  public int getSize() {
    if (bitmapResource != null) {
      return bitmapResource.getSize();
    } else {
      return gifResource.getSize();
    }
  }
}
