/*
 * Drives the mod through the stub host, which boots once for the class. Before each test, reset
 * turns lean mode off, sets both spread multipliers to 1, closes any screen and puts the booted
 * player back, because all of this state is static and shared between tests. Input is given as
 * GLFW codes: key 76 is L, and mouse(1, 1) and mouse(1, 0) press and release the right button.
 */
package com.telbelio.btp;

import static com.tacz.guns.resource.pojo.data.gun.InaccuracyType.*;
import static com.telbelio.btp.util.GlobalSpreadModifier.*;
import static host.Launcher.*;
import static me.muksc.tacztweaks.client.input.TiltGunKey.*;
import static net.minecraftforge.server.ServerLifecycleHooks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.telbelio.btp.client.ClientModEvents;
import com.telbelio.btp.client.animation.BTPLeanAdjustmentModifier;
import dev.kosmx.playerAnim.core.util.Vec3f;
import java.nio.file.*;
import java.util.List;
import java.util.function.Function;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class BTPTest {
	static final Minecraft MC = Minecraft.m_91087_();
	static LocalPlayer player;

	@BeforeAll
	static void start() throws Exception {
		boot();
		// Kept so that tests which clear the client's player can put it back.
		player = MC.f_91074_;
	}

	@BeforeEach
	void reset() {
		MC.f_91080_ = null;
		MC.f_91074_ = player;
		// Each toggle() call flips the mode, so this leaves it off whichever way the last test
		// left it.
		if (toggle().endsWith("enabled")) toggle();
		applyBaseMultiplier(1);
		setLeanExtraMultiplier(1);
	}

	static String toggle() {
		key(76);
		return player.actionBar;
	}

	@Test
	void loadRegistersToggleKeyNamedFromLangFile() {
		assertTrue(KeyMapping.REGISTERED.contains(ClientModEvents.TOGGLE_LEAN_KEY));
		// The stub tries each dot-separated part of key.btp.toggle_lean as an asset namespace, and
		// the btp en_us file gives the name.
		assertEquals("Toggle Lean Mode", Component.m_237115_(ClientModEvents.TOGGLE_LEAN_KEY.m_90860_()).getString());
	}

	@Test
	void toggleAtEndOfTickShowsStateAndReleasesTilt() {
		assertEquals("Lean mode enabled", toggle());
		mouse(1, 1);
		assertEquals("Lean mode disabled", toggle());
		assertFalse(INSTANCE.tilted);
		KeyMapping.click(76);
		// Only the START phase runs, so the click is left unhandled and lean mode stays off, which
		// is why the press below is not canceled.
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		assertFalse(mouse(1, 1));
	}

	@Test
	void rightClickInLeanModeAloneHoldsTilt() {
		assertFalse(mouse(1, 1));
		toggle();
		assertTrue(mouse(1, 1));
		assertTrue(INSTANCE.tilted);
		assertTrue(mouse(1, 0));
		assertFalse(INSTANCE.tilted);
		// The left button (0) is not canceled even in lean mode, and an open screen or a missing
		// player lets a right press through too.
		assertFalse(mouse(0, 1));
		MC.f_91080_ = new Screen();
		assertFalse(mouse(1, 1));
		MC.f_91080_ = null;
		MC.f_91074_ = null;
		assertFalse(mouse(1, 1));
		MC.f_91074_ = player;
		mouse(1, 1);
		// Once the tilt key has been cleared from outside, a further press is still canceled but
		// leaves the key up.
		KEY.m_7249_(false);
		assertTrue(mouse(1, 1));
		assertFalse(KEY.m_90857_());
	}

	@Test
	void leaningShotSpreadsByConfiguredMultiplier(@TempDir Path dir) throws Exception {
		Path config = dir.resolve("btp-client.toml");
		// GUN's SNEAK inaccuracy is 2, so a shot while the tilt is held at multiplier 0.5 gives 1
		// and a shot after release gives 2; at 1.0 a STAND shot keeps its 4.
		loadConfig(Files.writeString(config, "leanSpreadMultiplier = 0.5"));
		toggle();
		mouse(1, 1);
		assertEquals(1, shoot(SNEAK));
		mouse(1, 0);
		assertEquals(2, shoot(SNEAK));
		loadConfig(Files.writeString(config, "leanSpreadMultiplier = 1.0"));
		mouse(1, 1);
		assertEquals(4, shoot(STAND));
	}

	@Test
	void sneakSpreadScalesForEveryGunAndRefreshesHolders() {
		// This Gun is a new item instance that was never put in TimelessAPI.GUNS, so it has no gun
		// index.
		Player unknown = new Player();
		unknown.mainHand = new ItemStack(new Gun());
		currentServer = new MinecraftServer();
		currentServer.m_6846_().m_11314_().addAll(List.of(player, unknown));
		applyBaseMultiplier(0.8f);
		setLeanExtraMultiplier(0.5f);
		applyBaseMultiplier(0.8f);
		var held = player.getDataHolder();
		assertEquals(0.8f, GUN.getInaccuracy(SNEAK), 1e-6);
		assertEquals(4, GUN.getInaccuracy(STAND));
		// Each player on the server is refreshed: the booted player's holder copies the gun's
		// value, and the unindexed player only gets a draw cooldown of 1.
		assertEquals(0.8f, held.inaccuracy.get(SNEAK), 1e-6);
		assertEquals(1, unknown.getDataHolder().drawCoolDown);
		currentServer = null;
		// With no server, only the gun data changes, and the holder taken earlier keeps 0.8.
		applyBaseMultiplier(0.5f);
		assertEquals(0.5f, GUN.getInaccuracy(SNEAK), 1e-6);
		assertEquals(0.8f, held.inaccuracy.get(SNEAK), 1e-6);
	}

	@Test
	void headAndArmsFollowPitchInRadians() {
		AbstractClientPlayer other = new AbstractClientPlayer();
		// Current and previous pitch are both set, so the result does not depend on the partial
		// tick, which is 1 in the stub.
		other.xRot = other.f_19860_ = 45;
		var modifier = BTPLeanAdjustmentModifier.getModifier(other);
		Function<String, Vec3f> rotation = part -> modifier.get3DTransform(part, false, Vec3f.ZERO);
		Vec3f pitch = new Vec3f(45 * ((float) Math.PI / 180), 0, 0);
		assertEquals(pitch, rotation.apply("head"));
		assertEquals(pitch, rotation.apply("leftArm"));
		assertEquals(Vec3f.ZERO, rotation.apply("body"));
		assertEquals(Vec3f.ZERO, rotation.apply("rightLeg"));
		// When swimming, the head turns about z instead; with a head yaw of 100 against a body yaw
		// of 0, the test expects -85 degrees.
		other.pose = Pose.SWIMMING;
		other.f_20885_ = other.f_20886_ = 100;
		assertEquals(new Vec3f(0, 0, -85 * ((float) Math.PI / 180)), rotation.apply("head"));
		// With a screen open, no part is adjusted.
		MC.f_91080_ = new Screen();
		assertEquals(Vec3f.ZERO, BTPLeanAdjustmentModifier.getModifier(player).get3DTransform("head", false, Vec3f.ZERO));
	}
}
