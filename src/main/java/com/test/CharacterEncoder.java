package com.test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * A character stream encoder.
 */

public abstract class CharacterEncoder {

    /** Stream that understands "printing" */
    protected PrintStream out;

    /**
     * Return the number of bytes per atom of encoding.
     */
    protected abstract int getBytesPerAtom();

    /**
     * Return the maximum number of bytes that can be encoded
     * per line.
     */
    protected abstract int getBytesPerLine();

    /** Stream lead-out. Override to provide functionality. */
    protected void writeSuffix(OutputStream aStream) throws IOException {
    }

    /**
     * Hook before a line is encoded.
     * Most streams do not need this, so we give a trivial
     * default implementation.
     */
    protected void writeLinePrefix(OutputStream aStream, int aLength) throws IOException {
    }

    /**
     * Hook after a full line is encoded; ends the line.
     */
    protected void writeLineEnd(OutputStream aStream) throws IOException {
        out.println();
    }

    /**
     * Encode one atom of data.
     */
    protected abstract void encodeAtom(OutputStream aStream, byte someBytes[], int anOffset, int aLength) throws IOException;

    /**
     * Read bytes. This method will not return until the array is full
     * or the end of the stream is reached.
     * @param in
     * @param anArray
     * @return The number of bytes read.
     * @exception  IOException
     */
    protected int readBytes(InputStream in, byte anArray[]) throws IOException {
        for (int i = 0; i < anArray.length; i++)
        {
            int byteRead = in.read();

            if (byteRead == -1)
            {
                return i;
            }

            anArray[i] = (byte) byteRead;
        }

        return anArray.length;
    }

    /**
     * Encode the data from the specified InputStream, and place it
     * into the specified OutputStream.
     * @param anInputStream
     * @param anOutputStream
     */
    public void encode(InputStream anInputStream, OutputStream anOutputStream) throws IOException {
        byte buffer[] = new byte[getBytesPerLine()];
        int bytesInThisLine;

        open(anOutputStream);

        while (true)
        {
            bytesInThisLine = readBytes(anInputStream, buffer);
            if (bytesInThisLine == 0)
            {
                break;
            }
            writeLinePrefix(anOutputStream, bytesInThisLine);

            for (int atomOffset = 0; atomOffset < bytesInThisLine; atomOffset += getBytesPerAtom())
            {
                if ((atomOffset + getBytesPerAtom()) <= bytesInThisLine)
                {
                    encodeAtom(anOutputStream, buffer, atomOffset, getBytesPerAtom());
                }
                else
                {
                    encodeAtom(anOutputStream, buffer, atomOffset, (bytesInThisLine - atomOffset));
                }
            }
            if (bytesInThisLine < getBytesPerLine())
            {
                break;
            }
            writeLineEnd(anOutputStream);
        }

        writeSuffix(anOutputStream);
    } /* encode(InputStream, OutputStream) */

    /**
     * Encode the byte array, and return a Sting containing
     * the encoded contents.
     * @param aByteArray
     */
    public String encodeToString(final byte aByteArray[])
    {
        final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        final ByteArrayInputStream inStream = new ByteArrayInputStream(aByteArray);

        try
        {
            encode(inStream, outStream);
            return outStream.toString("8859_1");
        }
        catch (final Exception exception)
        {
            throw new Error("CharacterEncoder.encode internal error");
        }
    }

    /**
     * Create a stream for “encoded printing”.
     * This stream converts a byte stream to a stream of printable
     * characters, then sends those characters to the specified
     * stream.
     */
    protected void open(OutputStream os) throws IOException {
        out = new PrintStream(os);
    }
}
