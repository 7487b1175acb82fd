/*
 * Runs the loader stub's entrypoint loading from fabric.mod.json and checks that it leaves exactly
 * one end-of-tick listener and one HUD render listener registered.
 */
package com.example.spawndist;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class EntrypointsTest {

    @Test
    void loaderCallsBothEntrypointsWhichRegisterOneListenerEach() throws Exception {
        Main.loadMods();

        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners.size());
        assertEquals(1, HudRenderCallback.EVENT.listeners.size());
    }
}
