// Stand-in for Minecraft's LivingEntity, with TACZ's IGunOperator mixed in: rotations, pose, held item.
package net.minecraft.world.entity;

import com.tacz.guns.api.entity.IGunOperator;
import com.tacz.guns.entity.shooter.ShooterDataHolder;
import net.minecraft.world.item.ItemStack;

public class LivingEntity implements IGunOperator {
	/** yBodyRot, yBodyRotO, yHeadRot, yHeadRotO, xRotO */
	public float f_20883_, f_20884_, f_20885_, f_20886_, f_19860_;
	public float xRot;
	public boolean swimming;
	public Pose pose;
	public ItemStack mainHand = new ItemStack(null);
	private final ShooterDataHolder dataHolder = new ShooterDataHolder();

	/** getXRot */
	public float m_146909_() { return xRot; }
	/** isSwimming */
	public boolean m_6069_() { return swimming; }
	/** getPose */
	public Pose m_20089_() { return pose; }
	/** getMainHandItem */
	public ItemStack m_21205_() { return mainHand; }
	public ShooterDataHolder getDataHolder() { return dataHolder; }
}
