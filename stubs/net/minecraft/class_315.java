// Stand-in for Minecraft's game options.
package net.minecraft;

public class class_315 {
    /** The HUD is hidden. */
    public boolean field_1842;
}
