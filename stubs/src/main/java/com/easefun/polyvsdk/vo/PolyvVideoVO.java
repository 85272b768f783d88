// Plain stand-in for the Polyv SDK's video value object (not the real SDK). load asks the video
// service for a vid's length and file size per download bitrate (null when the service does not
// know the vid or does not answer); loadVideo hands that answer to its listener on the main
// thread. The video service here is the backend replacement, at the address the system property
// physicalsc.api names (the setting that points the app's RetrofitClient at it); it is asked on
// the calling thread (a loopback call), once per vid.
package com.easefun.polyvsdk.vo;

import android.os.Handler;
import android.os.Looper;

import com.easefun.polyvsdk.Video;
import com.valrira.physicalsc.net.APIService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class PolyvVideoVO extends Video {
    private static final Map<String, PolyvVideoVO> loaded = new HashMap<>();

    public PolyvVideoVO(String vid, int duration, long[] fileSizes) {
        super(vid, duration, fileSizes);
    }

    public static void loadVideo(final String vid, final Video.OnVideoLoaded listener) {
        final PolyvVideoVO video = load(vid);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onloaded(video);
            }
        });
    }

    public static PolyvVideoVO load(String vid) {
        synchronized (loaded) {
            if (loaded.containsKey(vid)) {
                return loaded.get(vid);
            }
        }
        String base = System.getProperty("physicalsc.api", APIService.MAIN_ADDRESS);
        try (InputStream in = new URL(base + "polyv/video?vid=" + URLEncoder.encode(vid, "UTF-8")).openStream()) {
            JSONObject data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).optJSONObject("data");
            if (data == null) {
                return null;
            }
            JSONArray sizes = data.getJSONArray("filesize");
            long[] fileSizes = new long[sizes.length()];
            for (int i = 0; i < fileSizes.length; i++) {
                fileSizes[i] = sizes.getLong(i);
            }
            PolyvVideoVO video = new PolyvVideoVO(vid, data.getInt("duration"), fileSizes);
            synchronized (loaded) {
                loaded.put(vid, video);
            }
            return video;
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
