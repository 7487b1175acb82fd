/*
 * Draws a small box in the top-left corner of the HUD showing an arrow and the distance from the
 * player to the world spawn, and toggles it with the O key. Each client tick, tickKeys polls the
 * key through GLFW and flips the shared hudEnabled flag. Each HUD render reads that flag, asks
 * SpawnLookup for the spawn position while in the overworld, and builds the label. Both callbacks
 * catch every Throwable and log it, so a failure skips one tick or frame instead of propagating.
 */
package com.example.spawndist.client;

import com.example.spawndist.SpawnDist;

import java.util.Locale;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_5321;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;

/**
 * Client entrypoint: HUD toggle key and spawn distance/direction renderer.
 */
public class SpawnDistClient implements ClientModInitializer {

    private static final int KEY_TOGGLE = GLFW.GLFW_KEY_O;

    /**
     * Key state from the previous tick; comparing against it makes a held key count as one press.
     */
    private static boolean toggleDown = false;
    /**
     * Written by the tick callback and read by the render callback; the HUD starts visible.
     */
    private static boolean hudEnabled = true;

    // Eight compass arrows, clockwise from "ahead", one per 45 degrees.
    private static final String[] ARROWS =
            {"↑", "↗", "→", "↘", "↓", "↙", "←", "↖"};

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            try {
                tickKeys(client);
            } catch (Throwable t) {
                SpawnDist.LOGGER.error("SpawnDist tick failed", t);
            }
        });

        HudRenderCallback.EVENT.register(this::renderHud);
    }

    private static void tickKeys(class_310 client) {
        // Returns before reading GLFW when there is no client or no window to take a handle from.
        if (client == null || client.method_22683() == null) return;

        long handle = client.method_22683().method_4490();
        boolean pressed = GLFW.glfwGetKey(handle, KEY_TOGGLE) == GLFW.GLFW_PRESS;
        boolean inGui = client.field_1755 != null;
        // Toggle only on the press edge and not while a screen is open.
        if (pressed && !toggleDown && !inGui) {
            hudEnabled = !hudEnabled;
            if (client.field_1724 != null)
                client.field_1724.method_7353(
                        class_2561.method_43470("Spawn HUD: " + (hudEnabled ? "ON" : "OFF")), true);
        }
        // Updated even while field_1755 is set, so a key still held when a screen closes does not
        // toggle afterwards.
        toggleDown = pressed;
    }

    private void renderHud(class_332 ctx, class_9779 tc) {
        try {
            if (!hudEnabled) return;
            class_310 mc = class_310.method_1551();
            if (mc == null) return;
            // Drawing is skipped while field_1842 of field_1690 is set.
            if (mc.field_1690 != null && mc.field_1690.field_1842) return;
            class_746 player = mc.field_1724;
            class_638 world = mc.field_1687;
            if (player == null || world == null) return;

            String dimNow = dimensionId(world.method_27983());
            // Spawn distance is only computed in the overworld; other dimensions get a gray hint
            // instead.
            boolean isOverworld = "minecraft:overworld".equals(dimNow);

            String label;
            int textColor;
            if (!isOverworld) {
                label = "⚑ Spawn  in Overworld";
                textColor = 0xFFAAAAAA;
            } else {
                class_2338 spawn = SpawnLookup.get(world);
                // Null when SpawnLookup found no accessor or the call failed; the label then shows
                // a gray question mark.
                if (spawn == null) {
                    label = "⚑ Spawn  ?";
                    textColor = 0xFFAAAAAA;
                } else {
                    double px = player.method_23317();
                    double py = player.method_23318();
                    double pz = player.method_23321();
                    // Adding 0.5 aims at the block centre horizontally; the y value is used as is.
                    double sx = spawn.method_10263() + 0.5;
                    double sy = spawn.method_10264();
                    double sz = spawn.method_10260() + 0.5;

                    double dx = sx - px;
                    double dz = sz - pz;
                    double dyAbs = Math.abs(sy - py);
                    double horiz = Math.sqrt(dx * dx + dz * dz);
                    double dist3d = Math.sqrt(horiz * horiz + dyAbs * dyAbs);

                    // Bearing to spawn relative to the player's yaw, normalised to [0, 360).
                    double bearing = Math.toDegrees(Math.atan2(-dx, dz));
                    // For example, a spawn 10 blocks along +z with yaw 0 gives atan2(0, 10) = 0
                    // degrees and the up arrow. A spawn 10 blocks along -x gives atan2(10, 0) = 90
                    // degrees and the right arrow.
                    double rel = bearing - player.method_36454();
                    // The double modulo also maps negative values, so -30 becomes 330.
                    rel = ((rel % 360.0) + 360.0) % 360.0;
                    // Rounding to the nearest 45-degree sector gives 8 for angles from 337.5 up to
                    // 360, and % 8 folds that back to index 0. For example, 350 / 45 = 7.78 rounds
                    // to 8, giving the up arrow.
                    int idx = (int) Math.round(rel / 45.0) % 8;
                    String arrow = ARROWS[idx];

                    String dStr;
                    // The threshold is checked before rounding, so 999.6 shows as 1000m, while
                    // 2500 shows as 2.50km. Locale.ROOT keeps the decimal separator a dot.
                    if (dist3d < 1000.0) {
                        dStr = Math.round(dist3d) + "m";
                    } else {
                        dStr = String.format(Locale.ROOT, "%.2fkm", dist3d / 1000.0);
                    }
                    label = "⚑ Spawn  " + arrow + "  " + dStr;
                    textColor = 0xFFFFFFFF;
                }
            }

            int textW = mc.field_1772.method_1727(label);
            int pad = 4;
            int w = textW + pad * 2;
            // A 9-pixel line plus padding, less 2, gives a 15-pixel-high box; the width is the
            // text plus 4 on each side.
            int h = 9 + pad * 2 - 2;
            int x = 4;
            int y = 4;

            // The translucent black backing rectangle is drawn first so the text lands on top.
            ctx.method_25294(x, y, x + w, y + h, 0x80000000);
            ctx.method_27535(mc.field_1772, class_2561.method_43470(label), x + pad, y + pad, textColor);
        } catch (Throwable t) {
            SpawnDist.LOGGER.error("SpawnDist HUD render failed", t);
        }
    }

    /**
     * Falls back to "unknown" for a null key or id, which never equals the overworld id, so the
     * hint label is shown.
     */
    private static String dimensionId(class_5321<class_1937> key) {
        if (key == null) return "unknown";
        class_2960 id = key.method_29177();
        return id == null ? "unknown" : id.toString();
    }
}
