import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * What every menu screen shares: the footer with its soft-key marks, the background palettes and
 * the sound volume levels.
 */
public class Menu {

    /**
     * Right soft key mark, an arrowSprite frame: 1 back, 4 no, -1 none.
     */
    public static int rightSoftKey = -1;
    /**
     * Left soft key mark, an arrowSprite frame: 0 select, -1 none.
     */
    public static int leftSoftKey = -1;
    /**
     * Frames 0 select, 1 back, 2 down arrow, 3 up arrow, 4 no.
     */
    public static Sprite arrowSprite = new Sprite(372, 285);
    public static Sprite footerSprite = new Sprite(373, 286);
    public static int footerHeight = footerSprite.height;
    /**
     * Background colours: the fill, then the stripe.
     */
    public static int[][] palettes = {
        {0xF6E7C1, 0xEAD3A0}, {0xCFE8F7, 0xAED3EC}, {0xD7F0C8, 0xB9E0A5}, {0xEBD9F5, 0xD6BCE9}
    };
    public static int palette;
    /**
     * Sound volumes, 0..100.
     */
    public static int[] levels = {20, 40, 60, 80, 100};
    public static int level = 2;
    /**
     * The volume GameUtil.playSound plays at.
     */
    static int volume;
    private static int[] colors;

    public static void selectPalette(int index) {
        colors = palettes[index];
    }

    public static void selectLevel(int index) {
        volume = levels[index];
    }

    /**
     * A 240 x 16 tile in the selected palette.
     */
    public static Image createBackground() {
        Image image = Image.createImage(240, 16);
        Graphics graphics = image.getGraphics();
        graphics.setColor(colors[0]);
        graphics.fillRect(0, 0, 240, 16);
        graphics.setColor(colors[1]);
        graphics.fillRect(0, 12, 240, 4);
        return image;
    }

    /**
     * Draws the left soft key mark in the bottom-left corner and the right one in the
     * bottom-right corner.
     */
    public static void drawFooter(Graphics graphics, boolean visible) {
        if (leftSoftKey >= 0) {
            arrowSprite.setFrame(leftSoftKey);
            arrowSprite.paint(graphics, 2, 318 - arrowSprite.height);
        }
        if (rightSoftKey >= 0) {
            arrowSprite.setFrame(rightSoftKey);
            arrowSprite.paint(graphics, 238 - arrowSprite.width, 318 - arrowSprite.height);
        }
    }

}
