package app.image;

import android.graphics.Bitmap;

import codec.CacheKeyGenerator;
import codec.Encoder;
import codec.ResourceDecoder;
import file.FileToStreamDecoder;
import gif.GifDrawable;
import loader.ImageLoaderFactory;
import pool.BitmapPool;
import source.ImageSource;

import java.io.File;
import java.io.InputStream;

/**
 * Combines a {@link Bitmap} factory and a {@link gif.GifDrawable} factory into one
 * {@link ImageLoaderFactory} for {@link BitmapOrGifResource}.
 */
public class ImageDecoderFactory implements ImageLoaderFactory<ImageSource, BitmapOrGifResource> {
  public final CacheKeyGenerator<ImageSource> cacheKeyGenerator;
  public final Encoder<BitmapOrGifResource> encoder;
  public final ResourceDecoder<ImageSource, BitmapOrGifResource> streamDecoder;
  public final ResourceDecoder<File, BitmapOrGifResource> fileDecoder;

  public ImageDecoderFactory(ImageLoaderFactory<ImageSource, Bitmap> bitmapFactory,
                             ImageLoaderFactory<InputStream, GifDrawable> gifFactory, BitmapPool bitmapPool) {
    final ResourceDecoder<ImageSource, Bitmap> bitmapDecoder = bitmapFactory.getSourceDecoder();
    final ResourceDecoder<InputStream, GifDrawable> gifDecoder = gifFactory.getSourceDecoder();
    final StreamImageDecoder streamDecoder =
        new StreamImageDecoder(bitmapDecoder, gifDecoder, bitmapPool);
    this.streamDecoder = streamDecoder;
    this.fileDecoder = new FileToStreamDecoder<>(new StreamResourceDecoder(streamDecoder));
    encoder = new ResourceEncoder(bitmapFactory.getEncoder(), gifFactory.getEncoder());
    cacheKeyGenerator = bitmapFactory.getCacheKeyGenerator();
  }

  @Override
  public ResourceDecoder<ImageSource, BitmapOrGifResource> getSourceDecoder() {
    return streamDecoder;
  }

  @Override
  public ResourceDecoder<File, BitmapOrGifResource> getFileDecoder() {
    return fileDecoder;
  }

  @Override
  public Encoder<BitmapOrGifResource> getEncoder() {
    return encoder;
  }

  @Override
  public CacheKeyGenerator<ImageSource> getCacheKeyGenerator() {
    return cacheKeyGenerator;
  }
}
