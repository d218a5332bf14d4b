// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.*;
import net.minecraft.world.entity.player.Player;

/**
 * Nothing here ever adds a player, unlike Minecraft, which adds each one on login.
 */
public class PlayerList {
	private final List<Player> players = new ArrayList<>();

	/** getPlayers */
	public List<Player> m_11314_() { return players; }
}
