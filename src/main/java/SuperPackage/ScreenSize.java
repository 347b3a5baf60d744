package SuperPackage;

// the size of the screen the game started with
public final class ScreenSize {
	/**
	 * These are set in startApp on the first start, from the game screen.
	 */
	public static int width, height;
}
