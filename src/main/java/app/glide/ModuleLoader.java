/*
 * Turns a class name into a GlideModule instance by reflection and maps each reflection failure to
 * an unchecked exception with a message naming the class.
 */
package app.glide;

import com.bumptech.glide.module.GlideModule;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class ModuleLoader {
    /**
     * Loads the named class and instantiates it through its no-argument constructor. It must
     * implement GlideModule. A missing class gives IllegalArgumentException, and other
     * failures give RuntimeException.
     */
    public static GlideModule parseModule(String name) {
        // Declared outside the try so that each catch can name the class in its message.
        Class<?> cls = null;
        try {
            cls = Class.forName(name);
            // Needs an accessible no-argument constructor. A missing constructor raises
            // NoSuchMethodException, and an exception thrown inside the constructor arrives
            // wrapped in InvocationTargetException.
            Object instance = cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            if (instance instanceof GlideModule) {
                return (GlideModule) instance;
            }
            // A class that loads and constructs but is not a GlideModule is not caught below, so
            // this RuntimeException reaches the caller directly.
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + instance);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        } catch (InstantiationException e) {
            throwInstantiateGlideModuleException(cls, e);
            // Never reached, because the helper always throws, but Java's flow rules still require
            // a return after the call.
            return null;
        } catch (IllegalAccessException e) {
            throwInstantiateGlideModuleException(cls, e);
            return null;
        } catch (NoSuchMethodException e) {
            throwInstantiateGlideModuleException(cls, e);
            return null;
        } catch (InvocationTargetException e) {
            throwInstantiateGlideModuleException(cls, e);
            return null;
        }
    }

    /**
     * Always throws and never returns normally. That is why each caller follows it with an
     * unreachable return.
     */
    public static void throwInstantiateGlideModuleException(Class<?> cls, Exception ex) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + cls, ex);
    }
}
