// Stand-in for the host (Minecraft 1.7.10), not the real game. Saved stacks name their item by registry name.
package net.minecraft.item;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Unlike the game, which saves the numeric item id as a short, the saved id here is the registry
 * name as a string.
 */
public final class ItemStack {
	public int field_77994_a;
	private Item item;
	private int damage;
	private NBTTagCompound tag;

	public ItemStack(Block block) {
		this(block, 1);
	}

	public ItemStack(Block block, int size) {
		this(block, size, 0);
	}

	public ItemStack(Block block, int size, int damage) {
		this(Item.func_150898_a(block), size, damage);
	}

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int size) {
		this(item, size, 0);
	}

	public ItemStack(Item item, int size, int damage) {
		this.item = item;
		this.field_77994_a = size;
		this.damage = damage;
	}

	public Item func_77973_b() {
		return item;
	}

	public int func_77960_j() {
		return damage;
	}

	public void func_77964_b(int value) {
		damage = value;
	}

	public int func_77976_d() {
		return item.func_77639_j();
	}

	public ItemStack func_77979_a(int amount) {
		ItemStack split = new ItemStack(item, amount, damage);
		split.tag = tag == null ? null : (NBTTagCompound) tag.func_74737_b();
		field_77994_a -= amount;
		return split;
	}

	public ItemStack func_77946_l() {
		ItemStack copy = new ItemStack(item, field_77994_a, damage);
		copy.tag = tag == null ? null : (NBTTagCompound) tag.func_74737_b();
		return copy;
	}

	public boolean func_77942_o() {
		return tag != null;
	}

	public NBTTagCompound func_77978_p() {
		return tag;
	}

	public void func_77982_d(NBTTagCompound value) {
		tag = value;
	}

	public String func_77977_a() {
		return item.func_77667_c(this);
	}

	public NBTTagCompound func_77955_b(NBTTagCompound compound) {
		compound.func_74778_a("id", String.valueOf(GameRegistry.findUniqueIdentifierFor(item)));
		compound.func_74774_a("Count", (byte) field_77994_a);
		compound.func_74777_a("Damage", (short) damage);
		if (tag != null) {
			compound.func_74782_a("tag", tag);
		}
		return compound;
	}

	/** loadItemStackFromNBT: null when the item is not registered. */
	public static ItemStack func_77949_a(NBTTagCompound compound) {
		String[] id = compound.func_74779_i("id").split(":", 2);
		Item item = id.length < 2 ? null : GameRegistry.findItem(id[0], id[1]);
		if (item == null) {
			return null;
		}
		ItemStack stack = new ItemStack(item, compound.func_74771_c("Count"), compound.func_74765_d("Damage"));
		if (compound.func_74764_b("tag")) {
			stack.tag = compound.func_74775_l("tag");
		}
		return stack;
	}

	/** areItemStacksEqual */
	public static boolean func_77989_b(ItemStack a, ItemStack b) {
		if (a == null || b == null) {
			return a == b;
		}
		// Unlike the game, the NBT tags are not compared, so stacks that differ only in their tag
		// count as equal and Container sends no update for a tag change alone.
		return a.item == b.item && a.field_77994_a == b.field_77994_a && a.damage == b.damage;
	}

	@Override
	public String toString() {
		return field_77994_a + "x" + item.func_77658_a() + "@" + damage;
	}
}
