// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public record ItemStack(Item item) {
	/** getItem */
	public Item m_41720_() { return item; }
}
