/*
 * Builds a per-player AdjustmentModifier whose function is called with a part name and returns
 * either a rotation offset for that part or nothing. Each call reads the player's previous and
 * current rotation fields, combines them with the client's partial tick through Mth helpers, and
 * converts the angles to radians for the head and both arms.
 */
package com.telbelio.btp.client.animation;

import dev.kosmx.playerAnim.api.layered.modifier.AdjustmentModifier;
import dev.kosmx.playerAnim.core.util.Vec3f;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Pose;

/**
 * Adjusts head and arm rotation to follow the player's look direction.
 */
public class BTPLeanAdjustmentModifier {

	/**
	 * Each call wraps the given player in a new function record, so every player gets its own
	 * modifier.
	 */
	public static AdjustmentModifier getModifier(AbstractClientPlayer player) {
		return new AdjustmentModifier(new BTPLeanFunction(player));
	}

	private record BTPLeanFunction(AbstractClientPlayer player) implements
			Function<String, Optional<AdjustmentModifier.PartModifier>> {

		@Override
		public Optional<AdjustmentModifier.PartModifier> apply(String partName) {
			Minecraft mc = Minecraft.m_91087_();

			// Skip the local player while a screen is open
			if (player.equals(mc.f_91074_) && mc.f_91080_ != null) {
				// No part modifier is returned for any part.
				return Optional.empty();
			}

			float partialTick = mc.getPartialTick();
			float yBodyRot = Mth.m_14189_(partialTick, player.f_20884_, player.f_20883_);
			float yHeadRot = Mth.m_14189_(partialTick, player.f_20886_, player.f_20885_);
			float xRot = Mth.m_14179_(partialTick, player.f_19860_, player.m_146909_());

			// Horizontal rotation (deg)
			float yaw = yHeadRot - yBodyRot;
			yaw = Mth.m_14177_(yaw);
			yaw = Mth.m_14036_(yaw, -85.0f, 85.0f);

			// Vertical rotation (deg)
			float pitch = Mth.m_14177_(xRot);

			// Swimming pose without actually swimming (e.g. crawling)
			boolean isSwimmingLike = !player.m_6069_() && player.m_20089_() == Pose.SWIMMING;

			return switch (partName) {
				// In the swimming-like pose the head rotates by the negated yaw on Z; otherwise it
				// tilts by pitch on X. Multiplying by pi/180 turns degrees into radians, so a
				// pitch of 30 becomes about 0.524.
				case "head" -> isSwimmingLike
						? Optional.of(new AdjustmentModifier.PartModifier(
								new Vec3f(0, 0, -yaw * ((float) Math.PI / 180f)),
								Vec3f.ZERO))
						: Optional.of(new AdjustmentModifier.PartModifier(
								new Vec3f(pitch * ((float) Math.PI / 180f), 0, 0),
								Vec3f.ZERO));
				// Both arms always take the pitch offset and never the yaw, whatever the pose.
				case "rightArm", "leftArm" -> Optional.of(new AdjustmentModifier.PartModifier(
						new Vec3f(pitch * ((float) Math.PI / 180f), 0, 0),
						Vec3f.ZERO));
				// The body and any unknown part name get no modifier.
				case "body" -> Optional.empty();
				default -> Optional.empty();
			};
		}
	}
}
