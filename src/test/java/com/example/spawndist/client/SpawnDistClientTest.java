/*
 * Feeds stub Minecraft objects to the listeners the client entrypoint registers and compares the
 * exact draw calls and action-bar messages. All tests share one static client and the listeners
 * registered once in load(); hud() swaps in a player and an overworld, frame() renders one pass,
 * and the toggle test ends with the HUD on again, so tests run after it still see the HUD drawn.
 */
package com.example.spawndist.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mockStatic;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import org.mockito.MockedStatic;

class SpawnDistClientTest {

    static final class_310 client = new class_310();
    static final List<String> messages = new ArrayList<>();
    /**
     * With the half-block offsets dropped, 300 and 400 across give 500; the 16-character label at
     * 6 pixels each is 96 wide, so the fill spans 4 to 8 + 96 + 4 = 108.
     */
    static final String BOX = "fill 4,4 108,19 #80000000; text 8,8 #FFFFFFFF \"⚑ Spawn  →  500m\"";

    @BeforeAll
    static void load() {
        new SpawnDistClient().onInitializeClient();
    }

    static class_638 world(String path, class_2338 spawn) {
        return new class_638(new class_5321<>(new class_2960("minecraft", path)), spawn);
    }

    /** The player at x y z facing yaw, in the overworld with its spawn at 0 64 0; one frame drawn. */
    static String hud(double x, double y, double z, float yaw) {
        // Records each message as its action-bar flag followed by its text, so the toggle test can
        // check both.
        client.field_1724 = new class_746(x, y, z, yaw) {
            @Override
            public void method_7353(class_2561 message, boolean actionBar) {
                messages.add(actionBar + " " + message);
            }
        };
        client.field_1687 = world("overworld", new class_2338(0, 64, 0));
        return frame();
    }

    static String frame() {
        class_332 context = new class_332();
        // Calls the first registered HUD listener on a fresh context, so the draw calls of
        // separate frames never mix.
        HudRenderCallback.EVENT.listeners.get(0).onHudRender(context, new class_9779());
        return context.toString();
    }

    @Test
    void overworldShowsArrowAndDistance() {
        assertEquals(BOX, hud(300.5, 64, 400.5, 45));
        // 1200 across and 900 up make 1500.
        assertTrue(hud(0.5, 964, 1200.5, 0).endsWith("\"⚑ Spawn  ↓  1.50km\""));
        // Spawn ahead at 10 degrees left is 350 relative, which rounds past the last arrow.
        assertTrue(hud(0.5, 64, -99.5, 10).endsWith("\"⚑ Spawn  ↑  100m\""));
    }

    @Test
    void greyHintsOrNothingDrawn() {
        hud(0, 64, 0, 0);
        client.field_1687 = world("the_nether", new class_2338(0, 64, 0));
        // The 21-character hint is 126 pixels wide, so the box ends at 8 + 126 + 4 = 138.
        assertEquals("fill 4,4 138,19 #80000000; text 8,8 #FFAAAAAA \"⚑ Spawn  in Overworld\"", frame());
        client.field_1687 = world("overworld", null);
        assertTrue(frame().endsWith("#FFAAAAAA \"⚑ Spawn  ?\""));
        client.field_1690.field_1842 = true;
        assertEquals("", frame());
        client.field_1690.field_1842 = false;
        client.field_1687 = null;
        assertEquals("", frame());
        hud(0, 64, 0, 0);
        client.field_1724 = null;
        assertEquals("", frame());
    }

    @Test
    void oTogglesOnItsPressEdgeWithNoScreenOpen() {
        ClientTickEvents.EndTick tick = ClientTickEvents.END_CLIENT_TICK.listeners.get(0);
        // Handle 1 matches the mocked glfwGetKey call, so no real GLFW window is needed.
        client.window = new class_1041(1L);
        int[] key = {GLFW.GLFW_RELEASE};
        try (MockedStatic<GLFW> glfw = mockStatic(GLFW.class)) {
            glfw.when(() -> GLFW.glfwGetKey(1L, GLFW.GLFW_KEY_O)).thenAnswer(call -> key[0]);
            hud(300.5, 64, 400.5, 45);
            key[0] = GLFW.GLFW_PRESS;
            tick.onEndTick(client);
            // A second tick with the key still down changes nothing: only the release-to-press
            // edge toggles.
            tick.onEndTick(client);
            assertEquals(List.of("true Spawn HUD: OFF"), messages);
            assertEquals("", frame());

            key[0] = GLFW.GLFW_RELEASE;
            tick.onEndTick(client);
            key[0] = GLFW.GLFW_PRESS;
            tick.onEndTick(client);
            assertEquals(BOX, frame());

            key[0] = GLFW.GLFW_RELEASE;
            tick.onEndTick(client);
            client.field_1755 = new Object();
            key[0] = GLFW.GLFW_PRESS;
            tick.onEndTick(client);
            client.field_1755 = null;
            // The press began while a screen was open, so holding it after the screen closes
            // toggles nothing.
            tick.onEndTick(client);
            assertEquals(List.of("true Spawn HUD: OFF", "true Spawn HUD: ON"), messages);
        }
    }
}
