package SuperPackage;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

// the MIDlet the host starts
public class ApplicationMidlet extends MIDlet {
	// whether the ad banner is shown
	static boolean isAdOn = true;
	// the ad network's handler
	AdHandler adHandler;
	private GameScreen gameScreen;

	protected void startApp() {
		// startApp runs again after every pause, so the screen is built only on the first call and
		// a resume keeps the game as it was.
		if (gameScreen == null) {
			gameScreen = new GameScreen(this);
			// the game runs only at the size it started with
			ScreenSize.width = gameScreen.screenWidth;
			ScreenSize.height = gameScreen.screenHeight;
			adHandler = new AdHandler(gameScreen.screenWidth);
			gameScreen.showMainMenu();
		}
		Display.getDisplay(this).setCurrent(gameScreen);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	// end the MIDlet
	public void exit() {
		destroyApp(true);
		notifyDestroyed();
	}
}
