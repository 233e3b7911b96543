package reflection;

import java.lang.reflect.AccessibleObject;

public final class AccessibleEnabler extends ReflectionBase {
    /**
     * Turns off Java language access checks for this reflective object.
     */
    @Override
    public final void makeAccessible(AccessibleObject ao) {
        ao.setAccessible(true);
    }
}
