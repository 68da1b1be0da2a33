/**
 * The player's progress, stored as record 2 of the game's RecordStore (the settings are record 1),
 * and the hand-off to play.
 */
public class GameData {

    /**
     * Story levels done; the main menu's first row starts level stars.
     */
    public static int stars;
    /**
     * Levels 0..unlockScore-1 are open in level select.
     */
    public static int unlockScore;
    /**
     * Bonus levels 60..60+bonusUnlockScore-1 are open.
     */
    public static int bonusUnlockScore;
    /**
     * Bit n set: bonus level 60+n is done.
     */
    public static int completedMask;
    /**
     * Volume levels and palettes below these can be chosen in options.
     */
    public static int unlockedLevels;
    public static int unlockedPalettes;
    /**
     * Count per collectible kind.
     */
    public static int[] collected;
    /**
     * The hand-off to play, not stored: 0 from the main menu, 1 from level select, and the 0-based
     * level to start.
     */
    public static int mode;
    public static int startLevel;

    /**
     * A new player's progress: level 0 open, no bonus level, nothing collected, the first palette
     * and every volume level unlocked.
     */
    public static void reset() {
        stars = 0;
        unlockScore = 1;
        bonusUnlockScore = 0;
        completedMask = 0;
        unlockedLevels = Menu.levels.length;
        unlockedPalettes = 1;
        collected = new int[6];
    }

    public static void saveProgress() {
        int[] values = new int[6 + collected.length];
        values[0] = stars;
        values[1] = unlockScore;
        values[2] = bonusUnlockScore;
        values[3] = completedMask;
        values[4] = unlockedLevels;
        values[5] = unlockedPalettes;
        System.arraycopy(collected, 0, values, 6, collected.length);
        GameUtil.writeRecord(2, values);
    }

    /**
     * Reads the stored settings and progress at start, a new player's where none is stored, and
     * selects the stored palette and volume level.
     */
    public static void load() {
        int[] values = GameUtil.readRecord(1);
        if (values != null) {
            GameUtil.soundOn = values[0] != 0;
            Menu.level = values[1];
            Menu.palette = values[2];
        }
        Menu.selectPalette(Menu.palette);
        Menu.selectLevel(Menu.level);
        reset();
        values = GameUtil.readRecord(2);
        if (values != null) {
            stars = values[0];
            unlockScore = values[1];
            bonusUnlockScore = values[2];
            completedMask = values[3];
            unlockedLevels = values[4];
            unlockedPalettes = values[5];
            System.arraycopy(values, 6, collected, 0, collected.length);
        }
    }

}
