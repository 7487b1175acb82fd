// Stand-in for Minecraft's client; the last one made is the running instance.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public Object field_1755;
    public class_746 field_1724;
    public class_638 field_1687;
    public class_315 field_1690 = new class_315();
    public class_327 field_1772 = new class_327();
    public class_1041 window;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }
}
