// Stand-in for Forge's ForgeConfigSpec: named values with defaults, set by the host from a file.
package net.minecraftforge.common;

import java.util.*;

public class ForgeConfigSpec {
	public final Map<String, DoubleValue> values = new HashMap<>();

	public static class Builder {
		private final ForgeConfigSpec spec = new ForgeConfigSpec();

		public Builder comment(String comment) { return this; }
		public ForgeConfigSpec build() { return spec; }

		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
			return spec.values.computeIfAbsent(path, name -> new DoubleValue(defaultValue));
		}
	}

	public static class DoubleValue {
		public double value;

		DoubleValue(double value) { this.value = value; }
		public Double get() { return value; }
	}
}
