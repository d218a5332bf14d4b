// Stand-in for TACZ's AttachmentPropertyManager: recomputes what a shooter holds for its gun.
package com.tacz.guns.resource.modifier;

import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.resource.pojo.data.gun.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class AttachmentPropertyManager {
	public static void postChangeEvent(LivingEntity shooter, ItemStack gun) {
		GunData data = TimelessAPI.GUNS.get(gun.m_41720_()).getGunData();
		for (InaccuracyType type : InaccuracyType.values()) shooter.getDataHolder().inaccuracy.put(type, data.getInaccuracy(type));
	}
}
