import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Starts the game: reads the stored settings and progress, then shows the canvas, which opens the
 * menu.
 */
public class GameMIDlet extends MIDlet {

    private MainCanvas canvas;

    protected void startApp() {
        if (canvas == null) {
            GameUtil.midlet = this;
            GameData.load();
            canvas = new MainCanvas();
        }
        Display.getDisplay(this).setCurrent(canvas);
    }

    protected void pauseApp() {
    }

    /**
     * Ends the frame loop, which then calls notifyDestroyed.
     */
    protected void destroyApp(boolean unconditional) {
        GameUtil.nextScreen = 4;
    }

}
