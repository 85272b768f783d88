/*
 * Extends the app's class loader at runtime by using reflection on BaseDexClassLoader's pathList,
 * and reads classes and dex files back out of it. installPaths chooses a route by API level. On 26
 * and above it calls the pathList's own addDexPath and addNativePath. From 21 to 25 it hands off
 * to injectPaths, which builds new element arrays with makePathElements and puts them ahead of the
 * existing ones using toFileList and concatArrays. Below 21 it reports false. findClass and
 * getDexFiles read the same pathList field of a loader.
 */
package app.patch;

import android.annotation.TargetApi;
import android.os.Build;
import android.system.OsConstants;
import android.system.StructStat;
import android.text.TextUtils;

import dalvik.system.DexFile;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import component.ComponentBinder;
import reflect.ReflectUtils;

public class ClassLoaderHook {
    public static final String TAG = "SystemHookUtils";
    public static final String BASE_CLASS_LOADER = "dalvik.system.BaseDexClassLoader";
    public static final String LIBRARY_PATH_PROPERTY = "java.library.path";
    public static final String LIBCORE_CLASS = "libcore.io.Libcore";
    public static final String PATH_LIST = "pathList";
    public static final String ADD_DEX_PATH = "addDexPath";
    public static final String ADD_NATIVE_PATH = "addNativePath";
    public static final String MAKE_PATH_ELEMENTS = "makePathElements";
    public static final String NATIVE_LIBRARY_PATH_ELEMENTS = "nativeLibraryPathElements";
    public static final String GET_DEX_PATHS = "getDexPaths";
    public static final String STAT = "stat";
    public static final String FIND_CLASS = "findClass";
    public static final String OS = "os";
    public static final String DEX_ELEMENTS = "dexElements";
    public static final String DEX_FILE = "dexFile";

    
    // Adds the dex paths and the native library path to the app class loader's pathList.
    public static boolean installPaths(String dexPaths, String libs) {
        try {
            // Optimized dex output goes under the files dir in DEX_DIR. It is created first
            // because both addDexPath and makePathElements are handed it as a directory.
            File dexOutputDir = new File(ComponentBinder.getInstance().getContext().getFilesDir() + File.separator + PatchLoader.DEX_DIR);
            if (!dexOutputDir.exists()) {
                dexOutputDir.mkdirs();
            }
            // If the context's loader is not a BaseDexClassLoader, or the field lookup fails, the
            // exception is caught below and false is returned.
            Object pathList = ReflectUtils.getField(ComponentBinder.getInstance().getContext().getClassLoader(), Class.forName(BASE_CLASS_LOADER), "pathList");
            // From API 26, DexPathList's addDexPath and addNativePath merge the new entries
            // themselves, so no array handling is needed on this branch.
            if (Build.VERSION.SDK_INT >= 26) {
                ReflectUtils.invokeMethod(pathList, ADD_DEX_PATH, new Object[]{dexPaths, dexOutputDir});
                // An empty libs string skips the native step but still counts as success.
                if (!TextUtils.isEmpty(libs)) {
                    List<String> nativeLibPaths = new ArrayList<>();
                    nativeLibPaths.add(libs);
                    ReflectUtils.invokeMethod(pathList, ADD_NATIVE_PATH, new Object[]{nativeLibPaths});
                    return true;
                }
                return true;
            } else if (Build.VERSION.SDK_INT < 21) {
                return false;
            } else {
                injectPaths(pathList, dexPaths, libs, dexOutputDir);
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Manual merge used on API 21 to 25. New dex elements are built from the path-separated
     * dexPath and placed before the existing dexElements, so the new files are searched first. The
     * native list becomes the given library dirs followed by the java.library.path entries that
     * stat as directories.
     */
    public static void injectPaths(Object pathList, String dexPath, String librarySearchPath, File optimizedDirectory) throws IllegalAccessException, NoSuchFieldException, InvocationTargetException {
        // Passed to each makePathElements call to match that method's signature, which takes a
        // list for suppressed exceptions.
        ArrayList<Throwable> allSuppressedExceptions = new ArrayList<>();
        ReflectUtils.setField(pathList, DEX_ELEMENTS, concatArrays(ReflectUtils.invokeMethod(pathList, MAKE_PATH_ELEMENTS, toFileList(dexPath, false), optimizedDirectory, allSuppressedExceptions), ReflectUtils.getField(pathList, DEX_ELEMENTS)));
        if (!TextUtils.isEmpty(librarySearchPath)) {
            List<File> libraryPathElements = toFileList(librarySearchPath, false);
            List<File> originalNativeLibraryPathElements = toFileList(System.getProperty(LIBRARY_PATH_PROPERTY), true);
            List<File> nativeLibraryPathElements = new ArrayList<>(libraryPathElements);
            nativeLibraryPathElements.addAll(originalNativeLibraryPathElements);
            // makePathElements is invoked a second time, with a null optimized directory, to turn
            // the combined file list into nativeLibraryPathElements.
            ReflectUtils.setField(pathList, NATIVE_LIBRARY_PATH_ELEMENTS, ReflectUtils.invokeMethod(pathList, MAKE_PATH_ELEMENTS, nativeLibraryPathElements, null, allSuppressedExceptions));
        }
    }

    // With onlyDir set, keeps only the entries that stat as directories.
    @TargetApi(21)
    public static List<File> toFileList(String pathString, boolean onlyDir) {
        // The string is split on File.pathSeparator, so "/a:/b" gives [/a, /b]. A null pathString
        // yields an empty list.
        List<File> fileList = new ArrayList<>();
        if (pathString != null) {
            for (String path : pathString.split(File.pathSeparator)) {
                if (onlyDir) {
                    try {
                        // Libcore.os.stat is reached reflectively and S_ISDIR tests its st_mode
                        // bits. An entry whose stat throws, such as a missing path, is skipped
                        // like a non-directory.
                        if (!OsConstants.S_ISDIR(((StructStat) ReflectUtils.invokeMethod(ReflectUtils.getStaticField(LIBCORE_CLASS, OS), STAT, new Object[]{path})).st_mode)) {
                            continue;
                        }
                    } catch (Exception e) {
                        continue;
                    }
                }
                fileList.add(new File(path));
            }
        }
        return fileList;
    }

    /**
     * The result takes right's component type, so left's elements must be assignable to it. For
     * example, lengths 2 and 3 give a 5-element array with left at indexes 0–1 and right at 2–4.
     * Neither argument may be null.
     */
    public static Object concatArrays(Object left, Object right) {
        Class<?> componentType = right.getClass().getComponentType();
        int leftLength = Array.getLength(left);
        int rightLength = Array.getLength(right);
        Object result = Array.newInstance(componentType, Array.getLength(left) + Array.getLength(right));
        System.arraycopy(left, 0, result, 0, leftLength);
        System.arraycopy(right, 0, result, leftLength, rightLength);
        return result;
    }

    
    /**
     * Calls DexPathList.findClass with an empty suppressed list. This searches only the path
     * list's elements, not the parent loader, and returns null when the class is absent or a
     * reflective step throws.
     */
    public static Class findClass(String fullName) {
        try {
            return (Class) ReflectUtils.invokeMethod(ReflectUtils.getField(ComponentBinder.getInstance().getContext().getClassLoader(), Class.forName(BASE_CLASS_LOADER), PATH_LIST), FIND_CLASS, new Object[]{fullName, new ArrayList()});
        } catch (Exception e) {
            return null;
        }
    }

    
    /**
     * On API 26 and above, each path from getDexPaths is opened as a new DexFile. Below 26, the
     * dexFile field of each existing element is reused, and elements whose field is null are
     * skipped. An exception stops the scan and returns whatever was gathered so far.
     */
    public static List<DexFile> getDexFiles(ClassLoader cl) {
        List<DexFile> dexFileList = new ArrayList<>();
        try {
            Object pathList = ReflectUtils.getField(cl, Class.forName(BASE_CLASS_LOADER), PATH_LIST);
            if (Build.VERSION.SDK_INT >= 26) {
                List<String> paths = (List) ReflectUtils.invokeMethod(pathList, GET_DEX_PATHS, new Object[0]);
                if (paths != null) {
                    for (int i = 0; i < paths.size(); i++) {
                        String path = paths.get(i);
                        String log = " dex path " + path;
                        DexFile dexFile = new DexFile(path);
                        dexFileList.add(dexFile);
                    }
                }
                String log2 = "android high version sdk find dex file size " + dexFileList.size();
            } else {
                Object[] dexElements = (Object[]) ReflectUtils.getField(pathList, DEX_ELEMENTS);
                if (dexElements != null && dexElements.length > 0) {
                    for (int i2 = 0; i2 < dexElements.length; i2++) {
                        Object dexElement = dexElements[i2];
                        DexFile dexFile2 = (DexFile) ReflectUtils.getField(dexElement, DEX_FILE);
                        if (dexFile2 == null) {
                            continue;
                        }
                        String log3 = "android low version sdk find dex file path " + dexFile2.getName();
                        dexFileList.add(dexFile2);
                    }
                }
                String log4 = "android low version sdk find dex file size " + dexFileList.size();
            }
        } catch (Exception e) {
        }
        return dexFileList;
    }
}
