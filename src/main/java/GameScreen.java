import javax.microedition.lcdui.Graphics;

/**
 * A screen the canvas runs: init builds it, update and paint run once a frame, release is called
 * when the canvas leaves it.
 */
public interface GameScreen {

    void init();

    void update();

    void paint(Graphics graphics);

    void release();

}
