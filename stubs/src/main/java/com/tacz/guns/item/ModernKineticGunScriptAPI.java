// Stand-in for TACZ's gun script API: fires one shot of a gun.
package com.tacz.guns.item;

import com.tacz.guns.api.GunProperty;
import com.tacz.guns.resource.pojo.data.gun.*;

public class ModernKineticGunScriptAPI {
	/** Returns the shot's inaccuracy. */
	public float shootOnce(GunData gun, InaccuracyType stance) {
		float inaccuracy = gun.getInaccuracy(stance);
		modifyProperty(GunProperty.BULLET_AMOUNT, Integer.class, 1);
		return inaccuracy;
	}

	public <T> T modifyProperty(GunProperty property, Class<T> type, T value) { return value; }
}
