/*
 * Drives the whole plugin end to end through host.Console and checks what it prints. Each test
 * gets a fresh console in an empty temporary plugins folder and feeds it text lines: console
 * commands starting with a slash, player commands written as a name followed by a slash command,
 * or event verbs. Each batch's printed output is captured and searched for expected fragments. The
 * config helper edits config.yml and runs a reload, while the vanished helper prepares a scene
 * where amy is vanished and bob watches.
 */
package net.prilevia.EnderVanish;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.Console;

/** Each test drives the plugin as the host stand-in loads it, one console line at a time. */
class EnderVanishTest {
    /**
     * JUnit gives each test its own empty directory, so the config.yml and user files made at
     * start never carry over between tests.
     */
    @TempDir
    File plugins;
    /**
     * Collects everything the server prints, including every message sent to a player or the
     * console.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Console console;

    @BeforeEach
    void start() throws Exception {
        // By default no optional plugin is loaded; tests that need DisguiseCraft or Essentials
        // call start again, replacing this console but reusing the same folder.
        start(new String[0]);
    }

    private void start(String... hooks) throws Exception {
        // Autoflush pushes each println straight into out, and UTF-8 matches the decoding in run.
        console = new Console(new PrintStream(out, true, "UTF-8"), plugins, hooks);
    }

    /** What the lines printed. */
    private String run(String... lines) {
        // Clearing the buffer first means the returned text covers only these lines, not earlier
        // setup.
        out.reset();
        for (String line : lines) {
            // The console echoes each line as "> line" before its output, which lets fragments
            // such as "snow_ball\n> throw amy" span two lines.
            console.run(line);
        }
        return new String(out.toByteArray(), UTF_8);
    }

    private static void has(String output, String... parts) {
        for (String part : parts) {
            // Only checks containment, so the order of separate parts is not tested; order is
            // checked only inside a single multi-line part.
            assertTrue(output.contains(part), part + " not in:\n" + output);
        }
    }

    /** Edits config.yml and reloads it. */
    private void config(String from, String to) throws Exception {
        Path file = plugins.toPath().resolve("EnderVanish/config.yml");
        // Replaces every occurrence, so config(": true", ": false") turns off every flag written
        // that way at once.
        Files.write(file, new String(Files.readAllBytes(file), UTF_8).replace(from, to).getBytes(UTF_8));
        // Checking the reply makes the helper itself fail when the reload did not run.
        has(run("/vanish reload"), "CONSOLE: [EnderVanish] Config realoded");
    }

    /** Runs the lines after bob joined and amy vanished. */
    private String vanished(String... lines) {
        // Only amy holds the vanish permission, so bob acts as an ordinary onlooker who should
        // lose sight of her.
        run("join amy EnderVanish.vanish", "join bob", "amy /vanish");
        return run(lines);
    }

    @Test
    void startWritesConfigMakesUsersAndRegistersTheCommandWithItsAlias() {
        assertTrue(new File(plugins, "EnderVanish/config.yml").isFile());
        assertTrue(new File(plugins, "EnderVanish/users").isDirectory());
        // The alias v reaches the same command, and an empty list prints a count of 0 with nothing
        // after the colon.
        has(run("/v list"), "CONSOLE: List of vanished players [0]: \n");
    }

    @Test
    void vanishHidesFromPlayersAndTellsStaffThenUnvanishReverses() {
        // Sam's permission is written in lower case, so this also relies on permission names
        // ignoring case.
        run("join amy EnderVanish.vanish", "join bob", "join sam endervanish.vanish");
        // Bob gets a fake leave message and can no longer see amy, while sam, who holds the
        // permission, is told of the vanish and still sees her.
        has(run("amy /vanish", "sees bob amy", "sees sam amy"), "bob: amy left the game.",
                "sam: amy has vanished!", "amy: amy has vanished!", "sees bob amy\nno", "sees sam amy\nyes");
        has(run("amy /vanish", "sees bob amy"), "bob: amy joined the game.", "sam: amy has unvanished!",
                "sees bob amy\nyes");
    }

    @Test
    void refusalsWithoutPermissionAndConsoleHelp() {
        run("join bob", "join amy");
        // Each subcommand has its own refusal, and bob's refused "/v amy" leaves amy visible.
        has(run("bob /vanish", "bob /v amy", "bob /v list", "bob /v ?", "bob /v r", "sees bob amy"),
                "bob: You don't have permission to vanish!", "bob: You don't have permission to vanish other!",
                "bob: You don't have permissions for vanish list", "bob: You don't have permissions for vanish help",
                "bob: You don't have to reload EnderVanish", "sees bob amy\nyes");
        // With no arguments, the console gets help instead of trying to vanish itself.
        has(run("/vanish"), "CONSOLE: -----------[Vanish Console Help]-----------");
    }

    @Test
    void vanishOtherTogglesThatPlayerOrSaysNotOnline() {
        run("join amy", "join bob", "join sam EnderVanish.vanish EnderVanish.vanish.other");
        // "AM" finds amy because names are matched by prefix, ignoring case.
        has(run("sam /v AM", "sees bob amy"), "sam: amy has vanished!", "sees bob amy\nno");
        has(run("sam /v amy", "sees bob amy"), "sam: amy has unvanished!", "sees bob amy\nyes");
        has(run("sam /v nobody"), "sam: nobody is not online");
    }

    @Test
    void listShowsVanishedPlayersInOrder() {
        // The console vanishes amy, then bob, and the list keeps that order: "[2]: amy, bob".
        run("join bob", "join amy", "join sam vanish.list", "/v amy", "/v bob");
        has(run("sam /vanish l"), "sam: List of vanished players [2]: amy, bob\n");
    }

    @Test
    void helpForPlayersAndForTheConsoleWithTheVersion() {
        run("join sam vanish.help");
        has(run("sam /vanish help"), "sam: -----------[Vanish Help]-----------", "sam: /vanish: Makes you go to vanish mode!");
        // The console version of help also prints the plugin version.
        has(run("/vanish ?"), "CONSOLE: [EnderVanish] version: 1.0");
    }

    @Test
    void reloadReadsTheEditedJoinMessage() throws Exception {
        // After the reload, the edited leave text becomes the fake message bob sees when amy
        // vanishes.
        config("{player} left the game.", "{player} is gone.");
        has(run("join amy EnderVanish.vanish", "join bob", "amy /vanish"), "bob: amy is gone.");
    }

    @Test
    void joinHidesVanishedFromNewcomersButStaffAndCreatesTheUserFile() {
        // Called with no lines, it only sets the scene, so carl and sam join after amy is already
        // vanished.
        vanished();
        has(run("join carl", "join sam endervanish.vanish", "sees carl amy", "sees sam amy"),
                "sees carl amy\nno", "sees sam amy\nyes");
        assertTrue(new File(plugins, "EnderVanish/users/carl.yml").isFile());
    }

    @Test
    void quitKeepsJoinVanishHoldersVanishedAndSilent() {
        // With joinvanish, amy stays vanished across quit and rejoin, both messages are blanked
        // (printed as "(empty)"), and the list still holds her while she is offline.
        run("join amy EnderVanish.vanish endervanish.joinvanish", "join bob", "amy /vanish");
        has(run("quit amy", "/v l", "join carl", "join amy", "sees bob amy", "sees carl amy"), "quit message: (empty)",
                "players [1]: amy", "join message: (empty)", "sees bob amy\nno", "sees carl amy\nno");
    }

    @Test
    void quitUnvanishesOthers() {
        vanished();
        // Without joinvanish, quitting unvanishes amy: bob gets a fake join, the real quit message
        // stays, and the list ends empty.
        has(run("quit amy", "/v l"), "bob: amy joined the game.", "quit message: amy left the game", "players [0]");
    }

    @Test
    void blocksItemsAndDamageOfVanishedPlayersAreCancelled() {
        // "hit zombie amy" has a zombie hit the vanished amy, and "hit amy bob" has amy hit bob;
        // both directions are cancelled.
        has(vanished("break amy", "place amy", "drop amy", "pickup amy", "hurt amy", "hit zombie amy", "hit amy bob"),
                "break amy\ncancelled: yes", "place amy\ncancelled: yes", "drop amy\ncancelled: yes",
                "pickup amy\ncancelled: yes", "hurt amy\ncancelled: yes", "zombie amy\ncancelled: yes",
                "hit amy bob\ncancelled: yes");
    }

    @Test
    void vanishedPlayersCantAttack() {
        // Only throwing items are blocked: snowball and egg throws are cancelled, while a right
        // click in the air holding a diamond goes through.
        has(vanished("shoot amy", "splash amy", "target amy", "hold amy snow_ball", "throw amy", "hold amy egg",
                "throw amy", "hold amy diamond", "throw amy"), "shoot amy\ncancelled: yes", "splash amy\ncancelled: yes",
                "target amy\ncancelled: yes", "snow_ball\n> throw amy\ncancelled: yes", "egg\n> throw amy\ncancelled: yes",
                "diamond\n> throw amy\ncancelled: no");
    }

    @Test
    void eventsOfPlayersNotVanishedRun() {
        // Bob is not vanished, so nothing is cancelled, and his click leaves the chest block and
        // its stone in place.
        has(vanished("break bob", "drop bob", "hit bob zombie", "shoot bob", "chest 1 2 3 stone", "click bob 1 2 3",
                "block 1 2 3"), "break bob\ncancelled: no", "drop bob\ncancelled: no", "zombie\ncancelled: no",
                "shoot bob\ncancelled: no", "click bob 1 2 3\ncancelled: no", "CHEST: chest at 1 2 3 [STONE]");
    }

    @Test
    void flagsSetFalseLeaveEventsRunning() throws Exception {
        // Relies on each flag in config.yml being written as ": true"; after the edit, no action
        // is cancelled and no chest opens silently.
        config(": true", ": false");
        String output = vanished("break amy", "place amy", "drop amy", "pickup amy", "hurt amy", "hit amy bob",
                "shoot amy", "chest 1 2 3 stone", "click amy 1 2 3");
        assertFalse(output.contains("cancelled: yes"), output);
        assertFalse(output.contains("opens"), output);
    }

    @Test
    void godModeDecidesWhenBothAreVanished() throws Exception {
        // With god-mode off, one vanished player can hurt another, but a zombie hitting vanished
        // bob is still cancelled.
        config("god-mode: true", "god-mode: false");
        run("join bob EnderVanish.vanish", "bob /v");
        has(vanished("hit amy bob", "hit zombie bob"), "amy bob\ncancelled: no", "zombie bob\ncancelled: yes");
    }

    @Test
    void silentChestOpensAndRestoresItAndOpensTheOwnEnderChest() {
        // Amy's click opens a window holding DIAMOND and STONE, and the block turns to AIR until
        // the next scheduler tick puts the chest back. After she takes DIAMOND and a tick passes,
        // only STONE remains, so the window's contents are written back to the chest. Clicking an
        // ender chest opens amy's own ender chest and cancels the click.
        has(vanished("chest 1 2 3 diamond stone", "click amy 1 2 3", "block 1 2 3", "tick", "block 1 2 3",
                "click amy 1 2 3", "take amy", "tick", "block 1 2 3",
                "enderchest 4 5 6", "click amy 4 5 6"), "amy opens chest at 1 2 3 [DIAMOND, STONE]",
                "block 1 2 3\nAIR", "tick\n> block 1 2 3\nCHEST: chest at 1 2 3 [DIAMOND, STONE]",
                "amy takes DIAMOND\n> tick\n> block 1 2 3\nCHEST: chest at 1 2 3 [STONE]",
                "amy opens ender chest of amy []\ncancelled: yes");
    }

    @Test
    void disguiseCraftUndisguisesADisguisedPlayerWhoVanishes() throws Exception {
        // Builds a new console with DisguiseCraft loaded ahead of EnderVanish.
        start("DisguiseCraft");
        run("join amy EnderVanish.vanish", "disguise amy");
        has(run("amy /vanish"), "amy: You have been undisguised");
        // Amy is no longer disguised, so unvanishing and vanishing again print no undisguise
        // message.
        assertFalse(run("amy /vanish", "amy /vanish").contains("undisguised"));
    }

    @Test
    void essentialsFollowsVanishAndUnvanish() throws Exception {
        start("Essentials");
        run("join amy EnderVanish.vanish");
        // Reads the vanished flag on the Essentials user record that the hook sets.
        has(run("amy /vanish", "essentials amy"), "amy is vanished in Essentials");
        has(run("amy /vanish", "essentials amy"), "amy is not vanished in Essentials");
    }
}
