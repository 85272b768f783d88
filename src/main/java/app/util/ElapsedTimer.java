package app.util;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;

/**
 * 计算时间的工具
 */

/**
 * How to use ElapsedTimer?
 * <pre>
 *  tv_demo = findViewById(R.id.tv_demo);
 *  timer = new ElapsedTimer(context);
 *  timer.configure("HH:mm:ss", (TextView) tv_demo);
 *  timer.start();
 * </pre>
 */
public class ElapsedTimer {
    public TextView textView;
    public Context context;
    public long elapsed;
    public long baseElapsed;
    public SimpleDateFormat dateFormat;
    public int formatLength;
    public TickTask tickTask;
    public Timer timer;
    /**
     * Runs on the Timer thread about every 100 ms; elapsed is the time since start plus the total
     * from earlier runs before pause.
     */
    public class TickTask extends TimerTask {

        @Override
        public void run() {
            long currentTime = System.currentTimeMillis();
            elapsed = currentTime - startTime + baseElapsed;
            updateTextView();
        }
    }
    public long startTime;

    public ElapsedTimer(Context context) {
        this.context = context;
    }

    public void start(){
        // A new Timer is made on each start, and the old one is cancelled first.
        if(timer!=null) {
            timer.cancel();
        }
        timer = new Timer();
        tickTask = new TickTask();
        startTime = System.currentTimeMillis();
        timer.schedule(tickTask,0,100);
    }

    public void pause(){
        // Keeps the total so far, so the next start() continues from it.
        baseElapsed = elapsed;
        if(tickTask!=null) {
            tickTask.cancel();
        }
    }

    public void reset(){
        if(tickTask!=null) {
            tickTask.cancel();
        }
        elapsed = baseElapsed = 0;
    }

    public void restart(){
        reset();
        start();
    }

    public void configure(String timeFormat,TextView textView){
        formatLength = timeFormat.length();
        dateFormat = new SimpleDateFormat(timeFormat);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.textView = textView;
    }

    public long getElapsed(){
        return elapsed;
    }

    private void updateTextView(){
        ((Activity)context).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The elapsed millis are formatted as a Date in UTC, so an "HH" pattern adds no
                // time-zone offset.
                String date = dateFormat.format(new Date(elapsed));
                // The text is cut to the length of the pattern, so the pattern must not format to
                // fewer chars than it has.
                textView.setText(date.subSequence(0,formatLength));
            }
        });
    }
}
