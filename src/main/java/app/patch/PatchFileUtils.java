/*
 * Byte and file helpers for the patch loader: gzip inflation, little-endian int packing,
 * recreate-write-read file helpers, stream copying, and mappings between ABI strings, ranks and
 * byte codes. detectAbi builds a comma-joined list from caller-given or device ABIs, and matchAbi
 * reduces that list to one name by a fixed preference. The I/O helpers close their streams on
 * every path. gunzip, recreateFile, writeBytes and copyStream swallow failures, while readBytesAt
 * rethrows them wrapped in a RuntimeException.
 */
package app.patch;

import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class PatchFileUtils {
    public static final String TAG = "PatchUtils";
    
    /**
     * Inflates the whole stream in 1 KB reads until read returns -1. A corrupt or non-gzip input
     * returns null rather than throwing, so callers must be ready for null.
     */
    public static byte[] gunzip(byte[] bytes) {
        try {
            ByteArrayInputStream bins = new ByteArrayInputStream(bytes);
            GZIPInputStream gin = new GZIPInputStream(bins);
            byte[] buf = new byte[1024];
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            while (true) {
                int offset = gin.read(buf);
                if (offset < 0) {
                    return bout.toByteArray();
                }
                bout.write(buf, 0, offset);
            }
        } catch (Exception e) {
            return null;
        }
    }


    
    /**
     * A higher rank means more preferred: arm64-v8a gives 4, armeabi-v7a 3, armeabi 2, and
     * anything else, x86 included, gives 1. Matching is exact, and a null abi throws.
     */
    public static int abiRank(String abi) {
        if (abi.equals("arm64-v8a")) {
            return 4;
        }
        if (abi.equals("armeabi-v7a")) {
            return 3;
        }
        if (abi.equals("armeabi")) {
            return 2;
        }
        return 1;
    }


    
    /**
     * Caller-given ABIs take priority over the device's. With none given, API 21 and above uses
     * SUPPORTED_ABIS and older devices use CPU_ABI and CPU_ABI2. For example,
     * {"x86","armeabi-v7a"} becomes "x86,armeabi-v7a," and matchAbi then returns armeabi-v7a,
     * because ARM names are checked first.
     */
    public static String detectAbi(String... abis) {
        StringBuilder builder = new StringBuilder();
        if (abis != null && abis.length > 0) {
            for (String abi : abis) {
                builder.append(abi);
                builder.append(',');
            }
            String log = "external abis ----->  " + builder.toString();
        } else {
            String[] systemAbis;
            if (Build.VERSION.SDK_INT >= 21) {
                systemAbis = Build.SUPPORTED_ABIS;
            } else {
                systemAbis = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
            }
            for (String abi2 : systemAbis) {
                builder.append(abi2);
                builder.append(',');
            }
            String log2 = "system abis ----->  " + builder.toString();
        }
        return matchAbi(builder);
    }

    
    // Picks the preferred ABI contained in the list, falling back to armeabi-v7a.
    public static String matchAbi(StringBuilder builder) {
        String appABI;
        // Matching is by substring, so the order of checks matters: armeabi-v7a must be tested
        // before armeabi, which would also match inside "armeabi-v7a". A list with no known name,
        // such as "mips,", gets the default.
        if (builder.toString().contains("arm64-v8a")) {
            appABI = "arm64-v8a";
        } else if (builder.toString().contains("armeabi-v7a")) {
            appABI = "armeabi-v7a";
        } else if (builder.toString().contains("armeabi")) {
            appABI = "armeabi";
        } else if (builder.toString().contains("x86")) {
            appABI = "x86";
        } else {
            appABI = "armeabi-v7a";
        }
        return appABI;
    }

    
    // Reads a little-endian int.
    public static int readInt(byte[] src, int offset) {
        // Each byte is masked to 0–255 before shifting, so sign extension cannot spill into higher
        // bits. For example, {0x10,0,0,0} gives 16. offset + 3 must be inside src.
        return (src[offset] & 255) | ((src[offset + 1] & 255) << 8) | ((src[offset + 2] & 255) << 16) | ((src[offset + 3] & 255) << 24);
    }

    
    /**
     * Deletes any existing file, creates missing parent directories, then creates an empty file.
     * It returns null only when creation throws an IOException. The path must have a parent
     * component.
     */
    public static File recreateFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        try {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    
    /**
     * Writes each array in order to one stream, for example a 20-byte header then a body. With
     * append false the file is truncated first. Write errors are swallowed, so callers confirm the
     * result by checking the file length, as PatchLoader.mergePatch does.
     */
    public static void writeBytes(File dest, boolean append, byte[]... data) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(dest, append);
            for (byte[] bytes : data) {
                out.write(bytes);
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
        } catch (Exception e2) {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e3) {
                }
            }
        } catch (Throwable th) {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e4) {
                }
            }
            throw th;
        }
    }

    
    /**
     * Skips to offset and then does one read into buf, which the caller sizes to the number of
     * bytes wanted.
     */
    public static void readBytesAt(File src, long offset, byte[] buf) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(src);
            in.skip(offset);
            in.read(buf);
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        } catch (Exception e2) {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e3) {
                }
            }
            throw new RuntimeException(e2);
        } catch (Throwable th) {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e4) {
                }
            }
            throw th;
        }
    }

    
    /**
     * Copies in 1 KB chunks until read returns 0 or less, then flushes and closes both streams.
     * Because the input is closed here, callers hand over ownership of it. Errors are swallowed
     * and can leave a partial file.
     */
    public static void copyStream(File dest, InputStream in) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(dest);
            byte[] buf = new byte[1024];
            while (true) {
                int len = in.read(buf);
                if (len > 0) {
                    out.write(buf, 0, len);
                } else {
                    out.flush();
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception e) {
                        }
                    }
                    if (out != null) {
                        try {
                            out.close();
                            return;
                        } catch (Exception e2) {
                            return;
                        }
                    } else {
                        return;
                    }
                }
            }
        } catch (Exception e3) {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e4) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e5) {
                }
            }
        } catch (Throwable th) {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e6) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e7) {
                }
            }
            throw th;
        }
    }


    
    /**
     * Codes 1–4 map to armeabi, armeabi-v7a, arm64-v8a and x86, and any other value gives null.
     * This numbering differs from abiRank's.
     */
    public static String abiNameOf(byte abi) {
        if (abi == 1) {
            return "armeabi";
        }
        if (abi == 2) {
            return "armeabi-v7a";
        }
        if (abi == 3) {
            return "arm64-v8a";
        }
        if (abi == 4) {
            return "x86";
        }
        return null;
    }

    
    // Writes the int as four little-endian bytes.
    public static byte[] intToBytes(int data) {
        // Inverse of readInt: 0x01020304 becomes {4,3,2,1}. The byte cast keeps only the low 8
        // bits of each shifted value, so the sign-extending shift on the top byte does not affect
        // the result.
        byte[] targets = new byte[4];
        targets[0] = (byte) (data & 255);
        targets[1] = (byte) ((data & 0xff00) >> 8);
        targets[2] = (byte) ((data & 16711680) >> 16);
        targets[3] = (byte) ((data & 0xff000000) >> 24);
        return targets;
    }
}
