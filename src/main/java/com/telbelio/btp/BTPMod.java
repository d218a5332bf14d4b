package com.telbelio.btp;

import com.telbelio.btp.client.ClientModEvents;
import com.telbelio.btp.config.BTPConfig;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Main mod class.
 *
 * Registers the keybind used to toggle lean mode, in which right-click drives the tilt gun key,
 * and the client config of the lean spread multiplier.
 */
@Mod(BTPMod.MOD_ID)
public class BTPMod {
    public static final String MOD_ID = "btp";

    /**
     * Key registration arrives on the mod event bus, not the Forge bus the handler class
     * subscribes to.
     */
    public BTPMod() {
        // Register client-only mod event handlers
        FMLJavaModLoadingContext.get().getModEventBus().addListener(ClientModEvents::onRegisterKeys);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(BTPConfig::onLoad);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, BTPConfig.SPEC);
    }
}
