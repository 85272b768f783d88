// Plain stand-in for the Polyv SDK's download error value (not the real SDK): what the stand-in
// downloader reports when the video service gives it no metadata for its vid.
package com.easefun.polyvsdk;

public class PolyvDownloaderErrorReason {
}
