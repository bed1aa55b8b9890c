/*
 * Finds the view binding classes in the listed packages by listing classpath directories. For each
 * class it calls the static inflate(LayoutInflater), re-binds the root with bind(View) and reports
 * every public instance field left null. Problems are gathered into one list, so a single run
 * names all failing bindings. The final asserts first require a minimum number of checked classes
 * and only then judge that list.
 */
package com.bralevio.printer.databinding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.bralevio.printer.R;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every binding class of the build inflates its layout and finds all the views it binds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingInflateTest {

  private static final String[] PACKAGES = {
    "com.bralevio.printer.databinding", "com.bralevio.demo.databinding",
    "com.dalbelia.basemodule.databinding", "com.dalbelia.yhxy.databinding",
    "com.dalbelia.pdflibrary.databinding"
  };

  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    // A themed context lets the theme attributes that layouts reference resolve during inflation.
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    List<String> failures = new ArrayList<>();
    int checked = 0;
    for (String pkg : PACKAGES) {
      for (Class<?> type : bindingClasses(pkg)) {
        if (java.util.Arrays.stream(type.getMethods()).noneMatch(m -> m.getName().equals("inflate"))) {
          continue; // written for bind() alone: its layout is inflated by its caller
        }
        checked++;
        try {
          ViewBinding binding =
              (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
          // The bind result is discarded; this only checks that bind locates its views in an
          // inflated root without throwing.
          type.getMethod("bind", View.class).invoke(null, binding.getRoot());
          for (Field field : type.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && field.get(binding) == null) {
              failures.add(type.getSimpleName() + "." + field.getName() + " is null");
            }
          }
        } catch (ReflectiveOperationException | RuntimeException e) {
          // Reflective calls wrap the real exception in InvocationTargetException, so its cause
          // names the actual problem.
          Throwable cause = e.getCause() != null ? e.getCause() : e;
          failures.add(type.getSimpleName() + ": " + cause);
        }
      }
    }
    // Guards against a scan that finds nothing, for instance when the classes sit in a jar, which
    // would otherwise pass with an empty failure list.
    assertTrue("no binding classes found", checked > 50);
    assertTrue(String.join("\n", failures), failures.isEmpty());
  }

  private static Set<Class<?>> bindingClasses(String pkg) throws Exception {
    Set<Class<?>> found = new LinkedHashSet<>();
    for (URL dir : Collections.list(
        BindingInflateTest.class.getClassLoader().getResources(pkg.replace('.', '/')))) {
      // Only file: URLs can be listed; a resource under any other protocol contributes no classes.
      String[] names = "file".equals(dir.getProtocol()) ? new File(dir.toURI()).list() : null;
      for (String name : names == null ? new String[0] : names) {
        if (name.endsWith("Binding.class")) {
          // Drops the six characters of ".class", so MainBinding.class becomes MainBinding; the
          // linked set ignores a class seen in two directories and keeps scan order.
          found.add(Class.forName(pkg + "." + name.substring(0, name.length() - 6)));
        }
      }
    }
    return found;
  }
}
