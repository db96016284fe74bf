// Stand-in for the host (FML of Minecraft 1.7.10), not the real loader.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent {
}
