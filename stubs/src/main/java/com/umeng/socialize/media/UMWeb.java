// Plain stand-in for Umeng share's web-page media (not the real SDK): it accepts what it is given;
// nothing is ever sent.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
