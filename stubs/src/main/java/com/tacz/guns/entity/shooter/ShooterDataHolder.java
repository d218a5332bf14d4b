// Stand-in for TACZ's ShooterDataHolder: what a shooter holds for its gun.
package com.tacz.guns.entity.shooter;

import com.tacz.guns.resource.pojo.data.gun.InaccuracyType;
import java.util.*;

public class ShooterDataHolder {
	public int drawCoolDown;
	public final Map<InaccuracyType, Float> inaccuracy = new EnumMap<>(InaccuracyType.class);
}
