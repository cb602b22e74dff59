package cysaNex;

import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;


public final class BallGame extends GameScreen {
    /**
     * Selects the speed table used by reset and resetGame: 0, 1 and 2 give progressively faster
     * scroll and fall speeds. Any other value leaves the previous speeds in place, because both
     * switches fall through to an empty default. The slow-down bonus in handleInput also branches
     * on this value, so outside 0..2 that bonus has no effect.
     */
    public static byte difficulty = 0 ;
  
   private static boolean started = false;
    /**
     * While true, handleInput skips the whole simulation (only a pending reset still runs), and
     * paint draws the pause menu or the help scroller instead of the playfield.
     */
    public static boolean inMenu = false;
    /**
     * While true, handleInput returns without doing anything, not even a pending reset, and paint
     * lays the exit question over whatever screen it drew first.
     */
    public static boolean showExitConfirm = false;
    
    /**
     * Play button graphic, public and static unlike the other images. Its width and height also
     * fix where several other menu and game-over images are placed in paint.
     */
    public static Image playButtonImage = null;
    private Image mainMenuImage =  null;
    private Image soundOnImage = null; 
    private Image vibrationOnImage = null;
    private Image soundOffImage = null; 
    private Image vibrationOffImage = null;
    private Image helpButtonImage = null;
    private Image backButtonImage = null;
    private Image selectButtonImage = null;
    private Image exitButtonImage = null;
    private Image pauseButtonImage  = null;
    private Image helpImage = null;
    private Image titleImage = null;
    private Image playGameImage = null;
    private Image menuImage = null;
    private Image soundIconImage = null;
    private Image vibrationIconImage = null;
    private Image helpIconImage = null;
    
    /**
     * Signed horizontal control value read on each simulation step. Values from 3 upward push
     * every ball left, values of 2 and below push right, and the distance from zero picks the
     * extra speed. update shifts it by 10 per recognised key code, and it keeps its value between
     * frames.
     */
    public static int tiltX ;
    // Sound
    private InputStream soundStream;  // sound
    /**
     * Resource streams for the two players; each player is created directly from its stream in the
     * constructor.
     */
    private InputStream collisionSoundStream;  // sound
    /**
     * soundPlayer plays the platform bounce sound, and collisionPlayer plays the bonus pickup
     * sound, so the two can sound at once.
     */
    private Player soundPlayer; //  sound
    private Player collisionPlayer; // sound
	
	// Images
    private Image padImage = null;
    /**
     * Four ball images loaded from the same resource, one per ball sprite. The sprites cut each
     * image into 35-pixel-wide frames: frame 0 is drawn for a normal ball and frame 1 while that
     * ball is in ghost mode.
     */
    private Image ballImage1 = null;
    private Image ballImage2 = null;
    private Image ballImage3 = null;
    private Image ballImage4 = null;
    /**
     * backgroundImage backs both scrolling background sprites and is the full-screen backdrop of
     * the menu, game-over, name-entry and exit screens; backgroundImage2 only supplies a frame
     * size.
     */
    private Image backgroundImage = null;
    private Image backgroundImage2 = null;
    /**
     * One image per bonus kind. Each becomes a single-frame sprite and is also drawn beside its
     * description in the help scroller.
     */
    private Image tenPlusBallImage = null;
    private Image ghostBallImage = null;
    private Image tripleBallImage = null;
    private Image retardBallImage = null;
    private Image spareImage = null;
    private Image resumeImage  = null;
	
	/**
	 * Chooses between the pause menu and the scrolling help text while inMenu is true.
	 */
	public static boolean showHelp = false;
	
	// Boolean variables
    private boolean ball1Stuck = false;
    /**
     * One stuck flag per ball (ball1Stuck is just above). A flag is set when its ball touches the
     * same platform a second time before that platform is recycled, which makes the ball rise with
     * the platform instead of falling. It is cleared when the ball touches no platform in a frame,
     * when any ball picks up the ghost bonus, or by resetGame.
     */
    private boolean ball2Stuck = false;  
    private boolean ball3Stuck = false;     
    private boolean ball4Stuck = false;
    /**
     * While a bouncing flag is set, its ball is lifted by a shrinking step each frame and does not
     * fall; the lift sequence comes from the bounce timers below.
     */
    private boolean ball1Bouncing = false;
    private boolean ball2Bouncing = false;    
    private boolean ball3Bouncing = false;    
    private boolean ball4Bouncing = false;
    /**
     * Which balls are in play. resetGame leaves only ball1 active, so the constructor overwrites
     * the initial true on ball2Active. A ball becomes inactive when it passes above the top edge,
     * the triple bonus reactivates all four, and the round ends when none is active.
     */
    private boolean ball1Active = false;
    private boolean ball2Active = true;
    private boolean ball3Active = false;  
    private boolean ball4Active = false;
    /**
     * Set when platform1 is recycled, and by resetGame. The next simulation step then rolls a new
     * bonus kind and new bonus x positions and clears the flag, so one bonus is offered per pass
     * of platform1.
     */
    private boolean needsRandomPlatforms = true;
    /**
     * Set when any ball picks up the visible bonus. While it is set, the per-frame visibility
     * switch leaves the collected bonus hidden; it is cleared again when platform1 is recycled.
     */
    private boolean bonusCollected = false;
    /**
     * Round over with a score below the fifth high-score entry, so paint shows the game-over
     * screen. When the last ball is lost, handleInput sets either this flag or highScoreReached,
     * never both.
     */
    public static boolean gameOver = false;
    /**
     * Request flag consumed at the start of handleInput, which then calls resetGame and zeroes the
     * score.
     */
    public static boolean needsReset = false;
	/**
	 * When set, paint draws nothing and only calls the application exit.
	 */
	public static boolean exiting = false;
    /**
     * Ghost flags, one per ball. A ghost ball skips all platform collision, so it falls straight
     * through platforms, and it shows sprite frame 1. A flag clears when the shared blinkTimer
     * runs out.
     */
    private boolean ball1GhostMode = false;
    private boolean ball2GhostMode = false;
    private boolean ball3GhostMode = false;
    private boolean ball4GhostMode = false;
    /**
     * Set by the triple bonus and cleared only by resetGame. While it is set, each recycled
     * platform scores one point per active ball instead of a single point.
     */
    private boolean multiBallActive = false;
    /**
     * Slow-down bonus in effect: handleInput overrides the scroll and fall speeds with slower
     * values until blinkTimer runs out, then restores the difficulty's normal values.
     */
    private boolean retardActive = false;
    
    // Integer variables						   
    private int blinkTimer = 100;
    /**
     * blinkTimer, declared just above, is one countdown shared by every ghost ball and by the
     * slow-down bonus. Each running effect decrements it once per frame, so two effects running
     * together end sooner. randomFrame is rolled fresh in 0..9 on each simulation step; it becomes
     * the frame of recycled platforms and a small vertical offset for the help text.
     */
    private int randomFrame = 0;
    /**
     * Top of the first block in the help scroller. paint moves it up one pixel per frame and wraps
     * it from below -550 back to 640.
     */
    private int helpTextY = 120;
    /**
     * Top of the bonus-description block. It starts 400 pixels lower, so it scrolls in after the
     * first block.
     */
    private int bonusHelpTextY = 520 ;
    /**
     * Current round score: one point per recycled platform (one per active ball in multi-ball),
     * plus 10 for each 10+ bonus collected.
     */
    private int score = 0;
    /**
     * Bounce countdowns. The initial 15 never matters: on its first frame a ball that is not
     * bouncing decrements its timer and then resets it to 9, so every bounce starts from 9.
     */
    private int ball1BounceTimer = 15;
    private int ball2BounceTimer = 15;
    private int ball3BounceTimer = 15;
    private int ball4BounceTimer = 15;

    /**
     * Contacts of ball1 with each platform since that platform was last recycled. A value of 1
     * starts a bounce and anything higher marks the ball stuck; the ball2, ball3 and ball4 groups
     * below work the same way.
     */
    private int ball1HitsPlatform1 = 0;
    private int ball1HitsPlatform2 = 0;
    private int ball1HitsPlatform3 = 0;   
    private int ball1HitsPlatform4 = 0;
    private int ball1HitsPlatform5 = 0;
    private int ball1HitsPlatform6 = 0;
    private int ball1HitsPlatform7 = 0;
    private int ball1HitsPlatform8 = 0;
    private int ball1HitsPlatform9 = 0;
    private int ball1HitsPlatform10 = 0;

    private int ball2HitsPlatform1 = 0;
    private int ball2HitsPlatform2 = 0;
    private int ball2HitsPlatform3 = 0;   
    private int ball2HitsPlatform4 = 0;
    private int ball2HitsPlatform5 = 0;
    private int ball2HitsPlatform6 = 0;
    private int ball2HitsPlatform7 = 0;
    private int ball2HitsPlatform8 = 0;
    private int ball2HitsPlatform9 = 0;
    private int ball2HitsPlatform10 = 0;

    private int ball3HitsPlatform1 = 0;
    private int ball3HitsPlatform2 = 0;
    private int ball3HitsPlatform3 = 0;   
    private int ball3HitsPlatform4 = 0;
    private int ball3HitsPlatform5 = 0;
    private int ball3HitsPlatform6 = 0;
    private int ball3HitsPlatform7 = 0;
    private int ball3HitsPlatform8 = 0;
    private int ball3HitsPlatform9 = 0;
    private int ball3HitsPlatform10 = 0;

    private int ball4HitsPlatform1 = 0;
    private int ball4HitsPlatform2 = 0;
    private int ball4HitsPlatform3 = 0;   
    private int ball4HitsPlatform4 = 0;
    private int ball4HitsPlatform5 = 0;
    private int ball4HitsPlatform6 = 0;
    private int ball4HitsPlatform7 = 0;
    private int ball4HitsPlatform8 = 0;
    private int ball4HitsPlatform9 = 0;
    private int ball4HitsPlatform10 = 0;
	
	// sprites
    private Sprite ball1Sprite;
    /**
     * Ball sprites (ball1Sprite is above), each cut from its own ball image into 35-pixel-wide
     * frames.
     */
    private Sprite ball2Sprite;  
    private Sprite ball3Sprite;  
    private Sprite ball4Sprite;
    /**
     * Two copies of the background, stacked 640 pixels apart and scrolled together. Each copy
     * jumps back to y 640 once it has left the top of the screen.
     */
    private Sprite background1Sprite;
    private Sprite background2Sprite;
    /**
     * Bonus sprites. On each simulation step they are placed 40 pixels above platform1, and only
     * the one matching bonusType is made visible.
     */
    private Sprite tenPlusBallSprite;
    private Sprite ghostBallSprite;
    private Sprite tripleBallSprite;
    private Sprite retardBallSprite;

    /**
     * Ten platforms cut from the pad image in 370-pixel-wide frames; the current frame picks which
     * cell of the image is drawn. Collisions are pixel-level, so only opaque pixels of that cell
     * stop a ball.
     */
    private Sprite platform1Sprite;
    private Sprite platform2Sprite;
    private Sprite platform3Sprite;
    private Sprite platform4Sprite;
    private Sprite platform5Sprite;
    private Sprite platform6Sprite;
    private Sprite platform7Sprite;
    private Sprite platform8Sprite;
    private Sprite platform9Sprite;
    private Sprite platform10Sprite;


	// Speed variables
    private int ball1HorizontalSpeed = 0;
    /**
     * Per-ball speeds in pixels per frame (ball1HorizontalSpeed is above). The horizontal value is
     * the base of each tilt step, and the vertical value is both the fall speed and the rise speed
     * of a stuck ball. Every table in reset and resetGame, and every slow-down value, keeps the
     * vertical speed equal to minus scrollSpeed, so a stuck ball moves up exactly with its
     * platform.
     */
    private int ball1VerticalSpeed = 0;
    private int ball2HorizontalSpeed = 0;
    private int ball2VerticalSpeed = 0;
    private int ball3HorizontalSpeed = 0;
    private int ball3VerticalSpeed = 0;
    private int ball4HorizontalSpeed = 0;
    private int ball4VerticalSpeed = 0;
	// Position variables
    private int platformSpare = 0;
    /**
     * Initial platform heights, 150 pixels apart from 600 to 1950. Recycling keeps the same
     * 150-pixel spacing, and every platform in this class is placed at x 0.
     */
    private int platform1StartY = 600;
    private int platform1StartX = 0;
    private int platform2StartY = 750;
    private int platform2StartX = 0;
    private int platform3StartY = 900;
    private int platform3StartX = 0;
    private int platform4StartY = 1050;
    private int platform4StartX = 0;
    private int platform5StartY = 1200;
    private int platform5StartX = 0;
    private int platform6StartY = 1350;
    private int platform6StartX = 0;
    private int platform7StartY = 1500;
    private int platform7StartX = 0;
    private int platform8StartY = 1650;
    private int platform8StartX = 0;
    private int platform9StartY = 1800;
    private int platform9StartX = 0;
    private int platform10StartY = 1950;
	
	/**
	 * Spawn point shared by every ball. A ball that leaves the top edge is parked back here while
	 * inactive.
	 */
	private int ball1StartX = 180;
    private int ball1StartY = 10;
    private int ball2StartX = 180;
    private int ball2StartY = 10;
    private int ball3StartX = 180;
    private int ball3StartY = 10;
    private int ball4StartX = 180;
    private int ball4StartY = 10;
    /**
     * Bonus coordinates. The x values are re-rolled in 0..299 each time platform1 is recycled. The
     * y values only last until the first simulation step, which places every bonus 40 pixels above
     * platform1; resetGame sets them to 1000.
     */
    private int tenPlusBallX = 0;
    private int tenPlusBallY = 540;
    private int ghostBallX = 0;
    private int ghostBallY = 700;
    private int tripleBallX = 0;
    private int tripleBallY = 700;
    private int retardBallX = 0;
    private int retardBallY = 700;
    /**
     * Bonus kind offered on the current pass, rolled in 0..3: 0 adds ten points, 1 makes a ghost,
     * 2 triples the balls, 3 slows the game.
     */
    private int bonusType = 0;
	
	// other variables
    private int scrollSpeed = 0;
    
  

	// keyboard image
    private Image keyboardImage = null; 
	
    /**
     * Name entry used on the high-score screen. It is created once in the constructor and dropped
     * by releaseResources.
     */
    private NameEntryScreen nameEntry = null;
	
    /**
     * Seconds left before the next backlight flash; handleInput counts it down from 60.
     */
    private int backlightTimer = 60 ;
    /**
     * Milliseconds accumulated toward the next one-second tick of backlightTimer.
     */
    private int backlightTickMs = 0 ;

    /**
     * Round over with a score that qualifies for the table (at least the fifth entry), so paint
     * shows the name-entry screen instead of game over.
     */
    public static boolean highScoreReached = false ;
       
    /**
     * Loads every image and both sounds, builds the sprites, then calls resetGame to put them into
     * the starting layout. All loading sits in one try block, so the first failing resource skips
     * every later load and sprite creation, and the exception is only printed.
     */
    BallGame() {

        try {
            // Images load from the root of the application's resources; a missing file throws an
            // IOException, which lands in the catch below.
            keyboardImage = Image.createImage("/keyboard_png.png"); 
			
            playButtonImage =  Image.createImage("/innerMenu_play.png");
            mainMenuImage = Image.createImage("/mainMenu.png");
            soundOnImage = Image.createImage("/innerMenu_soun_on.png");
            vibrationOnImage = Image.createImage("/innerMenu_vibr_on.png");
            soundOffImage = Image.createImage("/innerMenu_soun_off.png");
            vibrationOffImage = Image.createImage("/innerMenu_vib_off.png");
            helpButtonImage = Image.createImage("/innerMenu_help.png");
            backButtonImage = Image.createImage("/back-button.png");
            exitButtonImage = Image.createImage("/exit-button.png");
            pauseButtonImage = Image.createImage("/pause-button.png");
            helpImage = Image.createImage("/help.png");
            titleImage =  Image.createImage("/tt_Strip.png");
            selectButtonImage =  Image.createImage("/select-button.png");
            playGameImage = Image.createImage("/play_game.png");
            resumeImage = Image.createImage("/resume.png");
            menuImage = Image.createImage("/menu.png");
            soundIconImage = Image.createImage("/sound.png");
            vibrationIconImage = Image.createImage("/vibration.png");
            helpIconImage = Image.createImage("/help.png");
            ballImage1 = Image.createImage("/ball.png");
		   
            ballImage2 = Image.createImage("/ball.png"); 
            ballImage3 = Image.createImage("/ball.png"); 
            ballImage4 = Image.createImage("/ball.png"); 
			
            // The pad image holds the platform frames that the platform sprites index with
            // setFrame.
            padImage = Image.createImage("/pad2.png");
            tenPlusBallImage = Image.createImage("/gud0.png");
            ghostBallImage = Image.createImage("/gud1.png");
            tripleBallImage = Image.createImage("/gud2.png");
            retardBallImage = Image.createImage("/gud3.png");
            backgroundImage = Image.createImage("/tt_menu_bg_img.png");
            backgroundImage2 = Image.createImage("/tt_menu_bg_img.png");

            // The wav resource stream is handed straight to Manager. createPlayer throws
            // IOException or MediaException if the data cannot be handled, and both land in the
            // catch below.
            soundStream = getClass().getResourceAsStream("/Sound.wav");
            soundPlayer = Manager.createPlayer(soundStream, "audio/x-wav");
            
            collisionSoundStream = getClass().getResourceAsStream("/coll.wav");
            collisionPlayer = Manager.createPlayer(collisionSoundStream, "audio/x-wav");

        //game objects initializations & initial sprite positioning
       

        ball1Sprite = new Sprite(ballImage1, 35, ballImage1.getHeight()); 
        // Ball sprites use a 35-pixel frame width and the full image height, giving frame 0 for
        // normal display and frame 1 for ghost display.
        ball1Sprite.setPosition(ball1StartX, ball1StartY);  
        ball2Sprite = new Sprite(ballImage2, 35, ballImage2.getHeight()); 
        ball2Sprite.setPosition(ball2StartX, ball2StartY); 
        ball3Sprite = new Sprite(ballImage3, 35, ballImage3.getHeight()); 
        ball3Sprite.setPosition(ball3StartX, ball3StartY);  
        ball4Sprite = new Sprite(ballImage4, 35, ballImage4.getHeight()); 
        ball4Sprite.setPosition(ball4StartX, ball4StartY); 

        // Each bonus sprite is one frame covering its whole image.
        tenPlusBallSprite = new Sprite(tenPlusBallImage, tenPlusBallImage.getWidth(), tenPlusBallImage.getHeight());
        tenPlusBallSprite.setPosition(tenPlusBallX, tenPlusBallY);
        ghostBallSprite = new Sprite(ghostBallImage, ghostBallImage.getWidth(), ghostBallImage.getHeight());
        ghostBallSprite.setPosition(ghostBallX, ghostBallY);
        tripleBallSprite = new Sprite(tripleBallImage, tripleBallImage.getWidth(), tripleBallImage.getHeight());
        tripleBallSprite.setPosition(tripleBallX, tripleBallY);
        retardBallSprite = new Sprite(retardBallImage, retardBallImage.getWidth(), retardBallImage.getHeight());
        retardBallSprite.setPosition(retardBallX, retardBallY);

        // Both background sprites draw backgroundImage; backgroundImage2 is only measured for the
        // frame size.
        background1Sprite = new Sprite(backgroundImage, backgroundImage.getWidth(), backgroundImage.getHeight());
        background2Sprite = new Sprite(backgroundImage, backgroundImage2.getWidth(), backgroundImage2.getHeight());

        // Every platform sprite cuts the shared pad image into 370-pixel-wide frames, so the frame
        // numbers used below address cells of that one image.
        platform1Sprite = new Sprite(padImage, 370, padImage.getHeight());
        platform2Sprite = new Sprite(padImage, 370, padImage.getHeight());
        platform3Sprite = new Sprite(padImage, 370, padImage.getHeight());
        platform4Sprite = new Sprite(padImage, 370, padImage.getHeight());
        platform5Sprite = new Sprite(padImage, 370, padImage.getHeight());
        platform6Sprite = new Sprite(padImage, 370, padImage.getHeight());
        platform7Sprite = new Sprite(padImage, 370, padImage.getHeight());
        platform8Sprite = new Sprite(padImage, 370, padImage.getHeight());
        platform9Sprite = new Sprite(padImage, 370, padImage.getHeight());
        platform10Sprite = new Sprite(padImage, 370, padImage.getHeight());
        

    // The backgrounds start stacked, one at the top and one 640 pixels below, which is also the
    // height at which handleInput brings each copy back in.
    background1Sprite.setPosition(0, 0);
    background2Sprite.setPosition(0, 640);

    // Fixed starting frames: the ten platforms get ten distinct frames from 0 to 9. resetGame
    // repeats this same list.
    platform1Sprite.setFrame(7); 
        platform2Sprite.setFrame(2); 
    platform3Sprite.setFrame(0); 
    platform4Sprite.setFrame(8);
    platform5Sprite.setFrame(4); 
    platform6Sprite.setFrame(1); 
    platform7Sprite.setFrame(9); 
    platform8Sprite.setFrame(6); 
    platform9Sprite.setFrame(5); 
    platform10Sprite.setFrame(3); 


        // Platforms start at x 0 at their StartY heights, 600 to 1950 in steps of 150.
        platform1Sprite.setPosition(0, platform1StartY);
        platform2Sprite.setPosition(0, platform2StartY);
        platform3Sprite.setPosition(0, platform3StartY);
        platform4Sprite.setPosition(0, platform4StartY);
        platform5Sprite.setPosition(0, platform5StartY);
        platform6Sprite.setPosition(0, platform6StartY);
        platform7Sprite.setPosition(0, platform7StartY);
        platform8Sprite.setPosition(0, platform8StartY);
        platform9Sprite.setPosition(0, platform9StartY);
        platform10Sprite.setPosition(0, platform10StartY);

        } catch (Exception t) {
            // Any load or player failure ends up here and is only printed; fields after the
            // failing one stay null.
            System.out.println("Loading PNG image problem "+t);        
        }

    // resetGame sets flags, speeds and sprite positions, so it has to run after the sprites above
    // exist.
    resetGame();
    // The name entry is created after the reset and lives until releaseResources drops it.
    nameEntry = new NameEntryScreen();

    // Seeds the inherited currentTime field with the current clock.
    currentTime = System.currentTimeMillis();
    }
    /**
     * Reloads only the speed table for the current difficulty and leaves positions, flags and
     * score alone, then asks for a garbage collection. The values match resetGame. For difficulty
     * 1, for example, the screen scrolls 8 pixels up per frame, balls fall 8, and the horizontal
     * base speeds of the four balls are 6, 4, 8 and 7.
     */
    public final void reset() {
		switch (difficulty) {
                    case 0:
                        scrollSpeed = -7;
 			ball1HorizontalSpeed = 4;
			ball1VerticalSpeed = 7;
			ball2HorizontalSpeed = 2;
			ball2VerticalSpeed = 7;
			ball3HorizontalSpeed = 3;
			ball3VerticalSpeed = 7;
			ball4HorizontalSpeed = 6;
			ball4VerticalSpeed = 7;
			break;
                    case 1:
			scrollSpeed = -8;
 			ball1HorizontalSpeed = 6;
			ball1VerticalSpeed = 8;
			ball2HorizontalSpeed = 4;
			ball2VerticalSpeed = 8;
			ball3HorizontalSpeed = 8;
			ball3VerticalSpeed = 8;
			ball4HorizontalSpeed = 7;
			ball4VerticalSpeed = 8;
			break;
                    case 2:
			scrollSpeed = -9;
 			ball1HorizontalSpeed = 5;
			ball1VerticalSpeed = 9;
			ball2HorizontalSpeed = 4;
			ball2VerticalSpeed = 9;
			ball3HorizontalSpeed = 6;
			ball3VerticalSpeed = 9;
			ball4HorizontalSpeed = 7;
			ball4VerticalSpeed = 9;
			break;
            default : break;        
		  }
		  
		   // System.gc is only a hint to the VM and may do nothing.
		   System.gc();
	   	   
	}
	/**
	 * Runs one simulation step, in this order: pending reset, backlight timing, ghost and
	 * slow-down timers, background and platform scroll with recycling and scoring, bonus roll and
	 * placement, end-of-round check, loss of balls above the top, then for each ball its bounce,
	 * platform contact, bonus pickup and fall, and finally tilt-driven sideways movement.
	 * Everything after the backlight code stops once gameOver or highScoreReached is set. The
	 * whole step is skipped while showExitConfirm is set, and all but the reset while inMenu is
	 * set.
	 */
	public final void handleInput() {
  if (!showExitConfirm) {
	    // A requested reset is handled even while paused in the menu, but not while the exit
	    // question is showing.
	    if (needsReset) {
        resetGame();
        needsReset = false;
        score = 0;
      }
	  
	  if(!inMenu){
	 
        // backlightTimer ticks once per second from 60. When it reaches 0 the backlight flashes
        // for 10 ms and the count restarts at 60. At 60, flashBacklight(0) is called on every
        // frame until the first second has passed; the restart happens before that check, so the
        // check also runs in the same frame as the flash.
        if (backlightTimer == 0){ TTDown.mydisplay.flashBacklight(10);backlightTimer = 60;}
        if (backlightTimer == 60){ TTDown.mydisplay.flashBacklight(0);}// turn off backlight
      
        // deltaTime is the inherited elapsed time. The part above 1000 is dropped on each tick, so
        // ticks come at least one second apart: with 300 ms frames the count reaches 1200 and then
        // restarts from 0.
        backlightTickMs += deltaTime;
        if (backlightTickMs > 1000) {
            backlightTimer--;
            backlightTickMs = 0 ;
        }
            
            // The remaining simulation runs only while a round is in progress.
            if(!gameOver && !highScoreReached) { 
                // Ghost display: a normal ball shows frame 0, and a ghost ball shows frame 1 and
                // spends one tick of the shared blinkTimer. With blinkTimer at 100, a lone ghost
                // ball stays a ghost for 100 frames.
                if (ball1Active) {
                    if(!ball1GhostMode) {
                        ball1Sprite.setFrame(0);
                    } else {
                        blinkTimer--;
                        if (blinkTimer <= 0) {
                            ball1GhostMode = false;
                            blinkTimer = 100;
                        }
                        ball1Sprite.setFrame(1);
                    }
                }
                if (ball2Active) {
                    if(!ball2GhostMode) {
                        ball2Sprite.setFrame(0);
                    } else {
                        blinkTimer--;
                        if (blinkTimer <= 0) {
                            ball2GhostMode = false;
                            blinkTimer = 100;
                        }
                        ball2Sprite.setFrame(1);
                    }
                }
                if (ball3Active) {
                    if(!ball3GhostMode) {
                        ball3Sprite.setFrame(0);
                    } else {
                        blinkTimer--;
                        if (blinkTimer <= 0) {
                            ball3GhostMode = false;
                            blinkTimer = 100;
                        }
                        ball3Sprite.setFrame(1);
                    }
                }
                if (ball4Active) {
                    if(!ball4GhostMode) {
                        ball4Sprite.setFrame(0);
                    } else {
                        blinkTimer--;
                        if (blinkTimer <= 0) {
                            ball4GhostMode = false;
                            blinkTimer = 100;
                        }
                        ball4Sprite.setFrame(1);
                    }
                }
                // Slow-down bonus. Each frame it forces the reduced scroll and fall speeds for the
                // current difficulty (4, 5 or 6 pixels) and spends one tick of blinkTimer. At 0 it
                // restores the normal values (7, 8 or 9); horizontal speeds are never touched.
                if (retardActive) {
                    
					 // The reduced scroll and fall speeds stay equal in size, so a stuck ball
					 // still rides its platform while the game is slowed.
					 if (difficulty == 0) {
						scrollSpeed = -4;
						ball1VerticalSpeed = 4;
						ball2VerticalSpeed = 4;
						ball3VerticalSpeed = 4;
						ball4VerticalSpeed = 4;
						blinkTimer--;
						if (blinkTimer <= 0) {
							retardActive = false;
							// blinkTimer restarts at 200 rather than 100 here, so the next ghost
							// or slow-down after this one lasts 200 frames.
							blinkTimer = 200;
							scrollSpeed = -7;
							ball1VerticalSpeed = 7;
							ball2VerticalSpeed = 7;
							ball3VerticalSpeed = 7;
							ball4VerticalSpeed = 7;
						}
					}
					
                    else if (difficulty == 1) {
						scrollSpeed = -5;
						ball1VerticalSpeed = 5;
						ball2VerticalSpeed = 5;
						ball3VerticalSpeed = 5;
						ball4VerticalSpeed = 5;
						blinkTimer--;
						if (blinkTimer <= 0) {
							retardActive = false;
							blinkTimer = 200;
							scrollSpeed = -8;
							ball1VerticalSpeed = 8;
							ball2VerticalSpeed = 8;
							ball3VerticalSpeed = 8;
							ball4VerticalSpeed = 8;
						}
					}
					 else if (difficulty == 2) {
                                                scrollSpeed = -6;
						ball1VerticalSpeed = 6;
						ball2VerticalSpeed = 6;
						ball3VerticalSpeed = 6;
						ball4VerticalSpeed = 6;
						blinkTimer--;
						if (blinkTimer <= 0) {
							retardActive = false;
							blinkTimer = 200;
							scrollSpeed = -9;
							ball1VerticalSpeed = 9;
							ball2VerticalSpeed = 9;
							ball3VerticalSpeed = 9;
							ball4VerticalSpeed = 9;
						}
					}
                }
                // Background "animation"
                randomFrame = Math.abs(GameState.random.nextInt() % 10);

                // randomFrame was rolled just above. Both background copies scroll up by
                // scrollSpeed, which is negative, and a copy moves back to y 640 once its y plus
                // the screen height is below 0. With a 640 screen height and scrollSpeed -7, a
                // copy starting at y 0 reaches -644 after 92 frames and jumps to 640.
                background1Sprite.move(0, scrollSpeed);
                background2Sprite.move(0, scrollSpeed);
                if (background1Sprite.getY() + GameState.screenHeight < 0) {
                    background1Sprite.setPosition(0, 640);
                }
                if (background2Sprite.getY() + GameState.screenHeight < 0) {
                    background2Sprite.setPosition(0, 640);
                }

                // Checking whether platforms scrolled off the screen
                if (platform1Sprite.getY() < 0) {
                    // Recycling, checked before this frame's move. A platform whose top has gone
                    // above y 0 moves to 150 pixels below the platform before it in the ring
                    // (platform1 follows platform10), takes the frame rolled this step, and has
                    // all four balls' contact counts for it cleared. Only platform1's recycle
                    // requests a new bonus and lets a bonus show again. For example, with
                    // platform10 at y 1347, a recycled platform1 goes to 1497.
                    needsRandomPlatforms = true;
                    bonusCollected = false;
                    ball1HitsPlatform1 = 0;
                    ball2HitsPlatform1 = 0;
                    ball3HitsPlatform1 = 0;
                    ball4HitsPlatform1 = 0;
                    platform1Sprite.setFrame(randomFrame);
                    platform1Sprite.setPosition(0, platform10Sprite.getY()+150);
                                          // Scoring on recycle: with multi-ball on, one point per
                                          // ball still active, so four live balls earn 4 per
                                          // platform; otherwise one point.
                                          if(multiBallActive) {
                                            if (ball1Active) 
                                            {score++;} 
                                            if (ball2Active) 
                                            {score++;} 
                                            if (ball3Active) 
                                            {score++;} 
                                            if (ball4Active)
                                            {score++;}
                                          } else {
                                            score++;
                                          }
                }
                // Platforms 2 to 10 repeat the same steps, each placed below its predecessor. The
                // checks run in order, so a platform recycled this frame uses the new position of
                // one recycled just before it.
                if (platform2Sprite.getY() < 0) {
                    ball1HitsPlatform2 = 0;
                    ball2HitsPlatform2 = 0;
                    ball3HitsPlatform2 = 0;
                    ball4HitsPlatform2 = 0;
                    platform2Sprite.setFrame(randomFrame);
                    platform2Sprite.setPosition(0, platform1Sprite.getY()+150);
                                            if(multiBallActive) {
                                            if (ball1Active) 
                                            {score++;} 
                                            if (ball2Active) 
                                            {score++;} 
                                            if (ball3Active) 
                                            {score++;} 
                                            if (ball4Active)
                                            {score++;}
                                          } else {
                                            score++;
                                          }
                }
                if (platform3Sprite.getY() < 0) {
                    ball1HitsPlatform3 = 0;
                    ball2HitsPlatform3 = 0;
                    ball3HitsPlatform3 = 0;
                    ball4HitsPlatform3 = 0;
                    platform3Sprite.setFrame(randomFrame);
                    platform3Sprite.setPosition(0, platform2Sprite.getY()+150);
                                            if(multiBallActive) {
                                            if (ball1Active) 
                                            {score++;} 
                                            if (ball2Active) 
                                            {score++;} 
                                            if (ball3Active) 
                                            {score++;} 
                                            if (ball4Active)
                                            {score++;}
                                          } else {
                                            score++;
                                          }
                }
                if (platform4Sprite.getY() < 0) {
                    ball1HitsPlatform4 = 0;
                    ball2HitsPlatform4 = 0;
                    ball3HitsPlatform4 = 0;
                    ball4HitsPlatform4 = 0;
                    platform4Sprite.setFrame(randomFrame);
                    platform4Sprite.setPosition(0, platform3Sprite.getY()+150);
                                            if(multiBallActive) {
                                            if (ball1Active) 
                                            {score++;} 
                                            if (ball2Active) 
                                            {score++;} 
                                            if (ball3Active) 
                                            {score++;} 
                                            if (ball4Active)
                                            {score++;}
                                          } else {
                                            score++;
                                          }
                }
                if (platform5Sprite.getY() < 0) {
                    ball1HitsPlatform5 = 0;
                    ball2HitsPlatform5 = 0;
                    ball3HitsPlatform5 = 0;
                    ball4HitsPlatform5 = 0;
                    platform5Sprite.setFrame(randomFrame);
                    platform5Sprite.setPosition(0, platform4Sprite.getY()+150);
                                            if(multiBallActive) {
                                            if (ball1Active) 
                                            {score++;} 
                                            if (ball2Active) 
                                            {score++;} 
                                            if (ball3Active) 
                                            {score++;} 
                                            if (ball4Active)
                                            {score++;}
                                          } else {
                                            score++;
                                          }
                }
                if (platform6Sprite.getY() < 0) {
                    ball1HitsPlatform6 = 0;
                    ball2HitsPlatform6 = 0;
                    ball3HitsPlatform6 = 0;
                    ball4HitsPlatform6 = 0;
                    platform6Sprite.setFrame(randomFrame);
                    platform6Sprite.setPosition(0, platform5Sprite.getY()+150);
                                            if(multiBallActive) {
                                            if (ball1Active) 
                                            {score++;} 
                                            if (ball2Active) 
                                            {score++;} 
                                            if (ball3Active) 
                                            {score++;} 
                                            if (ball4Active)
                                            {score++;}
                                          } else {
                                            score++;
                                          }
                }
                if (platform7Sprite.getY() < 0) {
                    ball1HitsPlatform7 = 0;
                    ball2HitsPlatform7 = 0;
                    ball3HitsPlatform7 = 0;
                    ball4HitsPlatform7 = 0;
                    platform7Sprite.setFrame(randomFrame);
                    platform7Sprite.setPosition(0, platform6Sprite.getY()+150);
                                            if(multiBallActive) {
                                            if (ball1Active) 
                                            {score++;} 
                                            if (ball2Active) 
                                            {score++;} 
                                            if (ball3Active) 
                                            {score++;} 
                                            if (ball4Active)
                                            {score++;}
                                          } else {
                                            score++;
                                          }
                }
                if (platform8Sprite.getY() < 0) {
                    ball1HitsPlatform8 = 0;
                    ball2HitsPlatform8 = 0;
                    ball3HitsPlatform8 = 0;
                    ball4HitsPlatform8 = 0;
                    platform8Sprite.setFrame(randomFrame);
                    platform8Sprite.setPosition(0, platform7Sprite.getY()+150);
                                            if(multiBallActive) {
                                            if (ball1Active) 
                                            {score++;} 
                                            if (ball2Active) 
                                            {score++;} 
                                            if (ball3Active) 
                                            {score++;} 
                                            if (ball4Active)
                                            {score++;}
                                          } else {
                                            score++;
                                          }
                }
                if (platform9Sprite.getY() < 0) {
                    ball1HitsPlatform9 = 0;
                    ball2HitsPlatform9 = 0;
                    ball3HitsPlatform9 = 0;
                    ball4HitsPlatform9 = 0;
                    platform9Sprite.setFrame(randomFrame);
                    platform9Sprite.setPosition(0, platform8Sprite.getY()+150);
                                            if(multiBallActive) {
                                            if (ball1Active) 
                                            {score++;} 
                                            if (ball2Active) 
                                            {score++;} 
                                            if (ball3Active) 
                                            {score++;} 
                                            if (ball4Active)
                                            {score++;}
                                          } else {
                                            score++;
                                          }
                }
                if (platform10Sprite.getY() < 0) {
                    ball1HitsPlatform10 = 0;
                    ball2HitsPlatform10 = 0;
                    ball3HitsPlatform10 = 0;
                    ball4HitsPlatform10 = 0;
                    platform10Sprite.setFrame(randomFrame);
                    platform10Sprite.setPosition(0, platform9Sprite.getY()+150);
                                            if(multiBallActive) {
                                            if (ball1Active) 
                                            {score++;} 
                                            if (ball2Active) 
                                            {score++;} 
                                            if (ball3Active) 
                                            {score++;} 
                                            if (ball4Active)
                                            {score++;}
                                          } else {
                                            score++;
                                          }
                }

                // All platforms scroll by the same amount, so their 150-pixel spacing is kept.
                platform1Sprite.move(0, scrollSpeed);
                platform2Sprite.move(0, scrollSpeed);
                platform3Sprite.move(0, scrollSpeed);
                platform4Sprite.move(0, scrollSpeed);
                platform5Sprite.move(0, scrollSpeed);
                platform6Sprite.move(0, scrollSpeed);
                platform7Sprite.move(0, scrollSpeed);
                platform8Sprite.move(0, scrollSpeed);
                platform9Sprite.move(0, scrollSpeed);
                platform10Sprite.move(0, scrollSpeed);
                
                
                // Rolled once per platform1 pass: the bonus kind in 0..3 and a separate x in
                // 0..299 for every bonus sprite, although only one bonus is shown.
                if (needsRandomPlatforms) {
                    bonusType = Math.abs(GameState.random.nextInt()) % 4;
                    needsRandomPlatforms = false;
                    tenPlusBallX = Math.abs(GameState.random.nextInt()) % 300                                        ;
                    ghostBallX = Math.abs(GameState.random.nextInt()) % 300;
                    tripleBallX = Math.abs(GameState.random.nextInt()) % 300;
                    retardBallX = Math.abs(GameState.random.nextInt()) % 300;
                }
                // Every bonus sprite follows platform1, 40 pixels above its top, whether it is
                // visible or not.
                tenPlusBallSprite.setPosition(tenPlusBallX, platform1Sprite.getY() - 40);
                ghostBallSprite.setPosition(ghostBallX, platform1Sprite.getY() - 40);
                tripleBallSprite.setPosition(tripleBallX, platform1Sprite.getY() - 40);
                retardBallSprite.setPosition(retardBallX, platform1Sprite.getY() - 40);
                // Only the rolled kind is shown. Once a bonus is collected, the switch stops
                // touching visibility, so the collected sprite stays hidden for the rest of the
                // pass. A hidden MIDP Sprite never reports a collision, so the bonus cannot be
                // collected twice.
                if (bonusType == 0) {
                    if (!bonusCollected) {
                        tenPlusBallSprite.setVisible(true);
                        ghostBallSprite.setVisible(false);
                        tripleBallSprite.setVisible(false);
                        retardBallSprite.setVisible(false);
                    }
                }
                else if (bonusType == 1) {
                    if (!bonusCollected) {
                        tenPlusBallSprite.setVisible(false);
                        ghostBallSprite.setVisible(true);
                        tripleBallSprite.setVisible(false);
                        retardBallSprite.setVisible(false);
                    }
                }
                else if (bonusType == 2) {
                    if (!bonusCollected) {
                        tenPlusBallSprite.setVisible(false);
                        ghostBallSprite.setVisible(false);
                        tripleBallSprite.setVisible(true);
                        retardBallSprite.setVisible(false);
                    }
                }
                else if (bonusType == 3) {
                    if (!bonusCollected) {
                        tenPlusBallSprite.setVisible(false);
                        ghostBallSprite.setVisible(false);
                        tripleBallSprite.setVisible(false);
                        retardBallSprite.setVisible(true);
                    }
                }
                // Game over checks
                if (!ball1Active && !ball2Active && !ball3Active && !ball4Active )
                {
                            // The end-of-round check runs before this frame's off-screen checks,
                            // so it fires on the frame after the last ball is lost. The score is
                            // published to GameState, the touch coordinates are cleared to -1, and
                            // the score is compared with the fifth table entry: equal or higher
                            // leads to name entry, lower to game over. If that entry is 20, a
                            // score of 20 qualifies and 19 does not.
                            GameState.lastScore = score ;
                            GameState.touchX = GameState.touchY = -1;
                            if(GameState.lastScore >= GameState.highScores.scores[4] )
                            highScoreReached = true;
                            else 
                            gameOver = true; 
                  
                }
                // A ball whose top has gone above y 0 is lost: it is hidden, parked at the spawn
                // point and made inactive. Its stuck, bouncing and ghost flags are left as they
                // are.
                if (ball1Sprite.getY() < 0) {
                    ball1Sprite.setVisible(false);
                    ball1Sprite.setPosition(ball1StartX, ball1StartY);
                    ball1Active = false;
                }
                if (ball2Sprite.getY() < 0) {
                    ball2Sprite.setVisible(false);
                    ball2Sprite.setPosition(ball2StartX, ball2StartY);
                    ball2Active = false;
                }
                if (ball3Sprite.getY() < 0) {
                    ball3Sprite.setVisible(false);
                    ball3Sprite.setPosition(ball3StartX, ball3StartY);
                    ball3Active = false;
                }
                if (ball4Sprite.getY() < 0) {
                    ball4Sprite.setVisible(false);
                    ball4Sprite.setPosition(ball4StartX, ball4StartY);
                    ball4Active = false;
                }
                // Ball1's step is written inline here; ball2 to ball4 do the same through
                // updateBallN and checkBallNPowerups. The order matters: bounce lift, then
                // platform contact, then bonus pickup, then falling or riding.
                if (ball1Active) {
                    ball1Sprite.setVisible(true);
                    if (!ball1GhostMode) {
                        // Bounce lift. The timer always drops first. While bouncing, the ball is
                        // lifted 12, 12, 6, 6, 3, 3, 1 and 1 pixels at timer values 8 down to 1,
                        // 44 pixels in all; at 0 the bounce ends and the timer returns to 9. A
                        // ball that is not bouncing lands in the else branch and simply resets its
                        // timer to 9 every frame.
                        ball1BounceTimer--;
                        if (ball1Bouncing & ball1BounceTimer > 6) {
                            ball1Sprite.move(0, -12);
                        } else if (ball1Bouncing & ball1BounceTimer > 4) {
                            ball1Sprite.move(0, -6);
                        } else if (ball1Bouncing & ball1BounceTimer > 2) {
                            ball1Sprite.move(0, -3);
                        } else if (ball1Bouncing & ball1BounceTimer > 0) {
                            ball1Sprite.move(0, -1);
                        } else {
                            ball1Bouncing = false;
                            ball1BounceTimer = 9;
                        }
                        
                        // Tests each platform in turn and stops at the first hit. A hit needs a
                        // pixel-level overlap, and the ball's bottom may lie no more than 25
                        // pixels below the platform's top, so deeper overlaps are ignored. For a
                        // ball 35 pixels high and a platform at y 600, a ball at y 590 counts (625
                        // - 10 = 615 <= 615) and one at y 591 does not.
                        if (ball1Sprite.collidesWith(platform1Sprite, true) && ball1Sprite.getY() + ball1Sprite.getHeight() - 10 <= platform1Sprite.getY() + 15) {
                            // The first contact with this platform since its recycle starts a
                            // bounce, with sound and vibration when their modes are 0. Any further
                            // contact marks the ball stuck, so it rides upward with the platform.
                            ball1HitsPlatform1++;
                            if (ball1HitsPlatform1 == 1) {
                                ball1Bouncing = true;
								if (GameState.soundMode == 0) {
									playBounceSound();
								}
								if (GameState.vibrationMode == 0) {
									TTDown.doVibration();
								}
                            }
                            else if (ball1HitsPlatform1 > 1) {
                                ball1Stuck = true;
                            }
                        }
                        else if (ball1Sprite.collidesWith(platform2Sprite, true) && ball1Sprite.getY() + ball1Sprite.getHeight() - 10 <=platform2Sprite.getY() + 15) {
                            ball1HitsPlatform2++;
                            if (ball1HitsPlatform2 == 1) {
                                ball1Bouncing = true;
								if (GameState.soundMode == 0) {
									playBounceSound();
								}
								if (GameState.vibrationMode == 0) {
									TTDown.doVibration();
								}
                            }
                            else if (ball1HitsPlatform2 > 1) {
                                ball1Stuck = true;
                            }
                        }
                        else if (ball1Sprite.collidesWith(platform3Sprite, true) && ball1Sprite.getY() + ball1Sprite.getHeight() - 10 <=platform3Sprite.getY() + 15) {
                            ball1HitsPlatform3++;
                            if (ball1HitsPlatform3 == 1) {
                                ball1Bouncing = true;
								if (GameState.soundMode == 0) {
									playBounceSound();
								}
								if (GameState.vibrationMode == 0) {
									TTDown.doVibration();
								}
                            }
                            else if (ball1HitsPlatform3 > 1) {
                                ball1Stuck = true;
                            }
                        }
                        else if (ball1Sprite.collidesWith(platform4Sprite, true) && ball1Sprite.getY() + ball1Sprite.getHeight() - 10 <=platform4Sprite.getY() + 15) {
                            ball1HitsPlatform4++;
                            if (ball1HitsPlatform4 == 1) {
                                ball1Bouncing = true;
								if (GameState.soundMode == 0) {
									playBounceSound();
								}
								if (GameState.vibrationMode == 0) {
									TTDown.doVibration();
								}
                            }
                            else if (ball1HitsPlatform4 > 1) {
                                ball1Stuck = true;
                            }
                        }
                        else if (ball1Sprite.collidesWith(platform5Sprite, true) && ball1Sprite.getY() + ball1Sprite.getHeight() - 10 <=platform5Sprite.getY() + 15) {
                            ball1HitsPlatform5++;
                            if (ball1HitsPlatform5 == 1) {
                                ball1Bouncing = true;
								if (GameState.soundMode == 0) {
									playBounceSound();
								}
								if (GameState.vibrationMode == 0) {
									TTDown.doVibration();
								}
                            }
                            else if (ball1HitsPlatform5 > 1) {
                                ball1Stuck = true;
                            }
                        }
                        else if (ball1Sprite.collidesWith(platform6Sprite, true) && ball1Sprite.getY() + ball1Sprite.getHeight() - 10 <=platform6Sprite.getY() + 15) {
                            ball1HitsPlatform6++;
                            if (ball1HitsPlatform6 == 1) {
                                ball1Bouncing = true;
								if (GameState.soundMode == 0) {
									playBounceSound();
								}
								if (GameState.vibrationMode == 0) {
									TTDown.doVibration();
								}
                            }
                            else if (ball1HitsPlatform6 > 1) {
                                ball1Stuck = true;
                            }
                        }
                        else if (ball1Sprite.collidesWith(platform7Sprite, true) && ball1Sprite.getY() + ball1Sprite.getHeight() - 10 <=platform7Sprite.getY() + 15) {
                            ball1HitsPlatform7++;
                            if (ball1HitsPlatform7 == 1) {
                                ball1Bouncing = true;
								if (GameState.soundMode == 0) {
									playBounceSound();
								}
								if (GameState.vibrationMode == 0) {
									TTDown.doVibration();
								}
                            }
                            else if (ball1HitsPlatform7 > 1) {
                                ball1Stuck = true;
                            }
                        }
                        else if (ball1Sprite.collidesWith(platform8Sprite, true) && ball1Sprite.getY() + ball1Sprite.getHeight() - 10 <=platform8Sprite.getY() + 15) {
                            ball1HitsPlatform8++;
                            if (ball1HitsPlatform8 == 1) {
                                ball1Bouncing = true;
								if (GameState.soundMode == 0) {
									playBounceSound();
								}
								if (GameState.vibrationMode == 0) {
									TTDown.doVibration();
								}
                            }
                            else if (ball1HitsPlatform8 > 1) {
                                ball1Stuck = true;
                            }
                        }
                        else if (ball1Sprite.collidesWith(platform9Sprite, true) && ball1Sprite.getY() + ball1Sprite.getHeight() - 10 <=platform9Sprite.getY() + 15) {
                            ball1HitsPlatform9++;
                            if (ball1HitsPlatform9 == 1) {
                                ball1Bouncing = true;
								if (GameState.soundMode == 0) {
									playBounceSound();
								}
								if (GameState.vibrationMode == 0) {
									TTDown.doVibration();
								}
                            }
                            else if (ball1HitsPlatform9 > 1) {
                                ball1Stuck = true;
                            }
                        }
                        else if (ball1Sprite.collidesWith(platform10Sprite, true) && ball1Sprite.getY() + ball1Sprite.getHeight() - 10 <=platform10Sprite.getY() + 15) {
                            ball1HitsPlatform10++;
                            if (ball1HitsPlatform10 == 1) {
                                ball1Bouncing = true;
								if (GameState.soundMode == 0) {
									playBounceSound();
								}
								if (GameState.vibrationMode == 0) {
									TTDown.doVibration();
								}
                            }
                            else if (ball1HitsPlatform10 > 1) {
                                ball1Stuck = true;
                            }
                        } else {
                            // No platform was touched this frame, so the ball is free to fall
                            // again.
                            ball1Stuck = false;
                        }
                    }
                    // Bonus pickup is checked even for a ghost ball. The 10+ bonus adds 10 points.
                    if (tenPlusBallSprite.collidesWith(ball1Sprite, true)) {
                        tenPlusBallSprite.setVisible(false);
                        score += 10;
                        bonusCollected = true;
						if (GameState.soundMode == 0) 
						{
							playBonusSound();
						}
						if (GameState.vibrationMode == 0)
						{
							TTDown.doVibration();
						}
                    } else if (ghostBallSprite.collidesWith(ball1Sprite, true)) {
                        // The ghost bonus turns only the collecting ball into a ghost, but
                        // releases every ball from being stuck.
                        ghostBallSprite.setVisible(false);
                        ball1GhostMode = true;
                        ball1Stuck = false;
                        ball2Stuck = false;
                        ball3Stuck = false;
                        ball4Stuck = false;
                        bonusCollected = true;
						if (GameState.soundMode == 0)
						{
							playBonusSound();
						}
						if (GameState.vibrationMode == 0) 
						{
							TTDown.doVibration();
						} 
                    }
                    else if (tripleBallSprite.collidesWith(ball1Sprite, true)) {
                        // Triple bonus: each ball not already in play is placed on the collecting
                        // ball, then all four are activated and multi-ball scoring starts. The
                        // newly active balls are processed later in this same frame, because their
                        // blocks follow.
                        tripleBallSprite.setVisible(false);
                        multiBallActive = true;
                        if (!ball2Active) {
                            ball2Sprite.setPosition(ball1Sprite.getX(), ball1Sprite.getY());
                        }
                        if (!ball3Active) {
                          ball3Sprite.setPosition(ball1Sprite.getX(), ball1Sprite.getY());
                        }                           
                        if (!ball4Active) {
                          ball4Sprite.setPosition(ball1Sprite.getX(), ball1Sprite.getY());
                        }
                        ball1Active = true;
                        ball2Active = true;
                        ball3Active = true;
                        ball4Active = true;
                        bonusCollected = true;
						if (GameState.soundMode == 0) {
							playBonusSound();
						}
						if (GameState.vibrationMode == 0) {
							TTDown.doVibration();
						}
                    } else if (retardBallSprite.collidesWith(ball1Sprite, true)) {
                        // The slow-down bonus only sets the flag; handleInput applies the reduced
                        // speeds from the next step on.
                        retardBallSprite.setVisible(false);
                        retardActive = true;
                        bonusCollected = true;
						if (GameState.soundMode == 0) 
						{
							playBonusSound();
						}
						if (GameState.vibrationMode == 0) 
						{
							TTDown.doVibration();
						}
                    }
                    // The ball falls by its vertical speed while it is above the bottom limit
                    // (screen height minus ball height) and neither stuck nor bouncing. A stuck
                    // ball rises by the same amount instead, matching the platform scroll. A
                    // bouncing ball moves only by the lift above.
                    if (ball1Sprite.getY() < GameState.screenHeight-ball1Sprite.getHeight() & !ball1Stuck & !ball1Bouncing) {
                        ball1Sprite.move(0, ball1VerticalSpeed);
                    }
                    else if (ball1Stuck) {
                        ball1Sprite.move(0, -ball1VerticalSpeed);
                    }
                }
                // Ball2 follows ball1's order: shown, lifted and tested against platforms unless
                // it is a ghost, checked for a bonus, then moved down or up.
                if (ball2Active) {
                    ball2Sprite.setVisible(true);
                    if (!ball2GhostMode) {
                        updateBall2();
                    }
                    // The bonus check runs for a ghost ball too, unlike updateBall2.
                    checkBall2Powerups();
                    if (ball2Sprite.getY() < GameState.screenHeight-ball2Sprite.getHeight() & !ball2Stuck & !ball2Bouncing) {
                        ball2Sprite.move(0, ball2VerticalSpeed);
                    }
                    else if (ball2Stuck) {
                        ball2Sprite.move(0, -ball2VerticalSpeed);
                    }
                }
                // Ball3 and ball4 follow the same pattern with their own helpers.
                if (ball3Active) {
                    ball3Sprite.setVisible(true);
                    if (!ball3GhostMode) {
                        updateBall3();
                    }
                    checkBall3Powerups();
                    if (ball3Sprite.getY() < GameState.screenHeight-ball3Sprite.getHeight() & !ball3Stuck & !ball3Bouncing) {
                        ball3Sprite.move(0, ball3VerticalSpeed);
                    }
                    else if (ball3Stuck) {
                        ball3Sprite.move(0, -ball3VerticalSpeed);
                    }
                }
                if (ball4Active) {
                    ball4Sprite.setVisible(true);
                    if (!ball4GhostMode) {
                        updateBall4();
                    }
                    checkBall4Powerups();
                    if (ball4Sprite.getY() < GameState.screenHeight-ball4Sprite.getHeight() & !ball4Stuck & !ball4Bouncing) {
                        ball4Sprite.move(0, ball4VerticalSpeed);
                    }
                    else if (ball4Stuck) {
                        ball4Sprite.move(0, -ball4VerticalSpeed);
                    }
                }

                // Horizontal movement from the tilt value
		     if((tiltX > 2)&(tiltX < 3)){
		    
			                    if(ball1Sprite.getX()>0) ball1Sprite.move(-(ball1HorizontalSpeed + 1), 0);
				            if(ball2Sprite.getX()>0) ball2Sprite.move(-(ball2HorizontalSpeed + 1), 0);
					    if(ball3Sprite.getX()>0) ball3Sprite.move(-(ball3HorizontalSpeed + 1), 0);    
				            if(ball4Sprite.getX()>0) ball4Sprite.move(-(ball4HorizontalSpeed + 1), 0);    
	
                        }	
		    else if((tiltX >= 3)&(tiltX < 6)) {
		    	
			                    // Tilt to the left. Each band of 3 in tiltX from 3 upward adds one
			                    // more pixel to every ball's horizontal base speed, up to +9 at 24
			                    // and beyond. A ball moves only while its x is above 0. With
			                    // difficulty 0 and tiltX 7, ball1 moves 4 + 3 = 7 pixels left per
			                    // frame.
			                    if(ball1Sprite.getX()>0) ball1Sprite.move(-(ball1HorizontalSpeed + 2), 0);
			            	    if(ball2Sprite.getX()>0) ball2Sprite.move(-(ball2HorizontalSpeed + 2), 0);
				            if(ball3Sprite.getX()>0) ball3Sprite.move(-(ball3HorizontalSpeed + 2), 0);    
				            if(ball4Sprite.getX()>0) ball4Sprite.move(-(ball4HorizontalSpeed + 2), 0);  
		      		    	
		    }
		    else if((tiltX >= 6)&(tiltX < 9)) {
			                    if(ball1Sprite.getX()>0) ball1Sprite.move(-(ball1HorizontalSpeed + 3), 0);
				            if(ball2Sprite.getX()>0) ball2Sprite.move(-(ball2HorizontalSpeed + 3), 0);
			            	    if(ball3Sprite.getX()>0) ball3Sprite.move(-(ball3HorizontalSpeed + 3), 0); 
				            if(ball4Sprite.getX()>0) ball4Sprite.move(-(ball4HorizontalSpeed + 3), 0);
			
		    }
		    else if((tiltX >= 9)&(tiltX < 12)) {
			
				            if(ball1Sprite.getX()>0) ball1Sprite.move(-(ball1HorizontalSpeed + 4), 0);
				            if(ball2Sprite.getX()>0) ball2Sprite.move(-(ball2HorizontalSpeed + 4), 0);
				            if(ball3Sprite.getX()>0) ball3Sprite.move(-(ball3HorizontalSpeed + 4), 0); 
				            if(ball4Sprite.getX()>0) ball4Sprite.move(-(ball4HorizontalSpeed + 4), 0);
	
		    }
		    else if((tiltX >= 12)&(tiltX < 15)) {
			
				            if(ball1Sprite.getX()>0) ball1Sprite.move(-(ball1HorizontalSpeed + 5), 0);
				            if(ball2Sprite.getX()>0) ball2Sprite.move(-(ball2HorizontalSpeed + 5), 0);
			        	    if(ball3Sprite.getX()>0) ball3Sprite.move(-(ball3HorizontalSpeed + 5), 0); 
				            if(ball4Sprite.getX()>0) ball4Sprite.move(-(ball4HorizontalSpeed + 5), 0);
		    }
		    else if((tiltX >= 15)&(tiltX < 18)) {
			
				            if(ball1Sprite.getX()>0) ball1Sprite.move(-(ball1HorizontalSpeed + 6), 0);
				            if(ball2Sprite.getX()>0) ball2Sprite.move(-(ball2HorizontalSpeed + 6), 0);
				            if(ball3Sprite.getX()>0) ball3Sprite.move(-(ball3HorizontalSpeed + 6), 0); 
				            if(ball4Sprite.getX()>0) ball4Sprite.move(-(ball4HorizontalSpeed + 6), 0);
            	
		    }
		    else if((tiltX >= 18)&(tiltX < 21)) {
			
				            if(ball1Sprite.getX()>0) ball1Sprite.move(-(ball1HorizontalSpeed + 7), 0);
				            if(ball2Sprite.getX()>0) ball2Sprite.move(-(ball2HorizontalSpeed + 7), 0);
				            if(ball3Sprite.getX()>0) ball3Sprite.move(-(ball3HorizontalSpeed + 7), 0); 
				            if(ball4Sprite.getX()>0) ball4Sprite.move(-(ball4HorizontalSpeed + 7), 0);
			    
		    }
		    else if((tiltX >= 21)&(tiltX < 24)) {
			
				            if(ball1Sprite.getX()>0) ball1Sprite.move(-(ball1HorizontalSpeed + 8), 0);
				            if(ball2Sprite.getX()>0) ball2Sprite.move(-(ball2HorizontalSpeed + 8), 0);
				            if(ball3Sprite.getX()>0) ball3Sprite.move(-(ball3HorizontalSpeed + 8), 0); 
				            if(ball4Sprite.getX()>0) ball4Sprite.move(-(ball4HorizontalSpeed + 8), 0);
				
		    }
		    else if((tiltX >= 24)) {
			    	
				            // From 24 upward the step stops growing.
				            if(ball1Sprite.getX()>0) ball1Sprite.move(-(ball1HorizontalSpeed + 9), 0);
				            if(ball2Sprite.getX()>0) ball2Sprite.move(-(ball2HorizontalSpeed + 9), 0);
				            if(ball3Sprite.getX()>0) ball3Sprite.move(-(ball3HorizontalSpeed + 9), 0); 
				            if(ball4Sprite.getX()>0) ball4Sprite.move(-(ball4HorizontalSpeed + 9), 0);
			    	
		    }
		    else if((tiltX <= 2)&(tiltX > -3)) {
			    	
				            // tiltX from -2 to 2, which includes 0, moves every ball right by its
				            // base speed plus 1. All four ball sprites share the 35-pixel frame
				            // width, so ball1's width gives the same right-hand limit for each
				            // ball. A ball moves only while its x is at most the screen width
				            // minus that width.
				            if(ball1Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball1Sprite.move(ball1HorizontalSpeed + 1, 0);
				            if(ball2Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball2Sprite.move(ball2HorizontalSpeed + 1, 0);
				            if(ball3Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball3Sprite.move(ball3HorizontalSpeed + 1, 0); 
				            if(ball4Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth())  ball4Sprite.move(ball4HorizontalSpeed + 1, 0); 
			    	
		    }	
		    else if((tiltX <= -3)&(tiltX > -6)) {
			    	
				            // Each further band of 3 toward negative values adds one pixel, up to
				            // +9 at -24 and below. With difficulty 2 and tiltX -10, ball3 moves 6
				            // + 4 = 10 pixels right per frame.
				            if(ball1Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball1Sprite.move(ball1HorizontalSpeed + 2, 0);
				            if(ball2Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball2Sprite.move(ball2HorizontalSpeed + 2, 0);
				            if(ball3Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball3Sprite.move(ball3HorizontalSpeed + 2, 0); 
				            if(ball4Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth())  ball4Sprite.move(ball4HorizontalSpeed + 2, 0); 
			    	
		    }	
		    else if((tiltX <= -6)&(tiltX > -9)) {
			    	
				            if(ball1Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball1Sprite.move(ball1HorizontalSpeed + 3, 0);
				            if(ball2Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball2Sprite.move(ball2HorizontalSpeed + 3, 0);
				            if(ball3Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball3Sprite.move(ball3HorizontalSpeed + 3, 0); 
				            if(ball4Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth())  ball4Sprite.move(ball4HorizontalSpeed + 3, 0); 
			    	
		    }	
		    else if((tiltX <= -9)&(tiltX > -12)) {
			    	
				            if(ball1Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball1Sprite.move(ball1HorizontalSpeed + 4, 0);
				            if(ball2Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball2Sprite.move(ball2HorizontalSpeed + 4, 0);
				            if(ball3Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball3Sprite.move(ball3HorizontalSpeed + 4, 0); 
				            if(ball4Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth())  ball4Sprite.move(ball4HorizontalSpeed + 4, 0); 
			    	
		    }	
		    else if((tiltX <= -12)&(tiltX > -15)) {
			    	
				            if(ball1Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball1Sprite.move(ball1HorizontalSpeed + 5, 0);
				            if(ball2Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball2Sprite.move(ball2HorizontalSpeed + 5, 0);
				            if(ball3Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball3Sprite.move(ball3HorizontalSpeed + 5, 0); 
				            if(ball4Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth())  ball4Sprite.move(ball4HorizontalSpeed + 5, 0); 
			    	
		    }	
		    else if((tiltX <= -15)&(tiltX > -18)) {
			    
				            if(ball1Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball1Sprite.move(ball1HorizontalSpeed + 6, 0);
				            if(ball2Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball2Sprite.move(ball2HorizontalSpeed + 6, 0);
				            if(ball3Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball3Sprite.move(ball3HorizontalSpeed + 6, 0); 
				            if(ball4Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth())  ball4Sprite.move(ball4HorizontalSpeed + 6, 0); 
			    	
		    }	
		    else if((tiltX <= -18)&(tiltX > -21)) {
			    	
				            if(ball1Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball1Sprite.move(ball1HorizontalSpeed + 7, 0);
				            if(ball2Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball2Sprite.move(ball2HorizontalSpeed + 7, 0);
				            if(ball3Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball3Sprite.move(ball3HorizontalSpeed + 7, 0); 
				            if(ball4Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth())  ball4Sprite.move(ball4HorizontalSpeed + 7, 0); 
			    	
		    }	
		    else if((tiltX <= -21)&(tiltX > -24)) {
			    	
				            if(ball1Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball1Sprite.move(ball1HorizontalSpeed + 8, 0);
				            if(ball2Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball2Sprite.move(ball2HorizontalSpeed + 8, 0);
				            if(ball3Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball3Sprite.move(ball3HorizontalSpeed + 8, 0); 
				            if(ball4Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth())  ball4Sprite.move(ball4HorizontalSpeed + 8, 0); 
			    	
		    }	
		    else if((tiltX <= -24)) {
			    	
				            if(ball1Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball1Sprite.move(ball1HorizontalSpeed + 9, 0);
				            if(ball2Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball2Sprite.move(ball2HorizontalSpeed + 9, 0);
				            if(ball3Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth()) ball3Sprite.move(ball3HorizontalSpeed + 9, 0); 
				            if(ball4Sprite.getX() <= GameState.screenWidth-ball1Sprite.getWidth())  ball4Sprite.move(ball4HorizontalSpeed + 9, 0); 
			    	
		    }                   
            }
  }
  }
	}
	
	
	
	/**
	 * Bounce lift and platform contact for ball2, with the same rules as ball1's inline code in
	 * handleInput. Timer-driven 44-pixel lift; the first contact with a platform since its recycle
	 * starts a bounce with sound and vibration; later contacts mark the ball stuck; no contact
	 * clears stuck. Called only while ball2 is active and not a ghost, before its bonus check and
	 * its fall.
	 */
	private void updateBall2() {
      ball2BounceTimer--;
      if (ball2Bouncing & ball2BounceTimer > 6) {
          ball2Sprite.move(0, -12);
      } else if (ball2Bouncing & ball2BounceTimer > 4) {
          ball2Sprite.move(0, -6);
      } else if (ball2Bouncing & ball2BounceTimer > 2) {
          ball2Sprite.move(0, -3);
      } else if (ball2Bouncing & ball2BounceTimer > 0) {
          ball2Sprite.move(0, -1);
      } else {
          ball2Bouncing = false;
          ball2BounceTimer = 9;
      }
        // Because of the else-if chain, at most one platform's counter changes per call: the first
        // in platform order that passes both the pixel overlap and the 25-pixel depth test.
        if (ball2Sprite.collidesWith(platform1Sprite, true) && ball2Sprite.getY() + ball2Sprite.getHeight() - 10 <= platform1Sprite.getY() + 15) {
            ball2HitsPlatform1++;
            // Counter 1 is the landing. Values of 2 and up come from any later contact with the
            // same platform before it is recycled.
            if (ball2HitsPlatform1 == 1) {
                ball2Bouncing = true;
				if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball2HitsPlatform1 > 1) {
                ball2Stuck = true;
            }
        }
        else if (ball2Sprite.collidesWith(platform2Sprite, true) && ball2Sprite.getY() + ball2Sprite.getHeight() - 10 <=platform2Sprite.getY() + 15) {
            ball2HitsPlatform2++;
            if (ball2HitsPlatform2 == 1) {
                ball2Bouncing = true;
				if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball2HitsPlatform2 > 1) {
                ball2Stuck = true;
            }
        }
        else if (ball2Sprite.collidesWith(platform3Sprite, true) && ball2Sprite.getY() + ball2Sprite.getHeight() - 10 <=platform3Sprite.getY() + 15) {
            ball2HitsPlatform3++;
            if (ball2HitsPlatform3 == 1) {
                ball2Bouncing = true;
				if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball2HitsPlatform3 > 1) {
                ball2Stuck = true;
            }
        }
        else if (ball2Sprite.collidesWith(platform4Sprite, true) && ball2Sprite.getY() + ball2Sprite.getHeight() - 10 <=platform4Sprite.getY() + 15) {
            ball2HitsPlatform4++;
            if (ball2HitsPlatform4 == 1) {
                ball2Bouncing = true;
				if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball2HitsPlatform4 > 1) {
                ball2Stuck = true;
            }
        }
        else if (ball2Sprite.collidesWith(platform5Sprite, true) && ball2Sprite.getY() + ball2Sprite.getHeight() - 10 <=platform5Sprite.getY() + 15) {
            ball2HitsPlatform5++;
            if (ball2HitsPlatform5 == 1) {
                ball2Bouncing = true;
				if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball2HitsPlatform5 > 1) {
                ball2Stuck = true;
            }
        }
        else if (ball2Sprite.collidesWith(platform6Sprite, true) && ball2Sprite.getY() + ball2Sprite.getHeight() - 10 <=platform6Sprite.getY() + 15) {
            ball2HitsPlatform6++;
            if (ball2HitsPlatform6 == 1) {
                ball2Bouncing = true;
				if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball2HitsPlatform6 > 1) {
                ball2Stuck = true;
            }
        }
        else if (ball2Sprite.collidesWith(platform7Sprite, true) && ball2Sprite.getY() + ball2Sprite.getHeight() - 10 <=platform7Sprite.getY() + 15) {
            ball2HitsPlatform7++;
            if (ball2HitsPlatform7 == 1) {
                ball2Bouncing = true;
				if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball2HitsPlatform7 > 1) {
                ball2Stuck = true;
            }
        }
        else if (ball2Sprite.collidesWith(platform8Sprite, true) && ball2Sprite.getY() + ball2Sprite.getHeight() - 10 <=platform8Sprite.getY() + 15) {
            ball2HitsPlatform8++;
            if (ball2HitsPlatform8 == 1) {
                ball2Bouncing = true;
				if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball2HitsPlatform8 > 1) {
                ball2Stuck = true;
            }
        }
        else if (ball2Sprite.collidesWith(platform9Sprite, true) && ball2Sprite.getY() + ball2Sprite.getHeight() - 10 <=platform9Sprite.getY() + 15) {
            ball2HitsPlatform9++;
            if (ball2HitsPlatform9 == 1) {
                ball2Bouncing = true;
				if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball2HitsPlatform9 > 1) {
                ball2Stuck = true;
            }
        }
        else if (ball2Sprite.collidesWith(platform10Sprite, true) && ball2Sprite.getY() + ball2Sprite.getHeight() - 10 <=platform10Sprite.getY() + 15) {
            ball2HitsPlatform10++;
            if (ball2HitsPlatform10 == 1) {
                ball2Bouncing = true;
				if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball2HitsPlatform10 > 1) {
                ball2Stuck = true;
            }
        } else {
            // Touching nothing clears stuck, so a ball moved sideways off its platform starts
            // falling again.
            ball2Stuck = false;
        }
	}

    /**
     * Ball3 counterpart of updateBall2, using ball3's timer, flags and per-platform counters; the
     * rules and numbers are the same.
     */
    private void updateBall3() {
        ball3BounceTimer--;
        if (ball3Bouncing & ball3BounceTimer > 6) {
            ball3Sprite.move(0, -12);
        } else if (ball3Bouncing & ball3BounceTimer > 4) {
            ball3Sprite.move(0, -6);
        } else if (ball3Bouncing & ball3BounceTimer > 2) {
            ball3Sprite.move(0, -3);
        } else if (ball3Bouncing & ball3BounceTimer > 0) {
            ball3Sprite.move(0, -1);
        } else {
            ball3Bouncing = false;
            ball3BounceTimer = 9;
        }
        
        if (ball3Sprite.collidesWith(platform1Sprite, true) && ball3Sprite.getY() + ball3Sprite.getHeight() - 10 <= platform1Sprite.getY() + 15) {
            ball3HitsPlatform1++;
            if (ball3HitsPlatform1 == 1) {
                ball3Bouncing = true;
                if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball3HitsPlatform1 > 1) {
                ball3Stuck = true;
            }
        }
        else if (ball3Sprite.collidesWith(platform2Sprite, true) && ball3Sprite.getY() + ball3Sprite.getHeight() - 10 <=platform2Sprite.getY() + 15) {
            ball3HitsPlatform2++;
            if (ball3HitsPlatform2 == 1) {
                ball3Bouncing = true;
                if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball3HitsPlatform2 > 1) {
                ball3Stuck = true;
            }
        }
        else if (ball3Sprite.collidesWith(platform3Sprite, true) && ball3Sprite.getY() + ball3Sprite.getHeight() - 10 <=platform3Sprite.getY() + 15) {
            ball3HitsPlatform3++;
            if (ball3HitsPlatform3 == 1) {
                ball3Bouncing = true;
                if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball3HitsPlatform3 > 1) {
                ball3Stuck = true;
            }
        }
        else if (ball3Sprite.collidesWith(platform4Sprite, true) && ball3Sprite.getY() + ball3Sprite.getHeight() - 10 <=platform4Sprite.getY() + 15) {
            ball3HitsPlatform4++;
            if (ball3HitsPlatform4 == 1) {
                ball3Bouncing = true;
                if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball3HitsPlatform4 > 1) {
                ball3Stuck = true;
            }
        }
        else if (ball3Sprite.collidesWith(platform5Sprite, true) && ball3Sprite.getY() + ball3Sprite.getHeight() - 10 <=platform5Sprite.getY() + 15) {
            ball3HitsPlatform5++;
            if (ball3HitsPlatform5 == 1) {
                ball3Bouncing = true;
                if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball3HitsPlatform5 > 1) {
                ball3Stuck = true;
            }
        }
        else if (ball3Sprite.collidesWith(platform6Sprite, true) && ball3Sprite.getY() + ball3Sprite.getHeight() - 10 <=platform6Sprite.getY() + 15) {
            ball3HitsPlatform6++;
            if (ball3HitsPlatform6 == 1) {
                ball3Bouncing = true;
                if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball3HitsPlatform6 > 1) {
                ball3Stuck = true;
            }
        }
        else if (ball3Sprite.collidesWith(platform7Sprite, true) && ball3Sprite.getY() + ball3Sprite.getHeight() - 10 <=platform7Sprite.getY() + 15) {
            ball3HitsPlatform7++;
            if (ball3HitsPlatform7 == 1) {
                ball3Bouncing = true;
                if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball3HitsPlatform7 > 1) {
                ball3Stuck = true;
            }
        }
        else if (ball3Sprite.collidesWith(platform8Sprite, true) && ball3Sprite.getY() + ball3Sprite.getHeight() - 10 <=platform8Sprite.getY() + 15) {
            ball3HitsPlatform8++;
            if (ball3HitsPlatform8 == 1) {
                ball3Bouncing = true;
                if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball3HitsPlatform8 > 1) {
                ball3Stuck = true;
            }
        }
        else if (ball3Sprite.collidesWith(platform9Sprite, true) && ball3Sprite.getY() + ball3Sprite.getHeight() - 10 <=platform9Sprite.getY() + 15) {
            ball3HitsPlatform9++;
            if (ball3HitsPlatform9 == 1) {
                ball3Bouncing = true;
                if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball3HitsPlatform9 > 1) {
                ball3Stuck = true;
            }
        }
        else if (ball3Sprite.collidesWith(platform10Sprite, true) && ball3Sprite.getY() + ball3Sprite.getHeight() - 10 <=platform10Sprite.getY() + 15) {
            ball3HitsPlatform10++;
            if (ball3HitsPlatform10 == 1) {
                ball3Bouncing = true;
                if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball3HitsPlatform10 > 1) {
                ball3Stuck = true;
            }
        } else {
            ball3Stuck = false;
        }
		
   }

    /**
     * Ball4 counterpart of updateBall2, using ball4's timer, flags and per-platform counters; the
     * rules and numbers are the same.
     */
    private void updateBall4() {
        ball4BounceTimer--;
        if (ball4Bouncing & ball4BounceTimer > 6) {
            ball4Sprite.move(0, -12);
        } else if (ball4Bouncing & ball4BounceTimer > 4) {
            ball4Sprite.move(0, -6);
        } else if (ball4Bouncing & ball4BounceTimer > 2) {
            ball4Sprite.move(0, -3);
        } else if (ball4Bouncing & ball4BounceTimer > 0) {
            ball4Sprite.move(0, -1);
        } else {
            ball4Bouncing = false;
            ball4BounceTimer = 9;
        }
        
        // As for the other balls, these counters are cleared only when handleInput recycles the
        // platform or when resetGame runs.
        if (ball4Sprite.collidesWith(platform1Sprite, true) && ball4Sprite.getY() + ball4Sprite.getHeight() - 10 <= platform1Sprite.getY() + 15) {
            ball4HitsPlatform1++;
            if (ball4HitsPlatform1 == 1) {
                ball4Bouncing = true;
				if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball4HitsPlatform1 > 1) {
                ball4Stuck = true;
            }
        }
        else if (ball4Sprite.collidesWith(platform2Sprite, true) && ball4Sprite.getY() + ball4Sprite.getHeight() - 10 <=platform2Sprite.getY() + 15) {
            ball4HitsPlatform2++;
            if (ball4HitsPlatform2 == 1) {
                ball4Bouncing = true;
				if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball4HitsPlatform2 > 1) {
                ball4Stuck = true;
            }
        }
        else if (ball4Sprite.collidesWith(platform3Sprite, true) && ball4Sprite.getY() + ball4Sprite.getHeight() - 10 <=platform3Sprite.getY() + 15) {
            ball4HitsPlatform3++;
            if (ball4HitsPlatform3 == 1) {
                ball4Bouncing = true;
				if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball4HitsPlatform3 > 1) {
                ball4Stuck = true;
            }
        }
        else if (ball4Sprite.collidesWith(platform4Sprite, true) && ball4Sprite.getY() + ball4Sprite.getHeight() - 10 <=platform4Sprite.getY() + 15) {
            ball4HitsPlatform4++;
            if (ball4HitsPlatform4 == 1) {
                ball4Bouncing = true;
                if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball4HitsPlatform4 > 1) {
                ball4Stuck = true;
            }
        }
        else if (ball4Sprite.collidesWith(platform5Sprite, true) && ball4Sprite.getY() + ball4Sprite.getHeight() - 10 <=platform5Sprite.getY() + 15) {
            ball4HitsPlatform5++;
            if (ball4HitsPlatform5 == 1) {
                ball4Bouncing = true;
				if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball4HitsPlatform5 > 1) {
                ball4Stuck = true;
            }
        }
        else if (ball4Sprite.collidesWith(platform6Sprite, true) && ball4Sprite.getY() + ball4Sprite.getHeight() - 10 <=platform6Sprite.getY() + 15) {
            ball4HitsPlatform6++;
            if (ball4HitsPlatform6 == 1) {
                ball4Bouncing = true;
				if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball4HitsPlatform6 > 1) {
                ball4Stuck = true;
            }
        }
        else if (ball4Sprite.collidesWith(platform7Sprite, true) && ball4Sprite.getY() + ball4Sprite.getHeight() - 10 <=platform7Sprite.getY() + 15) {
            ball4HitsPlatform7++;
            if (ball4HitsPlatform7 == 1) {
                ball4Bouncing = true;
				if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball4HitsPlatform7 > 1) {
                ball4Stuck = true;
            }
        }
        else if (ball4Sprite.collidesWith(platform8Sprite, true) && ball4Sprite.getY() + ball4Sprite.getHeight() - 10 <=platform8Sprite.getY() + 15) {
            ball4HitsPlatform8++;
            if (ball4HitsPlatform8 == 1) {
                ball4Bouncing = true;
				if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball4HitsPlatform8 > 1) {
                ball4Stuck = true;
            }
        }
        else if (ball4Sprite.collidesWith(platform9Sprite, true) && ball4Sprite.getY() + ball4Sprite.getHeight() - 10 <=platform9Sprite.getY() + 15) {
            ball4HitsPlatform9++;
            if (ball4HitsPlatform9 == 1) {
                ball4Bouncing = true;
				if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball4HitsPlatform9 > 1) {
                ball4Stuck = true;
            }
        }
        else if (ball4Sprite.collidesWith(platform10Sprite, true) && ball4Sprite.getY() + ball4Sprite.getHeight() - 10 <=platform10Sprite.getY() + 15) {
            ball4HitsPlatform10++;
            if (ball4HitsPlatform10 == 1) {
                ball4Bouncing = true;
				if (GameState.soundMode == 0) {
					playBounceSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ball4HitsPlatform10 > 1) {
                ball4Stuck = true;
            }
        } else {
            ball4Stuck = false;
        }
		
   }



	/**
	 * Applies whichever visible bonus ball2 overlaps, taking the first match in the order 10+,
	 * ghost, triple, slow-down. Only one bonus kind is visible per pass and hidden sprites never
	 * collide, so at most one applies. Each pickup sets bonusCollected and plays the bonus sound
	 * and vibration when their modes are 0.
	 */
	private void checkBall2Powerups() {
     
            if (tenPlusBallSprite.collidesWith(ball2Sprite, true)) {
                tenPlusBallSprite.setVisible(false);
                score += 10;
                bonusCollected = true;
				if (GameState.soundMode == 0) {
					playBonusSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ghostBallSprite.collidesWith(ball2Sprite, true)) {
                // Only ball2 becomes a ghost, but every ball's stuck flag is cleared.
                ghostBallSprite.setVisible(false);
                ball2GhostMode = true;
                ball1Stuck = false;
                ball2Stuck = false;
                ball3Stuck = false;
                ball4Stuck = false;
                bonusCollected = true;
				if (GameState.soundMode == 0) {
					playBonusSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (tripleBallSprite.collidesWith(ball2Sprite, true)) {
                tripleBallSprite.setVisible(false);
                // Inactive balls are placed on ball2 before activation. Ball1's block has already
                // run this frame, so ball1 first moves on the next step, while ball3 and ball4
                // move in this one.
                multiBallActive = true;
                if (!ball1Active) {
                    ball1Sprite.setPosition(ball2Sprite.getX(), ball2Sprite.getY());
                }
                if (!ball3Active) {
                  ball3Sprite.setPosition(ball2Sprite.getX(), ball2Sprite.getY());
                }                           
                if (!ball4Active) {
                  ball4Sprite.setPosition(ball2Sprite.getX(), ball2Sprite.getY());
                }
                ball1Active = true;
                ball2Active = true;
                ball3Active = true;
                ball4Active = true;
                bonusCollected = true;
				if (GameState.soundMode == 0) {
					playBonusSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
				
            }else if (retardBallSprite.collidesWith(ball2Sprite, true)) {
                retardBallSprite.setVisible(false);
                retardActive = true;
                bonusCollected = true;
				if (GameState.soundMode == 0) {
					playBonusSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
	}

    /**
     * Ball3 counterpart of checkBall2Powerups. When ball3 takes the triple bonus, ball1 and ball2
     * first move on the next step and ball4 moves in this one.
     */
    private void checkBall3Powerups() {
            if (tenPlusBallSprite.collidesWith(ball3Sprite, true)) {
                tenPlusBallSprite.setVisible(false);
                score += 10;
                bonusCollected = true;
				if (GameState.soundMode == 0) {
					playBonusSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ghostBallSprite.collidesWith(ball3Sprite, true)) {
                ghostBallSprite.setVisible(false);
                ball3GhostMode = true;
                ball1Stuck = false;
                ball2Stuck = false;
                ball3Stuck = false;
                ball4Stuck = false;
                bonusCollected = true;
				if (GameState.soundMode == 0) {
					playBonusSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (tripleBallSprite.collidesWith(ball3Sprite, true)) {
                tripleBallSprite.setVisible(false);
                multiBallActive = true;
                if (!ball1Active) {
                    ball1Sprite.setPosition(ball3Sprite.getX(), ball3Sprite.getY());
                }
                if (!ball2Active) {
                  ball2Sprite.setPosition(ball3Sprite.getX(), ball3Sprite.getY());
                }                           
                if (!ball4Active) {
                  ball4Sprite.setPosition(ball3Sprite.getX(), ball3Sprite.getY());
                }
                ball1Active = true;
                ball2Active = true;
                ball3Active = true;
                ball4Active = true;
                bonusCollected = true;
				if (GameState.soundMode == 0) {
					playBonusSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }else if (retardBallSprite.collidesWith(ball3Sprite, true)) {
                retardBallSprite.setVisible(false);
                retardActive = true;
                bonusCollected = true;
				if (GameState.soundMode == 0) {
					playBonusSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
	}

    /**
     * Ball4 counterpart of checkBall2Powerups. Ball4's block runs last, so the balls a triple
     * bonus activates here first move on the next step.
     */
    private void checkBall4Powerups() {

            if (tenPlusBallSprite.collidesWith(ball4Sprite, true)) {
                tenPlusBallSprite.setVisible(false);
                score += 10;
                bonusCollected = true;
				if (GameState.soundMode == 0) {
					playBonusSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (ghostBallSprite.collidesWith(ball4Sprite, true)) {
                ghostBallSprite.setVisible(false);
                ball4GhostMode = true;
                ball1Stuck = false;
                ball2Stuck = false;
                ball3Stuck = false;
                ball4Stuck = false;
                bonusCollected = true;
				if (GameState.soundMode == 0) {
					playBonusSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
            else if (tripleBallSprite.collidesWith(ball4Sprite, true)) {
                tripleBallSprite.setVisible(false);
                multiBallActive = true;
                if (!ball1Active) {
                    ball1Sprite.setPosition(ball4Sprite.getX(), ball4Sprite.getY());
                }
                if (!ball2Active) {
                  ball2Sprite.setPosition(ball4Sprite.getX(), ball4Sprite.getY());
                }                           
                if (!ball3Active) {
                  ball3Sprite.setPosition(ball4Sprite.getX(), ball4Sprite.getY());
                }
                ball1Active = true;
                ball2Active = true;
                ball3Active = true;
                ball4Active = true;
                bonusCollected = true;
				if (GameState.soundMode == 0) {
					playBonusSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }else if (retardBallSprite.collidesWith(ball4Sprite, true)) {
                retardBallSprite.setVisible(false);
                retardActive = true;
                bonusCollected = true;
				if (GameState.soundMode == 0) {
					playBonusSound();
				}
				if (GameState.vibrationMode == 0) {
					TTDown.doVibration();
				}
            }
	}

	/**
	 * Starts the bounce player. A MediaException is swallowed, so a sound problem never interrupts
	 * a frame. start on a player that is already playing returns at once, so rapid bounces do not
	 * stack.
	 */
	private void playBounceSound() {
		try {
			soundPlayer.start();
		} catch (MediaException e) {
		}
    }
	
    /**
     * Same for the bonus pickup sound, on its own player so it can play over a bounce.
     */
    private void playBonusSound() {
		try {
			collisionPlayer.start();
		} catch (MediaException e) {
		}
    }

	/**
	 * Turns key input into tilt. A held-keys value of exactly 4 lowers tiltX by 10, exactly 8
	 * raises it by 10, and any other value, including both bits together, is ignored. heldKeys is
	 * cleared afterwards, so a value counts again only once something sets it again. tiltX is
	 * never reset here, so changes add up.
	 */
	public final void update() {
			
			// Starting from tiltX 0, one 8 gives 10, which handleInput treats as the 9..11 band:
			// balls are pushed left by base speed + 4. A following 4 brings tiltX back to 0, where
			// balls drift right by base speed + 1.
			switch(MainCanvas.heldKeys) {
				case 4:
					tiltX = tiltX - 10;
					break;
				case 8:
					tiltX = tiltX + 10;
					break;
				default:
					break;
			}
			MainCanvas.heldKeys = 0;
	}
    
    /**
     * Draws one screen chosen by the static flags, in this priority: exiting (exit instead of
     * drawing), game over, high-score name entry, pause menu or help, and otherwise the playfield.
     * The exit button is drawn on top of the game, menu and game-over screens, the exit question
     * covers everything while showExitConfirm is set, and a pending GameState.leaveScreen is
     * handled at the end of the call. graphics is inherited from the base class.
     */
    public final void paint() {
        if (!exiting) {
        if(!gameOver) {
             if(!highScoreReached ) { 
		if (!inMenu) {

            // Draw order sets the layering: backgrounds first, then platforms and balls, with the
            // bonuses, score and pause button last.
            background1Sprite.paint(graphics);
            background2Sprite.paint(graphics);
            platform1Sprite.paint(graphics);
            platform2Sprite.paint(graphics);
            platform3Sprite.paint(graphics);
            platform4Sprite.paint(graphics);
            platform5Sprite.paint(graphics);
            platform6Sprite.paint(graphics);
            platform7Sprite.paint(graphics);
            platform8Sprite.paint(graphics);
            platform9Sprite.paint(graphics);
            platform10Sprite.paint(graphics);
            ball1Sprite.paint(graphics);
            ball2Sprite.paint(graphics);
            ball3Sprite.paint(graphics);
            ball4Sprite.paint(graphics);
            if (inMenu) {
                graphics.drawImage(null, 0, 0, 0);
            }
            // Bonus sprites are painted after the balls, so a ball passing a bonus is drawn
            // beneath it.
            tenPlusBallSprite.paint(graphics);
            ghostBallSprite.paint(graphics);
            tripleBallSprite.paint(graphics);
            retardBallSprite.paint(graphics);
			
            graphics.setColor(0xffffff);
		// Score text is centred horizontally at y 20 through the HCENTER and TOP anchor.
		graphics.drawString("Score : " + score, (GameState.screenWidth) >> 1 , 20, Graphics.HCENTER | Graphics.TOP);
          	// Pause button in the top-left corner; the exit button is added at the top right after
          	// this branch.
          	graphics.drawImage(pauseButtonImage, 0, 0, 0);	
          
           
        } else
        {
            // Pause menu on a full-screen backdrop, laid out from a top margin of screenHeight >>
            // 4. With a 640 height that margin is 40, so play sits at y 40, main menu at 190, the
            // sound and vibration toggles at 340 and help at 490.
            graphics.drawImage(backgroundImage, 0, 0, 0);
        	
        	if(!showHelp) {
         	// Each image is centred by subtracting half of a width from the screen centre. The
         	// main menu and help images are offset by half the play button's width rather than
         	// their own.
         	graphics.drawImage(playButtonImage, ((GameState.screenWidth )>>1) - (playButtonImage.getWidth() >> 1), (GameState.screenHeight >> 4), 0);
                graphics.drawImage(resumeImage, ((GameState.screenWidth )>>1) - (resumeImage.getWidth() >> 1), (GameState.screenHeight >> 4) + playButtonImage.getHeight() + 5, 0);
         	graphics.drawImage(mainMenuImage, ((GameState.screenWidth )>>1) - (playButtonImage.getWidth() >> 1), (GameState.screenHeight >> 4) + 150, 0);
                graphics.drawImage(menuImage, ((GameState.screenWidth )>>1) - (menuImage.getWidth() >> 1), (GameState.screenHeight >> 4) + 150 + playButtonImage.getHeight() + 5, 0);
         	
         	// The sound and vibration images follow the GameState modes, with 0 meaning on,
         	// matching the checks before every sound and vibration in handleInput.
         	if(GameState.soundMode == 0){
         	graphics.drawImage(soundOnImage, (GameState.screenWidth >> 4), (GameState.screenHeight >> 4) + 300, 0);
         	}else {
         	graphics.drawImage(soundOffImage, (GameState.screenWidth >> 4), (GameState.screenHeight >> 4) + 300, 0);
         	}
                // Caption images sit 5 pixels below the toggle row they label.
                graphics.drawImage(soundIconImage, (GameState.screenWidth >> 4)-5, (GameState.screenHeight >> 4) + 300 +soundOnImage.getHeight() + 5, 0);
         	if(GameState.vibrationMode == 0) {
         	// The vibration toggle is placed from the right edge with the same screenWidth >> 4
         	// margin the sound toggle uses on the left, measured with the play button's width.
         	graphics.drawImage(vibrationOnImage, GameState.screenWidth - (GameState.screenWidth >> 4) -  playButtonImage.getWidth(), (GameState.screenHeight >> 4) + 300, 0);
         	}else {
         	graphics.drawImage(vibrationOffImage, GameState.screenWidth - (GameState.screenWidth >> 4) -  playButtonImage.getWidth(), (GameState.screenHeight >> 4) + 300, 0);	
         	}
         	 graphics.drawImage(vibrationIconImage, (GameState.screenWidth - (vibrationIconImage.getWidth())), (GameState.screenHeight >> 4) + 300 +soundOnImage.getHeight() + 5, 0);
        	 graphics.drawImage(helpButtonImage, ((GameState.screenWidth )>>1) - (playButtonImage.getWidth() >> 1), (GameState.screenHeight >> 4) + 450, 0);
                 graphics.drawImage(helpIconImage,  ((GameState.screenWidth )>>1) - (playButtonImage.getWidth() >> 1), (GameState.screenHeight >> 4) + 450 + helpButtonImage.getHeight() + 5, 0);
        	} else 
        	{
        	 // Help view: title and help images, then two text blocks scrolling upward inside a
        	 // clip that runs from y 89 down to 71 pixels above the bottom.
        	 graphics.drawImage(titleImage,(GameState.screenWidth >> 1) - (titleImage.getWidth() >> 1) , 10, 0);
              graphics.drawImage(helpImage,(GameState.screenWidth >> 1) - (helpImage.getWidth() >> 1) , 20, 0);
        	graphics.setClip(0,89, GameState.screenWidth, GameState.screenHeight-160);
          graphics.setColor(0xffffff);
              // Each block restarts at y 640 once its position drops below -550, so after the
              // first wrap each block cycles every 1191 frames. The first block first wraps after
              // 671 frames and the bonus block after 1071.
              if(helpTextY < -550) helpTextY = 640; 
              if(bonusHelpTextY < -550) bonusHelpTextY = 640; 
              
              
              // Each line is drawn only while its own y (block position plus line offset) is above
              // 60, which is above the clip top anyway. The first line stops at helpTextY 60, the
              // second at 30, and so on in steps of 30. randomFrame adds a 0..9 pixel shift that
              // stays fixed here, because it is not re-rolled while the menu is open.
              if(helpTextY > 60)
              graphics.drawString("TT Down is an accelerometer", (GameState.screenWidth) >> 1 , helpTextY + randomFrame, Graphics.HCENTER | Graphics.TOP);
              if(helpTextY > 30)
              graphics.drawString("based game.The goal in this", (GameState.screenWidth) >> 1 , helpTextY + 30 + randomFrame, Graphics.HCENTER | Graphics.TOP);
              if(helpTextY > 0)
              graphics.drawString("game is to keep the ball at", (GameState.screenWidth) >> 1 , helpTextY + 60 + randomFrame, Graphics.HCENTER | Graphics.TOP);
              if(helpTextY > -30)
              graphics.drawString("the bottom of device screen", (GameState.screenWidth) >> 1 , helpTextY +  90 + randomFrame, Graphics.HCENTER | Graphics.TOP);
              if(helpTextY > -60)
              graphics.drawString("and score maximum points. ", (GameState.screenWidth) >> 1 , helpTextY +  120 + randomFrame, Graphics.HCENTER | Graphics.TOP);
              if(helpTextY > -90)
              graphics.drawString("Tilt your device left or", (GameState.screenWidth) >> 1 , helpTextY + 150 + randomFrame, Graphics.HCENTER | Graphics.TOP);
              if(helpTextY > -120)
              graphics.drawString("right to navigate the ball", (GameState.screenWidth) >> 1 , helpTextY +  180 + randomFrame, Graphics.HCENTER | Graphics.TOP);
              if(helpTextY > -150)
              graphics.drawString("through various obstacles", (GameState.screenWidth) >> 1 , helpTextY + 210 + randomFrame, Graphics.HCENTER | Graphics.TOP);
              if(helpTextY > -180)
              graphics.drawString("moving up. You have only", (GameState.screenWidth) >> 1 , helpTextY + 240 + randomFrame, Graphics.HCENTER | Graphics.TOP);
              if(helpTextY > -210)
              graphics.drawString("one chance in this game.", (GameState.screenWidth) >> 1 , helpTextY + 270 + randomFrame, Graphics.HCENTER | Graphics.TOP);
              if(helpTextY > -240)
              graphics.drawString("If the ball collides with", (GameState.screenWidth) >> 1 , helpTextY + 300 + randomFrame, Graphics.HCENTER | Graphics.TOP);
              if(helpTextY > -270)
              graphics.drawString("top of your mobile screen", (GameState.screenWidth) >> 1 , helpTextY + 330 + randomFrame, Graphics.HCENTER | Graphics.TOP);
              if(helpTextY > -300)
              graphics.drawString("you lose your chance.", (GameState.screenWidth) >> 1 , helpTextY + 360 + randomFrame, Graphics.HCENTER | Graphics.TOP);
             // One pixel per painted frame, so the scroll speed follows the paint rate.
             helpTextY--;
              
              // The bonus block uses the same 30-pixel line spacing. For each bonus kind it has a
              // heading, an icon at x 55 drawn 15 pixels above the heading, and two description
              // lines, with 120 pixels between kinds.
              if(bonusHelpTextY > 30)
              graphics.drawString("There are 4 bonus balls in", (GameState.screenWidth) >> 1 , bonusHelpTextY + 30 + randomFrame, Graphics.HCENTER | Graphics.TOP);
              if(bonusHelpTextY > 0)
              graphics.drawString("this game.Try to grab them", (GameState.screenWidth) >> 1 , bonusHelpTextY + 60 + randomFrame, Graphics.HCENTER | Graphics.TOP);
              if(bonusHelpTextY > -30)
              graphics.drawString("to increase your score and", (GameState.screenWidth) >> 1 , bonusHelpTextY + 90 + randomFrame, Graphics.HCENTER | Graphics.TOP);
              if(bonusHelpTextY > -60)
              graphics.drawString("play longer.", (GameState.screenWidth) >> 1 , bonusHelpTextY + 120 + randomFrame, Graphics.HCENTER | Graphics.TOP);
              
              // Headings use pale yellow (0xffffcc) and body text white; the colour is switched
              // back after each heading.
              graphics.setColor(0xffffcc);
              
              if(bonusHelpTextY > -110)
              graphics.drawString("Ghost Ball", (GameState.screenWidth) >> 1 , bonusHelpTextY + 170 + randomFrame, Graphics.HCENTER | Graphics.TOP);
              // Each icon uses its heading's visibility test, so icon and heading appear and
              // disappear together.
              if(bonusHelpTextY > -110)
              graphics.drawImage(ghostBallImage, 55, bonusHelpTextY + 155 + randomFrame, 0); 
              graphics.setColor(0xffffff);
              if(bonusHelpTextY > -150)
              graphics.drawString("Makes the ball pass through all", (GameState.screenWidth) >> 1 , bonusHelpTextY + 210 + randomFrame, Graphics.HCENTER | Graphics.TOP);
              if(bonusHelpTextY > -180)
              graphics.drawString("obstacles without colliding.", (GameState.screenWidth) >> 1 , bonusHelpTextY + 240 + randomFrame, Graphics.HCENTER | Graphics.TOP);
             
              graphics.setColor(0xffffcc);
              if(bonusHelpTextY > -230)
              graphics.drawString("10+ Ball", (GameState.screenWidth) >> 1 , bonusHelpTextY + 290 + randomFrame, Graphics.HCENTER | Graphics.TOP);
              if(bonusHelpTextY > -230)
              graphics.drawImage(tenPlusBallImage, 55, bonusHelpTextY + 275 + randomFrame, 0); 
              graphics.setColor(0xffffff);
              if(bonusHelpTextY > -280)
              graphics.drawString("Increases your score by", (GameState.screenWidth) >> 1 , bonusHelpTextY + 340 + randomFrame, Graphics.HCENTER | Graphics.TOP);
              if(bonusHelpTextY > -310)
              graphics.drawString("10 points.", (GameState.screenWidth) >> 1 , bonusHelpTextY + 370 + randomFrame, Graphics.HCENTER | Graphics.TOP);
              
              graphics.setColor(0xffffcc);
              if(bonusHelpTextY > -360)
              graphics.drawString("Retard Ball", (GameState.screenWidth) >> 1 , bonusHelpTextY + 420 + randomFrame, Graphics.HCENTER | Graphics.TOP);
              if(bonusHelpTextY > -360)
              graphics.drawImage(retardBallImage, 55, bonusHelpTextY + 405 + randomFrame, 0); 
              graphics.setColor(0xffffff);
              if(bonusHelpTextY > -410)
              graphics.drawString("Reduces the speed of", (GameState.screenWidth) >> 1 , bonusHelpTextY + 470 + randomFrame, Graphics.HCENTER | Graphics.TOP);
              if(bonusHelpTextY > -440)
              graphics.drawString("background for easy play.", (GameState.screenWidth) >> 1 , bonusHelpTextY + 500 + randomFrame, Graphics.HCENTER | Graphics.TOP);
              
              graphics.setColor(0xffffcc);
              if(bonusHelpTextY > -490)
              graphics.drawString("Triple Ball", (GameState.screenWidth) >> 1 , bonusHelpTextY + 550 + randomFrame, Graphics.HCENTER | Graphics.TOP);
              if(bonusHelpTextY > -490)
              graphics.drawImage(tripleBallImage, 55, bonusHelpTextY + 535 + randomFrame, 0); 
              graphics.setColor(0xffffff);
              if(bonusHelpTextY > -540)
              graphics.drawString("Adds three extra balls in", (GameState.screenWidth) >> 1 , bonusHelpTextY + 600 + randomFrame, Graphics.HCENTER | Graphics.TOP);
              if(bonusHelpTextY > -570)
              graphics.drawString("your game.", (GameState.screenWidth) >> 1 , bonusHelpTextY + 630 + randomFrame, Graphics.HCENTER | Graphics.TOP);
              // Decremented after drawing, so the wrap check at the top of the next frame sees
              // this frame's final value.
              bonusHelpTextY--;
              
         	// The clip is widened back to the whole screen before the back button, which sits
         	// below the text area, and for everything painted later in this call.
         	graphics.setClip(0,0, GameState.screenWidth, GameState.screenHeight);	
         	graphics.drawImage(backButtonImage, 0, GameState.screenHeight-backButtonImage.getHeight(), 0);
         	}
             }
		
		
        }else { 
			 
            // High-score screen: backdrop, title and keyboard picture, then the name entry is
            // advanced and drawn each frame. It depends on nameEntry and keyboardImage, both of
            // which releaseResources clears.
            graphics.drawImage(backgroundImage, 0, 0, 0);
			 graphics.drawImage(titleImage,((GameState.screenWidth) >> 1)-(titleImage.getWidth() >> 1),92, 0);
            // The keyboard picture sits at a fixed (25, 250) whatever the screen size.
            graphics.drawImage(keyboardImage,25,250, 0);
            
            // update runs before draw, so each frame shows the entry's latest state, drawn 40
            // pixels left of centre at a quarter height plus 10.
            nameEntry.update();
            nameEntry.draw((GameState.screenWidth >> 1)-40, (GameState.screenHeight>>2)+10);
          
       }
        }else if(gameOver) {
             // Game-over screen; the backlight effect is switched off on every frame it is shown.
             TTDown.mydisplay.flashBacklight(0);
             graphics.drawImage(backgroundImage, 0, 0, 0);
             graphics.setColor(0xffffff);
        	// The two texts sit 80 pixels apart around a quarter of the screen height: with a 640
        	// height, "Game Over" is at y 90 and the score at 170.
        	graphics.drawString("Game Over", (GameState.screenWidth) >> 1 , (GameState.screenHeight>>2)+10-80, Graphics.HCENTER | Graphics.TOP);
        	graphics.drawString("Your Score is : " + score, (GameState.screenWidth) >> 1 , (GameState.screenHeight>>2)+10, Graphics.HCENTER | Graphics.TOP);
         	// Play-again and main-menu images are placed from the quarter and half heights: with a
         	// 640 height, play is at y 240 and main menu at 440.
         	graphics.drawImage(playButtonImage, ((GameState.screenWidth )>>1) - (playButtonImage.getWidth() >> 1), (GameState.screenHeight>>2)+(GameState.screenHeight >> 4) + 40, 0);
                graphics.drawImage(playGameImage, ((GameState.screenWidth )>>1) - (playGameImage.getWidth() >> 1), (GameState.screenHeight>>2)+(GameState.screenHeight >> 4) + 40 + playButtonImage.getHeight() + 5, 0);
         	graphics.drawImage(mainMenuImage, ((GameState.screenWidth )>>1) - (playButtonImage.getWidth() >> 1), (GameState.screenHeight >>1)+(GameState.screenHeight >> 4) + 80, 0);
                graphics.drawImage(menuImage, ((GameState.screenWidth )>>1) - (menuImage.getWidth() >> 1), (GameState.screenHeight >>1)+(GameState.screenHeight >> 4) + 80 + playButtonImage.getHeight() + 5, 0);
        	
		}
        
        // Exit button at the top-right corner, drawn over whichever screen was painted above.
        graphics.drawImage(exitButtonImage,GameState.screenWidth-exitButtonImage.getWidth(),0, 0);
            // Exit question overlay: it covers the screen with the backdrop and shows the about
            // text and the question, with select at the bottom right and the exit image at the
            // bottom left.
            if(showExitConfirm){
             graphics.drawImage(backgroundImage, 0, 0, 0);
             graphics.setColor(0xffffff);
        	graphics.drawString("TT Down", (GameState.screenWidth) >> 1 , (GameState.screenHeight>>1)-10-150, Graphics.HCENTER | Graphics.TOP);
        	graphics.drawString("Version : 1.0", (GameState.screenWidth) >> 1 , (GameState.screenHeight>>1)-10-110, Graphics.HCENTER | Graphics.TOP);
         	graphics.drawString("TT Down is developed by", (GameState.screenWidth) >> 1 , (GameState.screenHeight>>1)-10-70, Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("Example Game Studio", (GameState.screenWidth ) >> 1 , (GameState.screenHeight>>1)-10-30, Graphics.HCENTER | Graphics.TOP);
         	graphics.drawString("Are you sure you", (GameState.screenWidth) >> 1 , (GameState.screenHeight>>1)-10+60, Graphics.HCENTER | Graphics.TOP);
        	graphics.drawString("want to exit game?", (GameState.screenWidth) >> 1 , (GameState.screenHeight>>1)-10+100, Graphics.HCENTER | Graphics.TOP);
         	graphics.drawImage(selectButtonImage, (GameState.screenWidth-selectButtonImage.getWidth()), (GameState.screenHeight-selectButtonImage.getHeight()), 0);
        	graphics.drawImage(exitButtonImage, 0,(GameState.screenHeight-exitButtonImage.getHeight()), 0);
            }
        // Leaves the drawing colour black for whatever draws next.
        graphics.setColor(0x000000);
		// Leaving the screen is handled at the end of paint, after this frame is drawn. It
		// releases the name entry and keyboard image, sets MainMenuScreen's subMenuOpen to false
		// and menuIndex to 0, restores the starting game state and switches the canvas state. The
		// flag is cleared last, so this runs once per request.
		if(GameState.leaveScreen)
		{
			releaseResources();
			MainMenuScreen.subMenuOpen = false;
			MainMenuScreen.menuIndex = 0;			
			resetGame();
                        gameOver = false;
                        highScoreReached = false;
			needsReset = false;
			// The canvas changes to state 1 only after the reset, so the static game flags are
			// already cleared by then.
			MainCanvas.setState(1);
			GameState.leaveScreen = false;
		}
        }else
        {
			// With exiting set there is no drawing; the application is asked to exit.
			MainCanvas.app.applicationExit();
		}
    }
    
    /**
     * Expects GameState.lastScore and NameEntryScreen.name to be set. A qualifying score replaces
     * the fifth entry, then the table is sorted high to low and saved; the name is cleared either
     * way. Example: scores 50, 40, 30, 20, 10 with lastScore 35 become 50, 40, 35, 30, 20, and the
     * 10 is dropped with its name.
     */
    public static void saveHighScore()
    {
            // Uses the same >= test as handleInput, so a score equal to the fifth entry replaces
            // it. This relies on the table being kept sorted with its lowest score at index 4.
            if( GameState.lastScore >= GameState.highScores.scores[4] ) {
                GameState.highScores.names[4] = NameEntryScreen.name;
                GameState.highScores.scores[4] = GameState.lastScore;
                // The sort covers the whole array, which needs at least five entries for index 4
                // to exist.
                sortScores(0, GameState.highScores.scores.length-1);   
                GameState.highScores.saveScores();
            }
                // The name is cleared even when the score did not qualify, so the next entry
                // starts empty.
                NameEntryScreen.name = "";
        
    }
    

	
    /**
     * Recursive quicksort of GameState.highScores into descending score order over indices
     * low0..high0 inclusive, swapping names with scores so each name stays with its score. The
     * pivot is the middle value, and equal scores may change order. On 50, 40, 30, 20, 35 the
     * pivot is 30; the scans stop at 30 and 35 and swap them, giving 50, 40, 35, 20, 30. Sorting
     * part 3..4 then swaps 20 and 30.
     */
    private static void sortScores(int low0, int high0) {
        int low = low0;
        int high = high0;

        // pick a pivot and partition about it

        int pivot = GameState.highScores.scores[low + (high - low) / 2];

        // Partition: low skips scores above the pivot and high skips scores below it. The pivot
        // value itself stops both scans, so neither runs out of the range.
        while (low <= high) {
            while (GameState.highScores.scores[low] > pivot) {
                low++;
            }
            while (GameState.highScores.scores[high] < pivot) {
                high--;
            }

            // Swap the misplaced pair, then step past both positions.
            if (low <= high) {
            int tempScore = GameState.highScores.scores[low];
            String tempName = GameState.highScores.names[low];
			
            GameState.highScores.scores[low] = GameState.highScores.scores[high];
            GameState.highScores.names[low] = GameState.highScores.names[high];
            GameState.highScores.scores[high] = tempScore;
            GameState.highScores.names[high] = tempName;

            low++;
            high--;
            }
        }

        // recursively sort

        if (low0 < high) {
            // After partitioning, every score in low0..high is at least every score in low..high0.
            // Each side with more than one entry is then sorted in turn.
            sortScores(low0, high);
        }
        if (low < high0) {
            sortScores(low, high0);
        }
    }
	
    /**
     * Puts the round back to its opening state. Only ball1 is active; all bounce, stuck and ghost
     * flags are cleared; multi-ball and slow-down are off; speeds come from the difficulty table;
     * score is 0. Platforms return to their starting heights and frames, the bonuses move to y
     * 1000 and a new bonus is requested, every contact count is zeroed, and all balls are hidden
     * at the spawn point. gameOver, highScoreReached, needsReset and exiting are cleared too.
     */
    private void resetGame() {
       
        ball1Stuck = false;
        ball2Stuck = false;  
        ball3Stuck = false;     
        ball4Stuck = false;
        ball1Bouncing = false;
        ball2Bouncing = false;
        ball3Bouncing = false;
        ball4Bouncing = false;
        // Only ball1 starts in play. It becomes visible on the first simulation step, which shows
        // every active ball.
        ball1Active = true;
        ball2Active = false;
        ball3Active = false;  
        ball4Active = false;
        gameOver = false;
        highScoreReached = false;
        needsReset = false;
		exiting = false;
        ball1GhostMode = false;
        ball2GhostMode = false;      
        ball3GhostMode = false;
        ball4GhostMode = false;
        multiBallActive = false;          
        retardActive = false;
	switch (difficulty) 
	{
			case 0:
			scrollSpeed = -7;
 			ball1HorizontalSpeed = 4;
			ball1VerticalSpeed = 7;
			ball2HorizontalSpeed = 2;
			ball2VerticalSpeed = 7;
			ball3HorizontalSpeed = 3;
			ball3VerticalSpeed = 7;
			ball4HorizontalSpeed = 6;
			ball4VerticalSpeed = 7;
			break;
			case 1:
			scrollSpeed = -8;
 			ball1HorizontalSpeed = 6;
			ball1VerticalSpeed = 8;
			ball2HorizontalSpeed = 4;
			ball2VerticalSpeed = 8;
			ball3HorizontalSpeed = 8;
			ball3VerticalSpeed = 8;
			ball4HorizontalSpeed = 7;
			ball4VerticalSpeed = 8;
			break;
			case 2:
			scrollSpeed = -9;
 			ball1HorizontalSpeed = 5;
			ball1VerticalSpeed = 9;
			ball2HorizontalSpeed = 4;
			ball2VerticalSpeed = 9;
			ball3HorizontalSpeed = 6;
			ball3VerticalSpeed = 9;
			ball4HorizontalSpeed = 7;
			ball4VerticalSpeed = 9;
			break;
            default : break;        
	  }
        needsRandomPlatforms = true;
        // blinkTimer goes back to 100, so the first ghost or slow-down of the round lasts 100
        // frames.
        blinkTimer = 100;
        randomFrame = 0;
        score = 0;
        ball1BounceTimer = 15;
        ball2BounceTimer = 15;      
        ball3BounceTimer = 15;
        ball4BounceTimer = 15;
        platformSpare = 0;
        platform1StartY = 600;
        platform1StartX = 0;
        platform2StartY = 750;
        platform2StartX = 0;
        platform3StartY = 900;
        platform3StartX = 0;
        platform4StartY = 1050;
        platform4StartX = 0;
        platform5StartY = 1200;
        platform5StartX = 0;
        platform6StartY = 1350;
        platform6StartX = 0;
        platform7StartY = 1500;
        platform7StartX = 0;
        platform8StartY = 1650;
        platform8StartX = 0;
        platform9StartY = 1800;
        platform9StartX = 0;
        platform10StartY = 1950;
		
		ball1StartX = 180;
        ball1StartY = 10;
        ball2StartX = 180;
        ball2StartY = 10;
        ball3StartX = 180;
        ball3StartY = 10;
        ball4StartX = 180;
        ball4StartY = 10;
        tenPlusBallX = 0;
        // The first simulation step replaces these y values with platform1's y minus 40.
        tenPlusBallY = 1000;
        ghostBallX = 0;
        ghostBallY = 1000;
        tripleBallX = 0;
        tripleBallY = 1000;
        retardBallX = 0;
        retardBallY = 1000;
		
		
        // Balls are hidden here and shown again by handleInput only while they are active.
        ball1Sprite.setVisible(false);
        ball2Sprite.setVisible(false);      
        ball3Sprite.setVisible(false);     
        ball4Sprite.setVisible(false);   

        // Backgrounds and platforms return to the constructor's layout and frame order, so every
        // round starts with the same ten platforms.
        background1Sprite.setPosition(0, 0);
        background2Sprite.setPosition(0, 640);

        platform1Sprite.setFrame(7); 
            platform2Sprite.setFrame(2); 
            platform3Sprite.setFrame(0); 
        platform4Sprite.setFrame(8); 
            platform5Sprite.setFrame(4); 
        platform6Sprite.setFrame(1); 
            platform7Sprite.setFrame(9); 
        platform8Sprite.setFrame(6); 
            platform9Sprite.setFrame(5); 
            platform10Sprite.setFrame(3); 
	
            platform1Sprite.setPosition(0, platform1StartY);
                platform2Sprite.setPosition(0, platform2StartY);
                platform3Sprite.setPosition(0, platform3StartY);
                platform4Sprite.setPosition(0, platform4StartY);
                platform5Sprite.setPosition(0, platform5StartY);
                platform6Sprite.setPosition(0, platform6StartY);
                platform7Sprite.setPosition(0, platform7StartY);
                platform8Sprite.setPosition(0, platform8StartY);
                platform9Sprite.setPosition(0, platform9StartY);
                platform10Sprite.setPosition(0, platform10StartY);

                tenPlusBallSprite.setPosition(tenPlusBallX, tenPlusBallY);
                ghostBallSprite.setPosition(ghostBallX, ghostBallY);
                tripleBallSprite.setPosition(tripleBallX, tripleBallY);
                retardBallSprite.setPosition(retardBallX, retardBallY);

                ball1Sprite.setPosition(ball1StartX, ball1StartY);
        
                ball2Sprite.setPosition(ball2StartX, ball2StartY);
                ball3Sprite.setPosition(ball3StartX, ball3StartY); 

                ball4Sprite.setPosition(ball4StartX, ball4StartY); 

		// Contact counts are cleared so that no ball starts the new round stuck on, or unable to
		// bounce on, a platform it touched in the previous round.
		ball1HitsPlatform1 = 0;
		ball1HitsPlatform2 = 0;
		ball1HitsPlatform3 = 0;   
		ball1HitsPlatform4 = 0;
		ball1HitsPlatform5 = 0;
		ball1HitsPlatform6 = 0;
		ball1HitsPlatform7 = 0;
		ball1HitsPlatform8 = 0;
		ball1HitsPlatform9 = 0;
		ball1HitsPlatform10 = 0;
                
		ball2HitsPlatform1 = 0;
		ball2HitsPlatform2 = 0;
		ball2HitsPlatform3 = 0;   
		ball2HitsPlatform4 = 0;
		ball2HitsPlatform5 = 0;
		ball2HitsPlatform6 = 0;
		ball2HitsPlatform7 = 0;
		ball2HitsPlatform8 = 0;
		ball2HitsPlatform9 = 0;
		ball2HitsPlatform10 = 0;

		ball3HitsPlatform1 = 0;
		ball3HitsPlatform2 = 0;
		ball3HitsPlatform3 = 0;   
		ball3HitsPlatform4 = 0;
		ball3HitsPlatform5 = 0;
		ball3HitsPlatform6 = 0;
		ball3HitsPlatform7 = 0;
		ball3HitsPlatform8 = 0;
		ball3HitsPlatform9 = 0;
		ball3HitsPlatform10 = 0;

		ball4HitsPlatform1 = 0;
		ball4HitsPlatform2 = 0;
		ball4HitsPlatform3 = 0;   
		ball4HitsPlatform4 = 0;
		ball4HitsPlatform5 = 0;
		ball4HitsPlatform6 = 0;
		ball4HitsPlatform7 = 0;
		ball4HitsPlatform8 = 0;
		ball4HitsPlatform9 = 0;
		ball4HitsPlatform10 = 0;
    }


    /**
     * Drops the name entry and the keyboard image; paint calls this when leaving the screen. The
     * name-entry branch of paint uses both, so that branch must not be reached on this instance
     * afterwards.
     */
    public final void releaseResources()
	{
		nameEntry = null;
		keyboardImage = null;
	}
 }
