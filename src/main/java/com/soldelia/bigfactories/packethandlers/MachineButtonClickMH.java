/*
 * Sends a GUI button number from client to server and applies it to the machine behind the
 * player's current container. The message carries one int. On the server the handler takes the
 * player's Container and, only when it is a BFMachineContainer, passes the number to that
 * container's MachineTE through guiButtonClick.
 */
package com.soldelia.bigfactories.packethandlers;

import com.soldelia.bigfactories.gui.BFMachineContainer;
import com.soldelia.bigfactories.tileentities.MachineTE;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;

public class MachineButtonClickMH implements IMessageHandler<MachineButtonClickMH.MachineButtonClicMessage, IMessage> {

    @Override
    public IMessage onMessage(MachineButtonClicMessage message, MessageContext ctx) {
        EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
        Container container = player.field_71070_bA;
        // Any other container type leaves the message without effect.
        if (container instanceof BFMachineContainer) {
            MachineTE te = ((BFMachineContainer) container).getTe();
            te.guiButtonClick(message.button);
        }

        return null;
    }

    public static class MachineButtonClicMessage implements IMessage {
        public int button;

        public MachineButtonClicMessage() {
        }

        public MachineButtonClicMessage(int button) {
            this.button = button;
        }

        /**
         * Reads the single int that toBytes writes; the two must keep the same order and width.
         */
        @Override
        public void fromBytes(ByteBuf buf) {
            this.button = buf.readInt();
        }

        @Override
        public void toBytes(ByteBuf buf) {
            buf.writeInt(button);
        }
    }

}
