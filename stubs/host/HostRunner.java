// Stand-in for the host program's main (Minecraft 1.7.10 with Forge and FML), not the real game. It loads the mod
// through the stand-in loader, then plays the world's and the player's part from commands, one a line.
package host;

import cofh.api.energy.IEnergyReceiver;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

/**
 * Unlike the real game, nothing runs on its own here: the world moves on only at a tick command,
 * and each command acts on blocks, screens and tile entities directly rather than through player
 * input and network packets.
 */
public class HostRunner {
	/** Netty's notes on its buffers are kept out of the runner's output. */
	private static final java.util.logging.Logger NETTY_LOG = java.util.logging.Logger.getLogger("io.netty");

	public final World world = new World(false);
	public final EntityPlayerMP player = new EntityPlayerMP(world);
	public final PrintStream out;
	private final Random random = new Random();

	/** A new world, with a client world and the client unless it is a dedicated server. */
	public HostRunner(boolean dedicatedServer, PrintStream out) {
		this.out = out;
		if (!dedicatedServer) {
			world.client = new World(true);
			new Minecraft(new EntityClientPlayerMP(world.client, player));
		}
	}

	/** Loads the mod as the client or as a dedicated server, once a run. */
	public static void loadMod(boolean dedicatedServer, boolean withOil) throws Exception {
		NETTY_LOG.setLevel(java.util.logging.Level.WARNING);
		if (withOil) {
			// As another mod that brings oil and fuel does, before this mod's "after:*" handlers.
			FluidRegistry.registerFluid(new Fluid("oil"));
			FluidRegistry.registerFluid(new Fluid("fuel"));
		}
		Loader.load(Class.forName("com.soldelia.bigfactories.BigFactories"), dedicatedServer ? Side.SERVER : Side.CLIENT);
	}

	public static void main(String[] args) throws Exception {
		boolean server = false;
		boolean oil = false;
		String file = null;
		for (String arg : args) {
			if (arg.equals("--server")) {
				server = true;
			} else if (arg.equals("--with-oil")) {
				oil = true;
			} else {
				file = arg;
			}
		}
		HostRunner runner = new HostRunner(server, System.out);
		loadMod(server, oil);
		BufferedReader reader = new BufferedReader(file == null ? new InputStreamReader(System.in) : new FileReader(file));
		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			runner.run(line);
		}
	}

	/** Echoes one command line and prints what came back; "#" starts a comment. */
	public void run(String line) {
		int hash = line.indexOf('#');
		String command = (hash >= 0 ? line.substring(0, hash) : line).trim();
		if (command.isEmpty()) {
			return;
		}
		out.println("> " + command);
		String[] a = command.split("\\s+");
		try {
			execute(a);
		} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
			out.println("bad arguments: " + command);
		} catch (RuntimeException e) {
			out.println("error: " + e);
		}
	}

	private void execute(String[] a) {
		switch (a[0]) {
			case "place": {
				Block block = block(a[4]);
				world.func_147465_d(i(a[1]), i(a[2]), i(a[3]), block, 0, 3);
				TileEntity te = te(a);
				out.println("placed " + a[4] + (te == null ? "" : " with " + te.getClass().getSimpleName()));
				break;
			}
			case "break": {
				int x = i(a[1]), y = i(a[2]), z = i(a[3]);
				Block block = world.func_147439_a(x, y, z);
				int before = world.entities.size();
				// Only the item from getItemDropped with fortune 0 is dropped, one of it at damage
				// 0, whereas vanilla also asks quantityDropped and damageDropped.
				Item drop = block.func_149650_a(world.func_72805_g(x, y, z), random, 0);
				world.func_147468_f(x, y, z);
				if (drop != null && block != Blocks.field_150350_a) {
					world.func_72838_d(new EntityItem(world, x + 0.5, y + 0.5, z + 0.5, new ItemStack(drop)));
				}
				Map<String, Integer> dropped = new LinkedHashMap<String, Integer>();
				for (Entity entity : world.entities.subList(before, world.entities.size())) {
					ItemStack stack = ((EntityItem) entity).func_92059_d();
					String name = name(new ItemStack(stack.func_77973_b(), 0, stack.func_77960_j())).substring(4);
					dropped.put(name, (dropped.containsKey(name) ? dropped.get(name) : 0) + stack.field_77994_a);
				}
				out.println("dropped:" + (dropped.isEmpty() ? " nothing" : ""));
				for (Map.Entry<String, Integer> entry : dropped.entrySet()) {
					out.println("  " + entry.getValue() + " x " + entry.getKey());
				}
				break;
			}
			case "click": {
				int x = i(a[1]), y = i(a[2]), z = i(a[3]);
				closeScreen();
				player.field_70165_t = x + 0.5;
				player.field_70163_u = y + 1.5;
				player.field_70161_v = z + 0.5;
				// The block is used at once with side 1 and a hit at its centre, without the ray
				// trace or the held item the game would use; the player is first moved just above
				// the block.
				world.func_147439_a(x, y, z).func_149727_a(world, x, y, z, player, 1, 0.5F, 0.5F, 0.5F);
				if (player.field_71070_bA != null) {
					printScreen();
				}
				break;
			}
			case "button": {
				GuiScreen screen = screen();
				for (GuiButton button : screen.field_146292_n) {
					if (button.field_146127_k == i(a[1])) {
						press(screen, button);
						// The server handles the message within its tick, then syncs the open container.
						player.field_71070_bA.func_75142_b();
						out.println("pressed " + button.field_146127_k + " \"" + button.field_146126_j + "\"");
						return;
					}
				}
				out.println("no button " + a[1]);
				break;
			}
			case "screen":
				screen();
				printScreen();
				break;
			case "put": {
				IInventory inventory = (IInventory) te(a);
				int slot = i(a[4]);
				if (slot < 0 || slot >= inventory.func_70302_i_()) {
					out.println("no slot " + slot);
					return;
				}
				ItemStack stack = new ItemStack(item(a[5]), i(a[6]), a.length > 7 ? i(a[7]) : 0);
				inventory.func_70299_a(slot, stack);
				inventory.func_70296_d();
				out.println("slot " + slot + ": " + name(inventory.func_70301_a(slot)));
				break;
			}
			case "fill": {
				Fluid fluid = FluidRegistry.getFluid(a[4]);
				if (fluid == null) {
					out.println("unknown fluid " + a[4]);
					return;
				}
				out.println("took " + ((IFluidHandler) te(a)).fill(ForgeDirection.UNKNOWN, new FluidStack(fluid, i(a[5])), true) + " mB");
				break;
			}
			case "energy":
				out.println("took " + ((IEnergyReceiver) te(a)).receiveEnergy(ForgeDirection.UNKNOWN, i(a[4]), false) + " RF");
				break;
			case "bucket": {
				ItemStack held = new ItemStack(Items.field_151133_ar);
				player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = held;
				// Only the Forge event is posted: when no handler allows it, the held bucket stays
				// empty, whereas a vanilla bucket would go on to fill from the fluid block it
				// hits.
				FillBucketEvent event = new FillBucketEvent(player, held, world, new MovingObjectPosition(i(a[1]), i(a[2]), i(a[3])));
				MinecraftForge.EVENT_BUS.post(event);
				if (event.getResult() == FillBucketEvent.Result.ALLOW) {
					player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = event.result;
				}
				out.println("holding " + name(player.field_71071_by.func_70448_g()));
				break;
			}
			case "tick":
				for (int n = i(a[1]); n > 0; n--) {
					tick();
				}
				out.println("ticked " + a[1]);
				break;
			case "show":
				show(i(a[1]), i(a[2]), i(a[3]));
				break;
			case "reload": {
				closeScreen();
				List<TileEntity> all = new ArrayList<TileEntity>(world.tileEntities.values());
				for (TileEntity te : all) {
					NBTTagCompound tag = new NBTTagCompound();
					te.func_145841_b(tag);
					// Each tile entity is saved to NBT, rebuilt from that tag and set back in
					// place, so anything a tile entity does not write survives only through this
					// round trip if it is rebuilt.
					TileEntity loaded = TileEntity.func_145827_c(tag);
					world.func_147455_a(te.field_145851_c, te.field_145848_d, te.field_145849_e, loaded);
				}
				out.println("reloaded " + all.size() + " tile entities");
				break;
			}
			case "recipes":
				for (IRecipe recipe : GameRegistry.recipes) {
					out.println(name(recipe.func_77571_b()) + " <- " + grid((ShapedOreRecipe) recipe));
				}
				break;
			default:
				out.println("unknown command: " + a[0]);
		}
	}

	/** One world tick: every tile entity on both sides, then the open container's sync. */
	public void tick() {
		world.func_72939_s();
		if (world.client != null) {
			world.client.func_72939_s();
		}
		if (player.field_71070_bA != null) {
			player.field_71070_bA.func_75142_b();
		}
	}

	private void show(int x, int y, int z) {
		Block block = world.func_147439_a(x, y, z);
		out.println("block " + GameRegistry.findUniqueIdentifierFor(block) + " meta " + world.func_72805_g(x, y, z));
		TileEntity te = world.func_147438_o(x, y, z);
		if (te == null) {
			return;
		}
		out.println("tile entity " + te.getClass().getSimpleName());
		if (te instanceof IInventory) {
			IInventory inventory = (IInventory) te;
			for (int slot = 0; slot < inventory.func_70302_i_(); slot++) {
				if (inventory.func_70301_a(slot) != null) {
					out.println("  slot " + slot + ": " + name(inventory.func_70301_a(slot)));
				}
			}
		}
		if (te instanceof IFluidHandler) {
			for (FluidTankInfo info : ((IFluidHandler) te).getTankInfo(ForgeDirection.UNKNOWN)) {
				out.println("  fluid: " + (info.fluid == null ? "empty" : info.fluid) + " of " + info.capacity + " mB");
			}
		}
		NBTTagCompound tag = new NBTTagCompound();
		te.func_145841_b(tag);
		for (String key : new String[] {"Items", "id", "x", "y", "z"}) {
			tag.func_82580_o(key);
		}
		out.println("  saved: " + tag);
	}

	private void printScreen() {
		Minecraft mc = Minecraft.func_71410_x();
		if (mc == null || mc.field_71462_r == null) {
			out.println("container " + player.field_71070_bA.getClass().getSimpleName());
			return;
		}
		GuiScreen screen = mc.field_71462_r;
		out.println("screen " + screen.getClass().getSimpleName());
		Gui.drawLog.clear();
		screen.func_73863_a(0, 0, 0F);
		for (String drawn : Gui.drawLog) {
			out.println("  " + drawn);
		}
		for (GuiButton button : screen.field_146292_n) {
			out.println("  button " + button.field_146127_k + " \"" + button.field_146126_j + "\" at " + button.field_146128_h + "," + button.field_146129_i);
		}
		int playerSlots = 0;
		int blockSlots = 0;
		for (Slot slot : mc.field_71439_g.field_71070_bA.field_75151_b) {
			if (slot.field_75224_c == mc.field_71439_g.field_71071_by) {
				playerSlots++;
				continue;
			}
			blockSlots++;
			if (slot.func_75211_c() != null) {
				out.println("  slot " + slot.field_75222_d + " at " + slot.field_75223_e + "," + slot.field_75221_f + ": " + name(slot.func_75211_c()));
			}
		}
		out.println("  slots: " + blockSlots + " of the block, " + playerSlots + " of the player");
	}

	private GuiScreen screen() {
		Minecraft mc = Minecraft.func_71410_x();
		if (mc == null || mc.field_71462_r == null) {
			throw new IllegalStateException("no screen is open");
		}
		return mc.field_71462_r;
	}

	private void closeScreen() {
		player.field_71070_bA = null;
		if (Minecraft.func_71410_x() != null) {
			Minecraft.func_71410_x().func_147108_a(null);
			Minecraft.func_71410_x().field_71439_g.field_71070_bA = null;
		}
	}

	/** A mouse click on the button reaches the screen's actionPerformed, which is protected. */
	private static void press(GuiScreen screen, GuiButton button) {
		// Unlike a real mouse click, the button's bounds and the click sound are skipped.
		try {
			Method action = GuiScreen.class.getDeclaredMethod("func_146284_a", GuiButton.class);
			action.setAccessible(true);
			action.invoke(screen, button);
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw (RuntimeException) e.getCause();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private String grid(ShapedOreRecipe recipe) {
		StringBuilder text = new StringBuilder();
		for (int n = 0; n < recipe.getInput().length; n++) {
			Object in = recipe.getInput()[n];
			text.append(n == 0 ? "" : n % recipe.width == 0 ? " / " : " ");
			if (in == null) {
				text.append("-");
			} else if (in instanceof ItemStack) {
				text.append(name((ItemStack) in).substring(4));
			} else {
				for (String ore : OreDictionary.getOreNames()) {
					if (OreDictionary.getOres(ore) == in) {
						text.append("ore:").append(ore);
					}
				}
			}
		}
		return text.toString();
	}

	/** "16 x minecraft:iron_ingot", with "@damage" unless it is 0 or the wildcard. */
	public static String name(ItemStack stack) {
		if (stack == null) {
			return "nothing";
		}
		int damage = stack.func_77960_j();
		return stack.field_77994_a + " x " + GameRegistry.findUniqueIdentifierFor(stack.func_77973_b())
				+ (damage == 0 || damage == OreDictionary.WILDCARD_VALUE ? "" : "@" + damage);
	}

	private TileEntity te(String[] a) {
		return world.func_147438_o(i(a[1]), i(a[2]), i(a[3]));
	}

	private static Block block(String name) {
		String[] id = name.split(":", 2);
		Block block = id.length < 2 ? null : GameRegistry.findBlock(id[0], id[1]);
		if (block == null) {
			throw new IllegalArgumentException("unknown block " + name);
		}
		return block;
	}

	private static Item item(String name) {
		String[] id = name.split(":", 2);
		Item item = id.length < 2 ? null : GameRegistry.findItem(id[0], id[1]);
		if (item == null) {
			throw new IllegalArgumentException("unknown item " + name);
		}
		return item;
	}

	private static int i(String text) {
		return Integer.parseInt(text);
	}
}
