/*
 * Drives the plugin end to end through the stub server and compares what it prints. Each test
 * starts a Server on a JUnit temp folder and sends its output to an in-memory buffer. It then
 * loads the plugin named by the classpath plugin.yml and feeds it console lines. start, run and
 * said share that buffer, and edit rewrites the saved Settings.yml between starts.
 */
package hacky.dev.blockedcrafts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

// Cada test arranca el server de stubs/ con el plugin de su plugin.yml, como el start
class BlockedCraftsTest {

    /**
     * Expected start of every plugin message once its colour codes are translated.
     */
    private static final String PREFIX = "§8[§cBlockedCrafts§8] ";

    @TempDir
    Path dir;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    /**
     * Each call builds a new Server over the same temp folder, so a second start loads the plugin
     * against the files the first one saved.
     */
    private String start() throws Exception {
        server = new Server(dir.toFile(), new PrintStream(out, true, StandardCharsets.UTF_8));
        server.load(getClass().getClassLoader());
        return said();
    }

    private String run(String line) {
        server.line(line);
        return said();
    }

    /**
     * Returns all output since the last read and empties the buffer, so each result holds one
     * step's output only.
     */
    private String said() {
        String said = out.toString(StandardCharsets.UTF_8);
        out.reset();
        return said;
    }

    private Path plugin(String file) {
        return dir.resolve("plugins/BlockedCrafts/" + file);
    }

    /**
     * The change only takes effect on the next start or reload.
     */
    private void edit(String regex, String replacement) throws Exception {
        Files.writeString(plugin("Settings.yml"), Files.readString(plugin("Settings.yml")).replaceAll(regex, replacement));
    }

    private File[] moved(String folder) {
        return plugin(folder).toFile().listFiles();
    }

    @Test
    void startSavesSettingsAndBlocksListedCrafts() throws Exception {
        assertTrue(start().contains("Thanks for downloading my plugin :3!"));
        assertTrue(Files.isRegularFile(plugin("Settings.yml")));
        // A clean start moves nothing; both folders must exist, since listFiles gives null for a
        // missing one and .length would throw.
        assertEquals(0, moved("OldConfig").length + moved("Error").length);

        // TNT is blocked by default, so the player gets the message before the server logs the
        // cancellation; STICK is not listed and goes through.
        assertEquals("[to Steve] " + PREFIX + "§cYou can't craft this item.\nSteve's craft of TNT was cancelled\n",
                run("craft Steve TNT"));
        assertEquals("Steve crafted STICK\n", run("craft Steve STICK"));
    }

    // vacio: cancela sin mensaje; sin la clave: ademas el Settings.yml va a Error/
    @ParameterizedTest
    @CsvSource({"'Blocked-Craft: \"\"', 0", "'', 1"})
    void emptyOrMissingMessageStillCancels(String message, int errors) throws Exception {
        start();
        edit("Blocked-Craft: .*", message);
        start();
        String said = run("craft Steve TNT");
        assertTrue(said.endsWith("Steve's craft of TNT was cancelled\n") && !said.contains("[to Steve]"), said);
        // With an empty value the craft is cancelled silently and nothing is moved; with the key
        // line removed, Settings.yml also goes to Error.
        assertEquals(errors, moved("Error").length);
    }

    @ParameterizedTest
    @CsvSource({"0.9, OldConfig", "1, Error"})
    void wrongVersionMovesSettingsAndRestoresDefault(String version, String folder) throws Exception {
        start();
        edit("config-version: .*", "config-version: " + version);
        assertTrue(start().contains("Thanks for downloading"));
        // 0.9 counts as an old config and 1 as an error. Either way the file is moved with its
        // contents, and a default Settings.yml with 1.0 is written again.
        File[] files = moved(folder);
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("ErrorConfig\\d{14}\\.yml"));
        assertTrue(Files.readString(files[0].toPath()).contains("config-version: " + version + "\n"));
        assertTrue(Files.readString(plugin("Settings.yml")).contains("config-version: 1.0\n"));
    }

    @Test
    void reloadNeedsPermissionAndSubcommand() throws Exception {
        start();
        // STICK is blocked on disk only, and the player's reload is refused, so the old list
        // applies until the console reloads.
        edit("  - TNT", "  - TNT\n  - STICK");
        assertEquals("[to Steve] " + PREFIX + "§cYou don't have permission to do that.\n", run("Steve: /bc reload"));
        assertEquals("Steve crafted STICK\n", run("craft Steve STICK"));

        assertEquals(PREFIX + "§aSettings.yml reloaded.\n", run("bc reload"));
        assertTrue(run("craft Steve STICK").endsWith("Steve's craft of STICK was cancelled\n"));

        // A missing or unknown subcommand makes the executor return false, so the usage is printed
        // with <command> replaced by the typed label.
        assertEquals("/bc reload\n", run("bc"));
        assertEquals("/blockedcrafts reload\n", run("blockedcrafts other"));
    }
}
