package com.telbelio.btp.client;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;

import org.lwjgl.glfw.GLFW;

/**
 * Client handlers on the mod event bus.
 */
public class ClientModEvents {
    /** Toggles lean mode; L by default. */
    public static final KeyMapping TOGGLE_LEAN_KEY = new KeyMapping("key.btp.toggle_lean", GLFW.GLFW_KEY_L, "key.categories.btp");

    public static void onRegisterKeys(RegisterKeyMappingsEvent event) {
        event.register(TOGGLE_LEAN_KEY);
    }
}
