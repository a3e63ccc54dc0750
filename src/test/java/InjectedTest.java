/*
 * Builds a JUnit 3 suite by passing the plugin's base directory, artifact identity, packaging and
 * compiled-class directories to PluginAutomaticTestBuilder, which returns the suite to run.
 */
import java.util.HashMap;
import java.util.Map;

import junit.framework.Test;
import junit.framework.TestCase;

import org.jvnet.hudson.test.PluginAutomaticTestBuilder;

/**
 * Builds the automatic plugin test suite from the build's directories and coordinates.
 */

public class InjectedTest extends TestCase {

    @SuppressWarnings("UseOfSystemOutOrSystemErr")
    public static Test suite() throws Exception {
        System.out.println("Running tests for io.jenkins:configuration-as-code:1.0-rc2-rc446.db3414baaa9b");
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("basedir",System.getProperty("basedir"));
        parameters.put("artifactId","configuration-as-code");
        parameters.put("packaging","hpi");
        // Both output paths hang off the basedir system property; if it is unset, string
        // concatenation yields the literal text null followed by /target/classes.
        parameters.put("outputDirectory",System.getProperty("basedir") + "/target/classes");
        parameters.put("testOutputDirectory",System.getProperty("basedir") + "/target/test-classes");
        parameters.put("requirePI","true");
        return PluginAutomaticTestBuilder.build(parameters);
    }
}
