package SuperPackage;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// a list of entries taken by keys or a tap, the base of MainMenu and GameMenu
abstract class Menu {
	private static Font font = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_BOLD, Font.SIZE_LARGE);
	protected GameScreen gameScreen;
	protected ApplicationMidlet midlet;
	private String[] entries;
	private int selected = 0;
	// the size of the screen the menu is laid out for
	protected int width, height;

	Menu(GameScreen gameScreen, ApplicationMidlet midlet, String[] entries) {
		this.gameScreen = gameScreen;
		this.midlet = midlet;
		this.entries = entries;
		setSize(gameScreen.screenWidth, gameScreen.screenHeight);
	}

	// lay the menu out for a screen of the given size
	public final void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	// take the entry at the index
	abstract void take(int index);

	public final void keyPressed(int key) {
		if (key == -1 /* scroll up */) {
			// Adding length - 1 before the modulo wraps upward without going negative: with two
			// entries, 0 goes to 1.
			selected = (selected + entries.length - 1) % entries.length;
		} else if (key == -2 /* scroll down */) {
			selected = (selected + 1) % entries.length;
		} else if (key == -5 /* fire */) {
			take(selected);
		}
	}

	// take the entry under a tap: the entries stand from the middle down
	final void tap(int y) {
		int entryHeight = height / 8;
		// Entries are height / 8 tall from the middle down: on a 320-high screen the first spans
		// 160 to 199 and the second 200 to 239. Taps elsewhere are ignored.
		if (y >= height / 2 && y < height / 2 + entries.length * entryHeight) {
			// The selection is set before the entry is taken, so the highlight follows the tap.
			selected = (y - height / 2) / entryHeight;
			take(selected);
		}
	}

	public void paint(Graphics g) {
		int entryHeight = height / 8;
		g.setFont(font);
		for (int i = 0; i < entries.length; i++) {
			int y = height / 2 + i * entryHeight;
			if (i == selected) {
				g.setColor(246, 234, 46);
				g.fillRect(0, y, width, entryHeight);
			}
			g.setColor(0, 0, 0);
			// This centres the text vertically in its band.
			g.drawString(entries[i], width / 2, y
					+ (entryHeight - font.getHeight()) / 2, Graphics.TOP
					| Graphics.HCENTER);
		}
	}
}
