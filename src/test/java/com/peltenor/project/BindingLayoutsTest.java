/*
 * Finds the view-binding classes compiled into two packages, inflates each through its static
 * inflate(LayoutInflater) with the app theme, and requires a root and a non-null value in every
 * public instance field. Failures are collected instead of thrown, so one run lists every broken
 * binding, and the test also fails when neither package yields a binding class.
 */
package com.peltenor.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;

import com.peltenor.gamesight.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every committed view-binding class that compiles inflates its layout and finds each bound view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    private static final String[] PACKAGES = {
        "com.peltenor.gamesight.databinding", "ps.center.application.databinding"
    };

    @Test
    public void everyBindingInflatesItsLayoutWithAllBoundViews() throws Exception {
        // Themed with AppTheme, so layouts that resolve theme attributes inflate as they do in the
        // app.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (String pkg : PACKAGES) {
            for (Class<?> type : bindingClasses(pkg)) {
                checked++;
                try {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class);
                    // Static, so invoked on null; an exception in the layout arrives wrapped in an
                    // InvocationTargetException.
                    ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                    View root = binding.getRoot();
                    assertNotNull(type.getSimpleName(), root);
                    for (Field field : type.getFields()) {
                        // Static fields belong to the class rather than to a bound view, so they
                        // are skipped.
                        if (Modifier.isStatic(field.getModifiers())) continue;
                        assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                    }
                } catch (Throwable e) {
                    // Unwraps the reflection wrapper so the message shows the layout's own error;
                    // an error with no cause stays as it is.
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    failures.add(type.getSimpleName() + ": " + cause);
                }
            }
        }
        assertTrue("no binding classes found", checked > 0);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    private static List<Class<?>> bindingClasses(String pkg) throws Exception {
        List<Class<?>> result = new ArrayList<>();
        URL dir = BindingLayoutsTest.class.getClassLoader().getResource(pkg.replace('.', '/'));
        // An absent package gives an empty list, which the checked count then catches.
        if (dir == null) return result;
        String[] names = new File(dir.toURI()).list();
        if (names == null) return result;
        // Sorted, so classes are checked and failures listed in the same order every run.
        java.util.Arrays.sort(names);
        for (String name : names) {
            if (name.endsWith("Binding.class")) {
                // Drops the six characters of ".class", so FooBinding.class becomes FooBinding.
                result.add(Class.forName(pkg + "." + name.substring(0, name.length() - 6)));
            }
        }
        return result;
    }
}
