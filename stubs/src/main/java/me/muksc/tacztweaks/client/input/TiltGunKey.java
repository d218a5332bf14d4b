// Stand-in for TACZ Tweaks' tilt key: the held gun tilts while KEY is down.
package me.muksc.tacztweaks.client.input;

import net.minecraft.client.KeyMapping;

public class TiltGunKey {
	public static final KeyMapping KEY = new KeyMapping("key.tacztweaks.tilt_gun", -1, "key.categories.tacz");
	public static final TiltGunKey INSTANCE = new TiltGunKey();
	public boolean tilted;

	public void onEndClientTick() { tilted = KEY.m_90857_(); }
}
