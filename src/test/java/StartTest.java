/*
 * Drives the game from its start logos through the main menu, the hand-off to the play screen and
 * back, and the quit screen. Each test opens a menu state with open, sends keys with press and
 * then checks the static MenuScreen.state, GameData fields or the painted text. GameData.stars set
 * before opening the menu decides what the first menu row leads to.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Start, main menu, play hand-off and quit.
 */
public class StartTest extends GameTestCase {

    @Test
    public void logosFollowEachOtherToTheTitle() throws Exception {
        open(1);
        // States 1 to 3 are the logos, each shown on a white background for over 1.5 s before
        // giving way to the next, ending at the title state 4.
        for (int state = 1; state <= 3; state++) {
            assertEquals(state, MenuScreen.state);
            assertEquals(0xFFFFFF, get("bgColor"));
            assertTrue(get("background") != null);
            long shown = System.currentTimeMillis();
            // Polls every 10 ms with a 3 s cap, so a logo that never advances fails the asserts
            // instead of hanging.
            while (MenuScreen.state == state && System.currentTimeMillis() < shown + 3000) {
                Thread.sleep(10);
            }
            assertTrue(System.currentTimeMillis() - shown > 1500);
            Thread.sleep(100);
        }
        assertEquals(4, MenuScreen.state);
    }

    @Test
    public void mainMenuRowsWrapAndOpenTheirScreens() throws Exception {
        open(7);
        press(UP);
        assertEquals(5, get("selected"));
        press(DOWN);
        assertEquals(0, get("selected"));
        // Expected state after firing each row. With stars at 60 the first row leads to state 10,
        // while the play test, with stars at 3, gets the play screen from that same row.
        int[] opened = {10, 15, 9, 8, 10, 13};
        GameData.stars = 60;
        for (int row = 0; row < 6; row++) {
            open(7);
            for (int step = 0; step < row; step++) {
                press(DOWN);
            }
            press(FIRE);
            assertEquals(opened[row], MenuScreen.state);
        }
    }

    @Test
    public void playShowsTheLevelAskedForAndReturnsToTheMainMenu() throws Exception {
        GameData.stars = 3;
        open(7);
        press(FIRE);
        assertTrue(screen() instanceof PlayScreen);
        // The play screen prints startLevel plus one, so three stars start level index 3.
        assertTrue(painted().contains("Mode 0\nLevel 4\n"));
        press(FIRE);
        assertEquals(7, MenuScreen.state);
        GameData.bonusUnlockScore = 1;
        // Placing the cursor on page 3, row 0 through reflection leads DOWN, FIRE, FIRE to the
        // first bonus level, index 60, which the play screen shows as bonus A.
        field(MenuScreen.class, "pageIndex").set(null, 3);
        field(MenuScreen.class, "cursorInPage").set(null, 0);
        press(DOWN, FIRE, FIRE);
        assertTrue(painted().contains("Mode 1\nLevel bonus A\n"));
        assertEquals(60, GameData.startLevel);
        // The play screen sends any key in mask 0x70 back to menu state 7.
        press(BACK);
        assertTrue(screen() instanceof MenuScreen);
        assertEquals(7, MenuScreen.state);
    }

    @Test
    public void quitGoesBackOrEndsTheGame() throws Exception {
        open(7);
        // UP wraps from the first row to the last, the quit screen 13.
        press(UP, FIRE);
        assertEquals(13, MenuScreen.state);
        press(BACK);
        assertEquals(7, MenuScreen.state);
        press(UP, FIRE, FIRE);
        assertNull(MIDletBridge.getMIDletContext(GameUtil.midlet));
        // Once quitting has ended the MIDlet, the old canvas and midlet are dropped so that
        // startGame builds a new game.
        canvas = null;
        GameUtil.midlet = null;
        startGame();
    }

}
