// Stand-in for Forge's client launch and the Mixin service it gives: boots Mixin, loads the mod, plays typed input.
package host;

import static com.tacz.guns.resource.pojo.data.gun.InaccuracyType.*;

import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.resource.index.CommonGunIndex;
import com.tacz.guns.resource.pojo.data.gun.*;
import com.telbelio.btp.BTPMod;
import com.telbelio.btp.client.LeanToggleHandler;
import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import me.muksc.tacztweaks.client.input.TiltGunKey;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Launcher extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
	private static final String SHOOT_API = "com.tacz.guns.item.ModernKineticGunScriptAPI";
	private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
	public static final GunData GUN = new GunData(Map.of(STAND, 4.0f, MOVE, 6.0f, SNEAK, 2.0f, LIE, 1.0f, AIM, 0.5f));
	private static IMixinTransformer transformer;
	private static Object shootApi;

	public static class Gun extends Item implements IGun {}

	private record Key(String name) implements IPropertyKey {}

	public static void main(String[] args) throws Exception {
		boot();
		loadConfig(Path.of("config", BTPMod.MOD_ID + "-client.toml"));
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String[] words = input.nextLine().trim().split("\\s+");
			try {
				switch (words[0]) {
					case "key" -> key(Integer.parseInt(words[1]));
					case "mouse" -> System.out.println("cancelled: " + mouse(Integer.parseInt(words[1]), Integer.parseInt(words[2]))
							+ ", tilt held: " + TiltGunKey.INSTANCE.tilted);
					case "screen" -> Minecraft.m_91087_().f_91080_ = switch (words[1]) {
						case "open" -> new Screen();
						case "close" -> null;
						default -> throw new IllegalArgumentException();
					};
					case "shoot" -> System.out.println("inaccuracy: " + shoot(InaccuracyType.valueOf(words[1])));
					default -> throw new IllegalArgumentException();
				}
			} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
				System.out.println("usage: key <GLFW key code> | mouse <button> <action> | screen open|close | shoot <stance>");
			}
		}
	}

	/** Does Forge's part once; puts a player holding the gun in game. */
	public static void boot() throws Exception {
		if (shootApi != null) return;
		// Goes straight to the DEFAULT phase through the private gotoPhase, whereas Forge's launch
		// lets Mixin step through its phases.
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		Mixins.addConfiguration("btp.mixins.json");
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		byte[] woven;
		// Only this one class is woven, by loading it in a child class loader; under Forge every
		// class passes through the transformer as it loads.
		try (InputStream in = Launcher.class.getResourceAsStream("/" + SHOOT_API.replace('.', '/') + ".class")) {
			woven = transformer.transformClassBytes(SHOOT_API, SHOOT_API, in.readAllBytes());
		}
		var weaver = new ClassLoader(Launcher.class.getClassLoader()) {
			Class<?> define() { return defineClass(SHOOT_API, woven, 0, woven.length); }
		};
		shootApi = weaver.define().getConstructor().newInstance();

		new BTPMod();
		FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterKeyMappingsEvent());
		MinecraftForge.EVENT_BUS.register(LeanToggleHandler.class);
		LocalPlayer player = new LocalPlayer();
		player.mainHand = new ItemStack(new Gun());
		TimelessAPI.GUNS.put(player.mainHand.m_41720_(), new CommonGunIndex(GUN));
		Minecraft.m_91087_().f_91074_ = player;
	}

	/** Reads `name = value` lines, if the file exists. */
	public static void loadConfig(Path file) throws Exception {
		for (String line : Files.exists(file) ? Files.readAllLines(file) : List.<String>of()) {
			String[] pair = line.split("=", 2);
			// Reads plain name = value lines rather than TOML and skips Forge's range check, so a
			// value outside 0 to 1 is kept as written.
			ForgeConfigSpec.DoubleValue value = pair.length == 2 ? ModLoadingContext.get().client.values.get(pair[0].trim()) : null;
			if (value != null) value.value = Double.parseDouble(pair[1].trim());
		}
		FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent());
	}

	public static void key(int code) {
		KeyMapping.click(code);
		// Each press here drives one START tick and then one END tick, whereas a real client runs
		// its ticks on its own.
		for (TickEvent.Phase phase : TickEvent.Phase.values()) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
	}

	public static boolean mouse(int button, int action) {
		return MinecraftForge.EVENT_BUS.post(new InputEvent.MouseButton.Pre(button, action));
	}

	public static float shoot(InaccuracyType stance) throws Exception {
		return (float) shootApi.getClass().getMethod("shootOnce", GunData.class, InaccuracyType.class).invoke(shootApi, GUN, stance);
	}

	@Override
	public void offer(IMixinInternal internal) {
		if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
		super.offer(internal);
	}

	public String getName() { return "btp"; }
	public boolean isValid() { return true; }
	protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }
	public IClassProvider getClassProvider() { return this; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return getClass().getClassLoader().getResourceAsStream(name); }
	public URL[] getClassPath() { return new URL[0]; }
	public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
	public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, getClass().getClassLoader()); }
	public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
	public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException { return getClassNode(name, transform, 0); }

	public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws ClassNotFoundException, IOException {
		try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) throw new ClassNotFoundException(name);
			ClassNode node = new ClassNode();
			new ClassReader(in).accept(node, readerFlags);
			return node;
		}
	}

	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
	public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
	public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
}
