/*
 * Drives the plug-in end to end through the text-driven Server. Before each test, a new Server is
 * built on a temporary folder and standard output is redirected into a buffer. Each test then
 * plays lines through run: joins with permission lists, commands, clicks, moves and inventory
 * dumps. It compares the printed chat, teleport and inventory lines with what it expects. Some
 * tests also place or inspect items directly in Bukkit.getPlayer(...).getInventory().slots, where
 * slot 0 is the held item.
 */
package me.prirazo.telePages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class TPPagesTest {

	private static final String PREFIX = "\u00a78[\u00a7bTPPages\u00a78] \u00a77";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		// Everything players and the console are sent goes through System.out, so redirecting it
		// lets run read the output back from out.
		System.setOut(new PrintStream(out, true));
		// Building the Server enables the plug-in, whose data folder is the root plus the plug-in
		// name.
		server = new Server(folder.getRoot());
	}

	/** Plays the lines on the server and returns what they printed. */
	private String run(String... lines) throws Exception {
		// Clearing first means the result holds only these lines' output, not what earlier setup
		// calls printed.
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString();
	}

	private Path config() {
		// The Server puts the data folder at root/<name from plugin.yml>, so TPPages here must
		// match that name.
		return folder.getRoot().toPath().resolve("TPPages/config.yml");
	}

	@Test
	public void enablingWritesTheDefaultConfig() throws Exception {
		Yaml yaml = new Yaml();
		// Compares parsed YAML trees rather than text, so layout differences between the bundled
		// resource and the written file do not matter.
		assertEquals((Object) yaml.load(getClass().getResourceAsStream("/config.yml")), yaml.load(Files.newInputStream(config())));
	}

	@Test
	public void giveAddsABlankPage() throws Exception {
		// p2 joins with no permissions, so the give relies only on the sender's tppages.give.
		run("join p1 tppages tppages.give", "join p2", "p1 /tppages give p2");
		// addItem fills the first empty slot, so the page lands in slot 0 of p2's empty inventory.
		assertTrue(ItemStacks.blankpage().isSimilar(Bukkit.getPlayer("p2").getInventory().slots[0]));
	}

	@Test
	public void renameRenamesTheHeldItem() throws Exception {
		run("join p1 tppages tppages.give tppages.rename", "p1 /tppages give p1");
		assertEquals("p1: " + PREFIX + "\u00a7aDone.\n", run("p1 /tppages rename Mine"));
		// An inv line prints "NAME slot I: TYPE displayName lore enchants", so "PAPER Mine ["
		// shows that the display name became Mine.
		assertTrue(run("p1 inv").startsWith("p1 slot 0: PAPER Mine ["));
	}

	@Test
	public void clickWritesABlankPage() throws Exception {
		run("join p1 tppages tppages.give tppages.use", "p1 /tppages give p1", "p1 move 10.7 70 -3.6");
		// The page records 10, 70, -3: fractions are cut toward zero, so -3.6 gives -3, not the -4
		// that rounding down would give. A click with no action is RIGHT_CLICK_AIR.
		assertEquals("p1 slot 0: PAPER \u00a7bTeleport page [\u00a77Right-click to go back to, "
				+ "\u00a77the position written below:, 10, 70, -3, world] {DURABILITY=1}\n", run("p1 click", "p1 inv"));
	}

	@Test
	public void clickWithAWrittenPageTeleportsBackAndUsesItUp() throws Exception {
		// The page is written at 10 70 -3 in world, and p1 then moves to the nether, so going back
		// has to cross worlds.
		run("join p1 tppages tppages.give tppages.use", "p1 /tppages give p1", "p1 move 10 70 -3", "p1 click", "p1 move 0 5 0 nether");
		ItemStack[] slots = Bukkit.getPlayer("p1").getInventory().slots;
		// A stack of two shows that a click takes away one page, not the whole stack.
		slots[0].setAmount(2);
		// A left click on a block and a physical action print nothing, so neither one teleports.
		assertEquals("", run("p1 click LEFT_CLICK_BLOCK", "p1 click PHYSICAL"));
		// startsWith leaves room for any further lines printed after the teleport.
		assertTrue(run("p1 click").startsWith("p1 teleported to 10.0 70.0 -3.0 world\n"));
		assertEquals(1, slots[0].getAmount());
		run("p1 click");
		// removeItem empties the slot once the amount reaches zero.
		assertNull(slots[0]);
	}

	@Test
	public void warpTakesThePlayerToTheSavedWarpAfterARestart() throws Exception {
		run("join p1 tppages.setwarp", "p1 move 1.5 2 3 nether");
		assertEquals("p1: " + PREFIX + "\u00a7aDone.\n", run("p1 /setwarp home"));
		// The warp is saved in block style with a six-space indent, and y is written as 2.0
		// because positions are doubles.
		assertTrue(new String(Files.readAllBytes(config())).contains("home:\n      x: 1.5\n      y: 2.0\n      z: 3.0\n      world: nether\n"));
		// A new Server on the same folder enables the plug-in afresh, so /warp home must read the
		// warp back from config.yml.
		server = new Server(folder.getRoot());
		// The first move makes the new server know the nether, because Bukkit.getWorld finds only
		// worlds a join or move has named. The second move keeps p2 there. The teleport lands on
		// 1.0, not the saved 1.5.
		assertEquals("p2 teleported to 1.0 2.0 3.0 nether\n", run("join p2 tppages.warp", "p2 move 0 0 0 nether", "p2 move 0 0 0", "p2 /warp home"));
	}

	@Test
	public void tppagesAnswersAnOfflinePlayerAndABadFormat() throws Exception {
		run("join p1 tppages tppages.give tppages.rename");
		// p2 never joined, so the give target is not online.
		assertEquals("p1: " + PREFIX + "\u00a7cThat player is not online.\n", run("p1 /tppages give p2"));
		String badformat = "p1: " + PREFIX + "\u00a7cUse /tppages give <player> or /tppages rename <name>\n";
		// A give without a player and a rename while p1 holds nothing both get the usage message.
		assertEquals(badformat + badformat, run("p1 /tppages give", "p1 /tppages rename Mine"));
	}

	@Test
	public void warpsAnswerBadFormatsAnUnknownWarpAndTheConsole() throws Exception {
		run("join p1 tppages.setwarp tppages.warp");
		assertEquals("p1: " + PREFIX + "\u00a7cUse /setwarp <name>\n"
				+ "p1: " + PREFIX + "\u00a7cUse /warp <name>\n"
				+ "p1: " + PREFIX + "\u00a7cThat warp does not exist.\n"
				+ "console: " + PREFIX + " This is not for console!\n", run("p1 /setwarp", "p1 /warp", "p1 /warp home", "console /setwarp home"));
	}

	@Test
	public void withoutPermissionCommandsAndClicksAreRefused() throws Exception {
		String refused = "p2: " + PREFIX + "\u00a7cYou do not have permission to do that.\n";
		// Four lines give only three refusals: the click with an empty hand prints nothing, and a
		// click is refused only once a page is held.
		assertEquals(refused + refused + refused, run("join p2", "p2 /tppages give p2", "p2 /setwarp home", "p2 /warp home", "p2 click"));
		Bukkit.getPlayer("p2").getInventory().slots[0] = ItemStacks.blankpage();
		assertEquals(refused, run("p2 click"));
	}

	@Test
	public void aPaperWithOtherLoreIsNoWrittenPage() throws Exception {
		run("join p1 tppages.use");
		// Neither lore counts as a written page. The first has a different first line, and the
		// second has seven lines where a written page has six (see clickWritesABlankPage).
		for (List<String> lore : Arrays.asList(Arrays.asList("other", "\u00a77the position written below:", "1", "2", "3"),
				Arrays.asList("\u00a77Right-click to go back to", "\u00a77the position written below:", "1", "2", "3", "w", "4"))) {
			ItemStack paper = new ItemStack(Material.PAPER);
			ItemMeta meta = paper.getItemMeta();
			meta.setLore(lore);
			paper.setItemMeta(meta);
			Bukkit.getPlayer("p1").getInventory().slots[0] = paper;
			assertEquals("", run("p1 click"));
		}
	}
}
