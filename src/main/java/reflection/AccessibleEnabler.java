/*
 * Gson reflection accessor that makes each given field, method or constructor accessible by
 * calling setAccessible(true).
 */
package reflection;

import java.lang.reflect.AccessibleObject;

import com.google.gson.internal.reflect.ReflectionAccessor;

public final class AccessibleEnabler extends ReflectionAccessor {
    @Override
    public final void makeAccessible(AccessibleObject ao) {
        ao.setAccessible(true);
    }
}
