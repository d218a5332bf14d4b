// Stand-in for TACZ's IGun: a gun item.
package com.tacz.guns.api.item;

public interface IGun {}
