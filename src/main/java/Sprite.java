import java.io.DataInputStream;
import java.io.IOException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Pictures cut from one image by a frame table. A table holds sprites, each sprite its
 * animations (modes), each animation its frames: a rectangle of the image and the offset it is
 * drawn at. As ints: the sprite count, then where each sprite starts; there its mode count, then
 * where each mode starts; there its frame count, then x, y, width, height, offset x, offset y for
 * each frame.
 */
public class Sprite {

    /**
     * The current frame's size.
     */
    public int width;
    public int height;
    private final Image image;
    private final int[] frames;
    private int sprite;
    private int mode;
    private int frame;
    /**
     * Where the current frame's six ints start in frames.
     */
    private int frameAt;

    public Sprite(Image image, int[] frames) {
        this.image = image;
        this.frames = frames;
        setFrame(0);
    }

    public Sprite(int imageId, int framesId) {
        this(GameUtil.loadImage(imageId), loadFrames(framesId));
    }

    /**
     * Frame table /id.bin: its int count, then the ints.
     */
    public static int[] loadFrames(int id) {
        try {
            DataInputStream in = new DataInputStream(Sprite.class.getResourceAsStream("/" + id + ".bin"));
            int[] table = new int[in.readInt()];
            for (int index = 0; index < table.length; index++) {
                table[index] = in.readInt();
            }
            in.close();
            return table;
        } catch (IOException ex) {
            throw new RuntimeException("/" + id + ".bin: " + ex);
        }
    }

    /**
     * Picks the sprite, at its first mode and frame.
     */
    public void setFrame(int index) {
        sprite = index;
        mode = 0;
        showFrame(0);
    }

    /**
     * Picks the animation, from its first frame when it changes.
     */
    public void setMode(int index) {
        if (index != mode) {
            mode = index;
            showFrame(0);
        }
    }

    /**
     * Steps to the animation's next frame, back to the first after the last.
     */
    public void update() {
        showFrame(frame + 1);
    }

    public void paint(Graphics graphics, int x, int y) {
        graphics.drawRegion(image, frames[frameAt], frames[frameAt + 1], width, height, 0,
                x + frames[frameAt + 4], y + frames[frameAt + 5], Graphics.TOP | Graphics.LEFT);
    }

    private void showFrame(int index) {
        int modeAt = frames[frames[1 + sprite] + 1 + mode];
        frame = index % frames[modeAt];
        frameAt = modeAt + 1 + frame * 6;
        width = frames[frameAt + 2];
        height = frames[frameAt + 3];
    }

}
