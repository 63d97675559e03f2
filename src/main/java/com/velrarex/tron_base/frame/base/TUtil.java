/*
 * Builds a screen's presenter or model from its type arguments by reflection. BaseActivity and
 * BaseFragment call it with index 0 for the presenter and 1 for the model.
 */
package com.velrarex.tron_base.frame.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Makes the presenter and model that a screen names as its type arguments. */
final class TUtil {
    private TUtil() {
    }

    @SuppressWarnings("unchecked")
    static <T> T getT(Object o, int i) {
        Type type = o.getClass().getGenericSuperclass();
        // Climbs to the nearest parameterized superclass, whatever class that is. For B extends A
        // and A extends BaseActivity<P1, M1>, it starts at A, which is a plain Class, and steps to
        // BaseActivity<P1, M1>.
        while (!(type instanceof ParameterizedType) && type instanceof Class) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        // Reaching Object's null superclass ends the loop without a match.
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[i];
        // A type variable can't be instantiated.
        if (!(arg instanceof Class)) {
            return null;
        }
        try {
            java.lang.reflect.Constructor<?> c = ((Class<?>) arg).getDeclaredConstructor();
            // Private no-argument constructors work too. Any failure, including an exception
            // thrown by the constructor, gives null.
            c.setAccessible(true);
            return (T) c.newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
