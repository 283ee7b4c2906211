/*
 * Static entry points that each forward their arguments unchanged to a single method on w_2 or x_2
 * and return that method's result, giving a Sink, Source, BufferedSource or f_2 for files, streams
 * and sockets, plus one boolean test on an AssertionError.
 */
package okio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public abstract class v_2 {
    /**
     * Declares FileNotFoundException, while f, which also takes an append flag, declares no
     * checked exception.
     */
    public static final Sink a(File file) throws FileNotFoundException {
        return w_2.b(file);
    }

    public static final Sink b() {
        return x_2.a();
    }

    public static final f_2 c(Sink sink) {
        return x_2.b(sink);
    }

    public static final BufferedSource d(Source source) {
        return x_2.c(source);
    }

    /**
     * Returns the boolean that w_2.c gives for the passed AssertionError.
     */
    public static final boolean e(AssertionError assertionError) {
        return w_2.c(assertionError);
    }

    public static final Sink f(File file, boolean append) {
        return w_2.d(file, append);
    }

    public static final Sink g(OutputStream outputStream) {
        return w_2.e(outputStream);
    }

    /**
     * The socket variants, here and in l, declare IOException.
     */
    public static final Sink h(Socket socket) throws IOException {
        return w_2.f(socket);
    }

    /**
     * Passes mask and marker through to w_2.g together with the file and append flag.
     */
    public static Sink i(File file, boolean append, int mask, Object marker) {
        return w_2.g(file, append, mask, marker);
    }

    public static final Source j(File file) {
        return w_2.h(file);
    }

    public static final Source k(InputStream inputStream) {
        return w_2.i(inputStream);
    }

    public static final Source l(Socket socket) throws IOException {
        return w_2.j(socket);
    }
}
