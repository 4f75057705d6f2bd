/*
 * Runs command lines for a caller through the IUserService binder stub and lets the caller end the
 * process that hosts it. The constructors only log; @Keep stops code shrinking from removing the
 * Context constructor even though nothing here calls it. exec gathers a command's standard output
 * as text, and destroy and exit both terminate the process.
 */
package com.peltenor.project.service;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class UserService extends IUserService.Stub {
    public UserService() {
        Log.i("UserService", "constructor");
    }
    @Keep
    public UserService(Context context) {
        Log.i("UserService", "constructor with Context: context=" + context.toString());
    }

    @Override
    public void destroy() {
        Log.i("UserService", "destroy");
        // Ends the whole hosting process, so no later call on this binder can succeed.
        System.exit(0);
    }

    @Override
    public void exit() {
        destroy();
    }

    @Override
    public String exec(String command) {
        StringBuilder response = new StringBuilder();
        try {
            // Runtime.exec(String) splits the command on whitespace and runs it without a shell,
            // so pipes and redirects are not interpreted.
            Process process = Runtime.getRuntime().exec(command);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            // Only standard output is read, line by line, until the process closes it.
            while ((line = bufferedReader.readLine()) != null) {
                response.append(line).append("\n");
            }
        } catch (Exception e) {
            // Failures come back as message text instead of being thrown to the caller.
            response.append(e.getMessage()).append("\n");
        }
        return response + "";
    }


    public static native String stringFromJNI();

    static {
        // Loaded when the class first loads, before stringFromJNI can be called.
        System.loadLibrary("hello-jni");
    }

}
