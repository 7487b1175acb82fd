/*
 * Finds the world's spawn block position by reflection. It accepts either a no-argument
 * getSpawnPos returning class_2338, or a getSpawnPoint whose result has a getPos returning
 * class_2338. The first get call triggers resolve once, which caches the chosen methods in shared
 * volatile fields; later calls just invoke them. Any failure, or no matching shape, yields null.
 */
package com.example.spawndist.client;

import java.lang.reflect.Method;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

/**
 * Locates the world spawn position by reflection, accepting either a direct
 * {@code getSpawnPos()} or a {@code getSpawnPoint().getPos()} shape.
 */
public final class SpawnLookup {

    private SpawnLookup() {}

    /**
     * Written last in resolve, after the method fields, so a reader of this volatile flag in get
     * also sees those fields.
     */
    private static volatile boolean resolved = false;
    private static volatile Method worldMethod;
    private static volatile Method spawnPointGetPos;
    private static volatile boolean unwrap;

    public static class_2338 get(class_1937 world) {
        if (world == null) return null;
        // Resolution uses the first world's class only and is never repeated, even if it found
        // nothing.
        if (!resolved) resolve(world.getClass());
        Method m = worldMethod;
        if (m == null) return null;

        try {
            Object result = m.invoke(world);
            if (result == null) return null;
            if (unwrap) {
                Method g = spawnPointGetPos;
                if (g == null) return null;
                Object inner = g.invoke(result);
                return (inner instanceof class_2338) ? (class_2338) inner : null;
            }
            return (result instanceof class_2338) ? (class_2338) result : null;
        } catch (Throwable t) {
            // Any reflective or invocation failure is reported as no spawn instead of being thrown
            // to the renderer.
            return null;
        }
    }

    private static synchronized void resolve(Class<?> worldClass) {
        if (resolved) return;
        // getDeclaredMethod sees only one class's own methods, so superclasses are walked up to
        // Object; at each level getSpawnPos is tried before getSpawnPoint.
        for (Class<?> c = worldClass; c != null; c = c.getSuperclass()) {
            Method legacy = findNoArg(c, "getSpawnPos");
            if (legacy != null && legacy.getReturnType() == class_2338.class) {
                worldMethod = legacy;
                unwrap = false;
                resolved = true;
                return;
            }
            Method modern = findNoArg(c, "getSpawnPoint");
            if (modern != null) {
                Method getPos = findNoArg(modern.getReturnType(), "getPos");
                if (getPos != null && getPos.getReturnType() == class_2338.class) {
                    worldMethod = modern;
                    spawnPointGetPos = getPos;
                    unwrap = true;
                    resolved = true;
                    return;
                }
            }
        }
        resolved = true;
    }

    private static Method findNoArg(Class<?> c, String name) {
        try {
            Method m = c.getDeclaredMethod(name);
            m.setAccessible(true);
            return m;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
