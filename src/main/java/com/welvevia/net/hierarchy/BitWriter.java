/*
 * Mirrors BitReader: values with bit buffer size 0 go straight to the ByteBuf, while others are
 * packed into a word with the first field in the highest bits. That word is written only once all
 * its bits are filled.
 */
package com.welvevia.net.hierarchy;

import io.netty.buffer.ByteBuf;

public class BitWriter
{
   ByteBuf ioBuffer;

   long bitBuffer;
   int bitBufferSize = 0;
   int remainingBits = 0;

   public BitWriter(ByteBuf ioBuffer)
   {
      this.ioBuffer = ioBuffer;
   }

   public void writeSigned(int bitBufferSize, int bitCount, long value)
   {
      long uint = value;
      // A negative value becomes its two's complement in bitCount bits, so -3 in 4 bits becomes
      // 13.
      if (value < 0)
         uint = value + (1L << bitCount);
      writeUnsigned(bitBufferSize, bitCount, uint);
   }

   public void writeUnsigned(int bitBufferSize, int bitCount, long value)
   {
      if (bitBufferSize == 0)
      {
         writeUint(bitCount, value);
         return;
      }

      if (this.bitBufferSize == 0)
      {
         this.bitBufferSize = bitBufferSize;
         remainingBits = bitBufferSize;
         bitBuffer = 0;
      }
      else if (bitBufferSize != this.bitBufferSize)
         throw new RuntimeException("requested bit buffer operation with size that doesn't match the current buffer");

      if (bitCount > remainingBits)
         throw new RuntimeException("attempted to write more bits than are remaining in buffer");

      // The value is ORed in unmasked, so it must fit in bitCount bits; for example, with size 8,
      // writing 5 in 3 bits and then 20 in 5 bits yields 0xB4.
      bitBuffer = (bitBuffer << bitCount) | value;
      remainingBits -= bitCount;
      if (remainingBits == 0)
      {
         writeUint(bitBufferSize, bitBuffer);
         this.bitBufferSize = 0;
      }
   }

   public void write(byte[] bytes)
   {
      ioBuffer.writeBytes(bytes);
   }

   private void writeUint(int bits, long value)
   {
      if (bits == 8)
         ioBuffer.writeByte((byte)value);
      else if (bits == 16)
         ioBuffer.writeShort((short)value);
      else if (bits == 32)
         ioBuffer.writeInt((int)value);
      else if (bits == 64)
         ioBuffer.writeLong(value);
      else
         throw new RuntimeException("invalid bit count");
   }
}
