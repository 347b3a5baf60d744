package unnamed;

// the ground: a background that scrolls faster
public class GroundLayer extends BackgroundLayer {
	public GroundLayer() {
		// This is three times the background's 20 pixels a second.
		speed = 60;
	}
}
