/*
 * Reads whole streams into strings or byte arrays, reads text line by line through an iterator,
 * and copies one stream into another. Every copy ends in the private buffered loop, either
 * directly or through the public copy, which wraps both streams in buffers and closes them
 * afterwards. Byte-to-text conversion uses the platform default charset.
 */
package com.dorvatec.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.Iterator;

/**
 * Contains complex operations on streams.
 */
public class StreamUtils
{
    /**
     * Size of the read buffer in the copy loop, and starting capacity of the byte buffer in
     * readFromStream.
     */
    private static final int CHUNK_SIZE = 1024;

    private static String readFromStream(BufferedInputStream in)
		throws IOException
	{
        OutputStream bytes = new ByteArrayOutputStream(CHUNK_SIZE);
        try
        {
            // Because bytes is typed OutputStream, this calls the public copy, which closes both
            // streams; toString still works afterwards since closing a ByteArrayOutputStream has
            // no effect.
            copy(in, bytes);
            return bytes.toString();
        }
        finally
        {
            bytes.close();
        }
	}

    /**
     * Reads an InputStream in a single string
     */
    public static String readFromStream(InputStream in)
        throws IOException
    {
        BufferedInputStream bin = new BufferedInputStream(in);
        try
        {
            return readFromStream(bin);
        }
        finally
        {
            bin.close();
        }
    }

    /**
     * Reads an InputStream line by line as an Iterator of Strings.
     */
    public static Iterator<String> readLines(InputStream in)
    {
        return readLines(new InputStreamReader(in));
    }

    /**
     * Reads a Reader line by line as an Iterator of Strings.
     */
    public static Iterator<String> readLines(Reader in)
    {
        return readLines(new BufferedReader(in));
    }

    private static String readWithoutException(BufferedReader in)
    {
        try
        {
            return in.readLine();
        }
        catch (IOException e)
        {
            // Iterator methods cannot throw IOException, so the failure is rethrown unchecked.
            throw new IllegalStateException("Could not read line:" + e);
        }
    }
    private static Iterator<String> readLines(final BufferedReader in)
    {
        return new Iterator<String>()
        {
            // The first line is read when the iterator is created, so line always stays one line
            // ahead of what next has returned, and null marks the end; past the end next returns
            // null.
            String line = readWithoutException(in);

            public boolean hasNext()
            {
                return line != null;
            }

            public String next()
            {
                String val = line;
                line = readWithoutException(in);
                return val;
            }

            public void remove()
            {
                throw new UnsupportedOperationException("Can't remove things from an input stream");
            }
        };
    }

    /**
     * Pumps the contents of the input stream into the output
     * stream.
     *
     * Closes both streams before returning.
     */
    public static void copy(InputStream in,
                            OutputStream out)
		throws IOException
	{
        BufferedInputStream bin = new BufferedInputStream(in);
        BufferedOutputStream bout = new BufferedOutputStream(out);
        try
        {
            copy(bin, bout);
        }
        finally
        {
            bin.close();
            bout.close();
        }
	}

    private static void copy(BufferedInputStream in,
                             BufferedOutputStream out)
        throws IOException
    {
        byte[] bytes = new byte[CHUNK_SIZE];
        // bytesRead starts at 0, so the first pass writes nothing and only then reads; the loop
        // ends when read returns -1, so 2500 bytes arrive in chunks of at most 1024.
        for(int bytesRead = 0; bytesRead != -1; bytesRead = in.read(bytes))
        {
            out.write(bytes, 0, bytesRead);
        }

        // Pushes the last partial buffer through; this loop closes neither stream.
        out.flush();
    }

    public static void writeToStream(String stringToWrite, OutputStream outputStreamToWriteTo) throws IOException
    {
        // getBytes uses the platform default charset; the stream is neither flushed nor closed
        // here.
        outputStreamToWriteTo.write(stringToWrite.getBytes());
    }

    /**
     * Reads all the bytes in the input stream and returns an array that
     * represents the contents.
     */
    public static byte[] readBytesFromStream(InputStream inputStream) throws IOException
    {
        BufferedInputStream bin = new BufferedInputStream(inputStream);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BufferedOutputStream bout = new BufferedOutputStream(out);
        // The buffered overload is chosen here, so the input stays open; the flush is needed
        // because toByteArray sees only bytes already passed on to out.
        copy(bin, bout);
        bout.flush();

        return out.toByteArray();
    }
    
    public static String readStringFromReader(Reader reader) throws IOException
    {
        BufferedReader bufferedReader = new BufferedReader(reader);
        StringBuilder stringBuilder = new StringBuilder();
        while(true)
        {
            // readLine strips line terminators and none are added back, so "a\nb" becomes "ab".
            String data = bufferedReader.readLine();                                    
            if(data == null)
            {
                break;
            }
            stringBuilder.append(data);
        }
        return stringBuilder.toString();
    }
}
