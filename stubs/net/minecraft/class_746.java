// Stand-in for Minecraft's client player: a position, a yaw, and messages printed.
package net.minecraft;

public class class_746 {
    private final double x, y, z;
    private final float yaw;

    public class_746(double x, double y, double z, float yaw) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public float method_36454() {
        return yaw;
    }

    /**
     * Prints to standard output; Minecraft's shows the message in game.
     */
    public void method_7353(class_2561 message, boolean actionBar) {
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message);
    }
}
