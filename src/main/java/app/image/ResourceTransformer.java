package app.image;

import android.graphics.Bitmap;

import codec.Transformation;
import gif.GifDrawable;
import gif.GifDrawableTransformation;
import pool.BitmapPool;
import resource.Resource;

/**
 * A transformation that either applies the given bitmap transformation to the bitmap contained
 * in the {@link BitmapOrGifResource} or the given
 * gif transformation to the {@link gif.GifDrawable} contained by the {@link
 * BitmapOrGifResource}.
 */
public class ResourceTransformer implements Transformation<BitmapOrGifResource> {
  public final Transformation<Bitmap> bitmapTransformer;
  public final Transformation<GifDrawable> gifTransformer;

  public ResourceTransformer(BitmapPool bitmapPool, Transformation<Bitmap> bitmapTransformer) {
    this(bitmapTransformer, new GifDrawableTransformation(bitmapTransformer, bitmapPool));
  }

  public ResourceTransformer(Transformation<Bitmap> bitmapTransformer,
                      Transformation<GifDrawable> gifTransformer) {
    this.bitmapTransformer = bitmapTransformer;
    this.gifTransformer = gifTransformer;
  }

  @Override
  public Resource<BitmapOrGifResource> transform(Resource<BitmapOrGifResource> resource,
                                                 int width, int height) {
    Resource<Bitmap> bitmapResource = resource.get().getBitmapResource();
    Resource<GifDrawable> gifResource = resource.get().getGifResource();

    if (bitmapResource != null && bitmapTransformer != null) {
      final Resource<Bitmap> transformed = bitmapTransformer.transform(bitmapResource, width,
          height);
      if (!bitmapResource.equals(transformed)) {
        return new BitmapOrGifResourceWrapper(new BitmapOrGifResource(transformed,
            resource.get().getGifResource()));
      }
    } else if (gifResource != null && gifTransformer != null) {
      final Resource<GifDrawable> transformed = gifTransformer.transform(gifResource, width, height);
      if (!gifResource.equals(transformed)) {
        return new BitmapOrGifResourceWrapper(new BitmapOrGifResource(
            resource.get().getBitmapResource(), transformed));
      }
    }

    return resource;
  }

  @Override
  public String getId() {
    return bitmapTransformer.getId();
  }
}
