/*
 * Drives the options menu with key presses. It checks that palette and volume choices wrap around,
 * preview while browsed, refuse locked choices, drop the preview on back, and come back from the
 * settings record through GameData.load.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import javax.microedition.lcdui.Image;
import org.junit.Test;

/**
 * The palette and volume choices in options.
 */
public class OptionsTest extends GameTestCase {

    private static int backgroundColor() throws Exception {
        return pixel((Image) get("background"));
    }

    @Test
    public void paletteBrowsesLocksStoresAndRestores() throws Exception {
        // Only palettes 0 and 1 may be chosen, so palette 3, reached below, must be refused.
        GameData.unlockedPalettes = 2;
        Menu.palette = 0;
        Menu.selectPalette(0);
        open(9);
        press(DOWN, DOWN, FIRE);
        assertEquals(17, MenuScreen.state);
        press(RIGHT);
        assertEquals(Menu.palettes[1][0], backgroundColor());
        // Two lefts from palette 1 pass palette 0 and wrap to palette 3, the last of the four.
        press(LEFT, LEFT);
        assertEquals(Menu.palettes[3][0], backgroundColor());
        assertTrue(painted().contains(Strings.get(61) + "\n"));
        // Fire on a locked palette keeps the palette state, 17.
        press(FIRE);
        assertEquals(17, MenuScreen.state);
        press(BACK);
        assertEquals(9, MenuScreen.state);
        // Back drops the previewed palette and shows palette 0 again.
        assertEquals(Menu.palettes[0][0], backgroundColor());
        press(DOWN, DOWN, FIRE, RIGHT, FIRE);
        assertEquals(9, MenuScreen.state);
        // Palette is the third value that GameUtil.commit writes into the settings record.
        assertEquals(1, GameUtil.readRecord(1)[2]);
        Menu.palette = 0;
        Menu.selectPalette(0);
        GameData.load();
        open(7);
        assertEquals(Menu.palettes[1][0], backgroundColor());
        // Menu's palette fields are static and outlive this test, so they go back to palette 0.
        Menu.palette = 0;
        Menu.selectPalette(0);
    }

    @Test
    public void volumeBrowsesLocksStoresAndRestores() throws Exception {
        // Volume levels 0 to 2 of the five are open, so levels 3 and 4 are locked.
        GameData.unlockedLevels = 3;
        Menu.level = 0;
        Menu.selectLevel(0);
        open(9);
        press(DOWN, FIRE);
        assertEquals(16, MenuScreen.state);
        press(RIGHT);
        assertEquals(Menu.levels[1], Menu.volume);
        // From level 1, two lefts wrap to level 4, the last entry of Menu.levels.
        press(LEFT, LEFT);
        assertEquals(Menu.levels[4], Menu.volume);
        assertTrue(painted().contains(Strings.get(61) + "\n"));
        press(FIRE);
        assertEquals(16, MenuScreen.state);
        press(BACK);
        assertEquals(9, MenuScreen.state);
        assertEquals(Menu.levels[0], Menu.volume);
        press(DOWN, FIRE, RIGHT, RIGHT, FIRE);
        assertEquals(9, MenuScreen.state);
        // Two rights from level 0 pick level 2, stored as the record's second value.
        assertEquals(2, GameUtil.readRecord(1)[1]);
        Menu.level = 0;
        GameData.load();
        // load applies the stored level through Menu.selectLevel, so the volume becomes levels[2],
        // which is 60.
        assertEquals(Menu.levels[2], Menu.volume);
    }

}
