package app.image;

import android.graphics.Bitmap;

import bitmap.FrameBitmapResource;
import bitmap.GifHeaderParser;
import codec.ResourceDecoder;
import gif.GifDrawable;
import pool.BitmapPool;
import resource.Resource;
import source.ImageSource;
import util.ByteArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an {@link ImageSource} into a {@link BitmapOrGifResource}. When the source has a
 * stream, its header is checked first and gifs go to the gif decoder; everything else is
 * decoded as a bitmap.
 */
public class StreamImageDecoder implements ResourceDecoder<ImageSource, BitmapOrGifResource> {
  // Mark limit used while reading the image header.
  public static final int BUFFER_SIZE = 2048;
  public static final ImageTypeParser DEFAULT_PARSER = new ImageTypeParser();
  public static final BufferedStreamFactory DEFAULT_BUFFER_FACTORY = new BufferedStreamFactory();
  public final ResourceDecoder<ImageSource, Bitmap> bitmapDecoder;
  public final ResourceDecoder<InputStream, GifDrawable> gifDecoder;
  public final BitmapPool bitmapPool;
  public final ImageTypeParser parser;
  public final BufferedStreamFactory bufferFactory;

  public String id;

  public StreamImageDecoder(ResourceDecoder<ImageSource, Bitmap> bitmapDecoder,
                            ResourceDecoder<InputStream, GifDrawable> gifDecoder, BitmapPool bitmapPool) {
    this(bitmapDecoder, gifDecoder, bitmapPool, DEFAULT_PARSER, DEFAULT_BUFFER_FACTORY);
  }

  public StreamImageDecoder(ResourceDecoder<ImageSource, Bitmap> bitmapDecoder,
                     ResourceDecoder<InputStream, GifDrawable> gifDecoder, BitmapPool bitmapPool,
                     ImageTypeParser parser, BufferedStreamFactory bufferFactory) {
    this.bitmapDecoder = bitmapDecoder;
    this.gifDecoder = gifDecoder;
    this.bitmapPool = bitmapPool;
    this.parser = parser;
    this.bufferFactory = bufferFactory;
  }

  @Override
  public String getId() {
    if (id == null) {
      id = gifDecoder.getId() + bitmapDecoder.getId();
    }
    return id;
  }

  @Override
  public Resource<BitmapOrGifResource> decode(ImageSource source, int width, int height)
      throws IOException {
    ByteArrayPool byteArrayPool = ByteArrayPool.get();
    byte[] buffer = byteArrayPool.getBytes();
    final BitmapOrGifResource result;
    try {
      result = decodeWithBuffer(source, width, height, buffer);
    } finally {
      byteArrayPool.releaseBytes(buffer);
    }

    return result != null ? new BitmapOrGifResourceWrapper(result) : null;
  }

  private BitmapOrGifResource decodeWithBuffer(ImageSource source, int width, int height,
                                               byte[] buffer) throws IOException {
    final BitmapOrGifResource result;
    if (source.getStream() != null) {
      result = decodeStream(source, width, height, buffer);
    } else {
      result = decodeBitmap(source, width, height);
    }
    return result;
  }

  private BitmapOrGifResource decodeStream(ImageSource source, int width, int height, byte[] buffer)
      throws IOException {

    InputStream bufferedStream = bufferFactory.wrap(source.getStream(), buffer);

    bufferedStream.mark(BUFFER_SIZE);
    BitmapOrGifResource result = null;
    GifHeaderParser.ImageType imageType = parser.parseType(bufferedStream);
    bufferedStream.reset();
    if (imageType == GifHeaderParser.ImageType.GIF) {
      result = decodeGif(bufferedStream, width, height);
    }
    if (result == null) {
      ImageSource imageSource =
          new ImageSource(bufferedStream, source.getFileDescriptor());
      result = decodeBitmap(imageSource, width, height);
    }
    return result;
  }

  private BitmapOrGifResource decodeBitmap(ImageSource source, int width, int height)
      throws IOException {
    Resource<Bitmap> bitmapResource = bitmapDecoder.decode(source, width, height);
    return bitmapResource != null ? new BitmapOrGifResource(bitmapResource, null) : null;
  }

  private BitmapOrGifResource decodeGif(InputStream bis, int width, int height) throws IOException {
    Resource<GifDrawable> drawableResource = gifDecoder.decode(bis, width, height);
    if (drawableResource != null) {
      final GifDrawable drawable = drawableResource.get();
      if (drawable.getFrameCount() > 1) {
        return new BitmapOrGifResource(null, drawableResource);
      } else {
        Resource<Bitmap> bitmapResource = new FrameBitmapResource(
            drawable.getFirstFrame(), bitmapPool);
        return new BitmapOrGifResource(bitmapResource, null);
      }
    }
    return null;
  }

  public static class ImageTypeParser {
    public GifHeaderParser.ImageType parseType(InputStream is) throws IOException {
      return new GifHeaderParser(is).parseType();
    }
  }

  public static class BufferedStreamFactory {
    public InputStream wrap(InputStream streamToWrap, byte[] byteArrayForBuffer) {
      return new RecyclableBufferedInputStream(streamToWrap, byteArrayForBuffer);
    }
  }
}
