/**
 * One menu row; itemType holds the text id it was built from.
 */
public class MenuItem {

    public String text;
    public int itemType;
    public int posX;
    public int posY;
    public int frame;
    public boolean selected;
    private final MenuScreen screen;

    MenuItem(MenuScreen screen) {
        this.screen = screen;
    }

}
