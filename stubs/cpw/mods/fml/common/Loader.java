// Stand-in for the host (FML of Minecraft 1.7.10), not the real loader. It loads one @Mod class: makes the
// instance, fills its @Mod.Instance and @SidedProxy fields and calls its pre-init, init and post-init handlers.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;

public class Loader {
	/** Registry names are given this prefix; "minecraft" outside a mod's handlers. */
	public static String activeModId = "minecraft";
	public static File configDir = new File("config");

	/**
	 * Loads one mod only; FML finds and loads every mod on the classpath.
	 */
	public static Object load(Class<?> modClass, Side side) throws Exception {
		// Vanilla content is registered under "minecraft" before any mod runs.
		Blocks.field_150350_a.getClass();
		Items.field_151133_ar.getClass();
		Mod mod = modClass.getAnnotation(Mod.class);
		Object instance = modClass.newInstance();
		for (Field field : modClass.getDeclaredFields()) {
			field.setAccessible(true);
			if (field.isAnnotationPresent(Mod.Instance.class)) {
				field.set(null, instance);
			}
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (proxy != null) {
				field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
			}
		}
		activeModId = mod.modid();
		try {
			call(instance, new FMLPreInitializationEvent(new File(configDir, mod.modid() + ".cfg")));
			call(instance, new FMLInitializationEvent());
			call(instance, new FMLPostInitializationEvent());
		} finally {
			activeModId = "minecraft";
		}
		if (side == Side.CLIENT) {
			// As the real client does when it builds its texture atlases.
			for (Block block : GameRegistry.blocksOf(mod.modid())) {
				block.func_149651_a(TextureMap.blocks);
			}
			for (Item item : GameRegistry.itemsOf(mod.modid())) {
				item.func_94581_a(TextureMap.items);
			}
		}
		return instance;
	}

	private static void call(Object instance, Object event) throws Exception {
		for (Method method : instance.getClass().getMethods()) {
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
				try {
					method.invoke(instance, event);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
				}
			}
		}
	}
}
