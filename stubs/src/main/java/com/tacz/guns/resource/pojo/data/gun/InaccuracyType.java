// Stand-in for TACZ's InaccuracyType: the stances a shot is fired in.
package com.tacz.guns.resource.pojo.data.gun;

public enum InaccuracyType { STAND, MOVE, SNEAK, LIE, AIM }
