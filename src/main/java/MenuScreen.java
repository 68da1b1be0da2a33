/*
 * Runs the game's menu as one state machine whose screens are built, stepped and drawn from a
 * shared set of fields. setState clears every per-screen field, then loads the background, title
 * image, top and bottom sprite arrays and up to six reusable MenuItem rows for the new state.
 * update moves the row selection, animates sprites, and then either fires a pending timed
 * transition or handles the current state's keys, which usually ends in another setState call or
 * in setting GameUtil.nextScreen. paint reads only those fields, choosing a row-and-sprite branch
 * when bottomSprites exist and a text branch when they do not. init must run before the first
 * setState, because most states draw with iconImage, iconFrames and backImage.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuScreen implements GameScreen {

    /**
     * The constants skip 5 and 6; any value without a case falls to the default branches of
     * setState and update, so that screen shows only what the cleared fields leave.
     */
    private static final int STATE_DEVELOPER = 1;
    private static final int STATE_PUBLISHER = 2;
    private static final int STATE_STUDIO = 3;
    private static final int STATE_TITLE = 4;
    private static final int STATE_MAIN = 7;
    private static final int STATE_HELP_MENU = 8;
    private static final int STATE_OPTIONS = 9;
    private static final int STATE_COLLECTIBLES = 10;
    private static final int STATE_ABOUT = 11;
    private static final int STATE_VERSION = 12;
    private static final int STATE_QUIT = 13;
    private static final int STATE_ITEM_GUIDE = 14;
    private static final int STATE_LEVEL_SELECT = 15;
    private static final int STATE_VOLUME_SELECT = 16;
    private static final int STATE_PALETTE_SELECT = 17;
    private static final int STATE_SUREDELETE = 18;
    /**
     * Static so other code can read the current menu screen; previousState lets the title screen
     * know whether it was opened from the options screen.
     */
    public static int state;
    public static int previousState;
    private Image iconImage;
    private int[] iconFrames;
    private Image backImage;
    private Image titleImage;
    private int titleX;
    private int titleY;
    private Image background;
    private int bgColor;
    private Sprite[] topSprites;
    private Sprite[] bottomSprites;
    /**
     * -1 means no timed transition; any other value is the time at which update calls
     * setState(nextState), and per-state key handling is skipped until then.
     */
    private long deadline;
    private int nextState;
    /**
     * Vertical offset added to every row's posY in update and paint; setState resets it to 0 so
     * each screen starts unscrolled.
     */
    public int scrollY = 0;
    /**
     * Pool of six rows created once in init and refilled by addItem on each screen; only the first
     * itemCount entries are live.
     */
    private MenuItem[] items;
    private int selected;
    /**
     * Selection before this frame's key handling, used to clear the old row's selected flag only
     * when the index actually changed.
     */
    private int prevSelected;
    /**
     * Set on the first switch to a state of 5 or above; the title screen clears it again when
     * sound is turned on from off.
     */
    private boolean introShown = false;
    private String[] textLines;
    /**
     * firstLine (inclusive) and lastLine (exclusive) bound the window of textLines drawn on the
     * about and version screens.
     */
    private int firstLine;
    private int lastLine;
    // Groups of five: two sprite resource ids, frame, name text id, description text id.
    private int[] layoutTable = {
        308, 237, 1, 99, 43, 307, 236, 1, 73, 15, 354, 283, 1, 96, 39, 352, 281,
        0, 64, 5, 309, 238, 0, 67, 9, 309, 238, 1, 67, 11, 309, 238, 2, 67, 42,
        309, 238, 3, 67, 37, 309, 238, 4, 67, 47, 309, 238, 5, 67, 46, 310, 239,
        0, 68, 8, 312, 241, 1, 85, 27, 350, 279, 0, 89, 31, 351, 280, 0, 90, 32,
        346, 275, 1, 66, 7, 347, 276, 0, 69, 10, 313, 242, 0, 70, 12, 314, 243,
        0, 77, 19, 348, 277, 0, 71, 13, 315, 244, 1, 101, 45, 316, 245, 1, 102,
        48, 317, 246, 0, 78, 20, 318, 247, 0, 81, 23, 328, 257, 0, 100, 44, 319,
        248, 0, 80, 22, 320, 249, 0, 87, 29, 321, 250, 0, 65, 6, 345, 274, 0,
        88, 30, 323, 252, 0, 72, 14, 324, 253, 0, 76, 18, 331, 260, 0, 82, 24,
        332, 261, 0, 83, 25, 333, 262, 1, 84, 26, 334, 263, 0, 86, 28, 335, 264,
        0, 91, 33, 336, 265, 0, 92, 34, 337, 266, 0, 94, 36, 338, 267, 0, 97,
        40, 340, 269, 0, 75, 17, 341, 270, 0, 79, 21, 342, 271, 0, 95, 38, 326,
        255, 0, 74, 16, 327, 256, 0, 93, 35, 349, 278, 0, 98, 41
    };
    /**
     * Preview sprite for the item guide, rebuilt by setLayoutText whenever layoutIndex
     * changes.
     */
    private Sprite guideSprite;
    /**
     * Offset of the current group in layoutTable; it moves in steps of five and wraps, so it
     * always points at the first value of a group.
     */
    private int layoutIndex;
    /**
     * Static, so the level grid reopens on the last page and cell; the chosen level is pageIndex *
     * 20 + cursorInPage, giving 0 to 79 over four pages.
     */
    private static int cursorInPage = 0;
    private static int pageIndex = 0;
    /**
     * levelIndex is the entry being previewed and savedLevel the value on entry; backing out
     * restores savedLevel so a preview never sticks.
     */
    private int levelIndex;
    private int savedLevel;
    /**
     * Same pairing as levelIndex and savedLevel, used by the palette screen.
     */
    private int paletteIndex;
    private int savedPalette;
    /**
     * Enables the animated Menu.footerSprite in both update and paint for the screens that set it.
     */
    private boolean showFooter;
    private Sprite itemSprite;
    /**
     * Number of collectible rows shown so far and the time of the last reveal; paint grows
     * visibleCount by one every 500 ms.
     */
    private int visibleCount;
    private long lastTick;
    private int itemCount;
    /**
     * Position the next addItem call will give its row; layoutItems sets it and each added row
     * advances it by stepX and stepY.
     */
    private int layoutX;
    private int layoutY;
    private int stepX;
    private int stepY;
    private static final int LEVELS_PER_PAGE = 20;

    /**
     * Arms the timer that update checks; for example, a delay of 2000 with next STATE_PUBLISHER
     * switches screens about two seconds after this call.
     */
    private void scheduleNext(long delay, int next) {
        deadline = GameUtil.currentTime() + delay;
        nextState = next;
    }

    /**
     * A color of -1 means no fill: paint then tiles the image down the screen instead of centring
     * it over a solid fill.
     */
    private void setBackground(Image image, int color) {
        background = image;
        bgColor = color;
    }

    /**
     * Every sprite shares the same image and frame table and shows consecutive frames, so start 7
     * and count 6 give frames 7 through 12.
     */
    private void createTopSprites(Image image, int[] frames, int start, int count) {
        topSprites = new Sprite[count];
        for (int index = 0; index < count; index++) {
            topSprites[index] = new Sprite(image, frames);
            topSprites[index].setFrame(start + index);
        }
    }

    /**
     * Same construction as the top sprites; in the row screens index 0 is drawn beside the
     * selected row and index 1 draws each row, while other screens give the indices their own
     * roles in paint.
     */
    private void createBottomSprites(Image image, int[] frames, int start, int count) {
        bottomSprites = new Sprite[count];
        for (int index = 0; index < count; index++) {
            bottomSprites[index] = new Sprite(image, frames);
            bottomSprites[index].setFrame(start + index);
        }
    }

    /**
     * Called once from init; screens reuse these objects instead of allocating rows on every state
     * change.
     */
    private void createItems(int count) {
        items = new MenuItem[count];
        for (int index = 0; index < count; index++) {
            items[index] = new MenuItem(this);
        }
    }

    /**
     * Must run before addItem on each screen, since it sets the layout cursor; sel must be a valid
     * pool index, and only the row at sel keeps its selected flag.
     */
    private void layoutItems(int sel, int x, int y, int stepX, int stepY) {
        layoutX = x;
        layoutY = y;
        this.stepX = stepX;
        this.stepY = stepY;
        for (int index = 0; index < items.length; index++) {
            items[index].selected = false;
        }
        this.selected = sel;
        items[sel].selected = true;
    }

    /**
     * Ignored once the pool is full. textId is kept so update can dispatch on it instead of on
     * position.
     */
    private void addItem(int textId, int frame) {
        // With six pooled rows, a seventh call returns here and neither the row nor the layout
        // cursor advances.
        if (itemCount == items.length) {
            return;
        }
        items[itemCount].textId = textId;
        items[itemCount].text = GameUtil.getString(textId);
        items[itemCount].frame = frame;
        items[itemCount].posX = layoutX;
        items[itemCount].posY = layoutY;
        itemCount++;
        layoutX += stepX;
        layoutY += stepY;
    }

    /**
     * A coordinate of -1 aligns the image to the right edge of the 240-pixel width or places it 24
     * pixels above the bottom of the 320-pixel height; any other value is taken as the image's
     * centre. With a 180-pixel-wide image, x = -1 gives titleX 60 and x = 130 gives 40.
     */
    private void placeTitle(int imageId, int x, int y) {
        titleImage = GameUtil.loadImage(imageId);
        if (x == -1) {
            titleX = 240 - titleImage.getWidth();
        } else {
            titleX = x - (titleImage.getWidth() >> 1);
        }
        if (y == -1) {
            titleY = 320 - titleImage.getHeight() - 24;
        } else {
            titleY = y - (titleImage.getHeight() >> 1);
        }
    }

    /**
     * Loads the resources shared by every screen, fills the row pool, and only then enters
     * GameUtil.startState, because setState's cases rely on these fields.
     */
    public void init() {
        iconImage = GameUtil.loadImage(367);
        iconFrames = Sprite.loadFrames(284);
        backImage = Menu.createBackground();
        itemSprite = new Sprite(382, 292);
        createItems(6);
        setState(GameUtil.startState);
    }

    public void release() {
    }

    /**
     * Order matters here. previousState is captured before state is overwritten, and every screen
     * field is cleared before the switch, so nothing from the old screen reaches paint or update.
     * Menu.rightSoftKey and Menu.leftSoftKey return to -1 unless the case sets them.
     */
    public void setState(int newState) {
        scrollY = 0;

        // States below 5 are the splash screens, so the input reset and sound start happen on the
        // first move past them and only once while introShown stays true.
        if (!introShown && newState >= 5) {
            introShown = true;
            GameUtil.resetInput();
            GameUtil.playSound(0, true);
        }

        previousState = state;
        state = newState;
        // Cancels any timer left by a splash screen, so a state without scheduleNext never
        // switches on its own.
        deadline = -1L;
        titleImage = null;
        titleY = 0;
        titleX = 0;
        background = null;
        bgColor = -1;
        topSprites = null;
        bottomSprites = null;
        itemCount = 0;
        Menu.rightSoftKey = -1;
        Menu.leftSoftKey = -1;
        showFooter = false;

        // The old screen's images were just dropped, so collection here can free them before the
        // new screen loads its own.
        System.gc();

        switch (state) {
            default:
                break;
            // The three splash screens chain through scheduleNext, each two seconds apart, from
            // developer to publisher to studio to the title screen; each draws its image centred
            // on a white fill.
            case STATE_DEVELOPER:
                setBackground(GameUtil.loadImage(356), 0xFFFFFF);
                scheduleNext(2000L, STATE_PUBLISHER);
                break;
            case STATE_PUBLISHER:

                setBackground(GameUtil.loadImage(355), 0xFFFFFF);
                scheduleNext(2000L, STATE_STUDIO);
                break;
            case STATE_STUDIO: {
                Image infoImage;

                infoImage = null;
                // If the image cannot be created, the exception is printed and infoImage stays
                // null, so paint fills the screen white and skips the image.
                try {
                    infoImage = Image.createImage("/new.png");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                setBackground(infoImage, 0xFFFFFF);
                scheduleNext(2000L, STATE_TITLE);
                break;
            }
            case STATE_TITLE: {
                setBackground(backImage, -1);
                // Top frames 0 to 3; bottom frames 4 to 6, where index 2 is the icon that paint
                // switches with the selected row.
                createTopSprites(iconImage, iconFrames, 0, 4);
                createBottomSprites(iconImage, iconFrames, 4, 3);
                placeTitle(368, -1, -1);
                // Preselects the first row (sound on) while sound is on, otherwise the second.
                layoutItems(GameUtil.soundOn ? 0 : 1, 120, 177, 0, 24);
                // Row 0 turns sound on and row 1 turns it off; update dispatches on the position,
                // so this order must match.
                addItem(152, 0);
                addItem(103, 1);
                Menu.leftSoftKey = 0;
                // Reached from options: the back mark shows, as on the options screen itself.
                if (previousState == STATE_OPTIONS) {
                    Menu.rightSoftKey = 1;
                }
                break;
            }
            // Six rows use the whole pool; with y 160, stepY 20 and stepX 3 they sit at y 160 to
            // 260 and x 120 to 135, all inside the window paint draws.
            case STATE_MAIN:
                setBackground(backImage, -1);
                createTopSprites(iconImage, iconFrames, 7, 6);
                createBottomSprites(iconImage, iconFrames, 4, 2);
                placeTitle(369, -1, -1);
                // update's main-menu handler dispatches on the row's position (0 to 5), so adding
                // or reordering rows here changes which action each row triggers.
                layoutItems(0, 120, 160, 3, 20);
                addItem(109, 0);
                addItem(56, 0);
                addItem(107, 0);
                addItem(57, 0);
                addItem(118, 0);
                addItem(112, 1);
                Menu.leftSoftKey = 0;
                break;
            // Three rows, dispatched in update by textId rather than by position.
            case STATE_HELP_MENU: {
                setBackground(backImage, -1);
                createTopSprites(iconImage, iconFrames, 7, 6);
                createBottomSprites(iconImage, iconFrames, 4, 2);
                placeTitle(369, -1, -1);
                layoutItems(0, 120, 160, 3, 20);
                addItem(59, 0);
                addItem(49, 0);
                addItem(0, 0);
                Menu.leftSoftKey = 0;
                Menu.rightSoftKey = 1;
                break;
            }

            // Four rows, again dispatched by textId, so their order here only affects layout.
            case STATE_OPTIONS: {
                setBackground(backImage, -1);
                createTopSprites(iconImage, iconFrames, 7, 6);
                createBottomSprites(iconImage, iconFrames, 4, 2);
                placeTitle(369, -1, -1);
                layoutItems(0, 120, 160, 3, 20);
                addItem(119, 0);
                addItem(143, 0);
                addItem(4, 0);
                addItem(115, 0);
                Menu.leftSoftKey = 0;
                Menu.rightSoftKey = 1;
                break;
            }
            // No bottom sprites are created, which sends paint to its text branch; resetting
            // visibleCount and lastTick restarts the timed row reveal.
            case STATE_COLLECTIBLES: {
                setBackground(backImage, -1);
                createTopSprites(iconImage, iconFrames, 3, 1);
                placeTitle(375, -1, -1);
                Menu.leftSoftKey = 0;
                showFooter = true;
                visibleCount = 0;
                lastTick = GameUtil.currentTime();
                break;
            }
            case STATE_ABOUT:
            case STATE_VERSION: {

                setBackground(backImage, -1);
                createTopSprites(iconImage, iconFrames, 3, 1);
                placeTitle(375, -1, -1);
                // The about text fills a 10-line window and the version text an 8-line window;
                // both are wrapped to 174 pixels.
                if (state == STATE_ABOUT) {
                    textLines = GameUtil.wrap(GameUtil.getString(58), 174);
                } else {
                    StringBuffer text = new StringBuffer();
                    // The version comes from the MIDlet-Version application property, followed by
                    // a blank line and text 1.
                    text.append("v").append(GameUtil.midlet.getAppProperty("MIDlet-Version"));
                    text.append("\n\n");
                    text.append(GameUtil.getString(1));
                    textLines = GameUtil.wrap(text.toString(), 174);
                }
                firstLine = 0;
                lastLine = state == STATE_ABOUT ? 10 : 8;
                Menu.leftSoftKey = 0;
                break;
            }
            // Both confirmation screens share a layout: title centred at (130, 148), message
            // wrapped to 164 pixels, and right soft key 4.
            case STATE_QUIT:
            case STATE_SUREDELETE: {
                String text;

                setBackground(backImage, -1);
                createTopSprites(iconImage, iconFrames, 3, 1);
                placeTitle(376, 130, 148);
                showFooter = true;
                if (state == STATE_SUREDELETE) {
                    text = Strings.get(53);
                } else {
                    text = Strings.get(113);
                }
                textLines = GameUtil.wrap(text, 164);
                Menu.leftSoftKey = 0;
                Menu.rightSoftKey = 4;
                break;
            }
            case STATE_ITEM_GUIDE: {
                setBackground(backImage, -1);
                createTopSprites(iconImage, iconFrames, 13, 5);
                createBottomSprites(iconImage, iconFrames, 18, 2);
                placeTitle(370, -1, -1);
                // Starting at group 0 and calling setLayoutText fills guideSprite and textLines
                // before the first paint reads them.
                layoutIndex = 0;
                setLayoutText();
                Menu.leftSoftKey = 0;
                break;
            }
            // No left soft key is set here; update recomputes it every frame from the lock state
            // of the cell under the cursor.
            case STATE_LEVEL_SELECT: {
                setBackground(backImage, -1);
                createTopSprites(iconImage, iconFrames, 20, 6);
                createBottomSprites(iconImage, iconFrames, 26, 2);
                placeTitle(371, -1, -1);
                Menu.rightSoftKey = 1;
                break;
            }
            case STATE_VOLUME_SELECT: {

                setBackground(backImage, -1);
                createTopSprites(iconImage, iconFrames, 32, 2);
                createBottomSprites(iconImage, iconFrames, 34, 2);
                placeTitle(376, 130, 148);
                Menu.leftSoftKey = 0;
                Menu.rightSoftKey = 1;
                // Both fields take the stored level on entry, so backing out can compare against
                // and restore the value the screen opened with.
                savedLevel = levelIndex = Menu.level;
                showFooter = true;
                break;
            }
            case STATE_PALETTE_SELECT:{

                setBackground(backImage, -1);
                createTopSprites(iconImage, iconFrames, 28, 2);
                createBottomSprites(iconImage, iconFrames, 30, 2);
                placeTitle(374, 130, 172);
                Menu.rightSoftKey = 1;
                // The left soft key is left at -1 here and set by update each frame according to
                // whether the palette under view is unlocked.
                savedPalette = paletteIndex = Menu.palette;
                showFooter = true;
                break;
            }

        }
        // A second collection clears temporary objects made while building the new screen.
        System.gc();
    }

    /**
     * Reads the group at layoutIndex: values 0 and 1 build the sprite, 2 picks its frame, 3 is the
     * name text and 4 the description. The text is name, text 153, a space, then the description,
     * wrapped to 190 pixels; for layoutIndex 5 that means sprite (307, 236), frame 1, name 73 and
     * description 15.
     */
    private void setLayoutText() {
        guideSprite = new Sprite(layoutTable[layoutIndex], layoutTable[layoutIndex + 1]);
        guideSprite.setFrame(layoutTable[layoutIndex + 2]);
        String text = GameUtil.getString(layoutTable[layoutIndex + 3]);
        StringBuffer buffer = new StringBuffer();
        buffer.append(text).append(GameUtil.getString(153)).append(" ").append(GameUtil.getString(layoutTable[layoutIndex + 4]));
        textLines = GameUtil.wrap(buffer.toString(), 190);
    }

    /**
     * Levels 0 to 59 are locked from GameData.unlockScore upward; levels from 60 on are locked
     * once level - 60 reaches GameData.bonusUnlockScore. With unlockScore 12, level 11 is open and
     * 12 is locked; with bonusUnlockScore 2, levels 60 and 61 are open and 62 is locked.
     */
    public boolean isLevelLocked(int level) {
        boolean locked = false;
        if (level >= 60) {
            if (level - 60 >= GameData.bonusUnlockScore) {
                locked = true;
            }
        } else if (level >= GameData.unlockScore) {
            locked = true;
        }
        return locked;
    }

    /**
     * Row selection is handled before the per-state switch, so a screen's confirm action sees this
     * frame's selected index.
     */
    public void update() {
        if (itemCount > 0) {

            prevSelected = selected;
            // The exact comparison means only a press of this key alone moves the selection;
            // combined with any other bit it is ignored. This key moves forward and wraps from the
            // last row to 0.
            if (GameUtil.keys == 8) {
                ++selected;
                if (selected == itemCount) {
                    selected = 0;
                }
                if (items.length > 6 && state == STATE_MAIN) {
                    if (selected == 0) {
                        scrollY = 0;
                    } else if (items[selected].posY + scrollY > 270) {
                        scrollY -= 20;
                    }
                }
            } else if (GameUtil.keys == 4) {
                // Moving back from row 0 wraps to the last live row, itemCount - 1.
                --selected;
                if (selected == -1) {
                    selected = itemCount - 1;
                }
                if (items.length > 6 && state == STATE_MAIN) {
                    if (selected == itemCount - 1) {
                        scrollY = (6 - items.length) * 20;
                    } else if (items[selected].posY + scrollY <= 140) {
                        scrollY += 20;
                    }
                }
            }
            // Keeps exactly one row flagged, which paint uses to pick the selected frame.
            if (prevSelected != selected) {
                items[prevSelected].selected = false;
                items[selected].selected = true;
            }
        }

        // Top sprites animate on every screen that has them, including during a pending timed
        // transition.
        if (topSprites != null) {
            for (int index = 0; index < topSprites.length; index++) {
                topSprites[index].update();
            }
        }

        if (showFooter && Menu.footerSprite != null) {
            Menu.footerSprite.update();
        }

        // While a timer is armed the state's own key handling is skipped; setState(nextState)
        // clears or re-arms deadline.
        if (deadline != -1L) {
            if (GameUtil.currentTime() >= deadline) {
                setState(nextState);
            }

        } else {

            switch (state) {
                default:
                break;
                case STATE_TITLE: {
                    bottomSprites[0].update();
                    // The 0x40 key only leaves the title screen when it was opened from options;
                    // from the splash chain it does nothing.
                    if (GameUtil.keys == 64 && previousState == STATE_OPTIONS) {
                        setState(STATE_OPTIONS);
                    }
                    // Either bit of 0x30 confirms; the choice is stored and committed before the
                    // screen changes.
                    if ((GameUtil.keys & 0x30) != 0) {
                        if (selected == 0) {
                            // Turning sound on while it is off clears introShown, so the next
                            // setState repeats the input reset and sound.
                            if (!GameUtil.soundOn) {
                                introShown = false;
                            }
                            GameUtil.setSound(true);
                        } else {
                            GameUtil.setSound(false);
                        }
                        GameUtil.commit();
                        // previousState still holds the screen before the title, so a visit from
                        // options returns there and every other path goes on to the main menu.
                        if (previousState == STATE_OPTIONS) {
                            setState(STATE_OPTIONS);
                            
                        }else setState(STATE_MAIN);
                    }
                    break;
                }
                case STATE_MAIN: {
                    bottomSprites[0].update();
                    if ((GameUtil.keys & 0x30) != 0) {
                        switch (selected) {
                            case 0: {
                                // With fewer than 60 stars the game starts in mode 0 at the level
                                // equal to the star count, and setting GameUtil.nextScreen to 2
                                // hands control away from the menu; at 60 or more the collectibles
                                // screen opens instead.
                                if (GameData.stars < 60) {
                                    GameUtil.resetInput();
                                    GameData.mode = 0;
                                    GameData.startLevel = GameData.stars;
                                    GameUtil.nextScreen = 2;
                                    break;
                                }
                                setState(STATE_COLLECTIBLES);
                            
                            break;
                            }
                            case 1: {
                                setState(STATE_LEVEL_SELECT);
                            break;
                            }
                            case 2: {
                                setState(STATE_OPTIONS);
                            
                            break;
                            }
                            case 3: {
                                setState(STATE_HELP_MENU);
                            
                            break;
                            }
                            case 4: {
                                setState(STATE_COLLECTIBLES);
                            break;
                            }
                            case 5: {
                                setState(STATE_QUIT);
                            break;
                            }
                        
                        }
                    }
                    break;
                }
                case STATE_HELP_MENU: {
                    bottomSprites[0].update();
                    if ((GameUtil.keys & 0x40) != 0) {
                        setState(STATE_MAIN);
                    }
                    if ((GameUtil.keys & 0x30) != 0) {
                        // Dispatching on textId keeps each row bound to its action whatever order
                        // setState added the rows in.
                        switch (items[selected].textId) {
                            case 0: {
                                setState(STATE_VERSION);
                            
                            break;
                            }
                            case 49: {
                                setState(STATE_ABOUT);
                            
                            break;
                            }
                            case 59:{
                                setState(STATE_ITEM_GUIDE);
                            
                            break;
                            }
                        }
                    }
                    break;
                }
                case STATE_OPTIONS: {
                    bottomSprites[0].update();
                    if ((GameUtil.keys & 0x40) != 0) {
                        setState(STATE_MAIN);
                    }
                    if ((GameUtil.keys & 0x30) != 0) {
                        switch (items[selected].textId) {
                            case 4: {
                                setState(STATE_PALETTE_SELECT);
                            break;
                            }
                            case 115: {
                                setState(STATE_SUREDELETE);
                            
                            break;
                            }
                            case 119:{
                                setState(STATE_TITLE);
                            
                            break;
                            }
                            case 143: {
                                setState(STATE_VOLUME_SELECT);
                            
                            break;
                            }
                        }
                    }
                    break;
                }
                case STATE_COLLECTIBLES: {
                    // Either confirm bit returns to the main menu; the screen has no other input.
                    if ((GameUtil.keys & 0x30) != 0) {
                        setState(STATE_MAIN);
                    }
                    break;
                }
                case STATE_ABOUT:
                case STATE_VERSION: {
                    if ((GameUtil.keys & 0x30) != 0) {
                        setState(STATE_HELP_MENU);
                        break;
                    }
                    // Forward scrolling stops once the window's end reaches the last line, backward
                    // scrolling once its start reaches the first.
                    if ((GameUtil.keys & 8) != 0) {
                        // With 12 wrapped lines and a 10-line window starting at 0 to 10, two
                        // forward presses reach 2 to 12 and further presses do nothing.
                        if (lastLine < textLines.length) {
                            firstLine++;
                            lastLine++;
                        }
                    } else if ((GameUtil.keys & 4) != 0 && firstLine > 0) {
                        firstLine--;
                        lastLine--;
                    }
                    break;
                }
                case STATE_QUIT: {
                    if ((GameUtil.keys & 0x40) != 0) {
                        setState(STATE_MAIN);
                    }
                    if ((GameUtil.keys & 0x30) != 0) {
                        // Confirming only sets GameUtil.nextScreen to 4; the menu stays in
                        // STATE_QUIT until that screen change takes effect.
                        GameUtil.nextScreen = 4;
                    }
                    break;
                }
                case STATE_ITEM_GUIDE: {
                    // Each arrow sprite shows mode 1 while its key bit is held and mode 0
                    // otherwise, giving press feedback independent of the single-frame keys value.
                    bottomSprites[0].setMode((GameUtil.heldKeys & 1) != 0 ? 1 : 0);
                    bottomSprites[1].setMode((GameUtil.heldKeys & 2) != 0 ? 1 : 0);
                    boolean redraw = false;
                    // Bit 2 steps to the next group and bit 1 to the previous, wrapping at both
                    // ends: with the 220-value table, 215 + 5 goes to 0, and 0 - 5 goes to 215.
                    if ((GameUtil.keys & 2) != 0) {
                        layoutIndex += 5;
                        if (layoutIndex >= layoutTable.length) {
                            layoutIndex = 0;
                        }
                        redraw = true;
                    } else if ((GameUtil.keys & 1) != 0) {
                        layoutIndex -= 5;
                        if (layoutIndex < 0) {
                            layoutIndex = layoutTable.length - 5;
                        }
                        redraw = true;
                    }
                    if (redraw) {
                        setLayoutText();
                    }
                    // Animated every frame; setLayoutText replaces it only when the group changes.
                    guideSprite.update();
                    if ((GameUtil.keys & 0x30) != 0) {
                        setState(STATE_HELP_MENU);
                    }
                    break;
                }
                case STATE_LEVEL_SELECT: {
                    // Bits 1 and 2 move one cell, bits 4 and 8 move a whole row of five; the
                    // checks below carry the result across pages.
                    if ((GameUtil.keys & 1) != 0) {
                        --cursorInPage;
                    } else if ((GameUtil.keys & 2) != 0) {
                        ++cursorInPage;
                    } else if ((GameUtil.keys & 4) != 0) {
                        cursorInPage -= 5;
                    } else if ((GameUtil.keys & 8) != 0) {
                        cursorInPage += 5;
                    }
                    // Overflow carries into the neighbouring page: page 1, cell 2, minus 5 gives
                    // -3, which becomes page 0, cell 17. On page 0 the cursor clamps to 0, and on
                    // page 3 it clamps to 19.
                    if (cursorInPage < 0) {
                        if (pageIndex == 0) {
                            cursorInPage = 0;
                        } else {
                            --pageIndex;
                            cursorInPage = LEVELS_PER_PAGE + cursorInPage;
                        }
                    } else if (cursorInPage >= LEVELS_PER_PAGE) {
                        if (pageIndex == 3) {
                            cursorInPage = 19;
                        } else {
                            ++pageIndex;
                            cursorInPage -= LEVELS_PER_PAGE;
                        }
                    }
                    // A locked cell sets Menu.leftSoftKey to -1, which also blocks the start below.
                    if (isLevelLocked(cursorInPage + pageIndex * LEVELS_PER_PAGE)) {
                        Menu.leftSoftKey = -1;
                    } else {
                        Menu.leftSoftKey = 0;
                    }
                    // Back wins over start in the same frame. A start uses mode 1 and the same
                    // page * 20 + cell formula as the grid, so page 3 cell 0 starts level 60.
                    if ((GameUtil.keys & 0x40) != 0) {
                        setState(STATE_MAIN);
                        
                    }else
                    if (Menu.leftSoftKey != -1 && (GameUtil.keys & 0x30) != 0) {
                        
                        GameUtil.resetInput();
                        GameData.mode = 1;
                        GameData.startLevel = pageIndex * LEVELS_PER_PAGE + cursorInPage;
                        GameUtil.nextScreen = 2;
                    }
                    break;
                }
                case STATE_VOLUME_SELECT: {
                    bottomSprites[0].setMode((GameUtil.heldKeys & 1) != 0 ? 1 : 0);
                    bottomSprites[1].setMode((GameUtil.heldKeys & 2) != 0 ? 1 : 0);
                    // Recomputed every frame so the confirm check and the footer follow the entry
                    // currently shown.
                    if (levelIndex >= GameData.unlockedLevels) {
                        Menu.leftSoftKey = -1;
                    } else {
                        Menu.leftSoftKey = 0;
                    }
                    boolean redraw = false;
                    if ((GameUtil.keys & 0x40) != 0) {
                        // The screen is switched before the preview is undone; OPTIONS does not
                        // read levelIndex, and the redraw below reapplies the saved level.
                        setState(STATE_OPTIONS);
                        if (levelIndex != savedLevel) {
                            levelIndex = savedLevel;
                            redraw = true;
                        }
                    } else if ((GameUtil.keys & 0x30) != 0) {
                        // Confirm is refused for a locked entry; otherwise the screen returns to
                        // options and the chosen level is stored and committed.
                        if (Menu.leftSoftKey != -1) {
                            setState(STATE_OPTIONS);
                            Menu.level = levelIndex;
                            GameUtil.commit();
                        }
                    } else if ((GameUtil.keys & 2) != 0) {
                        // Arrows cycle through every entry of Menu.levels, locked or not, wrapping
                        // at both ends, so locked entries can still be previewed.
                        ++levelIndex;
                        if (levelIndex == Menu.levels.length) {
                            levelIndex = 0;
                        }
                        redraw = true;
                    } else if ((GameUtil.keys & 1) != 0) {
                        --levelIndex;
                        if (levelIndex < 0) {
                            levelIndex = Menu.levels.length - 1;
                        }
                        redraw = true;
                    }
                    if (redraw) {
                        // Each change applies the entry through Menu.selectLevel and restarts
                        // sound 0 with it.
                        Menu.selectLevel(levelIndex);
                        GameUtil.playSound(0, true);
                    }
                    break;
                }
                case STATE_PALETTE_SELECT: {
                    bottomSprites[0].setMode((GameUtil.heldKeys & 1) != 0 ? 1 : 0);
                    bottomSprites[1].setMode((GameUtil.heldKeys & 2) != 0 ? 1 : 0);
                    // Same lock rule as the level screen, against GameData.unlockedPalettes.
                    if (paletteIndex >= GameData.unlockedPalettes) {
                        Menu.leftSoftKey = -1;
                    } else {
                        Menu.leftSoftKey = 0;
                    }
                    boolean redraw = false;
                    if ((GameUtil.keys & 0x40) != 0) {
                        // setState(STATE_OPTIONS) first sets the background to the previewed
                        // backImage; the redraw below then rebuilds it from the restored palette,
                        // so the options screen shows the saved one.
                        setState(STATE_OPTIONS);
                        if (paletteIndex != savedPalette) {
                            paletteIndex = savedPalette;
                            redraw = true;
                        }
                    } else if ((GameUtil.keys & 0x30) != 0) {
                        if (Menu.leftSoftKey != -1) {
                            setState(STATE_OPTIONS);
                            Menu.palette = paletteIndex;
                            GameUtil.commit();
                        }
                    } else if ((GameUtil.keys & 2) != 0) {
                        ++paletteIndex;
                        if (paletteIndex == Menu.palettes.length) {
                            paletteIndex = 0;
                        }
                        redraw = true;
                    } else if ((GameUtil.keys & 1) != 0) {
                        --paletteIndex;
                        if (paletteIndex < 0) {
                            paletteIndex = Menu.palettes.length - 1;
                        }
                        redraw = true;
                    }
                    if (redraw) {
                        // The background is regenerated after the palette changes, and backImage
                        // is replaced, so every later screen also uses the new palette.
                        Menu.selectPalette(paletteIndex);
                        backImage = Menu.createBackground();
                        setBackground(backImage, -1);
                    }
                    break;
                }
                case STATE_SUREDELETE: {
                    if ((GameUtil.keys & 0x40) != 0) {
                        setState(STATE_OPTIONS);
                    }
                    if ((GameUtil.keys & 0x30) != 0) {
                        // Progress is reset, saved and committed in that order before returning to
                        // options.
                        GameData.reset();
                        GameData.saveProgress();
                        GameUtil.commit();
                        setState(STATE_OPTIONS);
                    }
                    break;
                }

            }
        }
    }

    public void paint(Graphics graphics) {
        int leftLabel;
        int rightLabel;

        leftLabel = -1;
        rightLabel = -1;

        // The clip covers the full 240 by 320 screen, undoing any narrower clip set elsewhere.
        graphics.setClip(0, 0, 240, 320);
        // bgColor -1 means no fill. A coloured screen draws its image centred.
        // Otherwise the image is tiled down the screen from the top, centred horizontally.
        if (bgColor != -1) {
            graphics.setColor(bgColor);
            graphics.fillRect(0, 0, 240, 320);
        }

        if (background != null) {
            if (bgColor != -1) {
                graphics.drawImage(background, 120, 160, Graphics.HCENTER | Graphics.VCENTER);
            } else {
                // Tiles from the top at steps of the image height; a 100-pixel-high image is drawn
                // at y 0, 100, 200 and 300.
                for (int y = 0; y < 320; y += background.getHeight()) {
                    graphics.drawImage(background, 120, y, Graphics.TOP | Graphics.HCENTER);
                }
            }
        }

        if (titleImage != null) {
            // titleX and titleY are the image's top-left corner.
            graphics.drawImage(titleImage, titleX, titleY, Graphics.TOP | Graphics.LEFT);
        }

        if (topSprites != null) {
            for (int index = 0; index < topSprites.length; index++) {
                topSprites[index].paint(graphics, 0, 0);
            }
        }

        // Screens with bottom sprites draw rows and sprite layouts here; collectibles, about,
        // version, quit and delete screens have none and use the text branch below.
        if (bottomSprites != null) {
            if (itemCount > 0) {
                boolean hasAbove = false;
                boolean hasBelow = false;
                for (int index = 0; index < itemCount; index++) {
                    int itemX = items[index].posX;
                    int itemY = items[index].posY + scrollY;
                    // Only rows whose shifted y falls in (140, 270] are drawn; rows outside that
                    // window just record that a scroll arrow is needed.
                    if (itemY <= 140) {
                        hasAbove = true;
                    } else if (itemY > 270) {
                        hasBelow = true;
                    } else {
                        // Row modes 0 and 1 are plain and 2 and 3 their selected forms, so a row
                        // with frame 1 that is selected shows mode 3.
                        int frame = items[index].frame;
                        if (items[index].selected) {
                            frame += 2;
                        }
                        bottomSprites[1].setMode(frame);
                        bottomSprites[1].paint(graphics, itemX, itemY);
                        if (index == selected) {
                            // The highlight strip runs from two pixels left of the row to the
                            // screen edge, 12 pixels tall and ending 2 pixels below the text
                            // baseline; for a row at (123, 180) it is (121, 170, 119, 12). The
                            // title screen shows no strip.
                            if (state != STATE_TITLE) {
                                graphics.setColor(0xFFEBA3);
                                graphics.fillRect(itemX - 2, itemY - 12 + 2, 240 - itemX + 2, 12);
                            
                            }
                            bottomSprites[0].paint(graphics, 0, itemY);
                        }

                        GameUtil.drawString(graphics, items[index].text, itemX, itemY);
                        if (items.length > 6 && state == STATE_MAIN) {
                            itemY += 20;
                        }
                    }
                }

                // hasBelow sets the down arrow and hasAbove the up arrow, both drawn at y 270.
                drawScrollArrows(graphics, hasBelow, hasAbove, 270);
            }

            switch (state) {
                case STATE_TITLE: {
                    // The sound icon follows the highlighted row: mode 0 for row 0, mode 1
                    // otherwise.
                    if (items[0].selected) {
                        bottomSprites[2].setMode(0);
                    } else {
                        bottomSprites[2].setMode(1);
                    }
                    bottomSprites[2].paint(graphics, 0, 0);
                    break;
                }

                case STATE_ITEM_GUIDE: {
                    bottomSprites[0].paint(graphics, 0, 0);
                    bottomSprites[1].paint(graphics, 0, 0);
                    int baseX = titleX;
                    int baseY = titleY;
                    guideSprite.paint(graphics, baseX + 109, baseY + 45);
                    baseX += 110;
                    int textY = baseY + (180 - (textLines.length * GameUtil.lineHeight >> 1));
                    for (int index = 0; index < textLines.length; index++) {
                        int halfWidth = GameUtil.stringWidth(graphics, textLines[index]) >> 1;
                        GameUtil.drawString(graphics, textLines[index], baseX - halfWidth, textY);
                        textY += GameUtil.lineHeight;
                    }
                    break;
                }
                case STATE_LEVEL_SELECT: {
                    // Draws a 5-by-4 grid starting at (titleX + 18, titleY + 40), cells spaced by
                    // sprite width + 8 across and sprite height + 6 down.
                    bottomSprites[0].setMode(2);
                    int spriteWidth = bottomSprites[0].width;
                    int spriteHeight = bottomSprites[0].height;
                    int cellX = titleX + 18;
                    int cellY = titleY + 40;
                    int base = pageIndex * LEVELS_PER_PAGE;
                    int cell = 0;
                    do {
                        // Levels from 60 on are the lettered bonus levels.
                        int index = base + cell - LEVELS_PER_PAGE * 3;
                        // Base mode 2 for numbered cells and 4 for lettered ones, plus one for the
                        // cell under the cursor.
                        int frame = 2;
                        if (index >= 0) {
                            frame += 2;
                        }
                        if (cell == cursorInPage) {
                            frame++;
                        }
                        bottomSprites[0].setMode(frame);
                        bottomSprites[0].paint(graphics, cellX, cellY);
                        String label;
                        if (index >= 0) {
                            label = new StringBuffer().append((char) ('A' + index)).toString();
                        } else {
                            // Numbered labels are 1-based, so page 1, cell 0 reads 21.
                            label = GameUtil.formatNumber(base + cell + 1);
                        }
                        GameUtil.drawString(graphics, label, cellX + (spriteWidth - GameUtil.stringWidth(graphics, label) >> 1), cellY + 5 + GameUtil.fontOffset);
                        int drawCell = 0;
                        // An overlay is drawn over the cell: mode 0 when locked, mode 1 for any
                        // open numbered level or for a lettered level whose bit is set in
                        // GameData.completedMask.
                        if (isLevelLocked(base + cell)) {
                            drawCell = 1;
                            frame = 0;
                        } else if (index >= 0) {

                            if ((GameData.completedMask & 1 << index) != 0) {
                                drawCell = 1;
                                frame = 1;
                            }
                        } else {
                            drawCell = 1;
                            frame = 1;
                        }
                        if (drawCell != 0) {
                            bottomSprites[0].setMode(frame);
                            bottomSprites[0].paint(graphics, cellX, cellY);
                        }
                        if (++cell % 5 == 0) {
                            cellX = titleX + 18;
                            cellY += spriteHeight + 6;
                        } else {
                            cellX += spriteWidth + 8;
                        }
                    } while (cell < LEVELS_PER_PAGE);
                    bottomSprites[1].setMode(0);
                    // The page marker moves 36 pixels down per page beside the grid.
                    bottomSprites[1].paint(graphics, titleX + 199, titleY + 48 + pageIndex * 36);
                    break;
                }

                case STATE_VOLUME_SELECT: {
                    int baseX = titleX;
                    int baseY = titleY;
                    graphics.setColor(0xFFEBA3);
                    // The band sits behind the level text at baseY + 90, covering baseY + 75 to
                    // baseY + 93 across the full title width.
                    graphics.fillRect(baseX, baseY + 90 - 18 + 3, titleImage.getWidth(), 18);
                    bottomSprites[0].paint(graphics, 0, 0);
                    bottomSprites[1].paint(graphics, 0, 0);
                    String title = Strings.get(143);
                    GameUtil.drawString(graphics, title, baseX + 100 - (GameUtil.stringWidth(graphics, title) >> 1), baseY + 36);
                    String levelWord = Strings.get(142);
                    String levelNumber = GameUtil.formatNumber(levelIndex + 1);
                    String levelText;
                    // A locked entry shows text 61; otherwise the level word, " #", and the
                    // 1-based number, with the counter below reading for example "3/10" for index
                    // 2 of 10 entries.
                    if (levelIndex >= GameData.unlockedLevels) {
                        levelText = Strings.get(61);
                    } else {
                        levelText = new StringBuffer().append(levelWord).append(" #").append(levelNumber).toString();
                    }
                    GameUtil.drawString(graphics, levelText, baseX + 100 - (GameUtil.stringWidth(graphics, levelText) >> 1), baseY + 90);
                    String totalNumber = GameUtil.formatNumber(Menu.levels.length);
                    String counter = new StringBuffer().append(levelNumber).append("/").append(totalNumber).toString();
                    GameUtil.drawString(graphics, counter, baseX + 172 - (GameUtil.stringWidth(graphics, counter) >> 1), baseY + 152);

                    break;
                }
                case STATE_PALETTE_SELECT: {
                    int baseX = titleX;
                    int baseY = titleY;
                    graphics.setColor(0xFFEBA3);
                    // Same layout as the level screen with the name line at baseY + 66 and the
                    // counter at (baseX + 156, baseY + 128).
                    graphics.fillRect(baseX, baseY + 66 - 18 + 3, titleImage.getWidth(), 18);
                    bottomSprites[0].paint(graphics, 0, 0);
                    bottomSprites[1].paint(graphics, 0, 0);
                    String title = Strings.get(4);
                    GameUtil.drawString(graphics, title, baseX + 92 - (GameUtil.stringWidth(graphics, title) >> 1), baseY + 30);
                    String paletteNumber = GameUtil.formatNumber(paletteIndex + 1);
                    String paletteText;
                    if (paletteIndex >= GameData.unlockedPalettes) {
                        paletteText = Strings.get(61);
                    } else {
                        paletteText = new StringBuffer().append(Strings.get(3)).append(" #").append(paletteNumber).toString();
                    }
                    GameUtil.drawString(graphics, paletteText, baseX + 92 - (GameUtil.stringWidth(graphics, paletteText) >> 1), baseY + 66);
                    String counter = new StringBuffer().append(paletteNumber).append("/").append(GameUtil.formatNumber(Menu.palettes.length)).toString();
                    GameUtil.drawString(graphics, counter, baseX + 156 - (GameUtil.stringWidth(graphics, counter) >> 1), baseY + 128);
                    break;
                }
            }
        } else{

            switch (state) {
                case STATE_COLLECTIBLES: {
                    int baseX = titleX;
                    int baseY = titleY;
                    String title = Strings.get(54);
                    GameUtil.drawString(graphics, title, baseX + 110 - (GameUtil.stringWidth(graphics, title) >> 1), baseY + 40);
                    baseX += 114;
                    baseY += 64;
                    // Rows stack 26 pixels apart from titleY + 64, each showing the sprite frame
                    // equal to its index and the count from GameData.collected.
                    for (int index = 0; index < visibleCount; index++) {
                        itemSprite.setFrame(index);
                        itemSprite.paint(graphics, baseX, baseY);
                        String number = GameUtil.formatNumber(GameData.collected[index]);
                        GameUtil.drawString(graphics, new StringBuffer().append("X ").append(number).toString(), baseX + 26, baseY + 15);
                        baseY += 26;
                    }
                    // Reveal one more row every half second.
                    if (GameUtil.currentTime() >= lastTick + 500L) {
                        // Growth stops at GameData.collected.length, so the loop above never reads
                        // past the array; the reveal is timed from paint, so it advances only as
                        // often as paint is called.
                        if (visibleCount < GameData.collected.length) {
                            visibleCount++;
                        }
                        lastTick = GameUtil.currentTime();
                    }
                    break;
                }
                case STATE_ABOUT:
                case STATE_VERSION: {
                    int baseX = titleX;
                    int baseY = titleY;
                    String title;
                    if (state == STATE_ABOUT) {
                        title = Strings.get(49);
                    } else {
                        title = Strings.get(0);
                    }
                    GameUtil.drawString(graphics, title, baseX + 110 - (GameUtil.stringWidth(graphics, title) >> 1), baseY + 40);
                    baseX += 20;
                    baseY += 64;
                    // Draws only the window lines; the arrows below show frame 2 left of centre
                    // while more lines follow and frame 3 right of centre once scrolled past the
                    // start.
                    for (int line = firstLine; line < lastLine; line++) {
                        GameUtil.drawString(graphics, textLines[line], baseX, baseY);
                        baseY += GameUtil.lineHeight;
                    }
                    int arrowX = titleX + 110;
                    int arrowY = titleY + 232;
                    if (lastLine < textLines.length) {
                        Menu.arrowSprite.setFrame(2);
                        int halfWidth = Menu.arrowSprite.width >> 1;
                        Menu.arrowSprite.paint(graphics, arrowX - halfWidth - 9, arrowY - Menu.arrowSprite.height);
                    }
                    if (firstLine > 0) {
                        Menu.arrowSprite.setFrame(3);
                        int halfWidth = Menu.arrowSprite.width >> 1;
                        Menu.arrowSprite.paint(graphics, arrowX - halfWidth + 9, arrowY - Menu.arrowSprite.height);
                    }
                    break;
                }

                case STATE_QUIT:
                case STATE_SUREDELETE: {
                    int baseX = titleX;
                    int baseY = titleY;
                    String title = Strings.get(149);
                    GameUtil.drawString(graphics, title, baseX + 100 - (GameUtil.stringWidth(graphics, title) >> 1), baseY + 36);
                    baseX += 100;
                    baseY += 64;
                    // Each message line is centred on titleX + 100, one line height apart from
                    // titleY + 64.
                    for (int index = 0; index < textLines.length; index++) {
                        GameUtil.drawString(graphics, textLines[index], baseX - (GameUtil.stringWidth(graphics, textLines[index]) >> 1), baseY);
                        baseY += GameUtil.lineHeight;
                    }
                    break;
                }
            }
        }

        // The footer is skipped for the logo states up to STATE_STUDIO and for 5.
        if (state > STATE_STUDIO && state != 5) {
            if (showFooter && Menu.footerSprite != null) {
                Menu.footerSprite.paint(graphics, 12, 320 - Menu.footerHeight);
            }
            // The footer strip is drawn after the optional animated sprite, so it paints over it.
            Menu.drawFooter(graphics, true);
            if (leftLabel >= 0) {
                GameUtil.drawString(graphics, Strings.get(leftLabel), 0, 318);
            }
            if (rightLabel >= 0) {
                GameUtil.drawString(graphics, Strings.get(rightLabel), 240 - GameUtil.stringWidth(graphics, Strings.get(rightLabel)), 318);
            }
        }
    }

    /**
     * Draws two small triangles from four horizontal lines each, resetting color and clip first.
     * The down arrow sits left of centre, narrowing from x 110–117 on its top line to 113–114 at y
     * + 3. The up arrow sits right of centre, widening from a point at x 126 to 123–129 at y + 3.
     */
    public static void drawScrollArrows(Graphics graphics, boolean down, boolean up, int y) {
        graphics.setColor(0);
        graphics.setClip(0, 0, 240, 320);
        int centerX = 120;

        if (down) {
            for (int k = 0; k < 4; k++) {
                int startX = centerX - 10;
                graphics.drawLine(startX + k, y + k, startX + k + 7 - k * 2, y + k);
            }

        }
        if (up) {
            for (int k = 0; k < 4; k++) {
                int startX = centerX + 3;
                graphics.drawLine(startX + (3 - k), y + k, startX + (3 - k) + k * 2, y + k);
            }
        }
    }

}
