/*
 * Rewrites each registered gun's inaccuracy map through reflection so that only the SNEAK entry is
 * scaled by the product of a base factor and a lean factor. Both setters store their factor and
 * then rewrap every gun. They then ask each server player holding a gun to refresh. The first map
 * seen for each gun is cached, and every later wrap builds on that copy. The refresh posts an
 * attachment change event and falls back to writing the draw cooldown field if the event throws.
 */
package com.telbelio.btp.util;

import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.entity.IGunOperator;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.entity.shooter.ShooterDataHolder;
import com.tacz.guns.resource.modifier.AttachmentPropertyManager;
import com.tacz.guns.resource.pojo.data.gun.GunData;
import com.tacz.guns.resource.pojo.data.gun.InaccuracyType;

import java.lang.reflect.Field;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.server.ServerLifecycleHooks;

public class GlobalSpreadModifier {

    /**
     * Looked up once in the static block. If the field is missing it stays null, and
     * applyCurrentMultiplier then does nothing.
     */
    private static Field INACCURACY_FIELD;
    /**
     * The static block tries "drawCoolDown" first and then "drawCooldown". If neither exists it
     * stays null, and the fallback skips the write.
     */
    private static Field DRAW_COOLDOWN_FIELD;

    /**
     * Combined with the lean factor by multiplication. For example, a base of 1.2 and a lean
     * factor of 0.5 give 0.6 on SNEAK.
     */
    private static float baseMultiplier = 1.0f;
    private static float leanExtraMultiplier = 1.0f;

    /**
     * Later calls wrap this cached copy, not the proxy currently in the field. Copying a proxy
     * would copy already-scaled values, so the multipliers would compound on every call.
     */
    private static final Map<GunData, Map<InaccuracyType, Float>> ORIGINAL_MAPS = new HashMap<>();

    static {
        try {
            INACCURACY_FIELD = GunData.class.getDeclaredField("inaccuracy");
            INACCURACY_FIELD.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        try {
            DRAW_COOLDOWN_FIELD = ShooterDataHolder.class.getDeclaredField("drawCoolDown");
            DRAW_COOLDOWN_FIELD.setAccessible(true);
        } catch (NoSuchFieldException e) {
            try {
                DRAW_COOLDOWN_FIELD = ShooterDataHolder.class.getDeclaredField("drawCooldown");
                DRAW_COOLDOWN_FIELD.setAccessible(true);
            } catch (NoSuchFieldException ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void applyBaseMultiplier(float multiplier) {
        baseMultiplier = multiplier;
        applyCurrentMultiplier();
        refreshAllPlayers();
    }

    /**
     * Same flow as applyBaseMultiplier; only the lean factor changes.
     */
    public static void setLeanExtraMultiplier(float multiplier) {
        leanExtraMultiplier = multiplier;
        applyCurrentMultiplier();
        refreshAllPlayers();
    }

    private static void applyCurrentMultiplier() {
        if (INACCURACY_FIELD == null) return;

        float finalMultiplier = baseMultiplier * leanExtraMultiplier;
        TimelessAPI.getAllCommonGunIndex().forEach(entry -> {
            GunData gunData = entry.getValue().getGunData();
            try {
                @SuppressWarnings("unchecked")
                Map<InaccuracyType, Float> originalMap = (Map<InaccuracyType, Float>) INACCURACY_FIELD.get(gunData);
                // A gun whose map is null is left unwrapped and is not cached.
                if (originalMap == null) return;
                if (!ORIGINAL_MAPS.containsKey(gunData)) {
                    // The copy is taken only the first time a gun is seen. Its put, remove and
                    // clear calls through the proxy write into this copy.
                    ORIGINAL_MAPS.put(gunData, new HashMap<>(originalMap));
                }
                // Each call installs a fresh proxy with the current product, replacing any earlier
                // proxy.
                INACCURACY_FIELD.set(gunData, new ProxyInaccuracyMap(ORIGINAL_MAPS.get(gunData), finalMultiplier));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        });
    }

    private static void refreshAllPlayers() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // Without a running server there are no players to refresh.
        if (server == null) return;
        for (Player player : server.m_6846_().m_11314_()) {
            ItemStack mainHand = player.m_21205_();
            // Only players whose item passes the IGun check are refreshed.
            if (mainHand.m_41720_() instanceof IGun) {
                try {
                    // Any exception from the event sends this player to the fallback; the other
                    // players are still processed.
                    AttachmentPropertyManager.postChangeEvent(player, mainHand);
                } catch (Exception e) {
                    // 发送属性变更事件失败时，回退为直接设置抽枪冷却
                    fallbackRefreshPlayer(player);
                }
            }
        }
    }
    
    private static void fallbackRefreshPlayer(Player player) {
        try {
            // The fallback returns silently at any null step, and all of its exceptions are
            // swallowed.
            IGunOperator operator = IGunOperator.fromLivingEntity(player);
            if (operator == null) return;
            ShooterDataHolder dataHolder = operator.getDataHolder();
            if (dataHolder == null) return;
            if (DRAW_COOLDOWN_FIELD != null) {
                DRAW_COOLDOWN_FIELD.setInt(dataHolder, 1);
            }
        } catch (Exception e) {
            // 无视
        }
    }

    /**
     * A map view whose reading methods scale the SNEAK value. The other methods delegate to the
     * wrapped map unchanged.
     */
    private static class ProxyInaccuracyMap implements Map<InaccuracyType, Float> {
        private final Map<InaccuracyType, Float> original;
        private final float multiplier;

        public ProxyInaccuracyMap(Map<InaccuracyType, Float> original, float multiplier) {
            this.original = original;
            this.multiplier = multiplier;
        }

        @Override
        public Float get(Object key) {
            // A missing key returns null before any scaling.
            Float value = original.get(key);
            if (value == null) return null;
            // 只对 InaccuracyType.SNEAK 的扩散应用乘数
            if (key == InaccuracyType.SNEAK) {
                return value * multiplier;
            }
            return value;
        }

        @Override
        public Collection<Float> values() {
            // A new list is built on each call, so changes to it do not reach the map.
            List<Float> result = new ArrayList<>();
            for (Map.Entry<InaccuracyType, Float> entry : original.entrySet()) {
                float v = entry.getValue();
                if (entry.getKey() == InaccuracyType.SNEAK) {
                    result.add(v * multiplier);
                } else {
                    result.add(v);
                }
            }
            return result;
        }

        @Override
        public Set<Entry<InaccuracyType, Float>> entrySet() {
            // Each call builds new SimpleEntry copies, so calling setValue on them does not write
            // back to the wrapped map.
            Set<Entry<InaccuracyType, Float>> result = new HashSet<>();
            for (Entry<InaccuracyType, Float> entry : original.entrySet()) {
                float v = entry.getValue();
                if (entry.getKey() == InaccuracyType.SNEAK) {
                    result.add(new AbstractMap.SimpleEntry<>(entry.getKey(), v * multiplier));
                } else {
                    result.add(new AbstractMap.SimpleEntry<>(entry.getKey(), v));
                }
            }
            return result;
        }

        /**
         * These delegate to the wrapped map without scaling.
         */
        @Override public int size() { return original.size(); }
        @Override public boolean isEmpty() { return original.isEmpty(); }
        @Override public boolean containsKey(Object key) { return original.containsKey(key); }
        @Override public boolean containsValue(Object value) { return original.containsValue(value); }
        @Override public Set<InaccuracyType> keySet() { return original.keySet(); }
        @Override public Float put(InaccuracyType key, Float value) { return original.put(key, value); }
        @Override public Float remove(Object key) { return original.remove(key); }
        @Override public void putAll(Map<? extends InaccuracyType, ? extends Float> m) { original.putAll(m); }
        @Override public void clear() { original.clear(); }
    }
}
