// Stand-in for PlayerAnimator's AdjustmentModifier: adds a part's rotation and offset to the animation's.
package dev.kosmx.playerAnim.api.layered.modifier;

import dev.kosmx.playerAnim.core.util.Vec3f;
import java.util.Optional;
import java.util.function.Function;

public record AdjustmentModifier(Function<String, Optional<PartModifier>> source) {
	public Vec3f get3DTransform(String partName, boolean offset, Vec3f value) {
		return source.apply(partName).map(part -> value.add(offset ? part.offset() : part.rotation())).orElse(value);
	}

	public record PartModifier(Vec3f rotation, Vec3f offset) {}
}
