package com.example.spawndist;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entrypoint. Shared code is tiny; the HUD work lives in
 * {@link com.example.spawndist.client.SpawnDistClient} (client-only).
 */
public class SpawnDist implements ModInitializer {

    /**
     * Also used as the logger name, so messages from both entrypoints share one tag.
     */
    public static final String MOD_ID = "spawndist";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("SpawnDist initialized.");
    }
}
