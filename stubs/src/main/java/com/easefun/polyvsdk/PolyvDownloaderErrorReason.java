// Plain stand-in for the Polyv SDK's download error value (not the real SDK). The stand-in
// downloader never fails, so nothing creates one; it exists for the listeners' signature.
package com.easefun.polyvsdk;

public class PolyvDownloaderErrorReason {
}
