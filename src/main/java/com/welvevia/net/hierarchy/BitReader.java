/*
 * Reads integers from a ByteBuf either directly at 8, 16, 32 or 64 bits, or as smaller fields
 * unpacked from one word. That word is loaded on the first field and shared by the calls that
 * follow until its bits are used up, with the most significant bits read first.
 */
package com.welvevia.net.hierarchy;

import io.netty.buffer.ByteBuf;

public class BitReader
{
   ByteBuf channelBuffer;
   int limit;

   long bitBuffer;
   int bitBufferSize = 0;
   int remainingBits = 0;

   public BitReader(ByteBuf ioBuffer, int length)
   {
      channelBuffer = ioBuffer;
      limit = ioBuffer.readerIndex() + length;
   }

   public int readSigned(int bitBufferSize, int bitCount)
   {
      long uint = readUnsigned(bitBufferSize, bitCount);

      // Two's complement is applied to the raw bits: with 4 bits, 13 is at least the sign bit 8,
      // so it becomes 13 - 16 = -3.
      long sign = 1 << (bitCount -1);
      return (int)(uint >= sign ? uint - (sign << 1L) : uint);
   }

   public int readUnsigned(int bitBufferSize, int bitCount)
   {
      if (bitBufferSize == 0)
         return (int)readUint(bitCount);

      if (this.bitBufferSize == 0)
      {
         // The word is left-aligned so its top bit sits at bit 31, and each read shifts the next
         // bitCount bits above bit 32 and takes them; for example, reading 3 bits from 0xB4 gives
         // 5 and leaves 0xA0000000.
         bitBuffer = readUint(bitBufferSize) << (32L - bitBufferSize);
         this.bitBufferSize = bitBufferSize;
         remainingBits = bitBufferSize;
      }
      else if (bitBufferSize != this.bitBufferSize)
         throw new RuntimeException("requested bit buffer operation with size that doesn't match the current buffer");

      if (bitCount > remainingBits)
         throw new RuntimeException("requested more bits than are remaining in buffer");

      bitBuffer = bitBuffer << bitCount;
      remainingBits -= bitCount;
      if (remainingBits == 0)
         this.bitBufferSize = 0;

      int returnable = (int)(bitBuffer >> 32L);
      bitBuffer &= 0xFFFFFFFFL;
      return returnable;
   }

   public byte[] rest()
   {
      byte[] rest = new byte[limit -  channelBuffer.readerIndex()];
      channelBuffer.readBytes(rest);
      return rest;
   }

   public void skip(int bytes)
   {
      channelBuffer.skipBytes(bytes);
   }

   private long readUint(int bits)
   {
      if (bits == 8)
         return channelBuffer.readByte() & 0xFF;
      if (bits == 16)
         return channelBuffer.readShort() & 0xFFFF;
      if (bits == 32)
         return channelBuffer.readInt() & 0xFFFFFFFFL;
      if (bits == 64)
         return channelBuffer.readLong();
      throw new RuntimeException("invalid bit count");
   }
}
