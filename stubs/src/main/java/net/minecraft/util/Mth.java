// Stand-in for Minecraft's Mth: the angle arithmetic the project calls.
package net.minecraft.util;

public class Mth {
	/** rotLerp */
	public static float m_14189_(float delta, float start, float end) { return start + delta * m_14177_(end - start); }
	/** lerp */
	public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
	/** clamp */
	public static float m_14036_(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
	/** wrapDegrees */
	public static float m_14177_(float degrees) { return degrees - 360.0f * (float) Math.floor((degrees + 180.0f) / 360.0f); }
}
