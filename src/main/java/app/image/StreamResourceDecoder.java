package app.image;

import codec.ResourceDecoder;
import resource.Resource;
import source.ImageSource;

import java.io.IOException;
import java.io.InputStream;

/**
 * A wrapper decoder for {@link BitmapOrGifResource BitmapOrGifResources} that
 * accepts input {@link java.io.InputStream InputStream}s instead of {@link
 * ImageSource ImageSources}.
 */
public class StreamResourceDecoder implements ResourceDecoder<InputStream, BitmapOrGifResource> {
  public final ResourceDecoder<ImageSource, BitmapOrGifResource> decoder;

  public StreamResourceDecoder(ResourceDecoder<ImageSource, BitmapOrGifResource> decoder) {
    this.decoder = decoder;
  }

  @Override
  public Resource<BitmapOrGifResource> decode(InputStream source, int width, int height)
      throws IOException {
    return decoder.decode(new ImageSource(source, null), width, height);
  }

  @Override
  public String getId() {
    return decoder.getId();
  }
}
