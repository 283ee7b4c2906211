/*
 * Runs a shell command that prints a padded line and then sleeps ten seconds, with a timeout
 * argument of 300. The test expects runSuspend to return long before the sleep ends, and getOutput
 * to give the line trimmed of its spaces and newlines.
 */
package app.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;

/** The device-data SDK reading a shell command's output, as it reads system properties. */
public class TextProcessRunnerTest {

    @Test
    public void hungCommandIsStoppedAtTheTimeoutWithItsTrimmedOutput() throws Exception {
        TextProcessRunner runner = new TextProcessRunner(
                new String[] {"sh", "-c", "printf '  ro.build.type=user \\n\\n'; exec sleep 10"}, 300);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

        long start = System.nanoTime();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, continuation) -> runner.runSuspend(scope, continuation));
        long millis = (System.nanoTime() - start) / 1_000_000;

        assertEquals("ro.build.type=user", runner.getOutput());
        // 5,000 ms is far above the timeout and well below the ten-second sleep, so only waiting
        // out the whole command fails this check.
        assertTrue("took " + millis + " ms", millis < 5_000);
    }
}
