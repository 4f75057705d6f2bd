/*
 * Watches display rotation by registering a binder watcher directly with the system window
 * manager, which is reached through reflection on hidden platform classes. The singleton's
 * constructor lifts hidden-API restrictions on Android P and later before any reflection runs.
 * setiRotationChanged must be called to store the listener and register the watcher, and it also
 * records the current rotation. Later rotation callbacks go only to that listener, and repeated
 * values are dropped.
 */
package com.peltenor.project.utils;

import android.os.Build;
import android.os.IBinder;
import android.view.Display;
import android.view.IRotationWatcher;

import java.lang.reflect.Method;

import org.lsposed.hiddenapibypass.HiddenApiBypass;

import ps.center.utils.LogUtils;

public class ScreenRotateUtils {
    /**
     * Set lazily by getInstance using double-checked locking.
     */
    public static ScreenRotateUtils instance;
    /**
     * Holds the rotation returned by watchRotation when the watcher is registered; callbacks do
     * not update it.
     */
    public int rotation = 0;
    public IRotationChanged rotationListener;

    public interface IRotationChanged {

        /**
         * 旋转改变回调
         *
         * @param rotation {@link Surface#ROTATION_0}
         *                 {@link Surface#ROTATION_90}
         *                 {@link Surface#ROTATION_180}
         *                 {@link Surface#ROTATION_270}
         */
        void onRotationChanged(int rotation);
    }

    public ScreenRotateUtils() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The prefix "L" matches every class type descriptor, so reflective access to all
            // hidden APIs becomes allowed.
            HiddenApiBypass.setHiddenApiExemptions("L");
        }
    }

    public static ScreenRotateUtils getInstance() {
        if (instance == null) {
            synchronized (ScreenRotateUtils.class) {
                if (instance == null) {
                    instance = new ScreenRotateUtils();
                }
            }
        }
        return instance;
    }

    /**
     * The listener is stored before registration so that it is set by the time the first callback
     * arrives. Any reflection failure is logged, and no watcher is registered.
     */
    public void setiRotationChanged(IRotationChanged iRotationChanged) {
        rotationListener = iRotationChanged;
        try {
            Method method = Class.forName("android.os.ServiceManager")
                    .getDeclaredMethod("getService", String.class);
            Object windowBinder = method.invoke(null, "window");
            Method asInterface = Class.forName("android.view.IWindowManager$Stub")
                    .getMethod("asInterface", IBinder.class);
            Object windowManager = asInterface.invoke(null, new Object[]{windowBinder});

            // The parameter types are taken from the first declared method named watchRotation, so
            // the lookup does not depend on the exact signature.
            Class<?>[] paramTypes = getMethodParamTypes(windowManager.getClass(), "watchRotation");
            Method watchRotation = windowManager.getClass().getDeclaredMethod("watchRotation", paramTypes);
            // From O on, watchRotation also takes a display id, so the default display is passed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                rotation = (int) watchRotation.invoke(windowManager, rotationWatcher, Display.DEFAULT_DISPLAY);
            } else {
                rotation = (int) watchRotation.invoke(windowManager, rotationWatcher);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("e:" + e);
        }
    }

    /**
     * 旋转改变回调实例
     */
    public final IRotationWatcher rotationWatcher = new IRotationWatcher.Stub() {
        // Starts at 0, so an early callback reporting rotation 0 is not forwarded.
        public int lastRotation;

        /**
         * 旋转改变回调
         *
         * @param rotation {@link Surface#ROTATION_0}
         *                 {@link Surface#ROTATION_90}
         *                 {@link Surface#ROTATION_180}
         *                 {@link Surface#ROTATION_270}
         */
        @Override
        public void onRotationChanged(int rotation) {
            LogUtils.e("rotation:" + rotation);
            // Only real changes reach the listener; for example, the sequence 1, 1, 3 produces two
            // callbacks (1 and 3).
            if (rotation != lastRotation) {
                lastRotation = rotation;
                rotationListener.onRotationChanged(rotation);
            }
        }
    };

    /**
     * 获取方法参数找类
     *
     * @param clazz 找到的函数所在类
     * @param name 函数名称
     * @return 参数类型
     */
    public static Class<?>[] getMethodParamTypes(Class<?> clazz, String name) {
        // Returns the parameter types of the first declared method with that name, or null if
        // there is none.
        for (Method m : clazz.getDeclaredMethods()) {
            if (name.equals(m.getName())) {
                return m.getParameterTypes();
            }
        }
        return null;
    }
}
