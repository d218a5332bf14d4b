// Stand-in for Forge's RegisterKeyMappingsEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;

public class RegisterKeyMappingsEvent extends net.minecraftforge.eventbus.api.Event {
	/**
	 * Adds to a static list, whereas Forge adds the mapping to the game options' key mappings.
	 */
	public void register(KeyMapping key) { KeyMapping.REGISTERED.add(key); }
}
