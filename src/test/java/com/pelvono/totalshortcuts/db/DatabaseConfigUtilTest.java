/*
 * Runs DatabaseConfigUtil's main in a child JVM inside a temporary folder laid out with res/raw
 * and the three entity sources, then reads the ormlite_config.txt it writes.
 */
package com.pelvono.totalshortcuts.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DatabaseConfigUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Runs main as the README does: in its own JVM, in a folder with res/raw and the entities' sources. */
    @Test
    public void mainWritesTheTableConfigs() throws Exception {
        File root = folder.getRoot();
        Path raw = root.toPath().resolve("res/raw");
        Files.createDirectories(raw);
        Path sources = root.toPath().resolve("java/com/pelvono/totalshortcuts/db");
        Files.createDirectories(sources);
        for (String entity : new String[] {"Application", "ApplicationGroup", "Shortcut"}) {
            // Sources are read from a path relative to the working directory, so the test must run
            // from the project root.
            Files.copy(Path.of("src/main/java/com/pelvono/totalshortcuts/db", entity + ".java"),
                    sources.resolve(entity + ".java"));
        }
        // A separate process is what gives main the temporary folder as its working directory; it
        // reuses this JVM's java binary and class path.
        Process process = new ProcessBuilder(
                Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), DatabaseConfigUtil.class.getName())
                .directory(root).inheritIO().start();
        assertEquals(0, process.waitFor());

        List<String> config = Files.readAllLines(raw.resolve("ormlite_config.txt"));
        // With no tableName in @DatabaseTable, ORMLite names each table after its class in lower
        // case.
        assertTrue(config.contains("tableName=application"));
        assertTrue(config.contains("tableName=applicationgroup"));
        assertTrue(config.contains("tableName=shortcut"));
        assertTrue(config.contains("columnName=application_group_id"));
    }
}
