package com.jalrinor.alchemix.host;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Stands in for the device's GPU: an OpenGL ES 2.0 that draws nothing. It answers what libGDX asks
 * of a GPU (the version, a new id from every glGen and glCreate, compile and link status, the
 * texture size limit, a complete frame buffer, empty info logs) and takes every other call as done,
 * answering zero. It serves both as libGDX's GL20 and as the GL10 the backend's renderer gets.
 */
public final class GpuStandIn implements InvocationHandler {
    private int lastId;

    public static Object create() {
        return Proxy.newProxyInstance(GpuStandIn.class.getClassLoader(),
                new Class<?>[] {GL20.class, javax.microedition.khronos.opengles.GL10.class}, new GpuStandIn());
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        Class<?> type = method.getReturnType();
        if (method.getDeclaringClass() == Object.class) {
            return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? 0 : "GpuStandIn";
        }
        if (name.startsWith("glCreate") || name.startsWith("glGen") && !name.startsWith("glGenerate")) {
            if (type == int.class) return ++lastId;
            for (int i = 0; i < (Integer) args[0]; i++) {
                if (args[1] instanceof IntBuffer) {
                    IntBuffer ids = (IntBuffer) args[1];
                    ids.put(ids.position() + i, ++lastId);
                } else {
                    ((int[]) args[1])[(Integer) args[2] + i] = ++lastId;
                }
            }
            return null;
        }
        switch (name) {
            case "glGetString":
                // Any name but GL_VERSION gives "" here, whereas a real GL also returns its
                // vendor, renderer and extensions.
                return (Integer) args[0] == GL20.GL_VERSION ? "OpenGL ES 2.0" : "";
            case "glGetShaderiv":
            case "glGetProgramiv":
                int status = (Integer) args[1];
                // Compile and link always succeed here, unlike a real GL, which reports a shader
                // that fails.
                answer(args, 2, status == GL20.GL_COMPILE_STATUS || status == GL20.GL_LINK_STATUS ? 1 : 0);
                return null;
            case "glGetIntegerv":
                answer(args, 1, (Integer) args[0] == GL20.GL_MAX_TEXTURE_SIZE ? 4096 : 0);
                return null;
            case "glCheckFramebufferStatus":
                return GL20.GL_FRAMEBUFFER_COMPLETE;
        }
        if (type == String.class) return "";
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        return null;
    }

    /** Puts the value where the call's array or buffer argument, args[at], reads from. */
    private static void answer(Object[] args, int at, int value) {
        if (args[at] instanceof IntBuffer) {
            IntBuffer into = (IntBuffer) args[at];
            into.put(into.position(), value);
        } else if (args[at] instanceof int[]) {
            ((int[]) args[at])[args.length > at + 1 ? (Integer) args[at + 1] : 0] = value;
        }
    }
}
