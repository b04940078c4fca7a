/*
 * Exercises one plug-in build end to end: each test feeds console lines to one shared server,
 * reads back what it printed, and checks the launches, messages and damage the plug-in produced.
 * The server, its loaded plug-in and its online players persist across tests, so every test joins
 * a player under a name no other test uses.
 */
package io.github.ixnelin.WaterGuns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.junit.BeforeClass;
import org.junit.Test;

// Drives the plug-in through the stand-in server as its console would; each test has its own player.
public class WaterGunsTest {
	/**
	 * Collects everything the server prints; run empties it first so each call returns only its
	 * own lines.
	 */
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	static final Server server = new Server(new PrintStream(out, true));

	@BeforeClass
	public static void load() throws Exception {
		// Loads plugin.yml and the main class from the test class path once, before any test runs.
		server.load(WaterGunsTest.class.getClassLoader());
	}

	static String run(String... lines) {
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return out.toString();
	}

	static int launches(String output) {
		// The -1 limit keeps trailing empty parts, so "Ann launches Snowball" splits into two
		// parts and counts as one launch even when nothing follows the last match.
		return output.split("launches Snowball", -1).length - 1;
	}

	@Test
	public void enableRegistersEventsAndResetsOnlinePlayers() {
		run("join Ann", "hold Ann diamond_spade", "cmd Ann waterguns");
		// The reload switches Ann off again, so her first click launches nothing; after she turns
		// the guns back on, the click two ticks after the shot still falls inside the cooldown,
		// leaving one launch.
		String output = run("reload", "click Ann right_click_air", "cmd Ann waterguns", "click Ann right_click_air", "tick 2",
				"click Ann right_click_air");
		assertTrue(output.contains("Water Guns enabled"));
		assertTrue(output.contains("You can now use Water Guns!"));
		assertEquals(1, launches(output));
	}

	@Test
	public void joinGivesDefaultsAndShotsWaitForTheDelay() {
		run("join Ben", "hold Ben diamond_spade");
		assertEquals(0, launches(run("click Ben right_click_air")));
		run("cmd Ben waterguns");
		// The block click and the click two ticks later both come before the default cooldown
		// ends; the next assertion shows that a third tick lets a click fire, right clicks on
		// blocks included.
		assertEquals(1, launches(run("click Ben right_click_air", "click Ben right_click_block", "tick 2", "click Ben right_click_air")));
		assertEquals(1, launches(run("tick 1", "click Ben right_click_block")));
		// With the default settings, a 0.5 hit comes out as 1.0 damage.
		assertTrue(run("hit Ben Ben 0.5").contains("Ben takes 1.0 damage"));
	}

	@Test
	public void toggleMessagesSenderAndConsole() {
		run("join Cat");
		String output = run("cmd Cat waterguns");
		assertTrue(output.contains("[Cat] §9You can now use Water Guns!"));
		assertTrue(output.contains("[CONSOLE] §9[Water Guns] Enabled for Cat"));
		assertEquals("[Cat] §9You have disabled your Water Guns.\n[CONSOLE] §9[Water Guns] Disabled for Cat\n",
				run("cmd Cat waterguns"));
		assertEquals("[Cat] /waterguns [delay <seconds>|damage <HP>|spam <amount>]\n", run("cmd Cat waterguns foo"));
		out.reset();
		// This sender is never online and is refused every node, so it is handed to command
		// directly instead of through a cmd line.
		server.command(new CommandSender("Nobody") {
			@Override
			public boolean hasPermission(String node) {
				return false;
			}
		}, "waterguns", new String[0]);
		assertEquals("[Nobody] §4You dont have permission to do that command.\n", out.toString());
	}

	@Test
	public void delaySetsTheCooldownInSeconds() {
		run("join Dan", "op Dan", "hold Dan diamond_spade", "cmd Dan waterguns");
		assertTrue(run("cmd Dan waterguns delay 0.5").contains("Delay now 0.5s"));
		// 0.5 seconds is 10 ticks: nine ticks after the shot a click still waits, and the tenth
		// tick frees it.
		assertEquals(1, launches(run("click Dan right_click_air", "tick 9", "click Dan right_click_air")));
		assertEquals(1, launches(run("tick 1", "click Dan right_click_air")));
	}

	@Test
	public void damageSetsWhatWeakSnowballsDo() {
		run("join Eve", "op Eve", "hold Eve diamond_spade", "cmd Eve waterguns", "cmd Eve waterguns damage 4");
		run("click Eve right_click_air", "tick 3", "click Eve right_click_air");
		// Only the weak hit is raised to the set 4; a hit of 1 keeps its own value.
		assertTrue(run("hit Eve Eve 0.5").contains("Eve takes 4.0 damage"));
		assertTrue(run("hit Eve Eve 1").contains("Eve takes 1.0 damage"));
	}

	@Test
	public void spamClearsTheCooldownAndFiresAll() {
		// The click leaves a cooldown running, yet spam fires all 3 and the click after it still
		// launches.
		run("join Fay", "op Fay", "hold Fay diamond_spade", "cmd Fay waterguns", "click Fay right_click_air");
		assertEquals(3, launches(run("cmd Fay waterguns spam 3")));
		assertEquals(1, launches(run("click Fay right_click_air")));
		assertTrue(run("cmd console waterguns spam 1").contains("[CONSOLE] §cOnly players can spam snowballs."));
	}

	@Test
	public void settingsRejectBadNumbersWrongCountsAndNoPermission() {
		run("join Gus", "join Hal", "op Gus");
		for (String setting : new String[] {"delay", "damage", "spam"}) {
			assertTrue(run("cmd Gus waterguns " + setting + " abc").contains("Invalid Number: abc"));
			assertTrue(run("cmd Gus waterguns " + setting).contains("Usage: /waterguns " + setting + " <"));
			assertTrue(run("cmd Hal waterguns " + setting + " 1").contains("You don't have permission"));
			// Only delay takes a decimal; damage and spam want whole numbers.
			assertTrue(run("cmd Gus waterguns " + setting + " 1.5").contains(setting.equals("delay") ? "Delay now 1.5s" : "Invalid Number: 1.5"));
		}
	}

	@Test
	public void onlyARightClickWithTheDiamondSpadeShoots() {
		run("join Ivy", "cmd Ivy waterguns", "hold Ivy stick");
		assertEquals(0, launches(run("click Ivy right_click_air")));
		run("hold Ivy diamond_spade");
		assertEquals(0, launches(run("click Ivy left_click_air")));
	}

	@Test
	public void disableRunsAtStop() {
		assertEquals("Water Guns disabled\n", run("stop"));
	}
}
