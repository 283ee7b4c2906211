/*
 * Declares a Sink that is also a WritableByteChannel, exposing its Buffer and write methods that
 * return f_2 so that calls can be chained.
 */
package okio;

import java.nio.channels.WritableByteChannel;

public interface f_2 extends Sink, WritableByteChannel {
    Buffer getBuffer();

    @Override
    void flush();

    f_2 o();

    f_2 s();

    long N(Source source);

    f_2 write(byte[] source);

    f_2 write(byte[] source, int offset, int byteCount);

    f_2 writeByte(int b);

    f_2 H0(ByteString byteString);

    f_2 A0(long value);

    f_2 e0(long value);

    f_2 writeInt(int i);

    f_2 writeShort(int s);

    f_2 G(String string);

    f_2 L(String string, int start, int end);
}
