/*
 * Checks that menu screens draw their labels from the string table, that the about and version
 * screens scroll their wrapped text, and that GameUtil.wrap splits lines. scrollBothWays is shared
 * by both text screens and ends by returning to menu state 8.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

/**
 * The string table on every screen, and the scrolling text screens.
 */
public class TextTest extends GameTestCase {

    /**
     * Scrolls the open text screen to its end and back, checking the window and its arrows.
     */
    private void scrollBothWays(int window) throws Exception {
        String[] lines = (String[]) get("textLines");
        assertTrue(lines.length > window);
        String shown = painted();
        assertTrue(shown.contains(lines[window - 1] + "\n") && shown.contains(DOWN_ARROW) && !shown.contains(UP_ARROW));
        // Presses length minus window plus one times, one more than reaching firstLine = length -
        // window needs, so it also checks that scrolling stops at the end. For example, 14 lines
        // in a 10-line window take 5 presses and leave firstLine at 4.
        for (int line = window; line <= lines.length; line++) {
            press(DOWN);
        }
        shown = painted();
        assertEquals(lines.length - window, get("firstLine"));
        assertTrue(shown.contains(lines[lines.length - 1] + "\n") && !shown.contains(DOWN_ARROW) && shown.contains(UP_ARROW));
        // The same extra press going up checks that firstLine stops at 0.
        for (int line = window; line <= lines.length; line++) {
            press(UP);
        }
        assertEquals(0, get("firstLine"));
        assertTrue(painted().contains(lines[0] + "\n"));
        press(FIRE);
        assertEquals(8, MenuScreen.state);
    }

    @Test
    public void aboutScrollsItsWrappedText() throws Exception {
        open(8);
        press(DOWN, FIRE);
        assertEquals(11, MenuScreen.state);
        // Joining the lines with single spaces gives string 58 back, so no text was lost in
        // wrapping.
        assertEquals(Strings.get(58), String.join(" ", (String[]) get("textLines")));
        scrollBothWays(10);
    }

    @Test
    public void versionShowsTheJadVersionThenText1() throws Exception {
        open(8);
        press(UP, FIRE);
        assertEquals(12, MenuScreen.state);
        String[] lines = (String[]) get("textLines");
        assertEquals("v1.0.0", lines[0]);
        assertEquals("", lines[1]);
        // "v1.0.0", a space, the empty line and another space make 8 characters, so the rest is
        // string 1.
        assertEquals(Strings.get(1), String.join(" ", lines).substring(8));
        scrollBothWays(8);
    }

    @Test
    public void everyMenuScreenDrawsItsLabelsFromTheTable() throws Exception {
        // Each row is a menu state followed by the string indices that must each appear as a whole
        // painted line.
        int[][] screens = {{4, 152, 103}, {7, 109, 56, 107, 57, 118, 112}, {8, 59, 49, 0}, {9, 119, 143, 4, 115},
            {10, 54}, {11, 49}, {12, 0}, {13, 149, 113}, {16, 143}, {17, 4}, {18, 149, 53}};
        for (int[] screen : screens) {
            open(screen[0]);
            String shown = painted();
            for (int index = 1; index < screen.length; index++) {
                assertTrue(screen[0] + ": " + screen[index], shown.contains(Strings.get(screen[index]) + "\n"));
            }
        }
        open(16);
        assertTrue(painted().contains(Strings.get(142) + " #3\n3/5\n"));
        open(17);
        assertTrue(painted().contains(Strings.get(3) + " #1\n1/4\n"));
    }

    @Test
    public void wrapBreaksAtNewlinesAndSpacesWithinTheWidth() {
        // At width 30 the empty line between the two newlines is kept, and the 39 c's, having no
        // space, stay whole on one line even though they are wider than 30, with d on the next.
        String[] lines = GameUtil.wrap("a b\n\nccccccccccccccccccccccccccccccccccccccc d", 30);
        assertEquals("a b", lines[0]);
        assertEquals("", lines[1]);
        assertEquals("ccccccccccccccccccccccccccccccccccccccc", lines[2]);
        assertEquals("d", lines[3]);
        assertFalse(GameUtil.stringWidth(null, lines[0]) > 30);
    }

}
