// Stand-in for TACZ's GunProperty: a gun property that attachments modify.
package com.tacz.guns.api;

public enum GunProperty { BULLET_AMOUNT }
