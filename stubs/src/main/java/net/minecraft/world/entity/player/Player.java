// Stand-in for Minecraft's Player: shows the client's messages on the console.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
	public String actionBar;

	/** displayClientMessage */
	public void m_5661_(Component message, boolean aboveHotbar) {
		if (aboveHotbar) actionBar = message.getString();
		System.out.println((aboveHotbar ? "[action bar] " : "[chat] ") + message.getString());
	}
}
