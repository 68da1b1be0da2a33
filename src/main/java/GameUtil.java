import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.rms.RecordStore;

/**
 * What the screens share: input bits, screen hand-offs, the menu font, resources, sound and the
 * stored settings.
 */
public class GameUtil {

    /**
     * Key bits pressed since the last frame, cleared after each update: 1 left, 2 right, 4 up,
     * 8 down, 0x10 fire, 0x20 left soft key, 0x40 right soft key.
     */
    public static int keys;
    /**
     * Key bits held now, same bits as keys.
     */
    public static int heldKeys;
    public static GameMIDlet midlet;
    /**
     * The screen the canvas switches to before the next frame: 1 menu, 2 play, 4 quit. 0 stays.
     */
    public static int nextScreen;
    /**
     * The state a new menu screen opens at.
     */
    public static int startState = 1;
    /**
     * Whether sound is on, stored by commit.
     */
    public static boolean soundOn;
    private static final Font FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    public static int lineHeight = FONT.getHeight();
    /**
     * From a text's top to its baseline.
     */
    public static int fontOffset = FONT.getBaselinePosition();
    private static Player player;

    public static String getString(int id) {
        return Strings.get(id);
    }

    /**
     * Breaks the text at '\n' and between words so that each line fits width pixels in the menu
     * font. A word wider than that gets a line of its own.
     */
    public static String[] wrap(String text, int width) {
        Vector lines = new Vector();
        StringBuffer line = new StringBuffer();
        int start = 0;
        for (int end = 0; end <= text.length(); end++) {
            char c = end < text.length() ? text.charAt(end) : '\n';
            if (c == ' ' || c == '\n') {
                String word = text.substring(start, end);
                if (line.length() > 0 && FONT.stringWidth(line + " " + word) > width) {
                    lines.addElement(line.toString());
                    line.setLength(0);
                } else if (line.length() > 0) {
                    line.append(' ');
                }
                line.append(word);
                if (c == '\n') {
                    lines.addElement(line.toString());
                    line.setLength(0);
                }
                start = end + 1;
            }
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    /**
     * Draws the text in the menu font and colour with its baseline at y.
     */
    public static void drawString(Graphics graphics, String text, int x, int y) {
        graphics.setFont(FONT);
        graphics.setColor(0x402000);
        graphics.drawString(text, x, y, Graphics.BASELINE | Graphics.LEFT);
    }

    public static int stringWidth(Graphics graphics, String text) {
        return FONT.stringWidth(text);
    }

    public static String formatNumber(int number) {
        return String.valueOf(number);
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /**
     * The image resource /id.png.
     */
    public static Image loadImage(int id) {
        try {
            return Image.createImage("/" + id + ".png");
        } catch (IOException ex) {
            throw new RuntimeException("/" + id + ".png: " + ex);
        }
    }

    public static void resetInput() {
        keys = 0;
        heldKeys = 0;
    }

    /**
     * Stops what plays; while sound is on, plays the sound resource /id.wav at the volume that
     * Menu.selectLevel set, looping when asked. Without an audio device it plays nothing.
     */
    public static void playSound(int id, boolean loop) {
        stopSound();
        if (!soundOn) {
            return;
        }
        try {
            player = Manager.createPlayer(GameUtil.class.getResourceAsStream("/" + id + ".wav"), "audio/x-wav");
            player.realize();
            player.setLoopCount(loop ? -1 : 1);
            VolumeControl volume = (VolumeControl) player.getControl("VolumeControl");
            // Some phones have no volume control.
            if (volume != null) {
                volume.setLevel(Menu.volume);
            }
            player.start();
        } catch (Exception ex) {
        }
    }

    /**
     * Turns the sound on or off; turning it off stops what plays.
     */
    public static void setSound(boolean on) {
        soundOn = on;
        if (!on) {
            stopSound();
        }
    }

    private static void stopSound() {
        if (player != null) {
            player.close();
            player = null;
        }
    }

    /**
     * Stores the settings: sound, volume level and palette.
     */
    public static void commit() {
        writeRecord(1, new int[] {soundOn ? 1 : 0, Menu.level, Menu.palette});
    }

    /**
     * Writes the values as record id of the game's RecordStore, adding empty records before it
     * while it does not exist yet.
     */
    static void writeRecord(int id, int[] values) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            for (int index = 0; index < values.length; index++) {
                out.writeInt(values[index]);
            }
            RecordStore store = RecordStore.openRecordStore("game", true);
            while (store.getNextRecordID() <= id) {
                store.addRecord(null, 0, 0);
            }
            store.setRecord(id, bytes.toByteArray(), 0, bytes.size());
            store.closeRecordStore();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The values of record id, or null when it was never written.
     */
    static int[] readRecord(int id) {
        try {
            RecordStore store = RecordStore.openRecordStore("game", true);
            byte[] data = store.getNextRecordID() > id ? store.getRecord(id) : null;
            store.closeRecordStore();
            if (data == null) {
                return null;
            }
            int[] values = new int[data.length / 4];
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            for (int index = 0; index < values.length; index++) {
                values[index] = in.readInt();
            }
            return values;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

}
