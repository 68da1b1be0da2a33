/**
 * One menu row; textId holds the id of the text it was built from.
 */
public class MenuItem {

    public String text;
    public int textId;
    public int posX;
    public int posY;
    public int frame;
    public boolean selected;
    private final MenuScreen screen;

    MenuItem(MenuScreen screen) {
        this.screen = screen;
    }

}
