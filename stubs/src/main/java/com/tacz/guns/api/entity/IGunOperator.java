// Stand-in for TACZ's IGunOperator, which TACZ mixes into every LivingEntity.
package com.tacz.guns.api.entity;

public interface IGunOperator {
	com.tacz.guns.entity.shooter.ShooterDataHolder getDataHolder();

	static IGunOperator fromLivingEntity(net.minecraft.world.entity.LivingEntity entity) { return entity; }
}
