/*
 * Builds a scratch plugin with two Jelly views, runs the InjectedTest suite against it, and checks
 * that each view got a test and only config.jelly raised an error.
 */
import java.io.File;
import java.nio.file.Files;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestFailure;
import junit.framework.TestResult;

/**
 * Runs the suite that InjectedTest builds over a build of two views, one of them faulty.
 */
public class InjectedTestViewsTest extends TestCase {

    public void testChecksTheViewsUnderBasedir() throws Exception {
        String basedir = System.getProperty("basedir");
        File plugin = new File(basedir, "target/views-plugin");
        File views = new File(plugin, "target/classes/views");
        views.mkdirs();
        Files.write(new File(views, "sound.jelly").toPath(), "<div/>".getBytes());
        Files.write(new File(views, "config.jelly").toPath(), "<label for=\"x\"/>".getBytes());
        final StringBuilder started = new StringBuilder();
        TestResult result = new TestResult() {
            @Override
            public void startTest(Test test) {
                super.startTest(test);
                started.append(test).append('\n');
            }
        };
        // basedir is redirected to the scratch plugin only for the suite run; the finally block
        // restores it for later tests in the same JVM.
        System.setProperty("basedir", plugin.getAbsolutePath());
        try {
            InjectedTest.suite().run(result);
        } finally {
            System.setProperty("basedir", basedir);
        }
        // Test names carry each view's full path, so each file must have started its own test.
        assertTrue(started.toString(), started.indexOf(views + "/sound.jelly") >= 0);
        assertTrue(started.toString(), started.indexOf(views + "/config.jelly") >= 0);
        assertEquals(0, result.failureCount());
        // JUnit 3 counts a plain AssertionError as an error, not a failure, so the faulty view
        // lands here.
        assertEquals(1, result.errorCount());
        TestFailure error = result.errors().nextElement();
        assertTrue(error.toString(), error.failedTest().toString().contains("config.jelly"));
        assertTrue(error.toString(), error.thrownException() instanceof AssertionError);
    }
}
