/*
 * Bundles a Bitmap with its width, height and a hardware flag so they can be handed on together as
 * one object.
 */
package com.valrira.physicalsc.bean;

import android.graphics.Bitmap;

/**
 * Description :展示长图时传递的bean
 */

public class LongImageInfoBean {
    public Bitmap bitmap;
    /**
     * Width and height are stored apart from the bitmap and are never read from it, so they can
     * differ from bitmap.getWidth() and getHeight() if set that way. The bitmap field holds a
     * reference, so recycling that bitmap elsewhere affects this bean as well.
     */
    public int imageWidth;
    public int imageHeight;
    public boolean closeHardware;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public boolean isCloseHardware() {
        return closeHardware;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setCloseHardware(boolean closeHardware) {
        this.closeHardware = closeHardware;
    }
}
