/*
 * Captures standard output while three sample helpers run, then checks what they printed, that a
 * wrapped exception keeps its cause's message, and that a returned date falls between two clock
 * reads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class SampleTasksTest {

    @Test
    public void sampleHelpersWorkAsWritten() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush pushes each printed line into the buffer before it is read below.
        System.setOut(new PrintStream(printed, true));
        try {
            SampleTasks.printHelloA(null);
            new SampleTasksTwo().checkClockA();
            new SampleTasks().spinLoopA();
        } finally {
            // Restoring in finally keeps later tests printing to the real console even when a
            // helper throws.
            System.setOut(out);
        }
        // Splitting on \R accepts any line ending.
        String[] lines = printed.toString().split("\\R");
        assertEquals("Hello", lines[0]);
        // The second line depends on a clock comparison, so any of its three messages passes.
        assertTrue(List.of("Time travelling, woo hoo!", "Time stood still!", "Ok, time still moving forward")
                .contains(lines[1]));

        RuntimeException wrapped = assertThrows(RuntimeException.class, new SampleTasksOne()::throwWrappedA);
        assertEquals("Failed", wrapped.getCause().getMessage());

        long before = System.currentTimeMillis();
        Date date = new SampleTasksTwo().currentDateA();
        assertTrue(date.getTime() >= before && date.getTime() <= System.currentTimeMillis());
    }
}
