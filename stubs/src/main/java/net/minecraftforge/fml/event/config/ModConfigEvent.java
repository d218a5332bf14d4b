// Stand-in for Forge's ModConfigEvent: the config's values are loaded.
package net.minecraftforge.fml.event.config;

public class ModConfigEvent extends net.minecraftforge.eventbus.api.Event {}
