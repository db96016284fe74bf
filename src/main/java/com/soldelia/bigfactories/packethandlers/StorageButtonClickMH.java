/*
 * Sends a GUI button number from client to server for storage blocks and hands it to the tank or
 * chest behind the player's current container. The message holds one int. On the server the
 * player's Container is checked first for BFTankContainer, then for BFChestContainer, and the
 * matching TankTE or ChestTE gets guiButtonClick with the number. Any other container makes the
 * message do nothing.
 */
package com.soldelia.bigfactories.packethandlers;

import com.soldelia.bigfactories.gui.BFChestContainer;
import com.soldelia.bigfactories.gui.BFTankContainer;
import com.soldelia.bigfactories.tileentities.ChestTE;
import com.soldelia.bigfactories.tileentities.TankTE;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;

public class StorageButtonClickMH implements IMessageHandler<StorageButtonClickMH.StorageButtonClicMessage, IMessage> {

    @Override
    public IMessage onMessage(StorageButtonClicMessage message, MessageContext ctx) {
        EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
        Container container = player.field_71070_bA;
        if (container instanceof BFTankContainer) {
            TankTE te = ((BFTankContainer) container).getTe();
            te.guiButtonClick(message.button);
        } else  if (container instanceof BFChestContainer) {
            ChestTE te = ((BFChestContainer) container).getTe();
            te.guiButtonClick(message.button);
        }

        // Returning null sends no reply message.
        return null;
    }

    public static class StorageButtonClicMessage implements IMessage {
        public int button;

        public StorageButtonClicMessage() {
        }

        public StorageButtonClicMessage(int button) {
            this.button = button;
        }

        /**
         * Reads the single int written by toBytes, so button 3 leaves as one int and comes back as
         * 3.
         */
        @Override
        public void fromBytes(ByteBuf buf) {
            button = buf.readInt();
        }

        @Override
        public void toBytes(ByteBuf buf) {
            buf.writeInt(button);
        }
    }
}
