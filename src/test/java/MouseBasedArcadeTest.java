/*
 * Plays the MouseBasedArcade sketch from JUnit while it runs in its own window. Each check or
 * change is queued as a FutureTask, and a hook registered with the sketch runs it before a frame,
 * so game state is only touched on the animation thread; the test thread blocks for the result.
 * All tests share one sketch, so each one first switches to the scene it needs, and mission()
 * pushes every spawn delay far out so that only the enemies and power-ups a test places appear.
 * The test ordered 1 runs before the others.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import processing.core.PConstants;
import processing.event.MouseEvent;

// Runs the real sketch in its window and plays it through its own input and objects.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class MouseBasedArcadeTest {

	/**
	 * One instance for the whole class; scenes, counters and sounds carry over from test to test.
	 */
	static MouseBasedArcade game = new MouseBasedArcade();
	/**
	 * The test thread adds to this queue and the animation thread drains it, so it must be a
	 * concurrent queue.
	 */
	static ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<Runnable>();

	// Registered with the sketch: runs the queued tasks on its animation thread before each frame
	public static class Tasks {
		/**
		 * Polls until the queue is empty, so every task queued before this frame runs, and so does
		 * any task added while it drains.
		 */
		public void pre() {
			for (Runnable r; (r = tasks.poll()) != null;) {
				r.run();
			}
		}
	}

	@BeforeAll
	static void start() {
		// Registered before the sketch starts, so the hook is in place from the first frame.
		game.registerMethod("pre", new Tasks());
		MouseBasedArcade.runSketch(new String[] { "MouseBasedArcade" }, game);
		// Frame 2 means setup has finished and drawing has begun.
		until(() -> game.frameCount > 1);
	}

	/**
	 * Blocks for up to 10 seconds. A timeout, or a failure thrown inside the callable (an
	 * assertion included, which FutureTask captures), comes back as an AssertionError and fails
	 * the calling test.
	 */
	static <T> T onSketch(Callable<T> c) {
		FutureTask<T> task = new FutureTask<T>(c);
		tasks.add(task);
		try {
			return task.get(10, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	static void run(Runnable r) {
		onSketch(() -> {
			r.run();
			return null;
		});
	}

	/**
	 * Each poll waits for one pre hook, so the condition is checked about once per frame until 10
	 * seconds have passed.
	 */
	static void until(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!onSketch(condition)) {
			assertTrue(System.currentTimeMillis() < end, "timed out");
		}
	}

	static void frames(int n) {
		// For example, start 40 with n = 2 waits until frameCount reaches 42.
		int start = onSketch(() -> game.frameCount);
		until(() -> game.frameCount >= start + n);
	}

	static void mouse(int action, int button, int x, int y) {
		// The sketch handles posted events in a later frame, so two frames pass before the caller
		// goes on. The values are no native event, modifiers 0 and a click count of 1.
		game.postEvent(new MouseEvent(null, System.currentTimeMillis(), action, 0, x, y, button, 1));
		frames(2);
	}

	static void click(int button) {
		// (1000, 360) lies level with and to the right of the player's start at (640, 360), the
		// centre of the 1280 by 720 window.
		mouse(MouseEvent.PRESS, button, 1000, 360);
		mouse(MouseEvent.RELEASE, button, 1000, 360);
	}

	// A mission with no random spawns, so that each test places what it needs
	static MouseBasedArcade.ScenePlay mission() {
		return onSketch(() -> {
			game.switchToPlay();
			// No test runs long enough to reach these delays, so nothing spawns at random.
			game.scenePlay.enemyBasicSpawnDelay = game.scenePlay.enemyTankSpawnDelay = 1e6f;
			game.scenePlay.enemyMineSpawnDelay = game.scenePlay.powerUpSpawnDelay = 1e6f;
			return game.scenePlay;
		});
	}

	static MouseBasedArcade.EnemyBasic spikerAt(float dx) {
		return onSketch(() -> {
			// An inner class, so it needs the sketch instance; zeroed motion keeps it where it is
			// placed, dx along the player's row.
			MouseBasedArcade.EnemyBasic s = game.new EnemyBasic();
			s.x = game.scenePlay.player.x + dx;
			s.y = game.scenePlay.player.y;
			s.speedX = s.speedY = s.accelerationX = s.accelerationY = 0;
			game.scenePlay.enemyS.add(s);
			return s;
		});
	}

	static void powerUp(MouseBasedArcade.ScenePlay play, int type) {
		run(() -> {
			// Placed on the player so it is picked up on contact within the two frames waited.
			MouseBasedArcade.PowerUp p = game.new PowerUp(play.player.x, play.player.y);
			p.powerUpType = type;
			play.powerUps.add(p);
		});
		frames(2);
	}

	@Test
	@Order(1)
	void startLoadsSoundsAndFontsOnTheTitle() {
		assertTrue(onSketch(() -> game.sceneTitle != null && game.width == 1280 && game.height == 720));
		for (Object loaded : new Object[] { game.BGM, game.eTank, game.eDeath, game.playerBullet, game.playerMove,
				game.armorUpDown, game.speedBoost, game.sonicBomb, game.powerUpSpawn, game.mineArmed,
				game.titleFontSize, game.standardFontSize, game.subTitleFontSize }) {
			assertNotNull(loaded);
		}
	}

	@Test
	void titleClickShowsInstructions() {
		run(game::switchToTitle);
		click(PConstants.LEFT);
		until(() -> game.sceneInstruction != null && game.sceneTitle == null);
	}

	@Test
	void instructionsClickStartsMission() {
		run(game::switchToInstructions);
		click(PConstants.LEFT);
		until(() -> game.scenePlay != null && game.scenePlay.hud.armorState != null);
		run(() -> {
			assertEquals(640, game.scenePlay.player.x);
			assertEquals(360, game.scenePlay.player.y);
			assertEquals("LIGHTLY ARMORED", game.scenePlay.hud.armorState);
			assertEquals(1, game.scenePlay.player.sonicBombToUse);
		});
	}

	@Test
	void rightButtonDrivesTankUnlessLeftHeld() {
		MouseBasedArcade.ScenePlay play = mission();
		run(() -> play.readyCounter = 1e6f); // the left button cannot fire here
		mouse(MouseEvent.PRESS, PConstants.RIGHT, 1000, 360);
		// The right button drives toward the cursor, and with the cursor on the same row y stays
		// within 1 of 360.
		until(() -> play.player.x > 700);
		assertEquals(360, onSketch(() -> play.player.y), 1);
		mouse(MouseEvent.PRESS, PConstants.LEFT, 1000, 360);
		float x = onSketch(() -> play.player.x);
		frames(10);
		// While left is also held, x does not change over ten frames.
		assertEquals(x, onSketch(() -> play.player.x));
		mouse(MouseEvent.RELEASE, PConstants.LEFT, 1000, 360);
		mouse(MouseEvent.RELEASE, PConstants.RIGHT, 1000, 360);
	}

	@Test
	void leftClickFiresShellThatKillsSpiker() {
		MouseBasedArcade.ScenePlay play = mission();
		run(play.enemyS::clear);
		until(() -> play.startReady);
		click(PConstants.LEFT);
		// Two clicks still give exactly one shell and one counted shot.
		click(PConstants.LEFT);
		run(() -> {
			assertEquals(1, play.bullets.size());
			assertEquals(1, game.playerShots);
		});
		until(() -> play.bullets.get(0).x > play.player.x + 100); // flies with no enemy on screen
		// Set 300 ahead, in the path of the shell once it is past player.x + 100.
		MouseBasedArcade.EnemyBasic spiker = spikerAt(300);
		until(() -> !play.enemyS.contains(spiker));
		run(() -> {
			// The hit removes both the shell and the spiker and updates the hit and kill counters.
			assertTrue(game.playerHits == 1 && game.totalKills == 1 && play.bullets.isEmpty());
			assertEquals(1, game.enemyBasicKills);
		});
	}

	@Test
	void enemyContactAndTankShellCostArmour() {
		MouseBasedArcade.ScenePlay play = mission();
		spikerAt(0);
		until(() -> play.player.playerState == 1 && "NO ARMOR LEFT".equals(play.hud.armorState));
		MouseBasedArcade.EnemyBasic second = spikerAt(0);
		until(() -> !play.enemyS.contains(second));
		assertEquals(1, (int) onSketch(() -> play.player.playerState)); // within the invincibility frames
		run(() -> {
			// Player and HUD copies are set together, and iFrames is cleared so the next hit
			// counts again.
			play.player.playerState = play.hud.reflectStatePlayer = 2;
			play.iFrames = 0;
			MouseBasedArcade.EnemyTank tank = game.new EnemyTank();
			tank.x = play.player.x + 200;
			tank.y = play.player.y;
			tank.movementTimer = 0;
			play.enemyS.add(tank);
		});
		until(() -> play.enemyBullets.size() == 1);
		until(() -> play.player.playerState == 1 && play.enemyBullets.isEmpty());
		// Two hits counted: the first spiker's contact and the tank's shell.
		assertEquals(2, (int) onSketch(() -> game.playerHitsTaken));
	}

	@Test
	void powerUpsChangeTankAndHud() {
		MouseBasedArcade.ScenePlay play = mission();
		powerUp(play, 1);
		run(() -> assertEquals("MEDIUM ARMORED", play.hud.armorState));
		powerUp(play, 1);
		powerUp(play, 1);
		run(() -> {
			assertEquals(4, play.player.playerState);
			assertEquals(4, play.hud.reflectStatePlayer);
		});
		powerUp(play, 2);
		run(() -> assertTrue(play.player.speed == 450 && play.hud.speedBoostActive));
		// The boost wears off within until's 10 seconds, and speed falls from 450 back to 300.
		until(() -> play.player.speed == 300 && !play.hud.speedBoostActive);
		powerUp(play, 3);
		run(() -> assertTrue(play.player.sonicBombToUse == 2 && play.hud.reflectBombStatePlayer == 2));
	}

	@Test
	void sonicBombClearsEnemiesOnce() {
		MouseBasedArcade.ScenePlay play = mission();
		run(() -> play.player.sonicBombToUse = play.hud.reflectBombStatePlayer = 2);
		MouseBasedArcade.EnemyBasic spiker = spikerAt(150);
		// Holding the middle button uses one bomb: the count drops from 2 to 1 and detonatedBomb
		// clears while the button is still down.
		mouse(MouseEvent.PRESS, PConstants.CENTER, 640, 360);
		until(() -> !play.enemyS.contains(spiker));
		until(() -> game.sonicBombUsed == 1);
		frames(10); // still held after the blast
		run(() -> assertTrue(!play.player.detonatedBomb && play.player.sonicBombToUse == 1));
		mouse(MouseEvent.RELEASE, PConstants.CENTER, 640, 360);
		mouse(MouseEvent.PRESS, PConstants.CENTER, 640, 360);
		mouse(MouseEvent.RELEASE, PConstants.CENTER, 640, 360);
		until(() -> play.player.sonicBombToUse == 0 && play.hud.reflectBombStatePlayer == 0);
		// Bombs use no armour, and each press counts once.
		run(() -> assertTrue(play.player.playerState == 2 && game.sonicBombUsed == 2));
		mouse(MouseEvent.PRESS, PConstants.CENTER, 640, 360);
		frames(5);
		// A press with no bombs left does not detonate.
		assertFalse(onSketch(() -> play.player.detonatedBomb));
		mouse(MouseEvent.RELEASE, PConstants.CENTER, 640, 360);
	}

	@Test
	void gameOverReportsMissionAndNextMissionStartsAfresh() {
		MouseBasedArcade.ScenePlay play = mission();
		// With armour at 1, one contact ends the mission.
		run(() -> play.player.playerState = play.hud.reflectStatePlayer = 1);
		spikerAt(0);
		until(() -> game.sceneGameOver != null);
		run(() -> assertTrue(game.playerHitsTaken == 1 && game.totalKills == 1));
		click(PConstants.LEFT);
		until(() -> game.sceneTitle != null);
		click(PConstants.LEFT);
		int waitFrom = onSketch(game::millis);
		until(() -> game.millis() > waitFrom + 3500); // longer than the first spiker's delay
		click(PConstants.LEFT);
		until(() -> game.scenePlay != null && game.scenePlay.hud.armorState != null);
		run(() -> {
			assertEquals(1, game.scenePlay.enemyS.size()); // the one at the corner
			// Every counter starts again from zero in the new mission.
			assertEquals(0, game.enemyBasicKills + game.enemyTankKills + game.enemyMineKills + game.sonicBombUsed
					+ game.playerHits + game.playerShots + game.playerHitsTaken + game.totalKills);
		});
	}

	@Test
	void collisionAtTouchingDistance() {
		// Both objects stay at the origin except b.x. The radii sum to 15, so b.x = 15 touches and
		// collides, while 15.01 is just beyond it.
		MouseBasedArcade.RadialObject a = game.new RadialObject(), b = game.new RadialObject();
		a.radius = 10;
		b.radius = 5;
		b.x = 15;
		assertTrue(a.checkCollision(b));
		b.x = 9;
		assertTrue(a.checkCollision(b));
		b.x = 15.01f;
		assertFalse(a.checkCollision(b));
	}
}
