/*
 * Saves the most recent logcat output, with a header and caller-supplied messages, into a
 * timestamped text file under a per-day folder, and reports each failure along the way. The
 * shorter overloads pass null for the missing message lists and all end in the four-argument
 * method. That method checks the URL and event name, then queues the work on one shared worker
 * thread, so captures run one at a time in the order they were submitted. The task creates the
 * download dir, then polyvlog, then the date folder, removes other days' folders, runs logcat and
 * writes the file. Any failure calls sendErrorTestEvent with a reason, then a_2.a with the tail
 * messages, and stops; a capture that succeeds reports the same way, with the logcat exit value
 * and the file path as the reason.
 */
package com.easefun.polyvsdk.log;

import android.text.TextUtils;

import com.easefun.polyvsdk.PolyvDevMountInfo;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 将 logcat 日志保存到文件的工具
 */
public class PolyvLogFile {
    public static final String TAG = PolyvLogFile.class.getSimpleName();
    /**
     * A single-thread executor, so every capture queued here runs after the previous one ends and
     * no two captures create, prune or write the log folders at once.
     */
    public static final ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * 默认保存日志文件
     *
     * @param polyvStatisticURL
     * @param errorTestEvent
     */
    public static void extractLogcat2File(String polyvStatisticURL, String errorTestEvent) {
       // Null tail messages are skipped when the file is built, so only the header, separators and
       // logcat text are written.
       extractLogcat2File(polyvStatisticURL,errorTestEvent,null);
    }

    public static void sendErrorTestEvent(String polyvStatisticURL, String errorTestEvent,String error) {
        // Wraps the one error string in a one-element list so it can go through the same a_2.a
        // call used for tail messages.
        List<String> tailMessages = new ArrayList<>(1);
        tailMessages.add(error);
        a_2.a(polyvStatisticURL, errorTestEvent,tailMessages);
    }

    /**
     * 默认保存日志文件
     *
     * @param polyvStatisticURL
     * @param errorTestEvent
     * @param tailMessages
     */
    public static void extractLogcat2File(String polyvStatisticURL, String errorTestEvent, List<String> tailMessages) {
       extractLogcat2File(polyvStatisticURL,errorTestEvent,tailMessages,null);
    }


    public static void extractLogcat2File(final String polyvStatisticURL, final String errorTestEvent,
                                          final List<String> tailMessages, final List<String> headMessages) {

        // Both checks return before anything is queued, so a null or empty URL or event name
        // writes no file and reports nothing.
        if (TextUtils.isEmpty(polyvStatisticURL)) {
            return;
        }


        if (TextUtils.isEmpty(errorTestEvent)) {
            return;
        }

        executorService.execute(new Runnable() {
            @Override
            public void run() {

                //保证polyvlog文件夹存在
                File outDir = PolyvSDKClient.getInstance().getDownloadDir();
                if (outDir == null) {
                    sendErrorTestEvent(polyvStatisticURL, errorTestEvent,"download is null");
                    a_2.a(polyvStatisticURL, errorTestEvent,tailMessages);
                    return;
                }

                // Each directory level is created in turn, and a false result stops the task with
                // a reason naming the level that failed.
                if(!PolyvDevMountInfo.getInstance().mkdirs(outDir)){
                    sendErrorTestEvent(polyvStatisticURL, errorTestEvent,"download not exists");
                    a_2.a(polyvStatisticURL, errorTestEvent,tailMessages);
                    return;
                }


                File polyvlogFile = new File(outDir.getAbsolutePath(),"polyvlog");
                if (!PolyvDevMountInfo.getInstance().mkdirs(polyvlogFile)) {
                    sendErrorTestEvent(polyvStatisticURL, errorTestEvent,"polyvlog not exists");
                    a_2.a(polyvStatisticURL, errorTestEvent,tailMessages);
                    return;
                }

                //创建日志目录
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());

                // Calendar months are zero-based, so month index 2 becomes 3; the parts are not
                // zero-padded, and pruning below compares folder names against this exact string.
                String dateStr2 = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH)+1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);

                File outputDir1 = new File(polyvlogFile, dateStr2);
                if (!PolyvDevMountInfo.getInstance().mkdirs(outputDir1)) {
                    sendErrorTestEvent(polyvStatisticURL, errorTestEvent,"today not exists");
                    a_2.a(polyvStatisticURL, errorTestEvent,tailMessages);
                    return;
                }

                //创建日志文件
                File file = new File(outputDir1, "polyv_log_" + System.currentTimeMillis() + ".txt");
                if (!file.exists()) {
                    try {
                        // The boolean result is ignored; only an exception reaches the
                        // report-and-return path.
                        file.createNewFile();
                    } catch (Exception ignored) {
                        sendErrorTestEvent(polyvStatisticURL, errorTestEvent, PolyvSDKUtil.getExceptionFullMessage(ignored,-1));
                        a_2.a(polyvStatisticURL, errorTestEvent,tailMessages);
                        return;
                    }
                }


                //删除该目录下除今天和昨天以外的其他文件
                calendar.add(Calendar.DATE,-1);
                String dateStr1 = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH)+1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);

                // list() can return null, and then nothing is pruned. Every entry other than
                // today's or yesterday's name is removed recursively, whether file or folder. The
                // file just created sits in today's folder, so it survives.
                String[] files = polyvlogFile.list();
                if (files != null) {
                    for (String ff : files) {
                        if (!dateStr2.equals(ff) && !dateStr1.equals(ff)) {
                            deleteRecursively(new File(polyvlogFile, ff));
                        }
                    }
                }

                Process process = null;
                String logcat = "";
                try {
                    // -d dumps the buffer and exits, -v time adds timestamps and -t 70 keeps the
                    // last 70 lines. If exec throws, the exception text takes the place of the
                    // logcat output in the file.
                    process = Runtime.getRuntime().exec("logcat -d -v time -t 70");
                } catch (Exception e) {
                    logcat = PolyvSDKUtil.getExceptionFullMessage(e,-1);
                }
                if (process != null) {
                    // stderr is read to its end first; any non-empty text there is used, and
                    // stdout is read only when stderr gave nothing.
                    logcat = readStream(process.getErrorStream());
                    if (TextUtils.isEmpty(logcat)) {
                        logcat = readStream(process.getInputStream());
                    }
                }
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault());

                StringBuilder builder = new StringBuilder();
                // The header holds the time and the event name. The dashed lines below separate
                // head messages, tail messages and logcat text, in that order.
                builder.append("============================================");
                builder.append(dateFormat.format(new Date()));
                builder.append("==================");
                builder.append(errorTestEvent);
                builder.append("==========================\n");

                if (headMessages != null) {
                    for (String message : headMessages){
                        builder.append(message).append("\n");
                    }
                }

                builder.append("-------------------------------------------------\n");

                if (tailMessages != null) {

                    for (String error : tailMessages){
                        builder.append(error).append("\n");
                    }
                }

                builder.append("-------------------------------------------------\n");

                builder.append(logcat);

                String error1 = builder.toString();

                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file);
                    // getBytes uses the platform default charset.
                    fileOutputStream.write(error1.getBytes());
                } catch (Exception e) {
                    // On a write failure the task reports and returns here, before waiting on the
                    // logcat process.
                    sendErrorTestEvent(polyvStatisticURL, errorTestEvent, PolyvSDKUtil.getExceptionFullMessage(e,-1));
                    a_2.a(polyvStatisticURL, errorTestEvent,tailMessages);
                    return;
                }finally {
                    if (fileOutputStream != null){
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            PolyvSDKUtil.getExceptionFullMessage(e, -1);
                        }
                    }
                }

                // Stays -1 when exec failed or waiting on the process threw.
                int exitValue = -1;

                if (process != null) {
                    try {
                        // Waiting happens after both streams have been read, so the process has
                        // normally finished writing by then.
                        process.waitFor();
                        exitValue = process.exitValue();
                    } catch (Exception e) {
                        PolyvSDKUtil.getExceptionFullMessage(e);
                    }
                }

                String error2 = "logcat exit value " + exitValue + ",错误日志保存在" + file.getAbsolutePath() + "请查看";
                sendErrorTestEvent(polyvStatisticURL, errorTestEvent, error2);
                a_2.a(polyvStatisticURL, errorTestEvent,tailMessages);
            }
        });
    }

    /**
     * Copies the whole stream into memory through a 4096-byte buffer. flip makes the bytes just
     * read available to write, and clear readies the buffer for the next read. The result is
     * decoded with the default charset. On an exception the exception's message is returned as the
     * text. The caller's stream is always closed.
     */
    private static String readStream(InputStream inputStream){
        ReadableByteChannel src = null;
        ByteArrayOutputStream outputStream = null;
        WritableByteChannel dst = null;
        try {
            src = Channels.newChannel(inputStream);
            outputStream = new ByteArrayOutputStream();
            dst = Channels.newChannel(outputStream);
            ByteBuffer byteBuffer = ByteBuffer.allocate(4096);
            while (src.read(byteBuffer) != -1) {
                byteBuffer.flip();
                dst.write(byteBuffer);
                byteBuffer.clear();
            }
            byteBuffer.clear();
            return outputStream.toString();
        } catch (Exception e) {
            return PolyvSDKUtil.getExceptionFullMessage(e,-1);
        }finally {
            if (dst != null) {
                try {
                    dst.close();
                } catch (IOException e) {
                    PolyvSDKUtil.getExceptionFullMessage(e, -1);
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    PolyvSDKUtil.getExceptionFullMessage(e, -1);
                }
            }
            if (src != null) {
                try {
                    src.close();
                } catch (IOException e) {
                    PolyvSDKUtil.getExceptionFullMessage(e, -1);
                }
            }
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (IOException e) {
                    PolyvSDKUtil.getExceptionFullMessage(e, -1);
                }
        }
    }

    /**
     * Depth-first: children go before their parent, and the first child that cannot be deleted
     * makes it return false at once, leaving the rest in place.
     */
    private static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (String child : file.list()) {
                if (!deleteRecursively(new File(file, child)))
                    return false;
            }
        }

        // A path that no longer exists counts as deleted, so it returns true without calling
        // delete.
        return !file.exists() || file.delete();
    }
}
