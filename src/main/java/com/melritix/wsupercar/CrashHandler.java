/*
 * Installs itself as the process-wide uncaught exception handler. When a thread dies, it logs the
 * throwable and writes a crash report file under the app directory. It then hands the same thread
 * and throwable to whichever handler was installed before init. init must run before any crash,
 * because the context and the earlier handler are only set there.
 */
package com.melritix.wsupercar;

import android.content.Context;
import android.os.Build;

import com.melritix.wsupercar.log.LogHelper;
import com.melritix.wsupercar.utils.FileUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全局崩溃处理：把崩溃信息写进应用目录下 crash/ 里的文件并打日志，再交给系统默认的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler instance = new CrashHandler();

    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        // The earlier handler is read before it is replaced, so uncaughtException can still chain
        // to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogHelper.et("程序崩溃，线程 " + thread.getName(), ex);
        saveCrashInfo(ex);
        // Chaining lets the earlier handler do its usual crash handling; if none was installed,
        // the method returns once the report is saved.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 文件名如 crash-2021-05-01_10-30-00.log，内容为设备型号、系统版本和异常堆栈
     */
    private void saveCrashInfo(Throwable ex) {
        // The timestamp is to the second, so a crash at 10:30:00 on 1 May gives
        // 2021-05-01_10-30-00. Two crashes in the same second share one name, and FileWriter
        // overwrites the earlier file.
        String time = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA).format(new Date());
        File dir = new File(FileUtil.getAppDir(context), "crash");
        // The return value is ignored; if the folder cannot be made, FileWriter throws an
        // IOException and the catch below logs it.
        dir.mkdirs();
        File file = new File(dir, "crash-" + time + ".log");
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            writer.println("time: " + time);
            writer.println("model: " + Build.MODEL);
            writer.println("android: " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")");
            ex.printStackTrace(writer);
            LogHelper.e("崩溃信息已保存到 " + file.getAbsolutePath());
        } catch (IOException e) {
            LogHelper.et("崩溃信息保存失败", e);
        }
    }
}
