// Stand-in for TACZ's GunData: a gun's inaccuracy per stance.
package com.tacz.guns.resource.pojo.data.gun;

import java.util.Map;

public class GunData {
	private Map<InaccuracyType, Float> inaccuracy;

	public GunData(Map<InaccuracyType, Float> inaccuracy) { this.inaccuracy = inaccuracy; }
	public Float getInaccuracy(InaccuracyType type) { return inaccuracy.get(type); }
}
