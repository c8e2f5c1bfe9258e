/*
 * Writes each KlvMessage through the Hierarchy into a little-endian buffer, then patches the
 * header's length field with the real body size.
 */
package com.welvevia.net.codec;

import com.welvevia.net.hierarchy.Hierarchy;
import com.welvevia.net.klv.KlvMessage;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import java.nio.ByteOrder;

public class KlvMessageEncoder<T extends KlvMessage> extends MessageToByteEncoder<KlvMessage>
{
   Hierarchy hierarchy;

   public KlvMessageEncoder(Hierarchy hierarchy)
   {
      this.hierarchy = hierarchy;
   }

   @Override
   protected void encode(ChannelHandlerContext ctx, KlvMessage klvMessage, ByteBuf buffer) throws Exception
   {
      ByteBuf out = buffer.order(ByteOrder.LITTLE_ENDIAN);
      hierarchy.write(out, klvMessage);
      overwriteLength(out);
   }

   /**
    * Assumes the frame starts at buffer index 0 with the length at bytes 4 to 7; for example, 20
    * bytes written stores 12, and the writer index is restored afterwards.
    */
   public static void overwriteLength(ByteBuf out)
   {
      //overwrite the length int at index 4 (reset writerIndex after writing) with the actual length
      int length = out.writerIndex() - 8;
      out.markWriterIndex();
      out.writerIndex(4);
      out.writeInt(length);
      out.resetWriterIndex();
   }
}
