// Stand-in for Minecraft's draw context: keeps what it is asked to draw, one entry a call.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    private final List<String> drawn = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add("fill " + x1 + "," + y1 + " " + x2 + "," + y2 + " #" + String.format("%08X", color));
    }

    public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        drawn.add("text " + x + "," + y + " #" + String.format("%08X", color) + " \"" + text + "\"");
    }

    @Override
    public String toString() {
        return String.join("; ", drawn);
    }
}
