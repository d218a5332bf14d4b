// Stand-in for Forge's ModLoadingContext: the mod's registered client config.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	public ForgeConfigSpec client;

	public static ModLoadingContext get() { return INSTANCE; }
	/**
	 * Ignores the type and keeps only the last spec, whereas Forge keeps a config for each
	 * registration.
	 */
	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { client = spec; }
}
