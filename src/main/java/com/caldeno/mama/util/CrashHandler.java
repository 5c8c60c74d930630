/*
 * Catches crashes on every thread once init has run. It writes a crash log, posts its text on the
 * default EventBus as an ErrorEvent, waits three seconds, then starts Main3Activity in a new task
 * and kills its own process two seconds later. The log holds the time, the stored mobile number,
 * the version, every declared Build field and the stack trace. The handler that was installed
 * before init is kept and is called instead only when no log is written.
 */
package com.caldeno.mama.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.caldeno.mama.AppState;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.Main3Activity;
import com.caldeno.mama.event.ErrorEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance = new CrashHandler();
    /**
     * Set only by init, yet uncaughtException and writeCrashInfo dereference it, so init must run
     * before any crash reaches this handler.
     */
    private Context context;
    private File crashLogFile;

    /**
     * Holds whatever default handler existed before init, possibly null.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
        // The log path is fixed when the instance is built, under the directory named by
        // AppState.downloadDir at that moment.
        crashLogFile = new File(AppState.downloadDir, "crashLog.trace");
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        // The previous handler must be read before this instance replaces it, or this field would
        // point back at itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable ex) {
        ex.printStackTrace();

        // writeCrashLog returns false only for a null throwable, and write errors inside it are
        // swallowed, so a real crash takes the restart branch below.
        if (!writeCrashLog(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(t, ex);
        } else {
            try {
                // reportCrash reads the file back into a string for the ErrorEvent. Its exceptions
                // are caught so that the relaunch still happens.
                reportCrash(crashLogFile);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // This blocks the crashing thread for three seconds before the relaunch. With the
                // timer below, the process lives about five seconds after the crash.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(context, Main3Activity.class);
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK,
            // and the stored context is whatever init received.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }, 2000);
        }
    }

    private boolean writeCrashLog(Throwable ex) {
        if (ex == null) {
            return false;
        }

        try {
            if (!crashLogFile.exists()) {
                crashLogFile.createNewFile();
            }
            // A PrintWriter opened on a File truncates it, so the log holds only the latest crash.
            PrintWriter writer = new PrintWriter(crashLogFile);
            crashLogFile = writeCrashInfo(writer, ex);
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    private void reportCrash(File logFile) {
        String logContent = readFile(logFile.getAbsolutePath());
        EventBus.getDefault().post(new ErrorEvent(logContent));
    }

    /**
     * Returns the file's lines, each followed by "\n". It returns "" for a directory or a missing
     * file, and whatever was read before an IOException. Bytes are decoded with the platform
     * default charset.
     */
    public static String readFile(String filePath) {
        String loadResult = "";
        File file = new File(filePath);
        if (file.isDirectory()) {
            LogUtil.log("TestFile", "The File doesn't not exist.");
        } else {
            InputStream instream;
            try {
                instream = new FileInputStream(file);
                if (instream != null) {
                    InputStreamReader inputreader = new InputStreamReader(instream);
                    BufferedReader buffreader = new BufferedReader(inputreader);
                    String line;
                    while ((line = buffreader.readLine()) != null) {
                        loadResult += (line + "\n");
                    }
                    instream.close();
                }
            } catch (FileNotFoundException e) {
                LogUtil.log("TestFile", "The File doesn't not exist.");
            } catch (IOException e) {
                LogUtil.log("TestFile", e.getMessage());
            }
        }
        return loadResult;
    }

    private File writeCrashInfo(PrintWriter writer, Throwable ex) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        // NameNotFoundException propagates to writeCrashLog's catch before anything is printed,
        // leaving the truncated file empty.
        PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = formatter.format(new Date());
        writer.print("time : ");
        writer.println(time);
        writer.print("phone : ");
        // Prints "" when no mobile number is stored, and shares the line with versionCode because
        // no newline follows it.
        writer.print(MyApplication.prefs.getString("mobile","") + "  ");
        writer.print("versionCode : ");
        writer.println(pi.versionCode);
        writer.print("versionName : ");
        writer.println(pi.versionName);

        try {

            // Each declared Build field is read statically with get(null). A null value makes
            // toString throw, which lands in the catch below and skips every remaining field.
            Field[] fields = Build.class.getDeclaredFields();

            for (Field field : fields) {
                field.setAccessible(true);
                writer.print(field.getName() + " : ");
                writer.println(field.get(null).toString());
            }

        } catch (Exception e) {
            LogUtil.log("CrashHandler", "an error occured when collect crash info" + e);
        }

        // The stack trace always comes last, after the device information, even if reflection
        // failed.
        ex.printStackTrace(writer);

        return crashLogFile;
    }
}
