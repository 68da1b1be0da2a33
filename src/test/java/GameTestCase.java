import java.awt.Graphics2D;
import java.lang.reflect.Field;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import org.junit.Before;
import org.junit.BeforeClass;
import org.microemu.app.Headless;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.j2se.J2SEMutableImage;

/**
 * Starts the game under MicroEmulator's Headless in this JVM, once for all tests, and drives it
 * through its canvas as the emulator does.
 */
public abstract class GameTestCase {

    static final int UP = -1;
    static final int DOWN = -2;
    static final int LEFT = -3;
    static final int RIGHT = -4;
    static final int FIRE = -5;
    static final int BACK = -7;
    /**
     * What Sprite draws of the arrow sheet: the select, back, down and up marks.
     */
    static final String SELECT_MARK = "region 0 0 16 12";
    static final String BACK_MARK = "region 16 0 16 12";
    static final String DOWN_ARROW = "region 32 0 16 12";
    static final String UP_ARROW = "region 48 0 16 12";
    static MainCanvas canvas;

    @BeforeClass
    public static void startGame() throws Exception {
        if (canvas == null) {
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--device",
                "org/microemu/device/large/device.xml", "--propertiesjad", "game.jad", "GameMIDlet"});
            while (GameUtil.midlet == null || !(Display.getDisplay(GameUtil.midlet).getCurrent() instanceof MainCanvas)) {
                Thread.sleep(20);
            }
            canvas = (MainCanvas) Display.getDisplay(GameUtil.midlet).getCurrent();
        }
    }

    @Before
    public void newPlayer() {
        GameData.reset();
    }

    /**
     * Opens a new menu screen at the state, as the play screen does for the main menu.
     */
    static void open(int state) throws Exception {
        Object old = screen();
        GameUtil.startState = state;
        GameUtil.nextScreen = 1;
        while (screen() == old) {
            Thread.sleep(10);
        }
        Thread.sleep(50);
    }

    static void press(int... keyCodes) throws Exception {
        for (int keyCode : keyCodes) {
            canvas.keyPressed(keyCode);
            Thread.sleep(120);
            canvas.keyReleased(keyCode);
            Thread.sleep(60);
        }
    }

    static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    static Object screen() throws Exception {
        return field(MainCanvas.class, "screen").get(canvas);
    }

    /**
     * A field of the current menu screen.
     */
    static Object get(String name) throws Exception {
        return field(MenuScreen.class, name).get(screen());
    }

    static int pixel(Image image) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, 0, 0, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    /**
     * Paints the current screen and returns what it drew: each text on a line of its own, and
     * each image region as "region x y width height" of its image.
     */
    static String painted() throws Exception {
        J2SEMutableImage image = new J2SEMutableImage(240, 320);
        Graphics2D graphics = (Graphics2D) image.getImage().getGraphics();
        graphics.setClip(0, 0, 240, 320);
        Recorder recorder = new Recorder(graphics, image);
        ((GameScreen) screen()).paint(recorder);
        return recorder.log.toString();
    }

    private static class Recorder extends J2SEDisplayGraphics {

        final StringBuilder log = new StringBuilder();

        Recorder(Graphics2D graphics, J2SEMutableImage image) {
            super(graphics, image);
        }

        public void drawString(String text, int x, int y, int anchor) {
            log.append(text).append('\n');
        }

        public void drawRegion(Image image, int sourceX, int sourceY, int width, int height, int transform,
                int x, int y, int anchor) {
            log.append("region ").append(sourceX).append(' ').append(sourceY).append(' ').append(width)
                .append(' ').append(height).append('\n');
        }
    }

}
