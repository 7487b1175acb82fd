package com.example.spawndist.client;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

/** In a JVM of its own: SpawnLookup keeps the shape of the first world that it sees. */
class SpawnLookupTest {

    record SpawnPoint(class_2338 getPos) {}

    static class NewerWorld extends class_1937 {
        final class_2338 spawn;

        NewerWorld(class_2338 spawn) {
            super(null);
            this.spawn = spawn;
        }

        SpawnPoint getSpawnPoint() {
            return new SpawnPoint(spawn);
        }
    }

    @Test
    void getSpawnPointShapeIsUnwrapped() {
        assertNull(SpawnLookup.get(null));
        class_2338 spawn = new class_2338(7, 70, -3);
        assertSame(spawn, SpawnLookup.get(new NewerWorld(spawn)));
    }
}
