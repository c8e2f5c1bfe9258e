/*
 * Splits a little-endian Netty stream into frames made of a 4-byte unsigned key, a 4-byte length
 * and that many body bytes, then decodes each complete frame through the Hierarchy into a
 * KlvMessage. A frame read to the wrong end is realigned to its end, and a frame whose decode
 * throws is hex-dumped to the log and dropped.
 */
package com.welvevia.net.codec;

import com.welvevia.net.hierarchy.BitReader;
import com.welvevia.net.hierarchy.Hierarchy;
import com.welvevia.net.klv.KlvMessage;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.nio.ByteOrder;
import java.util.List;

import org.slf4j.LoggerFactory;

public class KlvMessageDecoder extends ByteToMessageDecoder
{
   Hierarchy hierarchy;

   public KlvMessageDecoder(Hierarchy hierarchy)
   {
      this.hierarchy = hierarchy;
   }

   @Override
   public void decode(ChannelHandlerContext ctx, ByteBuf buffer, List<Object> out)
   {
      ByteBuf in = buffer.order(ByteOrder.LITTLE_ENDIAN);
      // Fewer than 8 bytes cannot hold the header, and returning without reading lets the decoder
      // be called again when more data arrives.
      if (in.readableBytes() < 8)
         return;

      in.markReaderIndex();
      long key = in.readUnsignedInt();
      int length = in.readInt();

      // A negative length leaves the 8 header bytes consumed, so decoding restarts at the byte
      // after them.
      if (length < 0)
      {
         LoggerFactory.getLogger(getClass()).error(String.format("key[%08x] %s invalid length[%s], header ignored", key, printable(key), length));
         return;
      }

      int correctEndPosition = in.readerIndex() + length;
      if (in.readableBytes() < length)
      {
         // wait until the whole message has arrived
         in.resetReaderIndex();
         return;
      }

      // The index is rewound to the header because the hierarchy reads the key and length too,
      // which is why the reader's limit is length + 8.
      in.resetReaderIndex();
      try
      {
         KlvMessage klvMessage = hierarchy.read(KlvMessage.class, new BitReader(in, length + 8));
         // Whether the read fell short or overran, the index is forced to the frame end so the
         // next frame starts aligned.
         if (in.readerIndex() != correctEndPosition)
         {
            LoggerFactory.getLogger(getClass()).error(String.format("key[%08x] %s read[%s] too few bytes, ignored", key, printable(key), correctEndPosition - in.readerIndex()));
            in.readerIndex(correctEndPosition);
         }
         out.add(klvMessage);
      }
      catch (Exception e)
      {
         // The dump below reads every body byte, so afterwards the index sits at the frame end and
         // the bad frame is discarded.
         in.resetReaderIndex();
         in.skipBytes(8);

         LoggerFactory.getLogger(getClass()).error(String.format("key[%08x] %s length[%s]", key, printable(key), length), e);
         for (int byteIndex = 0; byteIndex < length; byteIndex += 16)
         {
            StringBuilder hex = new StringBuilder();
            StringBuilder string = new StringBuilder();
            // Each 16-byte row is read twice, first for hex and then, after the reset, for the
            // text column, which leaves the row consumed.
            in.markReaderIndex();
            for (int i = 0; i < 16; i++)
               if (byteIndex + i < length)
                  hex.append(String.format("%02x ", in.readByte()));
            in.resetReaderIndex();
            for (int i = 0; i < 16; i++)
               if (byteIndex + i < length)
               {
                  char c = (char) in.readByte();
                  string.append(c < 32 ? '.' : c);
               }
            LoggerFactory.getLogger(getClass()).error(String.format("[%-47s] [%-16s]", hex.toString().trim(), string));
         }
         LoggerFactory.getLogger(getClass()).error("above data ignored, IndexOutOfBoundsException usually means too many bytes read");
      }
   }

   /**
    * The top 5 bits of the key choose a layout: bins 0, 2, 3, 4 and 6 split the rest into a 9-bit
    * f, a 7-bit d and an 11-bit i, while bins 1 and 5 split it into a 5-bit v and a 22-bit value.
    * For example, 0x08000005 is bin 1 and prints as "panel event v[0] e[5]".
    */
   private String printable(long key)
   {
      long bin = key >> 27L;
      if(bin == 0)
         return String.format("desk memory f[%d] d[%d] i[%d]", (key >> 18L) & 0x1FF, (key >> 11) & 0x7F, key & 0x7FF);
      else if(bin == 1)
         return String.format("panel event v[%d] e[%d]", (key >> 22L) & 0x1F, key & 0x3FFFFF);
      else if(bin == 2)
         return String.format("feature data f[%d] d[%d] i[%d]", (key >> 18L) & 0x1FF, (key >> 11) & 0x7F, key & 0x7FF);
      else if(bin == 3)
         return String.format("path memory f[%d] d[%d] i[%d]", (key >> 18L) & 0x1FF, (key >> 11) & 0x7F, key & 0x7FF);
      else if(bin == 4)
         return String.format("fader section f[%d] d[%d] i[%d]", (key >> 18L) & 0x1FF, (key >> 11) & 0x7F, key & 0x7FF);
      else if(bin == 5)
         return String.format("command v[%d] c[%d]", (key >> 22L) & 0x1F, key & 0x3FFFFF);
      else if (bin == 6)
         return String.format("panel f[%d] d[%d] i[%d]", (key >> 18L) & 0x1FF, (key >> 11) & 0x7F, key & 0x7FF);
      else return "error";
   }
}
