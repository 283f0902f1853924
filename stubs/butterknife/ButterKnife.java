/* Stand-in for butterknife.ButterKnife: finds the target's <Class>_ViewBinding by reflection, walking up the
 * superclasses, and runs its (target, View) constructor. */
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;

public final class ButterKnife {
    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        // Unlike the library, this stub keeps no cache of found constructors, so every bind
        // repeats the reflective lookup. An Error thrown by the constructor is also wrapped in a
        // RuntimeException here, where the library rethrows it.
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            Class<?> binding;
            try {
                binding = Class.forName(cls.getName() + "_ViewBinding", true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                for (Constructor<?> constructor : binding.getConstructors()) {
                    Class<?>[] types = constructor.getParameterTypes();
                    if (types.length == 2 && types[0].isAssignableFrom(cls) && types[1] == View.class) {
                        return (Unbinder) constructor.newInstance(target, source);
                    }
                }
            } catch (ReflectiveOperationException e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                throw new RuntimeException("Unable to create binding instance.", cause);
            }
            throw new IllegalStateException("Unable to find binding constructor for " + binding.getName());
        }
        return Unbinder.EMPTY;
    }
}
