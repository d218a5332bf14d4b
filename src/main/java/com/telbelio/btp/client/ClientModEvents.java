package com.telbelio.btp.client;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;

/**
 * Client handlers on the mod event bus.
 */
public class ClientModEvents {
    /** Toggles lean mode; L (GLFW key code 76) by default. */
    public static final KeyMapping TOGGLE_LEAN_KEY = new KeyMapping("key.btp.toggle_lean", 76, "key.categories.btp");

    public static void onRegisterKeys(RegisterKeyMappingsEvent event) {
        event.register(TOGGLE_LEAN_KEY);
    }
}
