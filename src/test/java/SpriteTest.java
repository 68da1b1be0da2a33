/*
 * Checks what the sprite-based menu screens paint by reading the recorded region and text calls.
 * It covers the item guide, the collectibles rows and the level grid on each of its four pages.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

/**
 * The screens built from sprites: item guide, collectibles and the level grid.
 */
public class SpriteTest extends GameTestCase {

    @Test
    public void itemGuideStepsThroughEveryEntryBothWays() throws Exception {
        open(8);
        press(FIRE);
        assertEquals(14, MenuScreen.state);
        int[] layout = (int[]) get("layoutTable");
        // 44 entries of five ints each. The test reads the third as the picture column and the
        // fourth and fifth as text ids.
        assertEquals(220, layout.length);
        // Left from entry 0 wraps to entry 43. The loop then steps through 43, 0, 1 and on to 43
        // again, so the expected index is entry % 44 * 5.
        press(LEFT);
        for (int entry = 43; entry < 88; entry++) {
            int at = entry % 44 * 5;
            assertEquals(at, get("layoutIndex"));
            String shown = painted();
            // Each picture is a 40-pixel square at x = column * 40 on the image's top row.
            assertTrue(shown.contains("region " + layout[at + 2] * 40 + " 0 40 40"));
            assertTrue(shown.contains(Strings.get(layout[at + 3]) + ": " + Strings.get(layout[at + 4]) + "\n"));
            press(RIGHT);
        }
        press(FIRE);
        assertEquals(8, MenuScreen.state);
    }

    @Test
    public void collectiblesRevealOneRowPerKind() throws Exception {
        GameData.collected = new int[] {4, 0, 7, 1, 12, 3};
        open(7);
        press(UP, UP, FIRE);
        assertEquals(10, MenuScreen.state);
        // Rows show over time, so fewer than two are visible right after opening. After 3.5 s all
        // six are.
        assertTrue((Integer) get("visibleCount") < 2);
        Thread.sleep(3500);
        String shown = painted();
        for (int kind = 0; kind < 6; kind++) {
            // Kind 4, for example, needs the 22-pixel icon at x 88 followed by "X 12".
            assertTrue(shown.contains("region " + kind * 22 + " 0 22 22\nX " + GameData.collected[kind] + "\n"));
        }
        press(FIRE);
        assertEquals(7, MenuScreen.state);
    }

    @Test
    public void levelGridDrawsEveryPage() throws Exception {
        open(15);
        for (int page = 0; page < 4; page++) {
            field(MenuScreen.class, "pageIndex").set(null, page);
            String shown = painted();
            // Splitting on the region and subtracting one counts how often it was drawn, 40 times
            // on each page.
            assertEquals(40, shown.split("region 56 112 28 28").length - 1);
            assertTrue(shown.contains("region 84 112 28 28"));
            // Pages 0 to 2 label 20, 40 and 60, and the last page labels T.
            assertTrue(shown.contains("\n" + (page < 3 ? String.valueOf(page * 20 + 20) : "T") + "\n"));
        }
    }

}
