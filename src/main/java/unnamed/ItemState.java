package unnamed;

// the states of the player
public final class ItemState {
	// still, on its first frame
	public static final ItemState initial = new ItemState();
	// animating while the game is played
	public static final ItemState running = new ItemState();

	/**
	 * The constructor is private, so initial and running are the only instances and are compared
	 * by identity.
	 */
	private ItemState() {
	}
}
