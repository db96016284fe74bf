package com.soldelia.bigfactories.fluids;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.FillBucketEvent;

/**
 * Fills an empty bucket from a source block of one of the mod's fluids. The map of fluid block to
 * bucket item is filled by FluidsRegister.registerBucketHandler.
 */
public class BFBucketHandler {

	/**
	 * The constructor is private, so this is the only instance.
	 */
	public static final BFBucketHandler INSTANCE = new BFBucketHandler();

	/**
	 * Keyed by block identity; a block that is not a key here is never turned into a bucket by
	 * this handler.
	 */
	public Map<Block, Item> buckets = new HashMap<Block, Item>();

	private BFBucketHandler() {
	}

	@SubscribeEvent
	public void onBucketFill(FillBucketEvent event) {
		ItemStack result = fillCustomBucket(event.world, event.target);

		// Other blocks are left to vanilla and other handlers.
		if (result == null) {
			return;
		}

		event.result = result;
		// ItemBucket uses event.result only when the event's result is ALLOW, so both must be set.
		event.setResult(Event.Result.ALLOW);
	}

	/**
	 * Removes the targeted source block (metadata 0) and returns the filled bucket, or returns
	 * null when the target is not a source block of one of the mapped fluids.
	 */
	private ItemStack fillCustomBucket(World world, MovingObjectPosition pos) {
		Block block = world.func_147439_a(pos.field_72311_b, pos.field_72312_c, pos.field_72309_d);
		Item bucket = buckets.get(block);

		// Flowing blocks carry other metadata and are left alone.
		if (bucket != null && world.func_72805_g(pos.field_72311_b, pos.field_72312_c, pos.field_72309_d) == 0) {
			// The source is removed before the bucket is made, so one source fills one bucket.
			world.func_147468_f(pos.field_72311_b, pos.field_72312_c, pos.field_72309_d);
			return new ItemStack(bucket);
		}
		return null;
	}
}
