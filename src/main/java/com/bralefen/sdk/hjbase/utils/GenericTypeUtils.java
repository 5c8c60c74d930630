/*
 * getGenericClass walks from clazz up its superclass chain. At each class it checks the generic
 * interfaces first and the generic superclass second. argumentOf accepts a type only when its raw
 * type is exactly genericType. Interfaces are not searched through their own superinterfaces.
 */
package com.bralefen.sdk.hjbase.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads a generic argument from a class declaration: for a class that implements or extends
 * genericType&lt;X&gt; (directly or through its superclasses), returns X's class, else null.
 */
public class GenericTypeUtils {
    public static Class getGenericClass(Class<?> clazz, Class<?> genericType) {
        // The walk stops before Object. The first match wins, so a subclass's own declaration
        // beats an inherited one.
        for (Class<?> current = clazz; current != null && current != Object.class; current = current.getSuperclass()) {
            for (Type type : current.getGenericInterfaces()) {
                Class found = argumentOf(type, genericType);
                if (found != null) {
                    return found;
                }
            }
            Class found = argumentOf(current.getGenericSuperclass(), genericType);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Class argumentOf(Type type, Class<?> genericType) {
        if (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != genericType) {
            return null;
        }
        // Only the first type argument is read.
        Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (argument instanceof ParameterizedType) {
            // A nested generic such as List<String> yields List.class.
            argument = ((ParameterizedType) argument).getRawType();
        }
        // A type variable or wildcard is not a Class and gives null here. For example, class A<X>
        // implements L<X> gives null at A, and the search moves on to A's superclass.
        return argument instanceof Class ? (Class) argument : null;
    }
}
