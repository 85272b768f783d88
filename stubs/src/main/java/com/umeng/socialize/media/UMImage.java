// Plain stand-in for Umeng share's image media (not the real SDK): it accepts what it is given;
// nothing is ever sent.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public UMImage(Context context, String imageUrl) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, int imageRes) {
    }

    public void setThumb(UMImage thumb) {
    }
}
