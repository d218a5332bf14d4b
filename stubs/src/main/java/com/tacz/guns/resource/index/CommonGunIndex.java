// Stand-in for TACZ's CommonGunIndex: a registered gun's entry.
package com.tacz.guns.resource.index;

public record CommonGunIndex(com.tacz.guns.resource.pojo.data.gun.GunData getGunData) {}
