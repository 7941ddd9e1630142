import java.util.ArrayList;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;
import processing.sound.SoundFile;

public class MouseBasedArcade extends PApplet {

	// ********************************************* | MUSIC AND SOUND
	// *********************************************** | *****************

	// Background music track for the game
	SoundFile BGM;

	// Sound to be invoked when an enemy Tank is shooting at the player.
	SoundFile eTank;

	// Sound to be invoked when an enemy is destroyed
	SoundFile eDeath;

	// Sound file to be invoked when the player fires their weapon
	SoundFile playerBullet;

	// This is simply the sound of a tank moving
	SoundFile playerMove;

	// Sound for when either a player gains armor or loses armor in an impact
	SoundFile armorUpDown;

	// Sound for a boost on the players speed
	SoundFile speedBoost;

	// Sound to be invoked when the player uses a sonicBomb
	SoundFile sonicBomb;

	// Sound for when a PowerUp spawns
	SoundFile powerUpSpawn;

	// Sound for when an enemy Mine object is armed
	SoundFile mineArmed;

	// ********************************** | FONTS AND TEXT
	// ************************************** | *********************

	// Fonts for the game.
	PFont titleFontSize;
	PFont standardFontSize;
	PFont subTitleFontSize;

	// *********************************** | TIMING AND INPUT
	// ********************************* | ***********************

	// Delta time tracking
	float dT;
	float prevTime = 0;

	// Mouse input Tracking for the various mouse button start/pressed states
	boolean mouseLeftPressed;
	boolean mouseRightPressed;
	boolean mouseMiddlePressed;

	// Tracks the frame before a click input is recieved
	boolean pLeftPressed;

	// ************************************** | SCENES
	// ************************************** | ******************

	// State Management
	SceneTitle sceneTitle;
	ScenePlay scenePlay;
	SceneGameOver sceneGameOver;
	SceneInstruction sceneInstruction;

	// **************************************** | TRACKERS
	// ************************************* | ********************

	// Statistics tracking for the players performance
	int enemyBasicKills;
	int enemyTankKills;
	int enemyMineKills;
	int sonicBombUsed;
	int playerHits;
	int playerShots;
	int playerHitsTaken;
	int totalKills;

	// ******************************************* | DEFINITIONS
	// *********************************************** | **************

	// This is a helper base class for definitions I will need
	// for collision, distance, movement, and object tracking throughout the
	// project.
	class RadialObject {
		float x, y;
		boolean isDead = false;
		float radius;
		int counter;
		int index;

		public void update() {
		}

		public void draw() {
		}

		/*
		 * Calculates the distance between this game object and the other game
		 * object. Returns true if the distance is small enough for their radii to
		 * overlap.
		 *
		 */
		public boolean checkCollision(RadialObject other) {
			float dx = other.x - this.x;
			float dy = other.y - this.y;

			float dis = sqrt(dx * dx + dy * dy);

			// Circles that exactly touch also count as colliding. Radii 8 and 20 with centres 28
			// px apart return true.
			if (dis <= radius + other.radius) {
				// This is a collision
				return true;
			}

			return false;
		}
	}

	// ******************************* | SCENE 0, 1, 2, 3 | ******************* |
	// **************************************

	/*
	 * The scene initiates the gameplay loop with a concept of state management. You
	 * have a: Title - where the game starts Play - where active gameplay occurs
	 * Instruction - where the rules and controls are laid out. GameOver - where the
	 * stats are presented and the player can return to the title screen.
	 *
	 */

	class SceneTitle {
		// ************************ | VARIABLES |
		// ***************************************** |

		// Images
		PImage[] imgs = new PImage[3];
		// Animation tracking variables
		int counter;
		int index;

		float y; // y position of the title screen representative player tank.

		SceneTitle() {

			// ************* | LOADING ANIMATIONS + IMGS |
			// ************************************* |

			// **************************** | PLAYER TANK IMAGES |
			// ************************************ |

			// A loop for iterating through and loading in the imgs array
			for (int i = 0; i < imgs.length; i++) {

				// Loads Player_004 to Player_006, the same frames the player uses at its starting
				// armor state.
				imgs[i] = loadImage("Player/Player_00" + (i + 4) + ".png");
			}

			// ********************************* | POSITION | ***************** |
			// *****************************************

			y = 10.f; // Positioning the y of the tank as an initial @ 10 px
		}

		public void update() {
			// A fresh click, not a held button, is needed to leave the title, because of the
			// pLeftPressed check.
			if (mouseLeftPressed && !pLeftPressed) {
				// Move on to the instruction scene
				switchToInstructions();
			}

			// ******************* | FLOATING IMGS MOVEMENT LOGIC | ***************** |
			// ********************************

			y += 1;
			// The rear tanks are drawn 200 px above y, so y must reach height + 200 before
			// wrapping to -200. That way the whole formation is off screen when it jumps.
			if (y >= height + 200) {
				y = -200;
			}

			// ************************* | COUNTER LOGIC |
			// **************************************** |

			counter += 1;
			if (counter >= 5) {
				index += 1;
				if (index >= 3) {
					index = 0;
				}
				counter = 0;
			}

		}

		public void draw() {
			background(0xfff2a358);
			// *************** | FLOATING TANK IMG DRAWING|
			// ****************************************** |

			image(imgs[index], width / 2 - imgs[0].width / 2, y - imgs[0].height / 2);
			image(imgs[index], (width / 2 + 100) - imgs[0].width / 2, (y - 100) - imgs[0].height / 2);
			image(imgs[index], (width / 2 - 100) - imgs[0].width / 2, (y - 100) - imgs[0].height / 2);
			image(imgs[index], (width / 2 + 200) - imgs[0].width / 2, (y - 200) - imgs[0].height / 2);
			image(imgs[index], (width / 2 - 200) - imgs[0].width / 2, (y - 200) - imgs[0].height / 2);

			// ********************* | TITLE ELEMENTS DRAWING |
			// ****************************************** |
			fill(0xff0e3900);
			textFont(titleFontSize);
			textAlign(CENTER, CENTER);
			text("Tank Patrol", width / 2, height / 2 - 30);
			textFont(standardFontSize);
			text("Left click to begin the game", width / 2, height / 2 + 100);

		}
	}

	class SceneInstruction {

		// ************************* | DEFINITIONS I
		// ************************************* | *********************

		String sonicBomb = "Click the Middle button on your mouse, "
				+ "or press and hold both left and right mouse buttons to use your Sonic Bomb.";
		// ************************* | DEFINITIONS II
		// ************************************* | ********************

		PImage spiker;
		PImage tank;
		PImage mine;
		PImage player;
		PImage armorUp;
		PImage speedBoost;
		PImage sonicBombImg;

		// Initializer
		// This calls each of the PImages to draw onto the Instruction screen
		// These visual representations help the player understand what game objects are

		SceneInstruction() {
			spiker = loadImage("Enemies/Spiker_001.png");
			tank = loadImage("Enemies/Enemy_Tank_001.png");
			// Shrunk to 50 by 50 so it fits the 100 px spacing of the icon column.
			tank.resize(50, 50);
			mine = loadImage("Enemies/Mine_Flight_001.png");
			player = loadImage("Player/Player_004.png");
			armorUp = loadImage("Player/Player_PowerUp_001.png");
			speedBoost = loadImage("Player/Player_PowerUp_002.png");
			sonicBombImg = loadImage("Player/Player_PowerUp_003.png");
		}

		public void update() {
			if (mouseLeftPressed && !pLeftPressed) {
				// Click to start the game
				switchToPlay();
			}
		}

		public void draw() {
			// ________________________ | ICON DRAWING | _______________________________
			background(0xfff2a358); // Background color

			// Drawing of the icons on the right that represent elements to remember in the
			// game
			image(spiker, width - 500, 25);
			image(tank, width - 500, 100);
			image(mine, width - 500, 200);
			image(player, width - 500, 300);
			image(armorUp, width - 500, 400);
			image(speedBoost, width - 500, 500);
			image(sonicBombImg, width - 500, 600);

			// This section is for the tutorial instructions to be displayed
			fill(0xff0e3900);
			textFont(subTitleFontSize);
			textAlign(LEFT, CENTER);
			text("Game instructions", 50, 100);
			textFont(standardFontSize);
			text("Hold right click mouse to move your tank", 100, 250);
			text("Left click to fire your cannon", 100, 280);
			text("(NOTE: firing a tank cannon stops movement briefly)", 100, 310);
			// The four-argument text call wraps the long sonic bomb string inside a 550 by 360 box
			// whose top-left corner is at 100, 250.
			text(sonicBomb, 100, 250, 550, 360);
			text("Survive against the invading forces for as long as you can.", 100, 550);
			text("Left Click to Start", 100, 650);

			// Description of the various sprites

			text("Spikers fly accross the screen.", width - 400, 50);
			text("Tanks follow player and fire bullets.", width - 400, 125);
			text("Mines follow player slowly," , width - 400,225);
			text(" then stick around.", width - 400,250);
			text("This is you. You get bigger with armor," , width - 400,325);
			text("And smaller when hit!" , width - 400,350);
			text("Use Armor to Bulk up your Tank." , width - 400,425);
			text("Booster to move around faster." , width - 400,525);
			text("Overwhelmed? Use a Sonic Bomb" , width - 400,625);
			text("to clear some space" , width - 400,650);
		}

	}

	class SceneGameOver {
		public void update() {

			// If my mouse is pressed, then the scene will change from a game over screen
			// to the title menu.
			if (mouseLeftPressed && !pLeftPressed)
				switchToTitle();
		}

		public void draw() {
			// Background for the end of the game
			background(0xfff2a358);

			// Menu like text for the end of the game
			fill(0xffff313f);
			textFont(titleFontSize);
			textAlign(LEFT, TOP);
			text("GAME OVER", width / 2, 30);
			textFont(standardFontSize);
			text("Post mission Report", 100, 160);
			text("You survived against " + totalKills + " enemies", 100, 200);
			text("You dispacthed " + enemyBasicKills + " Spikers", 100, 230);
			text("You dispatched " + enemyTankKills + " Tanks", 100, 260);
			text("You dispatched " + enemyMineKills + " Mines", 100, 290);
			text("You used " + playerShots + " Tanks shells", 100, 320);
			text("You used " + sonicBombUsed + " Sonic Bombs", 100, 350);
			text("You took " + playerHitsTaken + " hits", 100, 380);

			// Instructions
			textAlign(CENTER, CENTER);
			text("Click to return to the main menu", width / 2, height - 100);
		}

	}

	class ScenePlay {

		// *********************************** | VARIABLES
		// ************************************* | ***********************
		
		// ******************************************** | DEFINITIONS |
		// *************************************************** | ***************

		// CLass for player tracking
		Player player;
		Hud hud;

		// Invinciblity frames after player hit
		float iFrames = 0;

		// ********************************************* | TIMERS | ****************** |
		// ***************************************************

		// Enemy and PowerUp spawners
		float enemySpawnForBullets;
		float enemyBasicSpawnDelay;
		float enemyTankSpawnDelay = 10;
		float enemyMineSpawnDelay = 15;
		float powerUpSpawnDelay = 1;

		// ************************************* | OTHER VAR | ******************** |
		// **************************************************

		// Variables for potentially raising the difficulty of the game with increased
		// time
		float difficultyScaler;
		float difficultyIncreaseTrigger;

		// Variables for tracking timers for the background and if it is staged
		int backgroundGenTimer;
		boolean stagedBackground;

		// Variables with the purpose of defining states that pause entities movement
		boolean stateBombHold;
		boolean startReady;
		float readyCounter;

		// ----- | LISTS | -----
		ArrayList<Background> bckgrnd = new ArrayList<Background>();
		ArrayList<Enemy> enemyS = new ArrayList<Enemy>(); // For holding on to enemy objects
		ArrayList<BulletEnemy> enemyBullets = new ArrayList<BulletEnemy>(); // For holding on to enemy Bullets
		ArrayList<PowerUp> powerUps = new ArrayList<PowerUp>(); // For holding on to PowerUp objects
		ArrayList<Bullet> bullets = new ArrayList<Bullet>(); // For holding on to the bullet/bullets

		// ************************************************ | INITIALIZE |
		// ******************************************* | **********************

		ScenePlay() {
			// Creating an instance of the player object and the HUD
			player = new Player();
			hud = new Hud();

			// Initializing time variables for enemies and powerUps
			// So everything does not spawn immediately
			enemyBasicSpawnDelay = 3;
			enemySpawnForBullets = -1; // Setting this to negative so that only one Enemy spawns at a time
										// This way a user can acclimates when to shoot at the enemy

			// Setting the initial difficulty to 1 so it always increases
			difficultyScaler = 1;

			// Using a boolean expression to determine if the background is build up
			// Yet allow me to avoid infinite while loops

			stagedBackground = false;

			// Setting a boolean to default to false
			// This helps me ensure players are not firing until the timer is satisfied
			startReady = false;

			// Setting a countdown to begin before the player can fire
			readyCounter = 5;
		}

		public void update() {

			// Calculate the deltaTime of the game
			calcDeltaTime();

			// Decrease Iframes
			iFrames -= 1 * dT;

			// Background drawing
			background(0xfff2a358); // Setting topLevel background each frame

			// Countdown for a brief moment before a player can fire
			// This is to help acclimate the player into the game

			// Decrease counter
			// How long to wait
			readyCounter -= 1;

			// Setting boolean for the players ready state
			if (readyCounter <= 0) {
				// readyCounter drops by 1 per frame, not by dT, so firing unlocks after five
				// frames. This keeps the click that started the mission, if still held, from
				// firing a shell at once.
				startReady = true;
				readyCounter = 0;
			}

			// ------------ | DIFFICULTY SCALING | -------- |
			// This scales the difficulty of the game for prolonged survival

			difficultyIncreaseTrigger += 1 * dT; // How frequently this occurs
			// The trigger grows by dT, so the scaler rises by one every 100 seconds of play.
			if (difficultyIncreaseTrigger >= 100) {
				difficultyScaler += 1;
				difficultyIncreaseTrigger = 0; // Reset trigger
			}

			// ------------ | ENEMY SPAWNING | -------- |

			// Subtracting the difficultyScaler to account for harder spawn times
			// as the game gets harder.
			enemyBasicSpawnDelay -= difficultyScaler * dT;
			// Spawn timers drain at difficultyScaler units per second. With the tank delay at 10,
			// the first tank appears after 10 s at scaler 1. Once the scaler reaches 2, the same
			// delay lasts only 5 s.
			enemyTankSpawnDelay -= difficultyScaler * dT;
			enemyMineSpawnDelay -= difficultyScaler * dT;

			// Spawn a single basic enemy to show a user how it works for the purpose of
			// acclimating the player to the game

			if (enemySpawnForBullets <= 0) {
				// Spawn an instance of an enemy object
				Enemy s = new Enemy();
				// enemySpawnForBullets starts at -1 and is only ever reset to 1 here. Nothing in
				// this class lowers it again, so this plain Enemy is spawned once per mission.
				enemyS.add(s);

				// Reset counter
				enemySpawnForBullets = 1;

			}

			// Spawn Basic Enemies
			if (enemyBasicSpawnDelay <= 0) {
				EnemyBasic b = new EnemyBasic();
				enemyS.add(b);

				// Reset timer
				enemyBasicSpawnDelay = random(1, 3);
			}

			// Spawn Tanks
			if (enemyTankSpawnDelay <= 0) {
				EnemyTank t = new EnemyTank();
				enemyS.add(t);

				// Reset timer
				enemyTankSpawnDelay = random(5, 15);
			}

			// Spawn Mines
			if (enemyMineSpawnDelay <= 0) {
				EnemyMine m = new EnemyMine();
				enemyS.add(m);

				// Reset timer
				enemyMineSpawnDelay = random(10, 20);
			}

			// ------------ | BACKGROUNDS | -------- |

			// Background generation
			if (!stagedBackground) {
				backgroundGenTimer += 1;
				// Always true once the timer has been incremented, so one background tile is added
				// on every staging frame.
				if (backgroundGenTimer >= 1) {
					Background b = new Background();
					bckgrnd.add(b); // Spawning one background item at time
				}

				// A new threshold of 10 to 19 is drawn every frame, so staging stops somewhere
				// between the 10th and 19th frame. That adds roughly that many tiles once per
				// mission.
				if (backgroundGenTimer >= PApplet.parseInt(random(10, 20))) {
					stagedBackground = true; // Setting to true exit out of the staging process
				}
			}

			// For loop to iterate through ArrayList of Backgrounds
			for (int i = 0; i < bckgrnd.size(); i++) {
				Background b = bckgrnd.get(i);
				b.update();
			}

			// ------------ | POWERUPS | -------- |

			// Decrease the timing for when PowerUps will spawn at random
			powerUpSpawnDelay -= dT;
			if (powerUpSpawnDelay <= 0) {
				PowerUp p = new PowerUp(random(30, width), random(30, height));
				powerUps.add(p);

				// Reset
				powerUpSpawnDelay = random(5, 15);

				// Play SFX
				powerUpSpawn.play();
			}

			// ------ | LOOP TO CHECK FOR COLLISION | ------

			// Moving each bullet once per frame
			for (int j = 0; j < bullets.size(); j++) {
				bullets.get(j).update();
			}

			// For loop to iterate through the ArrayList of Enemy objects
			for (int i = 0; i < enemyS.size(); i++) {
				// Create a new Enemy object from the ArrayList
				Enemy e = enemyS.get(i);
				e.update();

				// Loop to check for collision of the bullets vs the enemy objects
				for (int j = 0; j < bullets.size(); j++) {
					// Creating a new Bullet object from the ArrayList
					Bullet bu = bullets.get(j);

					// Check for collision between the current bullet and the number
					// Enemy object in the ArrayList

					if (bu.checkCollision(e)) {
						// Incrementing a value that tracks the number of hits the player has landed
						playerHits += 1;

						// Definition for Enemy damage to take health off of the enemies after they
						// get hit
						e.health -= 3;

						// Play sound
						eDeath.play();

						// Total kills
						totalKills += 1;

						// The shell is spent on the enemy it hit
						bullets.remove(j);
						// Step back one slot so the bullet that shifts into index j after the
						// removal is still tested. Each shell damages at most one enemy.
						j--;
					}
				}

				// Check for collision between the player and the Enemy objects
				// Also checks for if the player is currently in a sonicBomb detonation state
				// or not
				if (e.checkCollision(player)) {
					// While a sonic bomb is active, Player.update sets the player's radius to the
					// bomb radius of 220. Any enemy inside that circle collides here, is marked
					// dead and counted, but costs no armor. Outside a bomb, a hit costs one armor
					// level and grants 3 seconds of iFrames.
					if (!player.detonatedBomb && iFrames <= 0) {
						player.playerState -= 1;
						hud.reflectStatePlayer -= 1;
						// iFrames drops by dT each update, so 3 means about three seconds before
						// the next hit can cost armor. Enemy bullets share the same timer.
						iFrames = 3;

						// Incrementing a value that tracks the damage a player took
						playerHitsTaken += 1;

						// Playing an audio file for when the player has suffered their armor
						armorUpDown.play();
					}

					// Incrementing and updating the totalKills to reflect a critical hit when the
					// player runs into an enemy
					totalKills += 1;

					// Stating the enemy is Dead
					e.isDead = true;
				}

				// Checks to see if dead, removes if dead
				if (e.isDead) {
					// The enemy is removed in the same pass right after its own update. That is
					// why the kill counters in the enemy update methods fire once per death.
					enemyS.remove(i);

				}
			}

			// ------ | LOOP FOR ENEMY BULLET TRACKING | -------

			// For loop to iterate through the ArrayList of Enemy Bullet objects
			for (int i = 0; i < enemyBullets.size(); i++) {
				// Create an instance of a bullet under the ArrayList of the enemy bullets
				// Loop for damaging the player when they are hit
				// Collision check between the tank shells and the player
				BulletEnemy eb = enemyBullets.get(i);
				eb.update();

				// If the player is hit by an enemy Bullet
				if (eb.checkCollision(player)) {
					if (iFrames <= 0 && !player.detonatedBomb) {
						player.playerState -= 1;
						hud.reflectStatePlayer -= 1;

						// Incrementing a value that triack damage taken
						playerHitsTaken += 1;

						iFrames = 3;
					}
					// Declaring the shell is dead after it's collision
					eb.isDead = true;

					// Checking to see if the bullet that hit is removed or not
					if (eb.isDead) {
						enemyBullets.remove(eb);
					}
				}

			}

			// ------ | LOOP TO CHECK FOR COLLISION O | --- |

			for (int i = 0; i < powerUps.size(); i++) {

				// Create an instance of a PowerUp object
				PowerUp p = powerUps.get(i);
				p.update();

				// Check for collision between the player and powerUp object
				if (p.checkCollision(player)) {

					// If the player collides with an armor piece, and isnt shielding state == gain
					// armor
					if (p.powerUpType == 1) {
						// Play awarding PowerUps SFX
						armorUpDown.play();

						// The armor pickup plays its sound even during a bomb, but only grants
						// armor outside one. The bomb's 220 radius sweeps up pickups inside it
						// without giving anything, because every type is gated on !detonatedBomb.
						// player.playerState and hud.reflectStatePlayer must always change
						// together, since the HUD keeps its own copy.
						if (!player.detonatedBomb) {
							player.playerState += 1;
							hud.reflectStatePlayer += 1;
						}
					}

					// If the player collides with a booster, gives them a speed boost
					if (p.powerUpType == 2 && !player.detonatedBomb) {
						player.speedBoost = true;
						speedBoost.play();
					}

					// If the player collides with a sonic bomb, gives them a chance to use an
					// area-of-effect ability
					if (p.powerUpType == 3 && !player.detonatedBomb) {
						player.sonicBombToUse += 1;
						hud.reflectBombStatePlayer += 1;
					}
					// Confirming the object as Dead
					p.isDead = true;
					// Now moving descending to remove that object if isDead was triggered
				}
				if (p.isDead) {
					powerUps.remove(p);
				}
			}

			// Checking for current speedBoost state
			if (player.speedBoost) {
				hud.speedBoostActive = true;
			} else {
				hud.speedBoostActive = false;
			}

			// Checking if the players bomb state is achieved and decreasing its hold
			if (stateBombHold) {
				// Player.update sets stateBombHold when a bomb finishes. Player.update runs after
				// this check, so the HUD count drops one frame after the player's own count does.
				hud.reflectBombStatePlayer -= 1;
				stateBombHold = false;
			}

			// Updates
			player.update();
			// Hud updating
			hud.update();

		}

		// Object drawing
		public void draw() { // Draw method of scene class
			// drawing background object
			for (int i = 0; i < bckgrnd.size(); i++) {
				Background b = bckgrnd.get(i);
				b.draw(); // Calls draw method of Background class
			}

			// Drawing the value to use when a player shoots
			for (int i = 0; i < bullets.size(); i++) {
				Bullet bu = bullets.get(i);
				bu.draw(); // Calls draw method of Bullet class
			}

			// Drawing method of powerUp object
			for (int i = 0; i < powerUps.size(); i++) {
				PowerUp p = powerUps.get(i);
				p.draw(); // Calls draw method of powerUp class
			}

			// ----------- | CALLING DRAW FOR ENEMIES | ----------

			// Drawing method of Enemy object if called
			for (int i = 0; i < enemyS.size(); i++) {
				Enemy e = enemyS.get(i);
				e.draw(); // Calls draw method of Enemy Class
			}

			// Drawing method of Enemy object if called
			for (int i = 0; i < enemyBullets.size(); i++) {
				BulletEnemy eb = enemyBullets.get(i);
				eb.draw();
			}

			// draw method of player object
			player.draw(); // Calls draw method of Player object

			// Draw methot of Hud object
			hud.draw(); // Calls draw method of Hud object
		}

	}

	// ******************* | END SCENE CALLS 0, 1, 2, 3 | ************** |
	// *******************************
	// ************* | GAME OBJECT DEFINITIONS | ***********************
	// *********************************************************

	class Enemy extends RadialObject {
		// Vars
		float speedX, speedY;

		// Health is used to track the enemies state of being dead or alive/ and how
		// much damage they
		// can take (in basic enemy cases)
		float health;

		// This is a var that tracks the angle to the player
		float angleToPlayer;

		// Initializer
		Enemy() {
			x = 0;
			y = 0;
		}

		public void update() {

		}

		public void draw() {
			fill(0xfff2a358);
			ellipse(x, y, 10, 10);
		}

		/*
		 * This is an angle calculation definition to determine
		 * the angle between this enemy and the players
		 * position on screen
		 *
		 */
		public void calcAngleToPlayer() {
			// Dereferences scenePlay, so this may only be called while the play scene is active.
			float dx = scenePlay.player.x - this.x;
			float dy = scenePlay.player.y - this.y;

			angleToPlayer = atan2(dy, dx);

		}
	}

	// Class to spawn enemies
	class EnemyBasic extends Enemy {
		float accelerationX = 5;
		float accelerationY = 5;
		Boolean offScreen;
		PImage[] imgs = new PImage[3];

		/**
		 * calcAngleToPlayer is called once before x and y are set and again after, and only the
		 * second result feeds the acceleration. Like every Enemy subclass, this must be built
		 * while scenePlay and its player exist, because calcAngleToPlayer reads scenePlay.player.
		 */
		EnemyBasic() {
			super();

			// Calculating the angle to the player
			calcAngleToPlayer();

			float randSideSpawner = random(1);

			if (randSideSpawner < 0.5f) {
				// Spawning along the top edge
				x = random(0, width);
				y = 0 - radius;
			} else {
				// Spawning along the bottom edge above the HUD
				x = random(0, width);
				y = (height - 100) + radius;
			}

			// Randomizing size and speed
			radius = random(15, 25);
			speedX = random(5);
			speedY = speedX;
			health = 3; // Default health
			offScreen = false; // Default state for all enemies to be on screen the first update

			// Run calculations
			calcAngleToPlayer();

			// Calculate aceleration
			accelerationX = 5 * cos(angleToPlayer);
			accelerationY = 5 * sin(angleToPlayer);

			// A bit of code-golfing here and directly calling this value
			// into the imgs array
			for (int i = 0; i < imgs.length; i++) {
				imgs[i] = loadImage("Enemies/Spiker_00" + (i + 1) + ".png");
			}
		}

		public void update() {
			// Each acceleration grows in proportion to itself, so a spiker keeps speeding up the
			// longer it is on screen. Speeds start equal and non-negative, and the heading comes
			// only from the acceleration's sign.
			accelerationX += accelerationX * 1.5f * dT;
			accelerationY += accelerationY * 1.5f * dT;

			speedX += accelerationX * dT;
			speedY += accelerationY * dT;

			x += speedX * dT;
			y += speedY * dT;

			if (y >= height + radius + 2) { // If the enemy object passes below the game field
				offScreen = true; // State that it is offScreen
				isDead = true;
			}

			if (y <= 0 - radius - 2) { // If the enemy object passes above the game field
				offScreen = true; // State that it is offScreen
				isDead = true;
			}

			if (x >= width + radius) { // If the enemy object passes to the right of the game field
				offScreen = true; // State that it is offScreen
				isDead = true; // for HUD tracking of kills
			}

			if (x <= 0 - radius) { // If the enemy object passes to the left of the game field
				offScreen = true;
				isDead = true;
			}

			// Check for if the enemy was killed
			if (health <= 0) {
				isDead = true;

			}

			// Animation counter
			counter += 1;
			// Animation for this method
			if (counter >= 5) { // Change animation frame every 5 updates
				index += 1;
				if (index >= 3) { // If at end of for loop , reset to 0
					index = 0;
				}
				counter = 0; // Reset to zero each time a sprite changes to trigger a new frame
			}

			// Enemies that leave the screen also set isDead, and offScreen keeps them out of the
			// kill count.
			if (isDead && !offScreen) { // Checks here to ensure not off screen
				enemyBasicKills += 1;

			}
		}

		public void draw() {

			image(imgs[index], x - imgs[0].width / 2, y - imgs[0].height / 2);
		}

	}

	// Class for an EnemyMine object
	// Mine objects will track the player slowly and then arm themselves
	class EnemyMine extends Enemy {

		// Vars --------------------------------------------------
		// SpawnLocation
		float spawnLocation;

		// Movement timer for defining when a random mine moves to an inert explosive
		// state
		float movementTimer;

		// isArmed concept tracks that the mine object is properly armed
		boolean isArmed;
		boolean armedSoundTrigger; // Triggering arm SFX when armed state hits
		boolean armedSoundEnd; // This ensures it will not try to translate that the state is on repeatedly

		boolean hasExploded; // State representing when the mine has exploded

		// For calculating the explosion stats
		float explosionTimer;
		float explosionRadius;

		// Animations ---------------------------------------------
		int explodeCounter;
		int explodeIndex;

		// Images -------------------------------------------------
		PImage[] flyImgs = new PImage[5];
		PImage armedImg;

		// Initializer --------------------------------------------

		EnemyMine() {
			super();
			spawnLocation = random(0, 1);
			radius = 35;

			explosionRadius = radius;
			explosionTimer = 5;

			if (spawnLocation < 0.5f) {
				// Spawning along the bottom edge above the HUD
				x = random(0, width);
				// The bottom spawn puts the mine's centre radius px into the HUD strip, below the
				// play field.
				y = (height - 100) + radius;
			}

			if (spawnLocation >= 0.5f) {
				// Sawning to the right side of the map
				x = width + radius;
				y = random(0, (height - 100));
			}

			movementTimer = random(8, 20); // This represents how long an Enemy can fly around in air
			speedX = 25;
			speedY = 25;
			health = 3; // Default health

			calcAngleToPlayer();

			// A bit of code-golfing here and directly calling this value
			// into the imgs array
			for (int i = 0; i < flyImgs.length; i++) {
				flyImgs[i] = loadImage("Enemies/Mine_Flight_00" + (i + 1) + ".png");
				flyImgs[i].resize(50, 50);
			}

			armedImg = loadImage("Enemies/Mine_armed.png");
		}

		public void update() {
			// Decrease timer each frame
			movementTimer -= 1 * dT;

			// Movement towards the player
			if (movementTimer > 0) {
				// angleToPlayer is computed once in the constructor and never updated here. A mine
				// flies straight toward where the player was when it spawned, at 25 px per second,
				// for 8 to 20 seconds.
				x += speedX * cos(angleToPlayer) * dT;
				y += speedY * sin(angleToPlayer) * dT;
			}

			// If the timer depletes, the object becomes armed
			if (movementTimer <= 0) {
				// Mine is then in the armed state
				// This prevents further movement and is now ready to explode
				isArmed = true;
				movementTimer = 0;
			}

			// Played after armed state
			if (isArmed) {
				// armedSoundEnd latches after the first play, so the armed sound plays once per
				// mine even though isArmed stays true.
				armedSoundTrigger = true;
				// This if statement directly asks if the object is armed
				// and ensures the sound can only play once
				if (armedSoundTrigger && !armedSoundEnd) {
					mineArmed.play();

					// Triggering this will stop the sound from replaying over and over again
					armedSoundEnd = true;
				}
			}

			// Explosion growth once the mine has exploded
			if (hasExploded) {
				// The explosion countdown and growth only run after hasExploded is set, so an
				// unexploded mine keeps explosionTimer at 5.
				explosionTimer -= 1 * dT; // Countdown for this explosion
				explosionRadius += 10 * dT; // THis is for scaling out Explosion object
				radius = explosionRadius;

			}

			// If the explosion timer runs out, the enemy will remove itself
			if (explosionTimer <= 0) {
				isDead = true;
			}

			// Check for if the enemy was killed
			if (health <= 0) {
				isDead = true;

			}

			// Animation counter
			counter += 1;
			// Animation for this method
			if (counter >= 5) { // Change animation frame every 5 updates
				index += 1;
				if (index >= flyImgs.length) { // If at end of for loop , reset to 0
					index = 0;
				}
				counter = 0; // Reset to zero each time a sprite changes to trigger a new frame
			}

			if (isDead) {
				// Counted for any death, whether from explosion, shells or the player. The scene
				// removes the mine in the same pass.
				enemyMineKills += 1;
			}

		}

		public void draw() {

			if (!isArmed) {
				image(flyImgs[index], x - flyImgs[0].width / 2, y - flyImgs[0].height / 2);
			}

			if (isArmed) {
				image(armedImg, x - armedImg.width / 2, y - armedImg.height / 2);
			}

			if (hasExploded) {
				fill(255, 0, 0);
				ellipse(x, y, radius * 2, radius * 2);
			}

		}

	}

	// Class EnemyTank
	class EnemyTank extends Enemy {
		// Vars ------------------------------------------------------

		// Spawning vars
		float sideSpawn;
		boolean rightSideSpawn;

		// FollowPlayer
		float movementTimer;

		// FireAt Player
		boolean pauseToFire;
		boolean hasFiredShell;
		boolean readyToFire;
		float reloadTimer;

		// Imgs -------------------------------------------------------------
		PImage[] imgs = new PImage[3];

		// Tank delays and timers

		float moveDelayTimer; // Timer between firing a shell and moving again

		// Initializer
		EnemyTank() {
			super();

			radius = 50;

			float randSideSpawner = random(1);

			if (randSideSpawner < 0.5f) {
				x = 0 - radius;

			} else {
				x = width + radius;

			}

			// random(height - 100) keeps the spawn above the 100 px HUD strip. With the 720 px
			// window that is y 0 to 620.
			y = random(height - 100);

			movementTimer = random(10, 20); // How long the enemy tank can follow after player for

			speedX = random(20, 50);
			speedY = random(20, 50);
			health = 6; // Double default health

			// Set the rest false and move on, and confirm reload
			pauseToFire = false;
			readyToFire = true;

			for (int i = 0; i < imgs.length; i++) {
				imgs[i] = loadImage("Enemies/Enemy_Tank_00" + (i + 1) + ".png");
			}
		}

		public void update() {

			calcAngleToPlayer();

			// If this is false
			if (!pauseToFire) {
				// movementTimer drains at 4 per second, so random(10, 20) gives 2.5 to 5 seconds
				// of chasing before the tank stops to fire.
				movementTimer -= 4 * dT;

				x += speedX * cos(angleToPlayer) * dT;
				y += speedY * sin(angleToPlayer) * dT;
			}

			// If the movement timer expires, track then fire at the player
			if (movementTimer <= 0) {
				// Setting the movement timer to running out
				// statement that pause is true to trigger fire
				pauseToFire = true;

			} else {
				pauseToFire = false;
			}

			// If it is not firing or if it has not fired yet, and if it is ready to fire
			// it
			// This situation should resolve to true
			if (pauseToFire && !hasFiredShell && readyToFire) {
				// readyToFire is cleared together with hasFiredShell, so a stopped tank fires one
				// shell and then waits for its reload.
				hasFiredShell = true;
				readyToFire = false; // This tells it not to refire as soon as it is reloaded
			}

			// This if statement is for when it has fired a shell at the player
			// This needs it to go into a reloadPhase, and then restart the process again.
			// To avoid endless firing because that is not super beneficial for a player
			// counter
			if (hasFiredShell) {
				// Fire the BulletEnemy instance
				BulletEnemy eb = new BulletEnemy(x, y, angleToPlayer);
				// The shell starts at the tank's centre and follows the angle computed this frame.
				// It does not steer afterwards.
				scenePlay.enemyBullets.add(eb);

				// Reloading after it fires
				reloadTimer = 0;
				// Setting a timer for the move delay
				moveDelayTimer = 10;

				// Play SFX tank firing
				eTank.play();

				// Setting false again as it already fired
				// Triggering the reload phase seems obvious here too,
				// Using a timer here instead of having no reload phase at all
				hasFiredShell = false;
			}

			// Reload Tank Scenario
			// For the purpose of stalling out or pausing the enemy tank and adding some sort
			// of player countering reasoning

			if (!readyToFire) {
				// Add some random movement delay here after each eleplsed firing of a shell

				moveDelayTimer -= 3 * dT;

				// moveDelayTimer goes from 10 at 3 per second, so the tank sits still for about
				// 3.3 s after firing. Until the reload completes, movementTimer is refilled every
				// frame, so it cannot run out and stop the tank again.
				if (moveDelayTimer <= 0) {
					movementTimer = random(10, 30);
				}

				reloadTimer += 1 * dT;
				// reloadTimer grows by dT, so a tank re-arms 10 seconds after each shot.
				if (reloadTimer >= 10) {
					readyToFire = true;
				}
			}

			// Check for if the enemy was killed
			if (health <= 0) {
				isDead = true;

			}

			// Animation counter
			counter += 1;
			// Animation for this method
			if (counter >= 5) { // Change animation frame every 5 updates
				index += 1;
				if (index >= 3) { // If at end of for loop , reset to 0
					index = 0;
				}
				counter = 0; // Reset to zero each time a sprite changes to trigger a new frame
			}

			if (isDead) {
				enemyTankKills += 1;
			}

		}

		public void draw() {
			image(imgs[index], x - imgs[0].width / 2, y - imgs[0].height / 2);
		}
	}

	// Class for generating the background of the game
	class Background extends RadialObject {
		// Var and Imgs
		PImage img;

		// Initializer
		Background() {
			super(); // Inherite this classes variables & Methods
			img = loadImage("Background/Ground_001.png");

			x = random(0f, width);
			y = random(0f, height);
		}

		// There is not much to update for this class aside from where the random
		// position was generated
		public void update() {

		}

		// Drawing the images individually for when the draw method is called
		public void draw() {
			image(img, x - img.width / 2, y - img.height / 2);
		}
	}

	// Class for generating a PlayerBullet
	class Bullet extends RadialObject {
		// Conditions
		float speedX = 350.0f;
		float speedY = 350.0f;
		float damage = 3.0f; // Default damage

		// Angle
		float angle;

		// Initializer
		Bullet(float x, float y, float angle) {
			super();
			this.x = x;
			this.y = y;
			this.angle = angle;
			// Player shells move at 350 px per second on each axis component. A radius of 8 means
			// a shell must come within 8 + enemy radius of an enemy's centre.
			this.radius = 8;

		}

		public void update() { // Moving the bullet on the Screen

			// Movement across the x and y axis with the conditions of the speed and angle
			x += speedX * cos(angle) * dT;
			y += speedY * sin(angle) * dT;

			// Conditoin that determines when the isDead is true
			// This means it must be off screen now
			if (x > width + radius || x < -radius || y > height + radius || y < -radius) {
				isDead = true;
			}
		}

		// Method For Drawing a circle at the bullet position
		public void draw() {

			// Drawing a larger circle behind the bullet
			// This creates an outline for a bullet with a highlight!
			fill(0xffb45700);
			ellipse(x, y, radius * 2 + 6, radius * 2 + 6);

			fill(0xffedd416);
			ellipse(x, y, radius * 2, radius * 2);

		}
	}

	// Bullet class for the enemy shooting projectile
	class BulletEnemy extends Enemy {
		// General characteristics
		float speedX = 150;
		float speedY = 150;

		// Angle characteristics
		float angle;
		float angleToplayer;

		// Initializer
		BulletEnemy(float x, float y, float angle) {
			super();
			this.x = x; // Enemy X
			this.y = y; // Enemy Y

			this.angle = angle;
			// Radius 5 against the player's radius of 15 to 60 gives a hit when centres are within
			// 20 to 65 px.
			radius = 5;
		}

		public void update() {
			// Using circular controls to move the bullet

			x += speedX * cos(angle) * dT;
			y += speedY * sin(angle) * dT;

			// Once the bullet passes through the boundaries of the map, it
			// will well be dead
			if (x > width + 4 || x < -4 || y > height || y < -4) {
				isDead = true;
			}
		}

		public void draw() {
			fill(0);
			ellipse(x, y, radius * 2, radius * 2);
		}
	}

	// Class for the Hud setup of the game
	class Hud {
		float x, y, sizeY = 100; // x and y pos, and size
		float shieldX, shieldY; // position of the shield of HUD
		float speedBoostX, speedBoostY; // position of speedboost icon
		float bombX, bombY; // Position of the number of bombs a player has remaining

		String armorState; // represents the current state of the player armor
		PImage shieldImg; // shield icon of hud
		PImage speedBoostImg; // speedBoost icon of hud
		PImage sonicBombImg; // sonicBombImg of the hud representing the number of bombs

		// Var to represent the players current armor state
		// 1 = no armor left, 2 = lightly, 3 = medium, 4 = heavily armored
		int reflectStatePlayer;

		// Number of sonic bombs shown in the HUD
		int reflectBombStatePlayer;

		// State definition for the speedBoost
		Boolean speedBoostActive;

		boolean iFrameStatement;

		// Initializer
		Hud() {
			x = 0;
			// The HUD occupies the bottom 100 px. The spawn code, pickup clamp and enemy limits
			// all assume this same height - 100 boundary.
			y = height - sizeY;

			speedBoostActive = false;
			// Must match Player's starting playerState of 2, since the two values are only ever
			// changed together afterwards.
			reflectStatePlayer = 2; // Sets default state to this
			reflectBombStatePlayer = 1;

			// Defining images to speak about what items are being collided with in certain
			// states
			shieldImg = loadImage("Player/Player_PowerUp_001.png");
			shieldImg.resize(50, 50);
			speedBoostImg = loadImage("Player/Player_PowerUp_002.png");
			speedBoostImg.resize(50, 50);
			sonicBombImg = loadImage("Player/Player_PowerUp_003.png");
			sonicBombImg.resize(50, 50);

			shieldX = 100;
			shieldY = height - sizeY / 2;

			speedBoostX = width / 2 - 100;
			speedBoostY = height - sizeY / 2;

			bombX = width - 300;
			bombY = height - sizeY / 2;

		}

		public void update() {

			// Updating these words to represent a players on state
			if (reflectStatePlayer == 1) {
				// Only values 1 to 4 set the label. Any other value keeps the previous text, and
				// update must run before the first draw so the label is not null.
				armorState = "NO ARMOR LEFT";
			} else if (reflectStatePlayer == 2) {
				armorState = "LIGHTLY ARMORED";

			} else if (reflectStatePlayer == 3) {
				armorState = "MEDIUM ARMORED";

			} else if (reflectStatePlayer == 4) {
				armorState = "HEAVILY ARMORED";
			}

			// Overwriting the ability to change further
			if (reflectStatePlayer >= 4) {
				reflectStatePlayer = 4;
			}

			// Overwriting
			if (reflectBombStatePlayer >= 5) {
				// Mirrors the cap of 5 on sonicBombToUse in Player.
				reflectBombStatePlayer = 5;
			}

		}

		public void draw() {
			fill(0xffb2b2b2);
			strokeWeight(3);
			stroke(0);
			rect(x, y, width, sizeY);
			noStroke();
			noFill();

			textFont(standardFontSize);

			image(shieldImg, shieldX - shieldImg.width / 2, shieldY - shieldImg.height / 2);

			// Speed text and boost image
			if (speedBoostActive) {
				image(speedBoostImg, speedBoostX - speedBoostImg.width / 2, speedBoostY - speedBoostImg.height / 2);
				fill(255);
				text("Speed BoostActive", speedBoostX + 50, speedBoostY);
				noFill();
			}

			image(sonicBombImg, bombX - sonicBombImg.width / 2, bombY - sonicBombImg.height / 2);

			// Declaration of Player state definition in text form
			if (reflectStatePlayer == 1) {
				fill(0xffff0d0d);
			}

			if (reflectStatePlayer == 2) {
				fill(0xffffd70d);
			}

			if (reflectStatePlayer == 3) {
				fill(0xff20ff0d);
			}

			if (reflectStatePlayer == 4) {
				fill(0xff035502);

			}

			text(armorState, shieldX + 75, shieldY);
			fill(255);

			// Draws the bombState (number of bombs the player has)
			text("Sonic Bombs Left - " + reflectBombStatePlayer, bombX + 50, bombY);
		}

	}

	// Class that can be used to set the states of the Player objects
	// This class sets the states based off of the player object interaction
	// The player class dictates this
	class Player extends RadialObject {
		// ********************************* | VARIABLES |
		// ********************************************* |

		// ---------------------------| TRACKING |
		// ----------------------------------------- |

		// Defintion of the speed that the tank can travel to move whenever the player
		// holds
		// the right mouse button
		float speed = 300.0f;
		float angleToMouse, distanceToMouse, mousePressedTimer, alpha;

		int sonicBombToUse;
		boolean canUseSonicBomb;
		float bombTimer = 3.0f;
		boolean detonatedBomb = false;
		float bombRadius, retainRadius, sonicBombEffect;

		// Set when both buttons are held long enough to act as the middle button
		boolean emulateMiddleButton = false;
		// Tracks the frame before a bomb input is received
		boolean pMiddlePressed;

		// Player state definitions //
		int playerState;
		boolean speedBoost;
		float speedTimer;
		boolean startState; // Defining startState for the purpose of updating the images
		// This first state will allow the player to realize they spawned in to the game
		boolean mediumState; // First tank Upgrade
		boolean smallState; // Lowest armor state
		boolean largeState; // This state can be exceeded with PowerUps, but the player will have to take more
							// hits to eventually get down to the start state

		// Imgs
		PImage[] imgs = new PImage[13]; // Player_001 to Player_0013

		PImage turret;

		// ---------------------------------------| DEFINITIONS AND OBJ
		// TRACKER |----------------------------------------

		// Player shoot
		boolean hasFired = false;
		boolean readyToFire = true;
		float firedMoveDelay = 5.f;

		// HUD FiredBullet status
		float mappedReloadTimer;
		float barX, barY;
		float barWidth = 100;
		float barHeight = 10;
		float reloadTimer = 10;
		float curReloadTimer = reloadTimer;

		// *************************************** | INITIALIZATION |
		// ********************************** |

		Player() {

			// Center the starting x and y onto the screen
			x = width / 2;
			y = height / 2;

			mousePressedTimer = 0; // Initialize

			// Default armor state the player starts in
			playerState = 2;

			// Index 4 lies inside the 3-5 frame range used for playerState 2, the state the player
			// starts in.
			index = 4; // For the purposes of allowing a player to start in the #2 state

			sonicBombToUse = 1; // Default states to let the player use sonic bombs

			reloadTimer = 50; // Full scale of the reload bar

			speedTimer = 5; // ALlowing continuation of the speed boost to start for this allotted time

			// Loading in the images from the Player folder in the code
			// Moving all the images efficiently into one array that we can reach
			for (int i = 0; i < imgs.length; i++) {
				// For i + 1 of 10 and above the names become "Player_0010" through "Player_0013".
				// Indices 0-2 are the small tank frames, 3-5 the start tank, and 6-8 the medium
				// and large tank.
				imgs[i] = loadImage("Player/Player_00" + (i + 1) + ".png");

			}

		}

		public void update() {
			super.update(); // Calling super to have any of these defintions included in the Player class as
							// well

			calcAngleToMouse(); // This will calculate the angle to the mouse whenever players input is made
								// after their program starts and/or when they begin to move

			distanceToMouse(); // If the player gets stuck on top of their cursor, then they will not be moving
								// any further

			alpha = frameCount % 128; // Frame Count for transparency on certain calls to alpha rather than the
										// R G B A int declaration

			// --------------| SETTING PLAYER STATES | ------------------
			// Determines the state the player should be in depending on how much armor they
			// hit or collect
			// Collecting armor = more size
			// losing armor = less size

			// This states the players core radius, and is updated with each state change
			// Then has its size change built into here
			if (playerState == 1) {

				if (!detonatedBomb) {
					radius = 15; // Defining the players lower level of radius
				}

				// Resizing the image equivalent for the purposes of having it look smaller
				imgs[index].resize(50, 50);

				// State declaration for changing image textures of the player
				smallState = true;
				startState = false;
				mediumState = false;
				largeState = false;

			} else if (playerState == 2) { // This is the autopopulated initial state of each player tank
				// Defining smaller player radius
				if (!detonatedBomb) {
					radius = 25;
				}
				imgs[index].resize(75, 75);

				// Larger than the 1st state of the player
				// This is the state the player will default / cap at first
				// This seems easy to control for the player

				smallState = false;
				startState = true;
				mediumState = false;
				largeState = false;

			} else if (playerState == 3) {
				// Set the players radius again
				if (!detonatedBomb) {
					radius = 50; // Greater sized than two
				}

				// Resizing this Image
				imgs[index].resize(100, 100);

				// Third upgrade state for player

				smallState = false;
				startState = false;
				largeState = false;
				mediumState = true;

			} else if (playerState >= 4) {
				// Set the players radius again
				if (!detonatedBomb) {
					radius = 60;
				}

				// Resizing the image
				imgs[index].resize(125, 125);

				smallState = false;
				startState = false;
				mediumState = false;
				largeState = true;

				// Capping the armor state at 4
				playerState = 4;

			} else if (playerState <= 0) {
				// Only switches the scene. The rest of this update still runs with scenePlay
				// already null.
				switchToGameOver();
			}

			// ---------------| BOOST AND BUFF STATE INTERACTION | --------------

			// Checking if the speed boost is active or not
			if (!speedBoost) { // If speedBoost is false, give the values of these
				speed = 300.0f;
				speedTimer = 8; // Constantly resetting the speedTimer to give the player their spped for this
								// range
			} else { // While boosted, count down and give these values
				// speedTimer is held at 8 while not boosted and drains at 2 per second once
				// boosted. A boost therefore lasts 4 seconds at speed 450 instead of 300.
				speedTimer -= 2 * dT;
				speed = 450.0f;
			}

			if (speedTimer <= 0) {

				speedBoost = false;
			}

			// ---------------| MOUSE TRACKING | ------------------

			// This if statement is to see if the right mouse key is being
			// pressed while not accidentally pressing the left
			if (mouseRightPressed && !mouseLeftPressed) {
				counter++; // For movement animation transiion
				// firedMoveDelay is set to 0 on firing and climbs at 6 per second. Movement
				// therefore resumes about 0.67 s after a shot.
				if (firedMoveDelay >= 4) { // Movement is paused briefly after firing

					// ------------ | MOVEMENT LOGIC | ---------------
					// Logic for movement with regard to the players tank state
					// We will first check for the playerState, then see if you are in a certain
					// state whether
					// or not to let this occur

					// If player is not in state medium, or large
					if (playerState <= 2) {
						if (distanceToMouse >= 5) {
							x += speed * cos(angleToMouse) * dT;
							y += speed * sin(angleToMouse) * dT;
						}
						// If player is in Medium or LargeState, it stops further from the cursor
					} else if (playerState >= 3) {
						// Larger tanks stop 8 px from the cursor instead of 5, so they do not
						// jitter back and forth over it.
						if (distanceToMouse >= 8) { // This prevents extra impulsive movements from occurring
							x += speed * cos(angleToMouse) * dT;
							y += speed * sin(angleToMouse) * dT;
						}

					}

				}
			}

			// Only to progress further if there is a mouse left key pressed
			// And if startReady is true - meaning the ready cooldown was met
			if (scenePlay != null && scenePlay.startReady == true) {
				if (mouseLeftPressed) {

					// If player has not fired, and is ready to fire the cannon
					if (!hasFired && readyToFire) {
						// Fire the bullet object
						Bullet bu = new Bullet(x, y, angleToMouse);
						// Make the Bullet class travel in the same direction of the mouse
						scenePlay.bullets.add(bu);

						// Tracking the number of shots the player took up through the end of the game
						playerShots += 1;

						// Play player firing sound

						playerBullet.play();

						hasFired = true; // Now the player has fired, it can now trigger a state to not fire again
						// Move delay timer
						// This is used to not only move, but stall out for a slight period
						firedMoveDelay = 0;

						// Similar state tracking to the enemy tank states
						readyToFire = false;
					}

					// Triggered when the player has fired their bullet
					if (hasFired) {

						// Reset the current playerTimer
						curReloadTimer = 0;

						// This makes sure it can never continously fire the weapon
						hasFired = false;
					}
				}
			}

			// Regardless of whether or not mouseButton is being pressed

			// Current reloading timer increase and frame motion increase
			firedMoveDelay += 6 * dT;
			// curReloadTimer also climbs at 6 per second. Reaching 10 below re-arms the cannon
			// about 1.67 s after a shot.
			curReloadTimer += 6 * dT;

			// Limiting the count
			if (firedMoveDelay >= 11) {
				firedMoveDelay = 11;
			}

			// For when the reloadtimer is at 10
			if (curReloadTimer >= 10) {
				readyToFire = true; // Move it to a ready state
				curReloadTimer = 10; // Keep it consistent and capped

			}

			// ---------------| EMULATE MIDDLE MOUSE BUTTON | --------------

			if (mouseLeftPressed && mouseRightPressed) {
				// Holding both buttons long enough acts as a middle click
				mousePressedTimer += 4 * dT;
				// mousePressedTimer grows at 4 per second, so both buttons must be held for 0.75 s
				// to act as a middle click. It is clamped at 3 so it cannot grow without bound
				// while held.
				if (mousePressedTimer >= 3) {
					emulateMiddleButton = true;
					mousePressedTimer = 3;
				}
			} else { // If they arent, reset
				emulateMiddleButton = false;
				mousePressedTimer = 0;
			}

			// ---------------| CHECK IF THE SONIC BOMB AVAILABLE| --------------

			if (sonicBombToUse >= 5) { // Players capped at 5 sonic bombs

				sonicBombToUse = 5;

			}

			if (sonicBombToUse > 0) {
				canUseSonicBomb = true;
			}

			if (sonicBombToUse <= 0) {
				canUseSonicBomb = false;
				sonicBombToUse = 0;
			}

			// Edge-triggered through pMiddlePressed, so holding the buttons detonates at most
			// once. The inventory is only reduced when bombTimer expires, not at this point.
			if ((mouseMiddlePressed || emulateMiddleButton) && !pMiddlePressed) {

				// For when the player clicks double clicks or middle click clicks to use a sonic
				// bomb
				if (canUseSonicBomb) {
					detonatedBomb = true;
					sonicBomb.amp(0.005f);
					sonicBomb.play();

				}
			}
			// Kept in Player rather than with pLeftPressed because it also includes the emulated
			// button.
			pMiddlePressed = mouseMiddlePressed || emulateMiddleButton;

			// ---------------| DETONATED BOMB | --------------

			if (detonatedBomb) {
				// Setting the bomb radius
				bombRadius = 220; // Radius of the bomb's area of effect
				// The first bomb starts with bombTimer 3, so it lasts 1 second at 3 per second.
				// After the reset to 4 below, later bombs last about 1.33 seconds.
				bombTimer -= 3 * dT;
				sonicBombEffect += 35;

				// Overwriting the collision radius here is what lets the bomb clear enemies and
				// pickups through the scene's normal collision checks. The state branches above
				// skip setting radius while detonatedBomb is true, so this value holds until the
				// bomb ends.
				radius = bombRadius;
				// Holding firedMoveDelay below the movement gate of 4 freezes the tank for the
				// whole detonation.
				firedMoveDelay = 2.5f;
			}

			// IF the bomb timer completely expires
			if (bombTimer <= 0) {
				sonicBombToUse -= 1; // THis will lose a bomb from the players total inventory
				sonicBombUsed += 1;

				// This is the only link back to the HUD bomb count, which is a separate copy
				// capped at 5 just like sonicBombToUse.
				scenePlay.stateBombHold = true;

				detonatedBomb = false; // State to start the inventory and timer over
				bombTimer = 4;
			}

			// The particle ring grows 35 px per frame and wraps back to 0 once it reaches the 220
			// radius of the bomb area.
			if (sonicBombEffect >= 220) { // Limiting max bomb radius
				sonicBombEffect = 0; // If a frame hit 220 radius, snap the particle effect
			}

			// ---------------| CHECKING IF DEAD | --------------
			// If the player run out of armor states, they have a failure to all gameplay
			if (playerState <= 0) {

				isDead = true;

			}

			// ---------------| HUD UPDATING | --------------
			mappedReloadTimer = map(curReloadTimer, 0, reloadTimer, 0, barWidth);

			// ---------------| ANIMATION UPDATING | --------------
			// Animation for this method

			if (counter >= 5) { // Change animation frame every 5 updates
				index += 1; // Adding one to the index

				// Checking the states of the player tanks for drawing and re-reflecting states
				// of their sprite
				if (playerState == 1) {
					// Each armor state cycles through its own three frames. The lower bounds for
					// states 2 and 3 pull the index up when the state has just grown from a
					// smaller one.
					if (index >= 3) { // Frames 0 to 2
						index = 0;
					}

				} else if (playerState == 2) {
					if (index <= 3) {
						index = 3;
					}

					if (index >= 6) { // Frames 3 to 5
						index = 3; // Set back to overlay motion
					}

				} else if (playerState == 3) {

					if (index <= 6) {
						index = 6;
					}

					if (index >= 9) { // Frames 6 to 8
						index = 6;
					}

				} else if (playerState == 4) {

					if (index >= 9) { // Frames 6 to 8
						index = 6;
					}
				}

				counter = 0; // Reset to zero each time a sprite changes to trigger a new frame
			}

			// -------------------| CHECKING THE RELOAD STATE FOR EFFICIENT ANIMATION | ------------------------

			if (readyToFire) {
				// Set the bar to be off screen
				barX = 3 * width;
				barY = 3 * height;
			}

			if (!readyToFire) {

				// IF/ELSE STATES TO SET THE RELOAD BAR POSITIONING IN ONLY SOME OCCASIONS
				if (smallState) {
					barX = x - 10;
					barY = y + 30;
				}

				else if (!smallState) {
					barX = x - 10;
					barY = y + 60;
				}

			}

		}

		public void draw() {
			// Time for drawing images for the players state here

			if (scenePlay.iFrames >= 0) {
				// Draw alpha circle behind player when in smallState
				fill(255, 0, 0, alpha + 10);
				// alpha is frameCount % 128, which cycles 0 to 127, so this ring pulses while
				// iFrames is not negative.
				if (smallState || startState) {
					ellipse(x, y, 100, 100); // Creating a translucent circle that flashes when the tank is small
				}

				// Draw alpha circle behind player when in largerSTate
				if (mediumState || largeState) {
					ellipse(x, y, 150, 150); // Creating a translucent that flashes outside the players state
				}
			}

			// ----------- | DRAWING OF THE SONIC BOMB | ----------

			if (detonatedBomb) {
				fill(0, 0, 200, alpha + 127); // Translucent blue area of the bomb
				ellipse(x, y, radius * 2, radius * 2);

				fill(0xff90f7ff, alpha + 10); // Setting an alpha layer for particle effect of the actual explosion
				ellipse(x, y, sonicBombEffect * 2, sonicBombEffect * 2);
			}

			// -------------------------| ROTATING THE PLAYER TANK | ----------------------
			// Rotating the player tank image in the game and using angleToMouse
			// as the origin
			pushMatrix();
			translate(x, y);
			// The subtraction of PI / 2 turns the image's +y direction toward angleToMouse. atan2
			// measures from +x, so the sprite art is expected to face down its own image.
			rotate(angleToMouse - PI / 2); // Rotate the image based off the position of the angleToMouse using a -90
											// index change

			// Drawing the Image, offset further from the centre for the larger states
			if (smallState) { // If in this state, draw the player using the first player model images
				image(imgs[index], 0 - imgs[0].width / 2, 0 - imgs[0].height / 2);
			} else if (startState) {
				image(imgs[index], 0 - (10 + imgs[0].width / 2), 0 - (10 + imgs[0].height / 2));
			} else if (mediumState) {
				image(imgs[index], 0 - (20 + imgs[0].width / 2), 0 - (20 + imgs[0].height / 2));
			} else if (largeState) {
				image(imgs[index], 0 - (30 + imgs[0].width / 2), 0 - (30 + imgs[0].height / 2));
			}

			popMatrix();

			// ---------------| HUD DRAWING | ----------------
			// The visual representation of the players reload

			noFill();

			fill(0, 155, 0);
			// The bar width is curReloadTimer mapped from 0..reloadTimer (50) onto 0..barWidth
			// (100). A value of 5 draws 10 px. While ready, the bar sits at three times the screen
			// size, outside the window.
			rect(barX, barY, mappedReloadTimer, barHeight); // Progress bar
			noFill();
			noStroke();

			rect(barX, barY, barWidth, barHeight); // Outline Bar

		}

		public void calcAngleToMouse() {
			float dx = mouseX - x; // Difference of the mouse position and the player position in x. Calculating the
									// angle
			// we will need to use later as well
			float dy = mouseY - y; // Difference of the mouse position and the player position in y

			// Calculating the angle to state that a player will be looking at our mouse
			// given where we pointed the mouse at the game object
			// atan2 finds the angle between the x-axis and a point
			angleToMouse = atan2(dy, dx);
		}

		public void distanceToMouse() {
			// Difference declarations for x and y

			float dx = mouseX - x; // Getting the x
			float dy = mouseY - y; // Getting the y

			distanceToMouse = sqrt(dx * dx + dy * dy);

		}

	}

	// ********************************** | POWERUP FUNCTION |
	// ************************************ |

	/*
	 * This class consists of the power up definition that allows others to choose
	 * among three different types of PowerUps for the player. Increased size
	 * (shield), increased speed (boost), and an attack (sonicbomb)
	 *
	 */

	class PowerUp extends RadialObject {
		int powerUpType; // Definition for the type of PowerUp object it is

		/*
		 * powerUpType: 1 = protection powerUpType: 2 = boost powerUpType: 3 = sonicBomb
		 *
		 */

		PImage[] img = new PImage[3];

		int index; // Initialzing the indexing value for parsing through the images

		// Initializer
		PowerUp(float x, float y) {
			super();
			this.x = x;
			this.y = y;
			radius = 30;

			// Setting powerup type
			powerUpType = PApplet.parseInt(random(1, 4));

			// Opting in to using Player_PowerUp_00
			for (int i = 0; i < img.length; i++) {
				img[i] = loadImage("Player/Player_PowerUp_00" + (i + 1) + ".png"); // Relies on the files being named
																					// in a numbered format
			}
		}

		// Update
		public void update() {
			super.update(); // Calling the base update

			// Keeping the powerUps from going below the HUD
			if (y >= height - 100) {
				// Pickups spawn at any y up to the full height. Clamping at height - 100 keeps
				// them out of the HUD strip.
				y = height - 100;
			}

			// parseInt(random(1, 4)) in the constructor yields only 1, 2 or 3, because random
			// excludes its upper bound. One of these branches therefore always sets index.
			if (powerUpType == 1) { // Shield image drawing
				index = 0;
			}

			if (powerUpType == 2) { // Boost image drawing
				index = 1;
			}

			if (powerUpType == 3) { // SonicBomb image drawing
				index = 2;
			}

		}

		public void draw() {

			image(img[index], x - img[0].width / 2, y - img[0].height / 2);
		}

	}

	// ---------------------- | GAME OBJECT DEFINITIONS | --------------------

	public void settings() {
		// In a Java sketch, size must be called in settings rather than setup. Every width and
		// height based position depends on this 1280 by 720 window.
		size(1280, 720); // My dimension settings that may be used throughout the program
	}

	public void setup() {

		// ------ | BACKGROUND | -----
		background(0xfff2a358); // Setting my color theme to be something peach
		// Starting background color and once again being modified by backgroudn.draw()

		// Loading in the music to the game
		BGM = new SoundFile(this, "Sound/BGM.mp3");

		// Loading in Sound for when an enemy Tank is shooting
		// this mainly occurs when the enemy is following the player for the logical
		// timer when it not moving and firing
		eTank = new SoundFile(this, "Sound/ETankFire.mp3");

		// Loading in sound for when an enemy is destroyed
		// This does not pair with when a player runs into them as player recoil, this
		// pairs with bullet impact
		eDeath = new SoundFile(this, "Sound/EDeath.mp3");

		// Loading in Player bullet firing sound for the universal shoot sound
		playerBullet = new SoundFile(this, "Sound/PlayerFire.mp3");

		// Player tank sound!
		playerMove = new SoundFile(this, "Sound/PlayerMove.mp3");

		// SoundFile for when the player gains / takes armor while running into items or
		// each other
		armorUpDown = new SoundFile(this, "Sound/ArmorLossGain.mp3");

		// Sound for the speed boost opinion
		speedBoost = new SoundFile(this, "Sound/SpeedUp.mp3");

		// Sound for the sonic bomb
		sonicBomb = new SoundFile(this, "Sound/SonicBomb.mp3");

		// Sound for the PowerUp spawner
		powerUpSpawn = new SoundFile(this, "Sound/PowerUpSpawn.mp3");

		// Loading in Mine armed sound
		mineArmed = new SoundFile(this, "Sound/MineArmed.mp3");

		// Loading in my fonts from the data folder
		titleFontSize = loadFont("Republika-100.vlw");
		standardFontSize = loadFont("Republika-20.vlw");
		subTitleFontSize = loadFont("Republika-50.vlw");

		// Calling BGM loop
		BGM.loop();

		switchToTitle();

	}

	public void draw() {
		background(128.f, 0, 208);

		// Exactly one scene is non-null after any switch call, so this chain runs at most one
		// scene per frame.
		if (sceneTitle != null) {

			// Update the title scene
			sceneTitle.update();

			// Render the game scene
			// do not render if it has been set to null by the state management
			if (sceneTitle != null) {
				sceneTitle.draw();
			}

		} else if (scenePlay != null) { // If not on title screne, move to next if
			scenePlay.update();

			// Player.update can call switchToGameOver and set scenePlay to null during
			// scenePlay.update. Checking again here skips drawing that frame instead of
			// dereferencing null. The other scenes follow the same rule after their own switch
			// calls.
			if (scenePlay != null) {
				scenePlay.draw();
			}
		} else if (sceneInstruction != null) {
			sceneInstruction.update();

			if (sceneInstruction != null) {
				sceneInstruction.draw();
			}
		} else if (sceneGameOver != null) {
			sceneGameOver.update();

			if (sceneGameOver != null) {
				sceneGameOver.draw();
			}
		}

		// Stored only after the active scene has updated, so each scene sees "mouseLeftPressed &&
		// !pLeftPressed" for exactly one frame per click. The click that switches scenes is
		// therefore not read again as a new click by the scene it switched to.
		pLeftPressed = mouseLeftPressed; // Prior Left Pressed is equal to mouse Left Pressed

	}

	// ---------------------------- | CALCULATE DELTA TIME | --------------- |
	// ---------------------------------------------

	public void calcDeltaTime() {
		// Fetch the current time in seconds
		float currTime = millis() / 1000.f;
		// Calculate deltaTime (diff in time)
		dT = (currTime - prevTime);

		// Store the previous time before it gets modified and set the new current time
		prevTime = currTime;

	}

	// Detecting if the mouse has been pressed and would be a simple tracking event
	// for a program
	public void mousePressed() {
		// Each button is tracked separately because Processing's mouseButton holds only one
		// button. Holding left and right together is needed for the emulated middle click.
		if (mouseButton == LEFT) {
			mouseLeftPressed = true; // Setting the condition for a mouse click to be recognized from opposed to
										// waiting for mouse click and pressed as up
		}
		if (mouseButton == RIGHT) {
			mouseRightPressed = true; // Setting the condition for a mouse click to be recognized from opposed to
										// waiting for mouse click and pressed as up
		}
		if (mouseButton == CENTER) {
			mouseMiddlePressed = true;
		}
	}

	public void mouseReleased() {
		if (mouseButton == LEFT) {
			mouseLeftPressed = false; // Not left mouse button pressed
		}

		if (mouseButton == RIGHT) {
			mouseRightPressed = false; // Setting mouse button to be not pressed after the button is relased
		}
		if (mouseButton == CENTER) {
			mouseMiddlePressed = false; // Setting mouse button to be not pressed after the button is relased
		}
	}

	// ------------------- | SCENE STATE MANAGEMENT | ----------------------
	public void switchToTitle() {
		// Setting the sceneTitle equal to a new variable of the same scene for running
		// purposes
		sceneTitle = new SceneTitle();

		// Then set the scenePlay to null
		scenePlay = null;

		// Setting sceneGameOver to NULL
		sceneGameOver = null;

		// Title is exclusive of this and instruction screen
		sceneInstruction = null;

	}

	/**
	 * The play scene is built first, because its enemies and player read scenePlay during their
	 * own construction and updates. calcDeltaTime runs only while playing, so it is called here to
	 * reset prevTime. Otherwise the first dT would include all the time spent on the title and
	 * instruction screens.
	 */
	public void switchToPlay() {
		// Calls a new variable for scenePlay
		scenePlay = new ScenePlay();

		// The mission's clock and report start from now
		calcDeltaTime();
		enemyBasicKills = enemyTankKills = enemyMineKills = sonicBombUsed = 0;
		playerHits = playerShots = playerHitsTaken = totalKills = 0;

		// Moves the sceneTitle to NULL state
		sceneTitle = null;

		// Also affects the Game Over and Instruction screens by setting them to null
		// like title
		sceneGameOver = null;
		sceneInstruction = null;

	}

	public void switchToGameOver() {
		// Creating a new variant of the Game OVer
		sceneGameOver = new SceneGameOver();

		scenePlay = null;
		sceneTitle = null;
		sceneInstruction = null;

	}

	public void switchToInstructions() { // To Instructions Screen
		// Defining the instruction screen with its initial state management
		// parameters
		// A new variant is created
		sceneInstruction = new SceneInstruction();
		// The rest of the scenes are set to NULL when this occurs
		sceneTitle = null;
		scenePlay = null;
		sceneGameOver = null;

	}

	// ----------------------------- | MAIN FUNCTION DEFINITION | ---------- |
	// ------------------------------------------------

	public static void main(String[] passedArgs) {
		// The first argument is the sketch class name PApplet.main launches. Any command line
		// arguments are appended after it.
		String[] appletArgs = new String[] { "MouseBasedArcade" };
		if (passedArgs != null) {
			PApplet.main(concat(appletArgs, passedArgs));
		} else {
			PApplet.main(appletArgs);
		}
	}
}
