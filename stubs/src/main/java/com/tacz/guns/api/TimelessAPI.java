// Stand-in for TACZ's TimelessAPI: the index of registered guns.
package com.tacz.guns.api;

import com.tacz.guns.resource.index.CommonGunIndex;
import java.util.*;
import net.minecraft.world.item.Item;

public class TimelessAPI {
	public static final Map<Item, CommonGunIndex> GUNS = new HashMap<>();

	public static Set<Map.Entry<Item, CommonGunIndex>> getAllCommonGunIndex() { return GUNS.entrySet(); }
}
