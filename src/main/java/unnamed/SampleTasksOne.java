/*
 * Groups stateless sample methods: two static printers of Hello, counting loops with empty bodies,
 * methods that always end by throwing a RuntimeException around a checked Exception, clock checks
 * that print one of three messages, and factories for new Date objects. No fields are declared, so
 * no call depends on an earlier one. Copies of each shape behave the same and differ only by their
 * letter suffix.
 */
package unnamed;

import java.util.Date;

public class SampleTasksOne {

    /**
     * args is ignored, so any array or null is accepted; the single output line goes to
     * System.out.
     */
    public static void printHelloA(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same body as printHelloA.
     */
    public static void printHelloB(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always throws: the inner Exception is caught straight away and rethrown as the cause of a
     * RuntimeException, which escapes unchecked; getCause().getMessage() gives Failed.
     */
    public void throwWrappedA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Compares one saved reading with fresh clock reads; the first test uses a second reading and
     * the else-if uses a third, so the outcome hinges on when each read lands.
     */
    public void checkClockA() {
        long now = System.currentTimeMillis();
        // Possible only if the wall clock was set back between reads.
        if (now > System.currentTimeMillis()) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == System.currentTimeMillis()) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a newly built Date per call holding the current time, never null and never shared
     * with another caller.
     */
    public Date currentDateA() {
        return new Date();
    }

    public Date currentDateB() {
        return new Date();
    }

    public Date currentDateC() {
        return new Date();
    }

    public Date currentDateD() {
        return new Date();
    }

    public Date currentDateE() {
        return new Date();
    }

    /**
     * Same as currentDateA; each of these eleven factories allocates on every call.
     */
    public Date currentDateF() {
        return new Date();
    }

    public Date currentDateG() {
        return new Date();
    }

    public Date currentDateH() {
        return new Date();
    }

    public Date currentDateI() {
        return new Date();
    }

    public Date currentDateJ() {
        return new Date();
    }

    public Date currentDateK() {
        return new Date();
    }

    /**
     * Same wrap-and-rethrow as throwWrappedA; the cause's stack trace points at this method.
     */
    public void throwWrappedC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockB() {
        long now = System.currentTimeMillis();
        if (now > System.currentTimeMillis()) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == System.currentTimeMillis()) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockC() {
        long now = System.currentTimeMillis();
        if (now > System.currentTimeMillis()) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == System.currentTimeMillis()) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Identical to checkClockA; one of the three lines is printed per call.
     */
    public void checkClockD() {
        long now = System.currentTimeMillis();
        if (now > System.currentTimeMillis()) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == System.currentTimeMillis()) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockE() {
        long now = System.currentTimeMillis();
        if (now > System.currentTimeMillis()) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == System.currentTimeMillis()) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like the other clock checks it reads no instance state, so the printed message depends on
     * clock timing alone.
     */
    public void checkClockF() {
        long now = System.currentTimeMillis();
        if (now > System.currentTimeMillis()) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == System.currentTimeMillis()) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockG() {
        long now = System.currentTimeMillis();
        if (now > System.currentTimeMillis()) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == System.currentTimeMillis()) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockH() {
        long now = System.currentTimeMillis();
        if (now > System.currentTimeMillis()) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == System.currentTimeMillis()) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockI() {
        long now = System.currentTimeMillis();
        if (now > System.currentTimeMillis()) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == System.currentTimeMillis()) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Identical to throwWrappedA; no path returns normally, so code after a call to it is never
     * reached unless the exception is caught.
     */
    public void throwWrappedF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedI() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedJ() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Iterates i from 0 to 9 with no body, ten passes, and returns with no result or side effect.
     */
    public void spinLoopA() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinLoopB() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinLoopC() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinLoopD() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinLoopE() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinLoopF() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinLoopG() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * Final empty loop here; same ten passes as spinLoopA.
     */
    public void spinLoopH() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }
}
