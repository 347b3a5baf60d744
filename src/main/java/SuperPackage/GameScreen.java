package SuperPackage;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

import unnamed.BackgroundLayer;
import unnamed.GroundLayer;
import unnamed.ItemLayer;
import unnamed.ItemState;
import unnamed.SpriteLayer;

/**
 * Full-screen game canvas. gameState 1 is play, 2 is the main menu, and any other value hands keys
 * and releases to gameMenu. In play, subState -1 shows the first instruction overlay, 0 paused, 1
 * running, 2 instruction 1, 3 game over, 4 new level, 5 win, 6 level instruction.
 */
public final class GameScreen extends Canvas {
	// declare font
	private static Font boldFont = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	private Font plainFont = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_PLAIN, Font.SIZE_SMALL);
	// declare bg images for game elements
	private static Image instructionImage1, instructionImage,
			instructionImage2, instructionImage3;
	private static Image gameOverImage, winImage, nextLevelImage, pauseImage,
			backgroundImage2;
	public static Image backgroundImage, scoreboardImage;
	private Image soundImage, lifeIconImage;

	// Declare a sprite for screen objects
	private Sprite soundSprite;
	public int screenHeight, screenWidth;
	// for screen resolution measurement
	private int shortSide = 0, longSide = 0;
	/**
	 * Static, so every class reading GameScreen.gameState or subState sees the same screen state.
	 */
	public static int gameState = 1;
	public static int subState = 0;
	// DECLARE MENU ITEMS
	// declare System MENU ITEMs
	private int menuIndex = 1;
	int selectedMenu = 1;
	private int firstMenuIndex;
	private int lastMenuIndex;
	// Varibles to store Ad informations
	private static boolean[] adEnabled = { true, true }; // 0 for the first menu entry
	// 1 for the bottom banner entry
	// check whether the screen resolution is proper or not
	private boolean sizeOk = true;
	public static int topOffset = 0;
	// variables to store game score data
	public static int lives;
	public static int score = 0;
	public static int maxScore = 0;
	private String maxScoreText = "";
	// game Time to simulate the game loop
	private Timer gameTimer;
	// reference to the ApplicationMidlet instance so that it can be controlled
	// from any class.
	private ApplicationMidlet midlet;
	// Menu Screen
	private MainMenu mainMenu;
	private GameMenu gameMenu;
	public static int tickPeriod = 100;
	public static int level;
	// Sound Player to manage the sound effect of the Game
	private static boolean musicOn = true;
	private int soundFrame;
	public boolean centerFlag, leftFlag, rightFlag;
	private Player musicPlayer, bombPlayer, collectPlayer;
	private BackgroundLayer backgroundLayer;
	private GroundLayer groundLayer;
	ItemLayer playerLayer;
	SpriteLayer spriteLayer;

	// function to play music
	public final void playMusic() {
		try {
			musicPlayer.start();
		} catch (MediaException ex) {
			ex.printStackTrace();
		}
	}

	// function to stop music
	final void stopMusic() {
		try {
			musicPlayer.stop();
		} catch (MediaException ex) {
			ex.printStackTrace();
		}
	}

	// function to play bomb sound
	public final void playBombSound() {
		try {
			bombPlayer.start();
		} catch (MediaException ex) {
			ex.printStackTrace();
		}
	}

	// function to play collect sound
	public final void playCollectSound() {
		try {
			collectPlayer.start();
		} catch (MediaException ex) {
			ex.printStackTrace();
		}
	}

	// check whether the screen resoltion is as expected
	protected final void sizeChanged(int w, int h) {
		// Only the exact expected resolution counts as usable; any other size makes paint show the
		// orientation message and ignore keys and taps.
		if (w == ScreenSize.width && h == ScreenSize.height) {
			this.sizeOk = true;
		} else {
			this.sizeOk = false;
		}
	}

	/**
	 * Order matters: the layers must exist before their loadImages calls, loadHudImages must run
	 * before soundImage is read, and spriteLayer.loadImages must fill the strips before the three
	 * sprites are built from them.
	 */
	public GameScreen(ApplicationMidlet midlet) {

		this.setFullScreenMode(true);

		screenHeight = getHeight();
		screenWidth = getWidth();
		// Screens 320 high or less get topOffset 15, which lifts the sound button and lowers the
		// banner. For 320, the banner top is 320 - 50 + 15 = 285.
		if (screenHeight <= 320) {
			topOffset = 15;

		} else {
			topOffset = 0;

		}

		if (screenWidth < screenHeight) {
			shortSide = screenWidth;
			longSide = screenHeight;
		} else {
			shortSide = screenHeight;
			longSide = screenWidth;
		}

		this.midlet = midlet;
		// create the background and ground layers
		backgroundLayer = new BackgroundLayer();
		groundLayer = new GroundLayer();
		// create the item and sprite layers
		playerLayer = new ItemLayer(this);
		spriteLayer = new SpriteLayer(this);
		// initialize the main menu
		this.mainMenu = new MainMenu(this, midlet);
		level = 1;
		// check whether the resolution is as expected
		this.sizeOk = true;
		// Check Ads

		if (ApplicationMidlet.isAdOn) {
			// menuIndex is 1, so these are entries 0 and 1. With ads on, selection cycles 0..2;
			// with ads off, first and last are both 1 and selection stays on the game.
			adEnabled[menuIndex - 1] = true;
			adEnabled[menuIndex] = true;
		} else {
			adEnabled[menuIndex - 1] = false;
			adEnabled[menuIndex] = false;
		}

		if (adEnabled[menuIndex - 1])
			firstMenuIndex = menuIndex - 1;
		else
			firstMenuIndex = menuIndex;

		if (adEnabled[menuIndex])
			lastMenuIndex = menuIndex + 1;
		else
			lastMenuIndex = menuIndex;
		this.gameMenu = new GameMenu(this, this.midlet);
		// pass the resolution parameters to the Game Menu class
		this.gameMenu.setSize(shortSide, longSide);
		// load the images and assign width and height to them
		this.loadHudImages();
		// load the images of the item and sprite layers
		playerLayer.loadImages();
		spriteLayer.loadImages();

		// init images
		try {
			backgroundImage = ImageScaler
					.scale(Image
							.createImage("/res/item/background/background.png"),
							screenWidth, screenHeight);
			backgroundImage2 = ImageScaler
					.scale(Image
							.createImage("/res/item/background/background2.png"),
							screenWidth, screenHeight);

			instructionImage1 = ImageScaler
					.scale(Image.createImage("/res/item/decorator/Instruction1.png"),
							screenWidth, screenHeight);
			// For a 240x320 screen these overlays come out 200x100.
			gameOverImage = ImageScaler.scale(Image
					.createImage("/res/item/decorator/gameover.png"),
					screenWidth * 5 / 6,
					(int) (screenHeight * 0.3125));
			nextLevelImage = ImageScaler
					.scale(Image.createImage("/res/item/decorator/next-level.png"),
							screenWidth * 5 / 6,
							(int) (screenHeight * 0.3125));
			winImage = ImageScaler.scale(Image
					.createImage("/res/item/decorator/youWin.png"),
					screenWidth, (int) (screenHeight * 0.35625));
			scoreboardImage = ImageScaler.scale(Image
					.createImage("/res/item/decorator/scoreboard.png"),
					screenWidth, screenHeight);
			pauseImage = ImageScaler.scale(Image
					.createImage("/res/item/decorator/pause.png"),
					screenWidth * 5 / 6,
					(int) (screenHeight * 0.3125));

			instructionImage = ImageScaler
					.scale(Image.createImage("/res/item/decorator/Instruction.png"),
							screenWidth, screenHeight);
			instructionImage2 = ImageScaler
					.scale(Image.createImage("/res/item/decorator/Instruction2.png"),
							screenWidth, screenHeight);
			instructionImage3 = ImageScaler
					.scale(Image.createImage("/res/item/decorator/Instruction3.png"),
							screenWidth, screenHeight);

			// the scaled result is not kept
			ImageScaler.scale(Image.createImage("/res/add.png"),
					screenWidth, (int) (screenHeight * 0.15625));
		} catch (Exception ex) {
			System.out.println("EXCEPTION IS LOAD IMG" + ex);

		}
		backgroundLayer.setup(backgroundImage, screenWidth, screenHeight);
		groundLayer.setup(backgroundImage2, screenWidth, screenHeight);
		// loadHudImages drops load exceptions, so this needs sound.png to have loaded.
		int sw = soundImage.getWidth();
		int sh = soundImage.getHeight();
		// create a new Sprite
		soundSprite = new Sprite(soundImage, sw / 2, sh);
		// set the position of the Sprite to the appropriate position
		soundSprite.setPosition(screenWidth - sw / 2, 50 - topOffset);
		// set up the item layer and the sprites of the sprite layer
		playerLayer.initSprites();
		// The strips hold 6, 4 and 6 frames across, so frame width is strip width divided by that
		// count.
		SpriteLayer.firstSprite = new Sprite(spriteLayer.firstStrip,
				spriteLayer.firstStrip.getWidth() / 6,
				spriteLayer.firstStrip.getHeight());
		SpriteLayer.secondSprite = new Sprite(spriteLayer.secondStrip,
				spriteLayer.secondStrip.getWidth() / 4,
				spriteLayer.secondStrip.getHeight());
		SpriteLayer.thirdSprite = new Sprite(spriteLayer.thirdStrip,
				spriteLayer.thirdStrip.getWidth() / 6,
				spriteLayer.thirdStrip.getHeight());

		try {
			this.musicPlayer = Manager.createPlayer(getClass()
					.getResourceAsStream("/sounds/Video_Game.mid"), "audio/midi");
			this.bombPlayer = Manager.createPlayer(getClass()
					.getResourceAsStream("/sounds/bomb.wav"), "audio/x-wav");
			this.collectPlayer = Manager.createPlayer(getClass()
					.getResourceAsStream("/sounds/collect.wav"), "audio/x-wav");
		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (MediaException ex) {
			ex.printStackTrace();
		}
		// -1 loops the music until stopped; the effects play once per start.
		this.musicPlayer.setLoopCount(-1);
		this.bombPlayer.setLoopCount(1);
		this.collectPlayer.setLoopCount(1);
		// Realizing and prefetching here lets the later start() calls begin without loading delay.
		try {
			this.musicPlayer.realize();
			this.bombPlayer.realize();
			this.collectPlayer.realize();
		} catch (MediaException ex) {
			ex.printStackTrace();
		}
		try {
			this.musicPlayer.prefetch();
			this.bombPlayer.prefetch();
			this.collectPlayer.prefetch();
		} catch (MediaException ex) {
			ex.printStackTrace();
		}
		// start the game loop timer
		if (this.gameTimer == null) {
			this.gameTimer = new Timer();
			// The period is read only here, so later changes to tickPeriod do not change this
			// timer's rate.
			this.gameTimer.schedule(new TickTask(this), 1, tickPeriod);
		}
		backgroundLayer.start();
		groundLayer.start();
	}

	// reset the game
	final void resetGame() {
		// set the game Screen to the initial state
		gameState = 1;
		// -1 puts the first instruction overlay over the HUD.
		subState = -1;
		// load the stored max score
		maxScoreText = ScoreStore.load("MAXscore");
		// An empty stored value means no record yet. A value that fails to parse leaves maxScore
		// as it was.
		if (maxScoreText.length() == 0) {
			maxScore = 0;
		} else {
			try {
				maxScore = Integer.parseInt(maxScoreText);
			} catch (Exception ex) {
			}
		}
		// reset the layers
		tickPeriod = 100;
		playerLayer.reset();
		playerLayer.setState(ItemState.initial);
		spriteLayer.reset();
		centerFlag = true;
		leftFlag = false;
		rightFlag = false;

		// set the score to 0
		score = 0;
		lives = 10;
		level = 1;
		musicOn = true;
		soundFrame = 0;
	}

	/**
	 * Hiding the canvas pauses play, so the pause image shows on return.
	 */
	protected final void hideNotify() {
		super.hideNotify();
		stopMusic();
		subState = 0;
	}

	// function to load the images for the game menu and assign width and height
	// to it
	private void loadHudImages() {
		try {
			int sw = (int) (longSide * 0.065);
			int sh = (int) (longSide * 0.0625);
			// Doubled to hold both sound frames. For longSide 320: sw = 20 becomes 40, and sh =
			// 20.
			sw <<= 1;
			soundImage = ImageScaler.scale(Image.createImage("/res/sound.png"), sw,
					sh);
			int width = (int) (longSide * 0.078125);
			lifeIconImage = ImageScaler.scale(
					Image.createImage("/res/lifeIcon.png"), width, sh);
		} catch (Exception ex) {
		}
	}

	// paint method for the main Game Canvas
	public final void paint(Graphics g) {
		if (this.sizeOk) {
			// if resolution is proper
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.drawImage(backgroundImage, screenWidth / 2, screenHeight / 2,
					Graphics.HCENTER | Graphics.VCENTER);
			g.setClip(0, 0, screenWidth, screenHeight);
			g.setColor(255, 255, 255);
			// if the game state is game state is in the main screen
			if (gameState == 1) {
				// draw the main game screen
				this.drawGameScreen(g);
			} // if the screen state is in main menu
			else if (gameState == 2) {
				// draw main menu screen
				this.mainMenu.paint(g);
			} else if (gameState == 3) {
				this.drawGameScreen(g);
				gameMenu.paint(g);
			} else if (gameState == 3) {
				this.drawWinScreen(g);
				gameMenu.paint(g);
			}
			try {
				if (ApplicationMidlet.isAdOn) {
					if (selectedMenu == (menuIndex + 1)) {
						g.setColor(246, 234, 46);
						g.fillRect(
								0,
								screenHeight - 50 - 2 + topOffset,
								AdImages.selectedBanner.getWidth(),
								AdImages.selectedBanner.getHeight());
					}
					if (adEnabled[menuIndex])
						g.drawImage(AdImages.banner, 0, screenHeight - 50
								+ topOffset, Graphics.TOP | Graphics.LEFT);
				}

			} catch (Exception ex) {
			}

			g.drawImage(ImageScaler.exitButton, screenWidth
					- ImageScaler.exitButton.getWidth(), screenHeight
					- ImageScaler.exitButton.getHeight(), Graphics.TOP
					| Graphics.LEFT);
			g.setColor(25, 25, 25);

			// Asking for a repaint inside paint keeps the canvas redrawing frame after frame.
			this.repaint();
		} else {
			// the resolution is not as expected.
			// system will display an error message
			subState = 0;
			// get the width of the screen
			int resolutionWidth = this.getWidth();
			// get the height of the screen
			int resolutionHeight = this.getHeight();
			// paint the background screen
			g.setColor(25, 25, 25);
			g.fillRect(0, 0, resolutionWidth, resolutionHeight);
			// set the color to draw the text
			g.setColor(255, 255, 255);
			// paint the text
			g.drawString("screen orientation change", resolutionWidth / 2, 55,
					Graphics.TOP | Graphics.HCENTER);
			g.drawString("is not supported", resolutionWidth / 2, 75,
					Graphics.TOP | Graphics.HCENTER);
			g.drawString("Please switch back to", resolutionWidth / 2, 95,
					Graphics.TOP | Graphics.HCENTER);
			g.drawString("previous screen orientation", resolutionWidth / 2,
					115, Graphics.TOP | Graphics.HCENTER);
		}
	}

	// function to display the screen after game
	private void drawWinScreen(Graphics g) {
		// draw the backgound screen
		g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		// set the font and color for the scores that are displayed
		g.setFont(plainFont);
		g.setColor(255, 255, 255);
		// draw YOU WIN image
		g.drawImage(winImage, 0, screenHeight / 2, Graphics.TOP | Graphics.LEFT);
		// Called on every paint while this screen shows, so the vibration and the save repeat each
		// frame. Because the test is >=, a tie is saved too.
		vibrateAndSaveScore();

	}

	// function to draw the main game screen
	private void drawGameScreen(Graphics g) {

		// set the color and task for the background image
		g.setColor(255, 255, 255);

		if (subState == 1) {
			backgroundLayer.draw(g);
			groundLayer.draw(g);
			playerLayer.draw(g);
			spriteLayer.draw(g);

		}
		// if substate is of complete instruction
		if (subState == 2/* Instruction 1 */) {
			// draw instructions image
			g.drawImage(instructionImage1, 0, 0, Graphics.TOP | Graphics.LEFT);
		} // if substate is of pause
		else if (subState == 0 /* Pause */) {
			// stop the background music
			stopMusic();
			// draw the game pause image
			if (gameState == 1) {
				g.drawImage(pauseImage, screenWidth / 2, screenHeight / 2,
						Graphics.VCENTER | Graphics.HCENTER);
			}
		} // if substate is of instruction
		else if (subState == 6) /* Instruction */{
			stopMusic();
			// draw the instruction image
			if (gameState == 1) {
				if (level == 2) {
					g.drawImage(instructionImage2, 0, 0, Graphics.TOP
							| Graphics.LEFT); // new LEVEL
				} else if (level == 3) {
					g.drawImage(instructionImage3, 0, 0, Graphics.TOP
							| Graphics.LEFT); // new LEVEL
				}

			}
		} // if substate is of new level
		else if (subState == 4/* NEW LEVEL */) {
			// set the color to white
			g.setColor(255, 255, 255);
			// draw the new level image
			g.drawImage(nextLevelImage, screenWidth / 2, screenHeight / 2,
					Graphics.VCENTER | Graphics.HCENTER);
		} else if (subState == 5) {
			this.drawWinScreen(g);
		} // if substate is of game over
		else if (subState == 3/* GAME OVER */) {
			// stop the music sound
			stopMusic();
			this.vibrateAndSaveScore();
			// draw the game over image
			g.drawImage(gameOverImage, screenWidth / 2, screenHeight / 2,
					Graphics.VCENTER | Graphics.HCENTER);
		}

		// set the font for displying the scores
		g.setFont(boldFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
				Font.SIZE_LARGE));
		// set the color to black
		g.setColor(0, 0, 0);
		// draw the task number
		g.drawString("TASK : " + level, 0, 0, Graphics.TOP | Graphics.LEFT);
		// draw the score icon and the score
		g.drawImage(playerLayer.scoreIcon, screenWidth
				- (screenWidth / 10 + playerLayer.scoreIcon.getWidth()), 0,
				Graphics.TOP | Graphics.LEFT);
		// The score starts at 9/10 of the width, with its icon ending there. For width 240, both
		// meet at x = 216.
		g.drawString(score + "", screenWidth - screenWidth / 10, 0,
				Graphics.TOP | Graphics.LEFT);
		// draw the life icon image
		g.drawImage(lifeIconImage, screenWidth / 2 - lifeIconImage.getWidth(),
				0, Graphics.TOP | Graphics.LEFT);
		// draw total lives remaining
		g.drawString(lives + "", screenWidth / 2, 0, Graphics.TOP
				| Graphics.LEFT);
		// draw the mute/ unmute sound sprite
		soundSprite.setFrame(soundFrame);
		soundSprite.paint(g);
		// Drawn last so the overlay covers the HUD.
		if (subState == -1) // Instruction 1
		{
			g.drawImage(instructionImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		}
	}

	// vibrate and store the max score
	private void vibrateAndSaveScore() {
		Display.getDisplay(midlet).vibrate(1000);
		if (score >= maxScore) {
			maxScore = score;
			ScoreStore.save("MAXscore", maxScore + "");
		}
	}

	// show the main menu
	public final void showMainMenu() {
		// stop bg music
		stopMusic();
		gameState = 2;
	}

	// refresh the screen
	public final void refresh() {
		this.repaint();
		this.serviceRepaints();
	}

	// function to handle key events
	protected final void keyPressed(int keyCode) {
		// check whether the resoltion is as expected
		if (this.sizeOk) {
			if (gameState == 1) {
				switch (keyCode) {
				case -5/* fire */:

					this.activateSelection();

					// After a retry, resetGame leaves -1, so the same press moves on to
					// instruction 1.
					if (subState == -1)
						subState = 2;
					if (gameState == 1 && subState != 3 && subState != 2
							&& subState != -1)
						subState = 1;
					break;

				case -2/* scroll down */:
					this.selectedMenu++;
					// Wraps from the last entry to the first. Any entry other than the game
					// pauses, and the game entry resumes.
					if (selectedMenu > lastMenuIndex)
						selectedMenu = firstMenuIndex;
					if (selectedMenu != menuIndex) {
						subState = 0; // PAUSED
						stopMusic();
					}
					if (selectedMenu == menuIndex) {
						subState = 1; // RESUME

						this.playMusic();

					}
					break;

				case -1/* scroll up */:
					this.selectedMenu--;
					// Wraps to the last entry. Unlike scrolling down, leaving the game entry here
					// does not pause.
					if (selectedMenu < firstMenuIndex) {
						System.out.println("selectedMenu=" + selectedMenu);
						selectedMenu = lastMenuIndex;

						System.out.println("selectedMenu=" + selectedMenu);
					}
					if (selectedMenu == menuIndex) {
						System.out.println("selectedMenuRRRR=" + selectedMenu);
						subState = 1; // RESUME
						this.playMusic();

					}
					break;

				case -7/* soft key 2 */:
					this.exitGame();
					break;
				case KEY_POUND:
					// stop bg music
					this.stopMusic();
					break;
				case KEY_STAR:
					// start bg music

					this.playMusic();

					break;
				case KEY_NUM4:
					// LEFT

					if (level == 1 || level == 3) {
						centerFlag = false;
						leftFlag = true;
						rightFlag = false;
					}

					break;
				case KEY_NUM6:

					if (level == 2 || level == 3) {
						// Right
						centerFlag = false;
						leftFlag = false;
						rightFlag = true;
					}

					break;

				case KEY_NUM5:

					if (subState == -1)
						subState = 2;
					if (gameState == 1 && subState != 3 && subState != 2
							&& subState != -1)
						subState = 1;
					// center
					centerFlag = true;
					leftFlag = false;
					rightFlag = false;

					break;

				// These three codes mirror KEY_NUM5, KEY_NUM4 and KEY_NUM6.
				case 103:

					if (subState == -1)
						subState = 2;
					if (gameState == 1 && subState != 3 && subState != 2
							&& subState != -1)
						subState = 1;
					// center
					centerFlag = true;
					leftFlag = false;
					rightFlag = false;
					break;

				case 102:

					if (level == 1 || level == 3) {
						centerFlag = false;
						leftFlag = true;
						rightFlag = false;
					}
					break;
				case 104:

					if (level == 2 || level == 3) {
						// Right
						centerFlag = false;
						leftFlag = false;
						rightFlag = true;
					}
					break;
				default:
					break;
				}

			} // if the screen state is in main menu
			else if (gameState == 2) {
				this.mainMenu.keyPressed(keyCode);
			} else {
				this.gameMenu.keyPressed(keyCode);
			}
			this.refresh();
		}
	}

	protected final void keyReleased(int keyCode) {
	}

	// function to chjeck active selection
	private void activateSelection() {

		// The entry after menuIndex is the bottom banner. It opens the ad only while the banner is
		// enabled.
		if (selectedMenu == (menuIndex + 1) && adEnabled[menuIndex]) {
			subState = 0; // PAUSED
			stopMusic();
			midlet.adHandler.open();
		} else if (subState == 3) // RETRY
		{
			// reset the game
			this.resetGame();
		} else {
			subState = 1; // RESUME
			if (musicOn) {
				soundFrame = 0;
				soundSprite.setFrame(soundFrame);
				this.playMusic();
			} else {
				soundFrame = 1;
				soundSprite.setFrame(soundFrame);
				this.stopMusic();

			}

		}

	}

	// function to exit the game
	private void exitGame() {
		subState = 0; // PAUSED
		stopMusic();
		midlet.exit();
	}

	protected final void pointerPressed(int x, int y) {
		if (sizeOk) {
			if (subState == -1)
				subState = 2;
			// Unlike the keys, a tap also leaves substate 4, so the next-level image stays up.
			if (gameState == 1 && subState != 3 && subState != 2
					&& subState != -1 && subState != 4)
				subState = 1;

			if (gameState == 1 && subState != 3) {
				if (subState == 1) {

					// Vertical tap bands for a 320-high screen: left covers y 1..133 (160 - 26),
					// centre 134..212 (160 + 53), right 213..284, stopping at the banner.
					if (y > 0
							&& y < screenHeight / 2 - screenHeight / 12) {
						if (level == 1 || level == 3)
						{
							// LEFT
							centerFlag = false;
							leftFlag = true;
							rightFlag = false;
						}
					} else if (screenHeight / 2 - screenHeight / 12 <= y
							&& y < screenHeight / 2 + screenHeight / 6) {
						// center
						centerFlag = true;
						leftFlag = false;
						rightFlag = false;
					} else if (y >= screenHeight / 2 + screenHeight / 6
							&& y < screenHeight - 50 + topOffset
							&& (level == 2 || level == 3))
					{
						// Right
						centerFlag = false;
						leftFlag = false;
						rightFlag = true;
					}
					// The hit box spans one frame width from the sprite's x and its full height.
					if (screenWidth - soundImage.getWidth() / 2 < x
							&& x < screenWidth && 50 - topOffset < y
							&& y < 50 - topOffset + soundImage.getHeight()) {
						// if the mute/unmue button has been pressed
						if (musicOn)
						{
							soundFrame = 0;
							this.playMusic();
							soundSprite.setFrame(soundFrame);
							musicOn = false;
						} else {
							// Frame 1 takes effect at the next drawGameScreen, which calls
							// setFrame.
							soundFrame = 1;
							musicOn = true;
							this.stopMusic();
						}

					}
					// The exit button is tested before the banner band, so a tap in the
					// bottom-right corner exits rather than opening the ad.
					if (x > screenWidth - ImageScaler.exitButton.getWidth()
							&& y > screenHeight - ImageScaler.exitButton.getHeight()) {
						subState = 0; // PAUSED
						exitGame();
					} else if (y >= screenHeight - 50 + topOffset) {
						System.out.println("Bottum ADS");
						selectedMenu = menuIndex + 1;
						activateSelection();

					} else {
						// Any other tap selects the game entry, which resumes play through
						// activateSelection.
						selectedMenu = 1;
						activateSelection();
					}
					this.refresh();
				}
			} else {
				if (gameState == 2) {
					this.mainMenu.pointerPressed(x, y);
				}
			}
		}

	}

	protected final void pointerReleased(int x, int y) {
		if (sizeOk) {
			if (gameState == 1 || gameState == 2) {
				// check to see if the exit button has been pressed
				if (x > screenWidth - ImageScaler.exitButton.getWidth()
						&& y > screenHeight - ImageScaler.exitButton.getHeight()) {
					subState = 0; // PAUSED
					midlet.exit();
					return;
				} else {
					// While running, a release does nothing beyond the exit check.
					if (subState == 1) {
						return;
					}
				}
			} else {
				gameMenu.pointerReleased(x, y);
			}
		}
	}

	protected final void pointerDragged(int x, int y) {
	}
}
