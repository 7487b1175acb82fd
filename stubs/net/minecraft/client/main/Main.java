// Stand-in for the game's launcher and Fabric Loader: loads the mod through fabric.mod.json, sets
// up a client in a real GLFW window and ticks the mod, printing what its HUD draws.
package net.minecraft.client.main;

import static org.lwjgl.glfw.GLFW.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;

public class Main {

    /**
     * Positional arguments here; Minecraft's Main parses named options such as --username.
     */
    public static void main(String[] args) throws Exception {
        if (args.length < 5) {
            System.out.println("usage: mvn -B -q compile exec:java -Dexec.args=\"<x> <y> <z> <yaw> <dimension> [<spawnX> <spawnY> <spawnZ>]\"");
            return;
        }
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        loadMods();

        class_310 client = new class_310();
        client.field_1724 = new class_746(Double.parseDouble(args[0]), Double.parseDouble(args[1]),
                Double.parseDouble(args[2]), Float.parseFloat(args[3]));
        String[] dimension = args[4].split(":", 2);
        class_2338 spawn = args.length < 8 ? null : new class_2338(Integer.parseInt(args[5]),
                Integer.parseInt(args[6]), Integer.parseInt(args[7]));
        client.field_1687 = new class_638(new class_5321<>(new class_2960(dimension[0], dimension[1])), spawn);

        if (!glfwInit()) throw new IllegalStateException("GLFW could not start");
        // No OpenGL context is made, unlike Minecraft's window.
        glfwWindowHint(GLFW_CLIENT_API, GLFW_NO_API);
        long handle = glfwCreateWindow(320, 120, "SpawnDist", 0, 0);
        client.window = new class_1041(handle);

        String last = null;
        while (!glfwWindowShouldClose(handle)) {
            glfwPollEvents();
            for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners)
                listener.onEndTick(client);
            class_332 context = new class_332();
            for (HudRenderCallback listener : HudRenderCallback.EVENT.listeners)
                listener.onHudRender(context, new class_9779());
            String frame = context.toString().isEmpty() ? "nothing drawn" : context.toString();
            if (!frame.equals(last)) System.out.println("HUD: " + frame);
            last = frame;
            Thread.sleep(50);
        }
        glfwDestroyWindow(handle);
        glfwTerminate();
    }

    /** Creates each "main" entrypoint and calls onInitialize, then each "client" one. */
    public static void loadMods() throws Exception {
        // Entries must be plain class names, and a missing main or client array throws; Fabric
        // Loader also takes Class::member entries and allows either array to be absent.
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
                        Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement e : entrypoints.getAsJsonArray("main"))
            ((ModInitializer) Class.forName(e.getAsString()).getConstructor().newInstance()).onInitialize();
        for (JsonElement e : entrypoints.getAsJsonArray("client"))
            ((ClientModInitializer) Class.forName(e.getAsString()).getConstructor().newInstance()).onInitializeClient();
    }
}
