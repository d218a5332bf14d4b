package com.telbelio.btp.client;

import com.telbelio.btp.BTPMod;

import me.muksc.tacztweaks.client.input.TiltGunKey;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = BTPMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class LeanToggleHandler {
    private static boolean leanToggleActive = false;
    /**
     * Last state pushed to TiltGunKey.KEY.
     */
    private static boolean tiltKeyHeld = false;

    /** Whether lean mode holds the tilt key down: a shot fired now is fired leaning. */
    public static boolean isLeaning() {
        return tiltKeyHeld;
    }
    
    @SubscribeEvent
    public static void onMouseInput(InputEvent.MouseButton.Pre event) {
        // Only handle right click
        if (event.getButton() != GLFW.GLFW_MOUSE_BUTTON_RIGHT) {
            return;
        }
        
        boolean pressed = event.getAction() == GLFW.GLFW_PRESS;
        // Don't handle if a screen is open (e.g., inventory, pause menu), save releasing a held tilt
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91080_ != null && (pressed || !tiltKeyHeld)) {
            return;
        }
        
        // Don't handle if player is not in game
        if (mc.f_91074_ == null) {
            return;
        }
        
        // Check if we're in lean toggle mode
        if (!leanToggleActive) {
            return;
        }
        
        // Cancel the default right-click behavior, but not the release of a press it let through
        event.setCanceled(pressed || tiltKeyHeld);
        
        // Apply the lean instead
        // Repeated press or release events are dropped, so the tilt key only sees real
        // transitions.
        if (pressed != tiltKeyHeld) {
            TiltGunKey.KEY.m_7249_(pressed);
            TiltGunKey.INSTANCE.onEndClientTick();
            tiltKeyHeld = pressed;
        }
    }
    
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The event fires at both START and END of each tick; handling only END toggles once per
        // tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        
        if (player == null) {
            return;
        }
        
        // Check for toggle key press
        while (ClientModEvents.TOGGLE_LEAN_KEY.m_90859_()) {
            leanToggleActive = !leanToggleActive;
            
            // Show status message above the hotbar
            Component message = Component.m_237115_(leanToggleActive 
                ? "message.btp.lean_mode.enabled" 
                : "message.btp.lean_mode.disabled");
            player.m_5661_(message, true);
            
            // If disabling lean mode, release any held tilt gun key
            if (!leanToggleActive && tiltKeyHeld) {
                TiltGunKey.KEY.m_7249_(false);
                TiltGunKey.INSTANCE.onEndClientTick();
                tiltKeyHeld = false;
            }
        }
        
        // If lean mode is off, ensure we disable the tilt gun key
        if (!leanToggleActive && tiltKeyHeld) {
            TiltGunKey.KEY.m_7249_(false);
            TiltGunKey.INSTANCE.onEndClientTick();
            tiltKeyHeld = false;
        }
    }
}
