// Stand-in for Minecraft's client: the instance, its open screen and its player.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	/** screen: null in game */
	public Screen f_91080_;
	/** player: null outside a world */
	public LocalPlayer f_91074_;

	/** getInstance */
	public static Minecraft m_91087_() { return INSTANCE; }
	public float getPartialTick() { return 1.0f; }
}
