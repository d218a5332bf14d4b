package com.telbelio.btp.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * Client config: the spread multiplier for shots fired while leaning.
 */
public class BTPConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    private static final ForgeConfigSpec.DoubleValue LEAN_SPREAD_MULTIPLIER = BUILDER
            .comment("Multiplies the inaccuracy of shots fired while leaning")
            .defineInRange("leanSpreadMultiplier", 0.5, 0.0, 1.0);
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    /** The loaded value, read on every shot. */
    public static float leanSpreadMultiplier = 1.0f;

    public static void onLoad(ModConfigEvent event) {
        leanSpreadMultiplier = LEAN_SPREAD_MULTIPLIER.get().floatValue();
    }
}
