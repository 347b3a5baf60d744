package SuperPackage;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// starts the game in MicroEmulator's headless host and drives it as the host does
final class Host {
	static ApplicationMidlet midlet;
	static GameScreen game;

	static GameScreen start() throws InterruptedException {
		// The system class loader lets the test read the same GameScreen statics as the game. The
		// device is 240 by 320, and record stores are kept in memory.
		Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "240", "320", "--rms",
				"memory", "SuperPackage.ApplicationMidlet" });
		midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
		// The MIDlet starts asynchronously, so this waits for its screen.
		await("the game on the display", () -> Display.getDisplay(midlet).getCurrent() != null);
		return game = (GameScreen) Display.getDisplay(midlet).getCurrent();
	}

	// run an event on the host's event thread, as the host does, and wait till it is done
	static void onHost(Runnable event) throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// callSerially runs the event on the host's event thread after pending events, so it does
		// not race with painting or keys.
		Display.getDisplay(midlet).callSerially(() -> {
			event.run();
			done.countDown();
		});
		// The ten-second bound makes a stalled host fail the test instead of hanging it.
		assertTrue("the host ran the event", done.await(10, TimeUnit.SECONDS));
	}

	static void key(int keyCode) throws InterruptedException {
		onHost(() -> game.keyPressed(keyCode));
	}

	static void tap(int x, int y) throws InterruptedException {
		onHost(() -> {
			// Press and release go in one event, so both menus, which act on either, take the tap.
			game.pointerPressed(x, y);
			game.pointerReleased(x, y);
		});
	}

	// play from the main menu: a tap on PLAY, then fire past the instructions
	static void play() throws InterruptedException {
		onHost(() -> game.showMainMenu());
		tap(120, 170);
		key(-5);
	}

	// wait for what the game's timer brings, ten seconds at the most
	static void await(String what, BooleanSupplier condition) throws InterruptedException {
		// The condition is polled every 20 ms.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	// whether the MIDlet has ended: the host's launcher has taken its place
	static boolean ended() {
		// This compares by identity; any other MIDlet counts as ended.
		return MIDletBridge.getCurrentMIDlet() != midlet;
	}

	// the colour of a pixel of what the game paints
	static int pixel(int x, int y) {
		// The game paints off screen at the device's size.
		Image image = Image.createImage(240, 320);
		game.paint(image.getGraphics());
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		// The mask drops alpha, so tests compare 0xRRGGBB values.
		return rgb[0] & 0xffffff;
	}

	// the game's sound player of that name; given a counter, it counts the player's starts from now on
	static Player player(String name, int[] starts) throws Exception {
		Field field = GameScreen.class.getDeclaredField(name);
		// setAccessible lets the test read and replace the field whatever its access.
		field.setAccessible(true);
		Player player = (Player) field.get(game);
		if (starts != null)
			field.set(game, Proxy.newProxyInstance(Player.class.getClassLoader(), new Class[] { Player.class },
					(proxy, method, args) -> {
						if (method.getName().equals("start"))
							starts[0]++;
						// The counting proxy wraps the player that was in the field.
						return method.invoke(player, args);
					}));
		return player;
	}
}
