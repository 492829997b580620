package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;
import java.lang.reflect.Proxy;

/**
 * Stands in for the device's EGL. Android's own EGLContext hands out a native EGL that cannot run
 * off a device; this one, first on the host's class path, hands out an EGL10 that has one config
 * to offer (eglChooseConfig) and answers every other call with zero, false or nothing.
 */
public abstract class EGLContext {
    private static final EGLConfig CONFIG = new EGLConfig() {
    };

    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(),
            new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "eglChooseConfig":
                        // Unlike Android's EGL, this ignores the attribute list and config_size.
                        if (args[2] != null) ((EGLConfig[]) args[2])[0] = CONFIG;
                        ((int[]) args[4])[0] = 1;
                        return true;
                    case "hashCode":
                        return 0;
                    case "equals":
                        return proxy == args[0];
                    case "toString":
                        return "EGL stand-in";
                }
                Class<?> type = method.getReturnType();
                return type == boolean.class ? false : type == int.class ? 0 : null;
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
