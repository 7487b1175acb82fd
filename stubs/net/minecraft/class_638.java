// Stand-in for Minecraft's client world, with the spawn in the getSpawnPos() shape.
package net.minecraft;

public class class_638 extends class_1937 {
    private final class_2338 spawn;

    public class_638(class_5321<class_1937> dimension, class_2338 spawn) {
        super(dimension);
        this.spawn = spawn;
    }

    public class_2338 getSpawnPos() {
        return spawn;
    }
}
