/*
 * Checks the menu screens that read or write stored data: the sound question, delete progress and
 * level select. It also saves both records directly and loads them back. The helpers below set and
 * read the level-select cursor through MenuScreen's static pageIndex and cursorInPage, a page and
 * a cell in it.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

/**
 * The sound question, delete progress, level select and the stored record.
 */
public class ProgressTest extends GameTestCase {

    private static void cursor(int page, int cell) throws Exception {
        // The fields are static, so null stands for the instance.
        field(MenuScreen.class, "pageIndex").set(null, page);
        field(MenuScreen.class, "cursorInPage").set(null, cell);
    }

    private static void assertCursor(int page, int cell) throws Exception {
        assertEquals(page, field(MenuScreen.class, "pageIndex").get(null));
        assertEquals(cell, field(MenuScreen.class, "cursorInPage").get(null));
    }

    @Test
    public void titleStoresTheSoundChoiceAndPreselectsItAfterRestart() throws Exception {
        GameUtil.soundOn = false;
        // As at start, the title follows the studio screen.
        MenuScreen.state = 3;
        open(4);
        // The test expects row 1 while sound is off and row 0 once sound is stored on, so the
        // preselected row follows GameUtil.soundOn.
        assertEquals(1, get("selected"));
        press(UP, FIRE);
        assertEquals(7, MenuScreen.state);
        // Choosing row 0 moves on to state 7 and stores 1 as the first value of the settings
        // record.
        assertEquals(1, GameUtil.readRecord(1)[0]);
        // soundOn is cleared first, so only the stored value can make load turn it on.
        GameUtil.soundOn = false;
        GameData.load();
        open(4);
        assertEquals(0, get("selected"));
        press(DOWN, FIRE);
        GameUtil.soundOn = true;
        GameData.load();
        open(4);
        assertEquals(1, get("selected"));
    }

    @Test
    public void soundFromOptionsReturnsToOptions() throws Exception {
        open(9);
        press(FIRE);
        assertEquals(4, MenuScreen.state);
        // Reached from options, the question shows the back mark and back returns to state 9.
        assertTrue(painted().contains(BACK_MARK));
        press(BACK);
        assertEquals(9, MenuScreen.state);
        GameUtil.soundOn = true;
        // Fire, down and fire choose off from options, which returns to options, not state 7, and
        // stores 0.
        press(FIRE, DOWN, FIRE);
        assertEquals(9, MenuScreen.state);
        assertFalse(GameUtil.soundOn);
        assertEquals(0, GameUtil.readRecord(1)[0]);
    }

    @Test
    public void deleteProgressStoresANewPlayer() throws Exception {
        GameData.unlockScore = 25;
        GameData.collected[2] = 5;
        open(9);
        press(UP, FIRE);
        assertEquals(18, MenuScreen.state);
        press(BACK);
        assertEquals(9, MenuScreen.state);
        // Backing out of the question leaves the progress in memory as it was.
        assertEquals(25, GameData.unlockScore);
        press(UP, FIRE, FIRE);
        assertEquals(9, MenuScreen.state);
        // The in-memory value is changed first, so only the stored new player can give the results
        // below.
        GameData.unlockScore = 25;
        GameData.load();
        assertEquals(0, GameData.collected[2]);
        MenuScreen menu = (MenuScreen) screen();
        // A new player has unlockScore 1 and bonusUnlockScore 0, so only level 0 is open and bonus
        // level 60 is locked.
        assertTrue(!menu.isLevelLocked(0) && menu.isLevelLocked(1) && menu.isLevelLocked(60));
    }

    @Test
    public void levelSelectMovesPagesLocksAndStarts() throws Exception {
        GameData.unlockScore = 25;
        GameData.bonusUnlockScore = 2;
        GameData.completedMask = 1;
        cursor(0, 0);
        open(7);
        // Down then fire opens level select, state 15. Left on the first cell leaves the cursor
        // there.
        press(DOWN, FIRE, LEFT);
        assertEquals(15, MenuScreen.state);
        assertCursor(0, 0);
        // Right then down from cell 0 ends on cell 6, so a row has five cells.
        press(RIGHT, DOWN);
        assertCursor(0, 6);
        press(UP, UP);
        assertCursor(0, 0);
        cursor(0, 17);
        // Down from cell 17 goes past the page end: 17 + 5 = 22 lands on cell 2 of page 1, and up
        // takes it back.
        press(DOWN);
        assertCursor(1, 2);
        press(UP);
        assertCursor(0, 17);
        // Page 1 cell 7 is level 27, at or past unlockScore 25, so no select mark shows and fire
        // stays in the menu.
        press(DOWN, DOWN);
        assertEquals(-1, Menu.leftSoftKey);
        assertFalse(painted().contains(SELECT_MARK));
        press(FIRE);
        assertTrue(screen() instanceof MenuScreen);
        cursor(3, 17);
        // On the last page, down from cell 17 stops at cell 19.
        press(DOWN);
        assertCursor(3, 19);
        // Page 3 cell 1 is level 3 * 20 + 1 = 61, open because bonusUnlockScore 2 opens levels 60
        // and 61.
        cursor(3, 1);
        press(RIGHT, LEFT);
        assertTrue(painted().contains(SELECT_MARK));
        press(FIRE);
        assertTrue(screen() instanceof PlayScreen);
        assertEquals(1, GameData.mode);
        assertEquals(61, GameData.startLevel);
        // The presses in play lead back to level select with the cursor where it was.
        press(FIRE, DOWN, FIRE);
        assertCursor(3, 1);
        press(BACK);
        assertEquals(7, MenuScreen.state);
    }

    @Test
    public void storedRecordComesBackAsWritten() {
        int[] collected = {1, 2, 3, 4, 5, 6};
        GameData.stars = 7;
        GameData.unlockScore = 12;
        GameData.bonusUnlockScore = 3;
        GameData.completedMask = 5;
        GameData.unlockedLevels = 4;
        GameData.unlockedPalettes = 2;
        // The expected values are kept in a separate array from the one that is saved and
        // reloaded.
        GameData.collected = collected.clone();
        GameUtil.soundOn = true;
        Menu.level = 3;
        Menu.palette = 1;
        GameData.saveProgress();
        GameUtil.commit();
        GameData.reset();
        GameUtil.soundOn = false;
        Menu.level = 0;
        Menu.palette = 0;
        GameData.load();
        assertArrayEquals(new int[] {7, 12, 3, 5, 4, 2}, new int[] {GameData.stars, GameData.unlockScore,
            GameData.bonusUnlockScore, GameData.completedMask, GameData.unlockedLevels, GameData.unlockedPalettes});
        assertArrayEquals(collected, GameData.collected);
        assertTrue(GameUtil.soundOn && Menu.level == 3 && Menu.palette == 1);
        // The palette is static, so it goes back to 0 for later tests.
        Menu.palette = 0;
        Menu.selectPalette(0);
    }

}
