// Stand-in for Minecraft's KeyMapping: a named key that counts the host's clicks and holds a down state.
package net.minecraft.client;

import java.util.*;

public class KeyMapping {
	public static final List<KeyMapping> REGISTERED = new ArrayList<>();
	private final String name;
	private final int key;
	private int clicks;
	private boolean down;

	public KeyMapping(String name, int key, String category) { this.name = name; this.key = key; }

	/** Host: the key code is pressed. */
	public static void click(int key) { for (KeyMapping m : REGISTERED) if (m.key == key) m.clicks++; }
	/** getName */
	public String m_90860_() { return name; }
	/** isDown */
	public boolean m_90857_() { return down; }
	/** setDown */
	public void m_7249_(boolean down) { this.down = down; }

	/** consumeClick */
	public boolean m_90859_() {
		if (clicks == 0) return false;
		clicks--;
		return true;
	}
}
