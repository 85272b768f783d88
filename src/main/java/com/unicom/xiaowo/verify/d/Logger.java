/*
 * Debug logging controlled by debugEnabled. initDebugFlag sets the flag only when a marker file
 * exists at the root of mounted external storage. All methods check the flag first, and
 * logException prints the stack trace when it is set.
 */
package com.unicom.xiaowo.verify.d;

import java.io.File;

/**
 * 日志打印
 */
public final class Logger {

  public static boolean debugEnabled;

  public static void logDebug(String msg) {
    if (debugEnabled) {
      String log = "2.0.0AM00B0801 " + msg;
    }
  }

  public static void logError(String msg) {
    if (debugEnabled) {
      String log = "2.0.0AM00B0801" + msg;
    }
  }

  public static void logException(Exception e) {
    if (debugEnabled) {
      e.printStackTrace();
    }
  }

  /**
   * The flag is only ever set to true here. If storage is not mounted, the file is absent or an
   * error occurs, it keeps its current value, which is false by default.
   */
  public static void initDebugFlag() {
    try {
      String state = android.os.Environment.getExternalStorageState();
      if (state.equals(android.os.Environment.MEDIA_MOUNTED)) {
        String debugFile =
            android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/mmd.xv1";
        File dFile = new File(debugFile);
        if (dFile.exists()) {
          debugEnabled = true;
        }
      }
    } catch (Exception e) {}
  }
}
