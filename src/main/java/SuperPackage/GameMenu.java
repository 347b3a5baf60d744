/*
 * Shows the menu once a game has ended: it paints the scoreboard with this game's score and the
 * best, with the two entries below, and takes PLAY AGAIN to a new game or MAIN MENU back to the
 * main menu.
 */
package SuperPackage;

import javax.microedition.lcdui.Graphics;

// the menu over the ended game, gameState 3
public final class GameMenu extends Menu {
	public GameMenu(GameScreen gameScreen, ApplicationMidlet midlet) {
		super(gameScreen, midlet, new String[] { "PLAY AGAIN", "MAIN MENU" });
	}

	void take(int index) {
		// index 0 is PLAY AGAIN; any other index goes to the main menu.
		if (index == 0) {
			gameScreen.resetGame();
		} else {
			gameScreen.showMainMenu();
		}
	}

	public void paint(Graphics g) {
		g.drawImage(GameScreen.scoreboardImage, 0, 0, Graphics.TOP
				| Graphics.LEFT);
		g.setColor(0, 0, 0);
		// this game's score and the best
		g.drawString("SCORE : " + GameScreen.score, width / 2, height / 4,
				Graphics.TOP | Graphics.HCENTER);
		g.drawString("BEST : " + GameScreen.maxScore, width / 2, height / 3,
				Graphics.TOP | Graphics.HCENTER);
		super.paint(g);
	}

	/**
	 * taps are taken on release here, where the main menu takes them on press.
	 */
	public void pointerReleased(int x, int y) {
		tap(y);
	}
}
