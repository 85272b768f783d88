package app.image;

import android.graphics.Bitmap;

import codec.Encoder;
import gif.GifDrawable;
import resource.Resource;

import java.io.OutputStream;

/**
 * An encoder for {@link BitmapOrGifResource} objects that delegates to
 * an underlying encoder according to the type inside the BitmapOrGifResource
 * object.
 */
public class ResourceEncoder implements Encoder<BitmapOrGifResource> {
  public final Encoder<Bitmap> bitmapEncoder;
  public final Encoder<GifDrawable> gifEncoder;

  public String id;

  public ResourceEncoder(Encoder<Bitmap> bitmapEncoder, Encoder<GifDrawable> gifEncoder) {
    this.bitmapEncoder = bitmapEncoder;
    this.gifEncoder = gifEncoder;
  }

  @Override
  public boolean encode(Resource<BitmapOrGifResource> data, OutputStream os) {
    BitmapOrGifResource wrapped = data.get();
    Resource<Bitmap> bitmapResource = wrapped.getBitmapResource();

    final boolean result;
    if (bitmapResource != null) {
      result = bitmapEncoder.encode(bitmapResource, os);
    } else {
      result = gifEncoder.encode(wrapped.getGifResource(), os);
    }
    return result;
  }

  @Override
  public String getId() {
    if (id == null) {
      id = bitmapEncoder.getId() + gifEncoder.getId();
    }

    return id;
  }
}
