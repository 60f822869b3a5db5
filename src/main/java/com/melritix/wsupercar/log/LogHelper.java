/*
 * Static logging front end over android.util.Log: each public method picks a level and a tag, then
 * passes them to printLog. printLog can prefix the message with the caller's file, line and
 * method, read from the current thread's stack, and then writes it at the chosen level. Tags are
 * either the fixed TAG or TAG joined to a caller-supplied suffix with an underscore. The JSON
 * level pretty-prints an object or array between a top and a bottom line, and et skips printLog to
 * pass a Throwable straight to Log.e. The static isNext flag is the only shared mutable state, and
 * the next stack-traced call consumes it.
 */
package com.melritix.wsupercar.log;

import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志帮助类
 */
public class LogHelper {

    /**
     * Level codes are compared only in printLog's switch; no code 6 exists, and a code outside
     * these six falls to the default branch and logs nothing.
     */
    private static final int LEVEL_VERBOSE = 1;
    private static final int LEVEL_DEBUG = 2;
    private static final int LEVEL_INFO = 3;
    private static final int LEVEL_WARN = 4;
    private static final int LEVEL_ERROR = 5;
    private static final int LEVEL_JSON = 7;

    public static final String TAG = "chexianren";

    /**
     * Created eagerly; the private constructor keeps it the only instance, though every logging
     * method is static and works without it.
     */
    private static final LogHelper ourInstance = new LogHelper();

    public static LogHelper getInstance() {
        return ourInstance;
    }

    private LogHelper() {
    }

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * When true, the next stack-traced call reads the caller one frame further up, index 5 instead
     * of 4; printLog clears it on that call, so it affects a single message.
     */
    private static boolean isNext = false;
    private static final int JSON_INDENT = 4;//json格式化缩进字符数

    /**
     * Adds the caller location prefix, as e(Object) does; i, w and the tagged variants log without
     * it.
     */
    public static void d(Object o) {
        printLog(LEVEL_DEBUG, TAG, o, true);
    }

    public static void d(Object o, boolean isWithStack) {
        printLog(LEVEL_DEBUG, TAG, o, isWithStack);
    }

    public static void d(String tag, Object o) {
        // With tag "Net" the message goes out under "chexianren_Net".
        printLog(LEVEL_DEBUG, TAG + "_" + tag, o, false);
    }

    public static void i(Object o) {
        printLog(LEVEL_INFO, TAG, o, false);
    }

    public static void i(String tag, Object o) {
        printLog(LEVEL_INFO, TAG + "_" + tag, o, false);
    }

    public static void w(Object o) {
        printLog(LEVEL_WARN, TAG, o, false);
    }

    public static void w(String tag, Object o) {
        printLog(LEVEL_WARN, TAG + "_" + tag, o, false);
    }

    public static void e(Object o) {
        printLog(LEVEL_ERROR, TAG, o, true);
    }

    public static void e(Object o, boolean isWithStack) {
        printLog(LEVEL_ERROR, TAG, o, isWithStack);
    }

    public static void et(Object o, Throwable throwable) {
        // A null message becomes an empty string; Log appends the throwable's stack trace itself,
        // and no caller location is added.
        Log.e(TAG, o == null ? "" : o.toString(), throwable);
    }

    public static void e(String tag, Object o) {
        printLog(LEVEL_ERROR, TAG + "_" + tag, o, false);
    }

    //================================================================================
    // 日志打印实现
    //================================================================================

    /**
     * @param objectMsg  args 对象消息
     * @param stackTrace 是否输出跟踪轨迹
     */
    private static void printLog(int logType, String tagName, Object objectMsg, boolean stackTrace) {

        StringBuilder stringBuilder = new StringBuilder();

        try {
            if (stackTrace) {
                // On Android, frame 0 is the VM's stack walk, 1 is Thread.getStackTrace, 2 is
                // printLog and 3 is the public wrapper, so index 4 is the code that called
                // LogHelper.
                StackTraceElement element[] = Thread.currentThread().getStackTrace();
                int index = 4;
                if (isNext) {
                    index = 5;
                }
                // Cleared before the frame is read, so a failing lookup still does not carry the
                // offset into later calls.
                isNext = false;
                String fileName = element[index].getFileName();
                String methodName = element[index].getMethodName();
                int line_number = element[index].getLineNumber();

                // Falls back to the source file name as the tag only when no tag was passed.
                if (tagName == null) {
                    tagName = fileName;
                }

                // Capitalises the first letter, e.g. onCreate becomes OnCreate; an empty method
                // name would throw here and be caught below.
                String firstAlphabet = methodName.substring(0, 1);
                methodName = firstAlphabet.toUpperCase() + methodName.substring(1);

                // Builds a prefix such as "[ (MainActivity.java:42)#OnCreate ] " ahead of the
                // message.
                stringBuilder.append("[ (").append(fileName).append(":").append(line_number).append(")#").append(methodName).append(" ] ");
            }

        } catch (Exception e) {
            // Any failure while reading the stack only drops the location prefix; the message is
            // still logged below.
            e.printStackTrace();
        }

        if (tagName == null) {
            tagName = "";
        }

        // A null object is logged as a fixed placeholder, so msg is never null after this line.
        String msg = objectMsg == null ? "Log with null Object" : objectMsg.toString();

        // At the JSON level the raw text stays out of logStr, which then holds only the location
        // prefix; the formatted JSON is added in its own branch.
        if (msg != null && logType != LEVEL_JSON) {
            stringBuilder.append(msg);
        }

        String logStr = stringBuilder.toString();

        switch (logType) {
            case LEVEL_ERROR:
                Log.e(tagName, logStr);
                break;

            case LEVEL_WARN:
                Log.w(tagName, logStr);
                break;

            case LEVEL_INFO:
                Log.i(tagName, logStr);
                break;

            case LEVEL_DEBUG:
                Log.d(tagName, logStr);
                break;

            case LEVEL_VERBOSE:
                Log.v(tagName, logStr);
                break;

            case LEVEL_JSON:
                // Only text starting with { or [ is parsed; JSON_INDENT gives four spaces per
                // nesting level.
                if (!TextUtils.isEmpty(msg)) {
                    String message = null;

                    try {
                        if (msg.startsWith("{")) {
                            message = new JSONObject(msg).toString(JSON_INDENT);
                        } else if (msg.startsWith("[")) {
                            message = new JSONArray(msg).toString(JSON_INDENT);
                        }
                    } catch (JSONException e) {
                        // A parse failure logs the error and the unformatted text at error level,
                        // and no lines are drawn.
                        e(tagName, e.getCause().getMessage() + "\n" + msg);
                        return;
                    }

                    printLine(tagName, true);

                    // The prefix and the formatted JSON are split back into lines so that each
                    // line starts with the "║ " margin, and the whole block is sent as one debug
                    // message.
                    String[] lines = (logStr + LINE_SEPARATOR + message).split(LINE_SEPARATOR);
                    StringBuilder jsonContent = new StringBuilder();
                    for (String line : lines) {
                        jsonContent.append("║ ").append(line).append(LINE_SEPARATOR);
                    }
                    // d(tag, o) prefixes TAG again, as printLine does, so the block and both lines
                    // share one tag.
                    d(tagName, jsonContent.toString());

                    printLine(tagName, false);
                } else {
                    d(tagName, "Empty or Null json content");
                }
                break;
            default:
                break;
        }

    }

    /**
     * 打印线
     *
     * @param isTop 是否为顶部的线
     */
    private static void printLine(String tag, boolean isTop) {
        // Both variants log at debug level under TAG plus "_" plus tag; isTop chooses which of the
        // two fixed strings is written.
        if (isTop) {
            Log.d(TAG + "_" + tag, "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        } else {
            Log.d(TAG + "_" + tag, "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        }
    }

}
