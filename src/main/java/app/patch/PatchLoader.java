/*
 * Turns packaged patch files into a class loader. loadClassLoader first calls preparePatches,
 * which copies patch files into the files dir from a test dir or from the hppatchs assets.
 * parseFile then reads each file's 20-byte header, gunzips the body when flagged, and lets
 * mergePatch apply a newer diff from hp_update. extractEntries writes the dex and native-library
 * entries under hp_patch_load/component. loadClassLoader then joins the dex files into a path
 * list, takes the jni dir for the detected ABI, and returns a DexClassLoader parented to the app's
 * loader.
 */
package app.patch;

import android.content.Context;
import android.text.TextUtils;

import com.hpplay.component.modulelinker.patch.LelinkPatch;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import patchfile.LelinkHeader;
import patchfile.PatchEntryReader;
import patchfile.PatchHeader;

public class PatchLoader {
    public static final String TAG = "PatchParser";
    public static final String TYPE_ZENLEREN = "zenleren";
    public static final String TYPE_LPATCH = "lpatch";
    public static final String ASSETS_DIR = "hppatchs";
    public static final String DIR_PATCH_LOAD = "hp_patch_load";
    public static final String DIR_UPDATE = "hp_update";
    public static final String DIR_PATCH_MERGE = "hp_patch_merge";
    public static final String DIR_COMPONENT = "component";
    public static final String DEX_DIR = "/hpplay/dex/";
    public static final String DEX_SUFFIX = "dex";
    public static final String JNI_SUFFIX = "jni";
    public static final String TEST_DIR = "sdcard/loadtest/";
    public static final String KEY_NOT_FIRST_LOAD = "not_first_load";
    public static final String KEY_IS_PARSED = "is_parsed";
    /**
     * Static and set on every loadClassLoader call, so the most recently detected ABI is shared by
     * all instances.
     */
    public static String abi;


    
    public ClassLoader loadClassLoader(Context context, String... abis) {
        // Creates the preference singleton with this context before preparePatches calls the
        // no-argument getInstance. Without this call, that getInstance would fall back to
        // ComponentBinder's context.
        PreferenceStore.getInstance(context);
        String patchDir = preparePatches(context);
        abi = PatchFileUtils.detectAbi(abis);
        if (!TextUtils.isEmpty(patchDir)) {
            File[] files = new File(patchDir + File.separator + DIR_COMPONENT).listFiles();
            // A missing or empty component dir means there is nothing to load, so the method
            // returns null.
            if (files == null || files.length <= 0) {
                return null;
            }
            try {
                int len = files.length;
                String dexPaths = "";
                String nativePath = null;
                String noPatchLog = "";
                // Files are classified by name ending, and others are ignored. For example, a.dex
                // and b.dex join to "/…/a.dex:/…/b.dex". If several names end in jni, the last one
                // listed wins.
                for (int i = 0; i < len; i++) {
                    File file = files[i];
                    if (file.getName().endsWith(JNI_SUFFIX)) {
                        // Points at jni/<abi>, matching the per-ABI layout that extractEntries
                        // writes.
                        nativePath = file.getAbsolutePath() + File.separator + abi;
                    } else if (file.getName().endsWith(DEX_SUFFIX)) {
                        if (!TextUtils.isEmpty(dexPaths)) {
                            dexPaths = dexPaths + File.pathSeparator;
                        }
                        dexPaths = dexPaths + file.getAbsolutePath();
                    }
                }
                // Holds DexClassLoader's optimized output. If the dir can be neither found nor
                // created, control falls through and the method returns null.
                File dexDir = new File(context.getFilesDir() + File.separator + DEX_DIR);
                if (dexDir.exists() || dexDir.mkdirs()) {
                    noPatchLog = " no new patch " + nativePath;
                    // With the app loader as parent, classes already present there are found
                    // before the patch dex under normal parent delegation.
                    return new DexClassLoader(dexPaths, dexDir.getAbsolutePath(), nativePath, context.getClassLoader());
                }
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
        return null;
    }

    
    // Copies the bundled (or test) patches into the files dir and unpacks them into the load dir.
    private String preparePatches(Context context) {
        try {
            String[] assets = context.getAssets().list(ASSETS_DIR);
            // patchDir holds the raw patch files, loadDir receives the unpacked entries, and
            // updateDir holds diff files.
            String patchDir = context.getFilesDir().getAbsolutePath() + File.separator + ASSETS_DIR;
            File loadDir = new File(context.getFilesDir().getAbsolutePath() + File.separator + DIR_PATCH_LOAD);
            File updateDir = new File(context.getFilesDir().getAbsolutePath() + File.separator + DIR_UPDATE);
            loadDir.listFiles();
            File testDir = new File(context.getFilesDir(), TEST_DIR);
            PreferenceStore.getInstance().putBoolean(KEY_NOT_FIRST_LOAD, false);
            PreferenceStore.getInstance().putBoolean(KEY_IS_PARSED, false);
            if (!PreferenceStore.getInstance().getBoolean(KEY_NOT_FIRST_LOAD, false)) {
                // A non-empty test dir takes the place of the assets as the source. Each file is
                // copied under its own name, and any earlier copy is recreated.
                if (testDir.exists() && testDir.listFiles() != null && testDir.listFiles().length > 0) {
                    for (int i = 0; i < testDir.listFiles().length; i++) {
                        File dest = PatchFileUtils.recreateFile(patchDir + File.separator + testDir.listFiles()[i].getName());
                        if (dest != null) {
                            FileInputStream in = new FileInputStream(testDir.listFiles()[i]);
                            PatchFileUtils.copyStream(dest, in);
                        }
                    }
                } else {
                    // Each asset is copied into patchDir under the same name, recreating any
                    // existing copy.
                    if (assets != null && assets.length > 0) {
                        for (int i2 = 0; i2 < assets.length; i2++) {
                            File dest2 = PatchFileUtils.recreateFile(patchDir + File.separator + assets[i2]);
                            if (dest2 != null) {
                                InputStream in2 = context.getAssets().open(ASSETS_DIR + File.separator + assets[i2]);
                                PatchFileUtils.copyStream(dest2, in2);
                            }
                        }
                    }
                }
                PreferenceStore.getInstance().putBoolean(KEY_NOT_FIRST_LOAD, true);
            }
            File[] updates = updateDir.listFiles();
            // Parsing runs when no parse has been recorded or when update files are waiting.
            // Otherwise the previously unpacked loadDir is returned as is. An empty patchDir falls
            // through to null.
            if (!PreferenceStore.getInstance().getBoolean(KEY_IS_PARSED, false) || (updates != null && updates.length > 0)) {
                File[] files = new File(patchDir).listFiles();
                if (files != null && files.length > 0) {
                    parseFiles(new File(patchDir), loadDir);
                    return loadDir.getAbsolutePath();
                }
            } else {
                return loadDir.getAbsolutePath();
            }
        } catch (IOException e) {
        }
        return null;
    }

    
    private void parseFiles(File patchRootDir, File loadDir) {
        File[] files = patchRootDir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                parseFile(file, loadDir);
            }
            // Set after every file has been tried, whether or not each parseFile call succeeded.
            PreferenceStore.getInstance().putBoolean(KEY_IS_PARSED, true);
        }
    }

    
    private boolean parseFile(File patchFile, File loadDir) {
        try {
            // Patch file layout is a 20-byte header followed by getDataLength() bytes of body.
            // Files whose tag does not end with TYPE_ZENLEREN are skipped. Any exception also
            // gives false.
            byte[] header = new byte[20];
            PatchFileUtils.readBytesAt(patchFile, 0L, header);
            PatchHeader patchHeader = new LelinkHeader(header);
            if (!patchHeader.getTag().endsWith(TYPE_ZENLEREN)) {
                return false;
            }
            byte[] bodyData = new byte[patchHeader.getDataLength()];
            PatchFileUtils.readBytesAt(patchFile, 20L, bodyData);
            if (patchHeader.isGzipped()) {
                bodyData = PatchFileUtils.gunzip(bodyData);
            }
            return extractEntries(mergePatch(bodyData, patchHeader.getVersion(), patchHeader.getAbi(), patchFile), loadDir);
        } catch (Exception e) {
            return false;
        }
    }

    
    // Applies a newer diff of the same ABI from the update dir; on success the patch file is rewritten with the merged data.
    private byte[] mergePatch(byte[] bodyData, int version, int abiId, File patchFile) {
        // patchFile sits in files/hppatchs, so its grandparent is the files dir that holds
        // hp_update and hp_patch_merge.
        String rootDir = patchFile.getParentFile().getParent();
        File updateDir = new File(rootDir + File.separator + DIR_UPDATE);
        // A missing or empty update dir returns the body unchanged.
        if (!updateDir.exists() || updateDir.listFiles().length <= 0) {
            return bodyData;
        }
        for (File updateFile : updateDir.listFiles()) {
            try {
                // Update files carry a 24-byte header, after which getPatchLength() bytes of diff
                // follow. In this header, getDataLength() is the expected size of the merged
                // output.
                byte[] updateHeaderBytes = new byte[24];
                PatchFileUtils.readBytesAt(updateFile, 0L, updateHeaderBytes);
                PatchHeader updateHeader = new LelinkHeader(updateHeaderBytes);
                // Only a TYPE_LPATCH file with the same ABI id and a strictly higher version
                // applies. For example, current version 3 accepts update version 4 but not another
                // 3.
                if (updateHeader.getTag().equals(TYPE_LPATCH) && updateHeader.getAbi() == abiId && updateHeader.getVersion() > version) {
                    int targetSize = updateHeader.getDataLength();
                    byte[] newBody = new byte[updateHeader.getPatchLength()];
                    PatchFileUtils.readBytesAt(updateFile, 24L, newBody);
                    // The diff and the current body are staged as files because the merge routine
                    // takes paths, in the order old, diff, target.
                    File tmpFile = PatchFileUtils.recreateFile(rootDir + File.separator + DIR_PATCH_MERGE + File.separator + "newTemp");
                    PatchFileUtils.writeBytes(tmpFile, false, newBody);
                    File tmpFile2 = PatchFileUtils.recreateFile(rootDir + File.separator + DIR_PATCH_MERGE + File.separator + "oldTemp");
                    PatchFileUtils.writeBytes(tmpFile2, false, bodyData);
                    File targetFile = PatchFileUtils.recreateFile(rootDir + File.separator + DIR_PATCH_MERGE + File.separator + "target");
                    LelinkPatch.mergePatch(tmpFile2.getAbsolutePath(), tmpFile.getAbsolutePath(), targetFile.getAbsolutePath());
                    // The size check rejects a failed or partial merge, and on a mismatch the next
                    // update file is tried.
                    if (targetSize == (int) targetFile.length()) {
                        byte[] newContent = new byte[20];
                        // The header is relabelled with the full-patch tag and cut to 20 bytes, so
                        // the rewritten file parses like an ordinary patch on a later run.
                        updateHeader.setTag(TYPE_ZENLEREN);
                        System.arraycopy(updateHeader.toBytes(), 0, newContent, 0, 20);
                        byte[] targetData = new byte[targetSize];
                        PatchFileUtils.readBytesAt(targetFile, 0L, targetData);
                        newContent[11] = 0;
                        File mergedFile = PatchFileUtils.recreateFile(rootDir + File.separator + DIR_PATCH_MERGE + File.separator + "merged");
                        PatchFileUtils.writeBytes(mergedFile, false, newContent, targetData);
                        // The original patch is replaced only when the merged file is exactly
                        // header plus body length. The merged bytes are returned either way, and
                        // the first update that applies ends the loop, so later update files are
                        // not chained.
                        if (mergedFile.length() == 20L + targetSize) {
                            mergedFile.renameTo(patchFile);
                        }
                        return targetData;
                    }
                }
            } catch (Exception e) {
            }
        }
        return bodyData;
    }

    
    // Entry type 1 is a dex component, type 2 a native library stored per ABI; any other type ends the scan.
    private boolean extractEntries(byte[] data, File loadDir) {
        try {
            // Reading stops when nextType returns 0 or less, or getEntry is null, and both count
            // as success. Dex entries land in component/<name> and libraries in component/jni/<abi
            // name>/<lib name>, the layout loadClassLoader expects. Any exception gives false.
            PatchEntryReader reader = new PatchEntryReader(data);
            while (true) {
                int type = reader.nextType();
                if (type <= 0) {
                    return true;
                }
                if (reader.getEntry() != null) {
                    if (type == 1) {
                        String name = reader.getFileName();
                        File file = PatchFileUtils.recreateFile(loadDir.getAbsolutePath() + File.separator + DIR_COMPONENT + File.separator + name);
                        String log = "load patch name == > " + name;
                        PatchFileUtils.writeBytes(file, false, reader.getData());
                    } else if (type == 2) {
                        String name2 = reader.getLibName();
                        File file2 = PatchFileUtils.recreateFile(loadDir.getAbsolutePath() + File.separator + DIR_COMPONENT + File.separator + JNI_SUFFIX + File.separator + reader.getAbiName() + File.separator + name2);
                        String log2 = "load jni  name == > " + name2;
                        PatchFileUtils.writeBytes(file2, false, reader.getData());
                    } else {
                        break;
                    }
                } else {
                    return true;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
