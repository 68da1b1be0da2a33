import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Full-screen canvas with the frame loop. Each frame it switches screens when
 * GameUtil.nextScreen asks for it, runs the screen's update with the keys pressed since the last
 * frame, then paints it.
 */
public class MainCanvas extends Canvas implements Runnable {

    private static final long FRAME_PERIOD = 50L;
    private GameScreen screen;
    /**
     * Key bits pressed since the last frame began; the loop hands them to GameUtil.keys.
     */
    private int pressed;

    public MainCanvas() {
        setFullScreenMode(true);
        GameUtil.nextScreen = 1;
        new Thread(this).start();
    }

    /**
     * Runs until GameUtil.nextScreen asks for 4, then ends the MIDlet. 1 opens a new menu screen,
     * 2 the play screen.
     */
    public void run() {
        while (GameUtil.nextScreen != 4) {
            long frameStart = GameUtil.currentTime();
            if (GameUtil.nextScreen != 0) {
                if (screen != null) {
                    screen.release();
                }
                GameScreen next = GameUtil.nextScreen == 2 ? new PlayScreen() : new MenuScreen();
                GameUtil.nextScreen = 0;
                // Painted only once built.
                next.init();
                screen = next;
            }
            synchronized (this) {
                GameUtil.keys = pressed;
                pressed = 0;
            }
            screen.update();
            GameUtil.keys = 0;
            repaint();
            serviceRepaints();
            try {
                Thread.sleep(Math.max(1L, frameStart + FRAME_PERIOD - GameUtil.currentTime()));
            } catch (InterruptedException ex) {
            }
        }
        screen.release();
        GameUtil.midlet.notifyDestroyed();
    }

    protected void paint(Graphics graphics) {
        if (screen != null) {
            screen.paint(graphics);
        }
    }

    protected void keyPressed(int keyCode) {
        int bit = keyBit(keyCode);
        synchronized (this) {
            pressed |= bit;
        }
        GameUtil.heldKeys |= bit;
    }

    protected void keyReleased(int keyCode) {
        GameUtil.heldKeys &= ~keyBit(keyCode);
    }

    /**
     * The soft keys by their codes, the rest by game action: 1 left, 2 right, 4 up, 8 down,
     * 0x10 fire, 0x20 left soft key, 0x40 right soft key, 0 for any other key.
     */
    private int keyBit(int keyCode) {
        if (keyCode == -6) {
            return 0x20;
        }
        if (keyCode == -7) {
            return 0x40;
        }
        switch (getGameAction(keyCode)) {
            case LEFT:
                return 1;
            case RIGHT:
                return 2;
            case UP:
                return 4;
            case DOWN:
                return 8;
            case FIRE:
                return 0x10;
            default:
                return 0;
        }
    }

}
