package SuperPackage;

// the main menu, gameState 2
public final class MainMenu extends Menu {
	public MainMenu(GameScreen gameScreen, ApplicationMidlet midlet) {
		super(gameScreen, midlet, new String[] { "PLAY", "EXIT" });
	}

	void take(int index) {
		if (index == 0) {
			// the game opens on its instruction screen
			gameScreen.resetGame();
		} else {
			midlet.exit();
		}
	}

	/**
	 * Taken on press, where the game menu waits for the release.
	 */
	public void pointerPressed(int x, int y) {
		tap(y);
	}
}
