package com.valrira.physicalsc.bean;

/**
 * Result of an image upload: the stored image's url.
 */
public class ImageUploadData {
    public String image;

    public String getImage() {
        return image;
    }
}
