/*
 * Scales the first float local of shootOnce, read just before its first modifyProperty call, by
 * the configured lean spread multiplier whenever the client reports leaning. For example, an
 * inaccuracy of 0.5 with a multiplier of 1.5 becomes 0.75. When not leaning, the value passes
 * through untouched.
 */
package com.telbelio.btp.mixin;

import com.telbelio.btp.client.LeanToggleHandler;
import com.telbelio.btp.config.BTPConfig;
import com.tacz.guns.item.ModernKineticGunScriptAPI;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * 通过 Mixin 修改 ModernKineticGunScriptAPI 类中的 shootOnce 方法
 * 以在开火时应用倾斜精度乘数
 */
@OnlyIn(Dist.CLIENT)
@Mixin(value = ModernKineticGunScriptAPI.class, remap = false)
public class ModernKineticGunScriptAPIMixin {

    /**
     * Outer ordinal 0 picks the first float local in shootOnce, and the injection point is the
     * first modifyProperty invocation, so the returned value replaces that local at that point.
     */
    @ModifyVariable(
        method = "shootOnce",
        at = @At(
            value = "INVOKE",
            target = "Lcom/tacz/guns/item/ModernKineticGunScriptAPI;modifyProperty(Lcom/tacz/guns/api/GunProperty;Ljava/lang/Class;Ljava/lang/Object;)Ljava/lang/Object;",
            ordinal = 0
        ),
        ordinal = 0,
        remap = false
    )
    private float btp$applyLeanSpreadMultiplier(float originalInaccuracy) {
        // Skipping a multiplier of exactly 1.0 avoids a needless multiply, and the result is the
        // same.
        if (LeanToggleHandler.isLeaning() && BTPConfig.leanSpreadMultiplier != 1.0f) {
            // 倾斜状态下，应用精度乘数
            return originalInaccuracy * BTPConfig.leanSpreadMultiplier;
        }
        
        // 非倾斜状态或精度乘数为1.0，不需要修改
        return originalInaccuracy;
    }
}
