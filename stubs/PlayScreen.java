import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for the game's play screen, which is not in this code: shows the mode and the level it
 * was asked to start, and on select or back returns to the menu at the main menu.
 */
public class PlayScreen implements GameScreen {

    public void init() {
    }

    public void update() {
        if ((GameUtil.keys & 0x70) != 0) {
            GameUtil.startState = 7;
            GameUtil.nextScreen = 1;
        }
    }

    public void paint(Graphics graphics) {
        int level = GameData.startLevel;
        graphics.setColor(0xFFFFFF);
        graphics.fillRect(0, 0, 240, 320);
        GameUtil.drawString(graphics, "Play (stand-in)", 20, 60);
        GameUtil.drawString(graphics, "Mode " + GameData.mode, 20, 90);
        GameUtil.drawString(graphics, "Level " + (level < 60 ? String.valueOf(level + 1) : "bonus " + (char) ('A' + level - 60)), 20, 110);
        GameUtil.drawString(graphics, "Select or back: main menu", 20, 150);
    }

    public void release() {
    }

}
