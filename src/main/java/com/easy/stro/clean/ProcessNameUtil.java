/*
 * Finds the current process's name, first from the activity manager's running-process list and
 * otherwise from the kernel's cmdline file, caching the result in a static field. isMainProcess
 * compares that name with the package name.
 */
package com.easy.stro.clean;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public final class ProcessNameUtil {

    /**
     * Any non-empty value is returned without a new lookup; it is reset to null when the file
     * fallback fails.
     */
    public static String cachedProcessName;


    public static String getProcessName(Context context) {
        String processName = cachedProcessName;
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        try {
            int myPid = Process.myPid();
            // A null list from the activity manager, or no entry with this pid, falls through to
            // the file read; exceptions are printed and ignored.
            for (ActivityManager.RunningAppProcessInfo processInfo : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
                if (processInfo.pid == myPid) {
                    String name = processInfo.processName;
                    cachedProcessName = name;
                    return name;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fall back to reading the process name from /proc.
        BufferedReader bufferedReader = null;
        try {
            try {
                StringBuilder builder = new StringBuilder();
                // ISO-8859-1 maps each byte to one char; reading stops at end of file or at the
                // first NUL byte, which ends the name before any arguments.
                bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + Process.myPid() + "/cmdline"), "iso-8859-1"));
                while (true) {
                    int read = bufferedReader.read();
                    if (read <= 0) {
                        break;
                    }
                    builder.append((char) read);
                }
                cachedProcessName = builder.toString();
                try {
                    bufferedReader.close();
                } catch (Exception unused) {
                }
                return cachedProcessName;
            } catch (Throwable th) {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (Exception unused2) {
                    }
                }
                throw th;
            }
        } catch (Throwable unused3) {
            cachedProcessName = null;
        }
        return null;
    }

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // A ':' marks a named sub-process, which is never main; otherwise the name must match the
        // package name exactly, and an unknown name counts as not main.
        if (processName != null && processName.contains(":")) {
            return false;
        }
        if (processName == null || !processName.equals(context.getPackageName())) {
            return false;
        }
        return true;
    }
}
