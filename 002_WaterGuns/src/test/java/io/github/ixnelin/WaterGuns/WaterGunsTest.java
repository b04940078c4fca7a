/*
 * Exercises a build of the plug-in that starts players off, shoots only on right clicks into air,
 * picks the projectile by the spade held and keeps every snowball hit at 1 damage or more. The
 * tests share one server, so each uses its own player name.
 */
package io.github.ixnelin.WaterGuns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.BeforeClass;
import org.junit.Test;

// Drives the plug-in through the stand-in server as its console would; each test has its own player.
public class WaterGunsTest {
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	static final Server server = new Server(new PrintStream(out, true));

	@BeforeClass
	public static void load() throws Exception {
		server.load(WaterGunsTest.class.getClassLoader());
	}

	static String run(String... lines) {
		// Empties the captured output so the string returned holds only the lines run here.
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return out.toString();
	}

	@Test
	public void enableRegistersItselfAndTurnsOnlinePlayersOff() {
		run("join Ann", "hold Ann diamond_spade", "cmd Ann waterguns");
		String output = run("reload", "click Ann right_click_air", "cmd Ann waterguns", "click Ann right_click_air");
		// Ann is off after the reload, so her first click prints nothing and the toggle reply
		// follows the enable line directly.
		assertTrue(output.startsWith("Water Guns enabled\n[Ann] §9You can now use Water Guns!"));
		// Counts any projectile launched, snowball or arrow.
		assertEquals(1, output.split("launches", -1).length - 1);
	}

	@Test
	public void joinTurnsGunsOffAndToggleMessagesSenderAndConsole() {
		// Nothing follows the join line: the plug-in says nothing on join, and a click while off
		// does nothing.
		assertEquals("Ben joined\n", run("join Ben", "hold Ben diamond_spade", "click Ben right_click_air"));
		assertEquals("[Ben] §9You can now use Water Guns!\n[CONSOLE] §9[Water Guns] Enabled for Ben\n", run("cmd Ben waterguns"));
		assertEquals("[Ben] §9You have disabled your Water Guns.\n[CONSOLE] §9[Water Guns] Disabled for Ben\n", run("cmd Ben waterguns"));
		// The console can toggle too and is named CONSOLE in the reply.
		assertTrue(run("cmd console waterguns").contains("Enabled for CONSOLE"));
	}

	@Test
	public void rightClickIntoAirShootsBySpade() {
		run("join Cat", "cmd Cat waterguns", "hold Cat diamond_spade");
		assertEquals("Cat launches Snowball\n", run("click Cat right_click_air"));
		assertEquals("", run("click Cat right_click_block", "click Cat left_click_air"));
		assertEquals("Cat launches Arrow\n", run("hold Cat gold_spade", "click Cat right_click_air"));
		assertEquals("", run("hold Cat stick", "click Cat right_click_air"));
	}

	@Test
	public void snowballHitsDoAtLeastOne() {
		run("join Dan", "cmd Dan waterguns", "hold Dan diamond_spade", "click Dan right_click_air", "click Dan right_click_air");
		// The 0.5 hit is raised to 1.0, while the 3 hit passes unchanged.
		assertTrue(run("hit Dan Dan 0.5").contains("Dan takes 1.0 damage"));
		assertTrue(run("hit Dan Dan 3").contains("Dan takes 3.0 damage"));
	}

	@Test
	public void disableRunsAtStop() {
		assertEquals("Water Guns disabled\n", run("stop"));
	}
}
