/*
 * Runs MibGen's command-line entry on generated project property files, then checks what it prints
 * to stderr and the static settings it leaves behind. Each run writes a project file into the
 * JUnit temp directory and sends System.err to a buffer for the duration of the call.
 */
package com.fenbetix.protocol.snmp.mibgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MibGenTest {

    @TempDir
    Path dir;

    static String mib(String name) throws Exception {
        // MIBs are found as test resources on the classpath, so the tests don't depend on the
        // working directory.
        return Paths.get(MibGenTest.class.getResource("/mibs/" + name).toURI()).toString();
    }

    static String testMibs() throws Exception {
        // The test MIB is listed together with the two SMI files, separated by commas as the
        // mibFiles key takes them.
        return mib("TEST-MIB.txt") + "," + mib("SNMPv2-SMI.txt") + "," + mib("SNMPv2-TC.txt");
    }

    /** Runs MibGen on a project file holding these lines and returns what it logged. */
    String run(String... lines) throws Exception {
        Path project = dir.resolve("project.properties");
        Files.write(project, String.join("\n", lines).getBytes());
        return runOn(project.toString());
    }

    static String runOn(String project) {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The capture stream autoflushes, and the finally puts the real stderr back even if main
        // throws.
        System.setErr(new PrintStream(log, true));
        try {
            MibGen.main(new String[] {project});
        } finally {
            System.setErr(err);
        }
        return log.toString();
    }

    @Test
    void generatingEndsAtTheEvaluationCheckAndWritesNoFile() throws Exception {
        File out = dir.resolve("out").toFile();
        // With valid MIBs, generation stops at the evaluation check. That check logs a message,
        // and the output directory is never created.
        String log = run("packageName=com.example.agent", "directory=" + out, "mibFiles=" + testMibs());
        assertTrue(log.contains("License expired"), log);
        assertFalse(out.exists());
    }

    @Test
    void aMissingProjectFileIsLogged() {
        String log = runOn(dir.resolve("missing.properties").toString());
        assertTrue(log.contains("FileNotFoundException"), log);
    }

    @Test
    void aMibThatDoesNotParseIsLogged() throws Exception {
        String log = run("directory=" + dir, "mibFiles=" + mib("BROKEN-MIB.txt"));
        assertTrue(log.contains("SmiException"), log);
        // Parsing fails before the evaluation check is reached, so only the parse error is logged.
        assertFalse(log.contains("License expired"), log);
    }

    @Test
    void addPduDefaultsFromTheVersionKeyAndAnExplicitValueWins() throws Exception {
        // With no version key, addPdu defaults to on. version=2 turns it off, and an explicit
        // addPdu=yes overrides the version.
        run("directory=" + dir, "mibFiles=" + testMibs());
        assertTrue(MibConverter.isAddPdu(), "no version: a v1 MIB");
        run("version=2", "directory=" + dir, "mibFiles=" + testMibs());
        assertFalse(MibConverter.isAddPdu());
        run("version=2", "addPdu=yes", "directory=" + dir, "mibFiles=" + testMibs());
        assertTrue(MibConverter.isAddPdu());
    }

    @Test
    void prefixOtherThanYesTurnsPrefixingOffAndABlankDomainFallsBack() throws Exception {
        // Any prefix value other than yes turns prefixing off, and a domain of only spaces falls
        // back to the default domain.
        run("prefix=no", "objectNameDomain=  ", "directory=" + dir, "mibFiles=" + testMibs());
        assertFalse(MibGen.prefixEnabled);
        assertEquals("ExampleVendor", MibConverter.getObjectNameDomain());
        run("prefix=yes", "objectNameDomain=Acme", "directory=" + dir, "mibFiles=" + testMibs());
        assertTrue(MibGen.prefixEnabled);
        assertEquals("Acme", MibConverter.getObjectNameDomain());
    }
}
