/*
 * A screen for storing, filtering, selecting and logging into saved accounts. At init, `accounts`
 * is read from a file in the game directory, one AccountData per line, and it is written back by
 * saveAccounts after each add or remove. `filteredAccounts` is either the same list object or a
 * username-prefix copy built from the name field. The row buttons and drawHeads both page over it
 * using scrollOffset and visibleRows. rebuildButtons recreates every button from this shared state
 * and runs before each click is handled. A login with a password posts the entered credentials
 * through sendRequest; without one, a session is built from the name alone.
 */
package org.dalmerix.doritos.gui;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import org.dalmerix.doritos.core.GameContext;

import unnamed.Tessellator;
import unnamed.PowerOfTwoTextureFixer;
import unnamed.ScaledResolution;
import unnamed.MultiplayerScreen;
import unnamed.Screen;
import unnamed.ServerInfo;
import unnamed.GlobalFlags;
import unnamed.MenuButton;

public class AccountManagerScreen extends Screen {
    private Screen parent;
    private TextField nameField;
    private TextField emailField;
    private PasswordField passwordField;
    private MenuButton loginButton;
    private MenuButton mainButton;
    private MenuButton scrollUpButton;
    private MenuButton scrollDownButton;
    private MenuButton addButton;
    private MenuButton removeButton;
    private MenuButton reloadButton;
    private MenuButton backButton;
    /**
     * Index into `accounts`, not `filteredAccounts`; -1 means nothing is selected and keeps the
     * remove button disabled at the next rebuild.
     */
    private int selectedIndex = -1;
    /**
     * Index in `filteredAccounts` of the first entry shown as a row button; drawHeads starts from
     * the same index.
     */
    private int scrollOffset = 0;
    /**
     * Recomputed in onInit as (width - 14) / 80, so a width of 320 gives 306 / 80 = 3 rows.
     */
    private int visibleRows = 5;
    /**
     * Text drawn in red below the list after a failed login; null hides it.
     */
    private String response;
    /**
     * Static count of onInit calls since the class was initialised; only the first call turns key
     * repeat on.
     */
    private static int openCount = 0;
    private ArrayList accounts = new ArrayList();
    /**
     * After loadAccounts, or when the name field is empty, this is the same object as `accounts`;
     * otherwise it is a separate filtered copy.
     */
    private ArrayList filteredAccounts = new ArrayList();
    private static boolean loggedIn = false;
    /**
     * When true, rebuildButtons skips the scroll clamp, disables scrolling and removal, keeps full
     * names and adds at most one row button.
     */
    public static boolean paused = false;

    public AccountManagerScreen(Screen parentScreen) {
        // Kept so the back, main and login actions can open the multiplayer screen over the same
        // parent.
        this.parent = parentScreen;
    }

    @Override
    public void onClose() {
        this.nameField.tick();
        this.emailField.tick();
        this.passwordField.tick();
    }

    @Override
    public void onInit() {
        // Loads first so the row buttons built below reflect the file contents.
        this.loadAccounts();
        ++openCount;

        if (openCount == 1) {
            Keyboard.enableRepeatEvents(true);
        }

        // The fields stack as name (y 24), password (y 60) and email (y 96), each 10 pixels below
        // its label in drawButtons.
        this.nameField = new TextField(this, this.renderer, 2, 24, this.width / 2 - 70, 20, "");
        this.emailField = new TextField(this, this.renderer, 2, 96, this.width / 2 - 70, 20, "");
        this.passwordField = new PasswordField(this, this.renderer, 2, 60, this.width / 2 - 70, 20, "");
        // Buttons are laid out before visibleRows is recomputed, so this first layout uses the
        // previous row count (5 on a new instance).
        this.rebuildButtons();
        this.visibleRows = (this.width - 14) / 80;
    }

    @Override
    public void onUpdate() {
        Keyboard.enableRepeatEvents(false);
    }

    /**
     * Overwrites the file with one serialized line per account in list order; any exception is
     * printed and the list in memory is kept.
     */
    public void saveAccounts() {
        try {
            File file = new File(GameContext.getGameDirectory(), STRINGS[1]);

            if (!file.exists()) {
                file.createNewFile();
            }

            PrintWriter out = new PrintWriter(new FileWriter(file));

            for (int i = 0; i < this.accounts.size(); ++i) {
                out.println(((AccountData) this.accounts.get(i)).serialize());
            }

            out.close();
        } catch (Exception e) {
            System.out.println(STRINGS[0]);
            e.printStackTrace();
        }
    }

    /**
     * Draws one quad at (x, y) sized width by height, reading the texture from texel (u, v); u is
     * divided by 64 and v by 32. For example, u 8 and width 8 give s from 0.125 to 0.25. It also
     * calls rebuildButtons first, so each drawn quad recreates the button list.
     */
    public void drawTexturedRect(int x, int y, int u, int v, int width, int height) {
        this.rebuildButtons();
        float uScale = 0.015625F;
        float vScale = 0.03125F;
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();
        tessellator.addVertexWithUV((double) (x + 0), (double) (y + height), (double) this.zLevel, (double) ((float) (u + 0) * uScale), (double) ((float) (v + height) * vScale));
        tessellator.addVertexWithUV((double) (x + width), (double) (y + height), (double) this.zLevel, (double) ((float) (u + width) * uScale), (double) ((float) (v + height) * vScale));
        tessellator.addVertexWithUV((double) (x + width), (double) (y + 0), (double) this.zLevel, (double) ((float) (u + width) * uScale), (double) ((float) (v + 0) * vScale));
        tessellator.addVertexWithUV((double) (x + 0), (double) (y + 0), (double) this.zLevel, (double) ((float) (u + 0) * uScale), (double) ((float) (v + 0) * vScale));
        tessellator.draw();
    }

    /**
     * Clears and recreates eight fixed buttons with slots -1 to 6, then adds one button per
     * visible filtered account with slots from 7 up. The login button is added first, so it is
     * buttons.get(0), which the Enter handling depends on.
     */
    public void rebuildButtons() {
        int buttonX = 13;
        int rowOffset = 2;
        int buttonId = 7;
        this.buttons.clear();
        this.loginButton = new MenuButton(0, 0, 215, STRINGS[26]);
        this.mainButton = new MenuButton(1, this.width / 4 * 5 - 206, 215, STRINGS[24]);
        this.scrollUpButton = new MenuButton(2, 0, 194, "");
        this.scrollDownButton = new MenuButton(3, 80, 194, "");
        this.addButton = new MenuButton(4, this.width / 4 - 40, 215, STRINGS[25]);
        this.reloadButton = new MenuButton(6, this.width / 4 * 3 - 124, 215, STRINGS[23]);
        this.removeButton = new MenuButton(5, this.width / 4 * 4 - 164, 215, STRINGS[22]);
        this.backButton = new MenuButton(-1, this.width / 4 * 2 - 82, 215, STRINGS[28]);
        this.loginButton.width = this.width / 4 - 38;
        this.mainButton.width = this.width / 4 - 36;
        this.scrollUpButton.width = this.width / 4 - 38;
        this.scrollDownButton.width = this.width / 4 - 40;
        this.addButton.width = this.width / 4 - 40;
        this.removeButton.width = this.width / 4 - 40;
        this.reloadButton.width = this.width / 4 - 40;
        this.backButton.width = this.width / 4 - 40;
        this.buttons.add(this.loginButton);
        this.buttons.add(this.scrollUpButton);
        this.buttons.add(this.scrollDownButton);
        this.buttons.add(this.addButton);
        this.buttons.add(this.removeButton);
        this.buttons.add(this.mainButton);
        this.buttons.add(this.reloadButton);
        this.buttons.add(this.backButton);

        if (!paused) {
            // keep the list from scrolling past its last entry
            if (this.scrollOffset + this.visibleRows > this.filteredAccounts.size() && this.scrollOffset != 0) {
                // Pulls a nonzero offset back so the window ends at the last entry, floored at 0;
                // with 7 accounts, 5 rows and offset 4, the offset becomes 2. An offset of 0 is
                // never changed here.
                this.scrollOffset = this.filteredAccounts.size() - this.visibleRows;

                if (this.scrollOffset < 0) {
                    this.scrollOffset = 0;
                }
            }
        } else if (this.scrollOffset + this.visibleRows >= 0) {
            // While paused, each rebuild flips the shared toggle whenever scrollOffset +
            // visibleRows is not negative.
            GlobalFlags.toggleState = !GlobalFlags.toggleState;
        }

        this.mainButton.enabled = true;
        // Down is enabled only while entries remain past the window; 8 entries at offset 2 with 5
        // rows leave 6 > 5, so it is enabled.
        this.scrollDownButton.enabled = !paused && this.filteredAccounts.size() - this.scrollOffset > this.visibleRows;
        this.scrollUpButton.enabled = !paused && this.scrollOffset >= 1;
        this.removeButton.enabled = !paused && this.selectedIndex >= 0;

        // Ids start at 7, so onButtonClicked recovers the filtered index as slot - 7 +
        // scrollOffset.
        for (int i = this.scrollOffset; i < this.filteredAccounts.size() && i < this.scrollOffset + this.visibleRows; ++i) {
            String usr = ((AccountData) this.filteredAccounts.get(i)).username;

            // Names longer than 10 characters are cut to their first 8 characters plus a suffix
            // from STRINGS.
            if (!paused && usr.length() > 10) {
                usr = usr.substring(0, 8) + STRINGS[27];
            }

            // The x position starts at 13 - 82 = -69 and steps by 69 for buttons 70 wide, so
            // neighbouring rows share one pixel column; y works out to 161.
            MenuButton but = new MenuButton(buttonId++, buttonX - 82, rowOffset / 2 + 160, usr);
            buttonX += 69;
            but.width = 70;
            this.buttons.add(but);

            if (paused) {
                break;
            }
        }
    }

    /**
     * Each slot is tested by its own if, so one click can reach more than one branch only through
     * the shared fields it changes.
     */
    @Override
    protected void onButtonClicked(MenuButton button) {
        if (button.enabled) {
            // Rebuilding before acting means the enabled flags and clamped offset reflect state
            // before this click; the click's own changes show at the next rebuild.
            this.rebuildButtons();

            if (button.slot == -1) {
                this.mc.displayGuiScreen(new MultiplayerScreen(this.parent));
            }

            // Reload opens a new instance of this screen, whose onInit rereads the file, and only
            // when the filtered list is non-empty.
            if (button.slot == 6 && this.filteredAccounts.size() != 0) {
                this.mc.displayGuiScreen(new AccountManagerScreen(this.parent));
            }

            if (button.slot > 6) {
                // indexOf maps the filtered entry back to its position in `accounts`, because the
                // filtered list may be a copy with different positions.
                this.selectedIndex = this.accounts.indexOf(this.filteredAccounts.get(button.slot - 7 + this.scrollOffset));
                this.removeButton.enabled = true;
                this.selectAccount(button.slot - 7 + this.scrollOffset);
            }

            if (button.slot == 5) {
                // Removes by the stored `accounts` index and clears the selection.
                this.removeAccount(this.selectedIndex);
                this.selectedIndex = -1;
            }

            // Adds only when at least one field has text; addAccount then rejects a repeated
            // username.
            if (button.slot == 4 && (!"".equals(this.nameField.getText()) || !"".equals(this.passwordField.getText()) || !"".equals(this.emailField.getText()))) {
                this.addAccount(this.nameField.getText(), this.passwordField.getText(), this.emailField.getText());
            }

            if (button.slot == 3) {
                // Scrolling moves one entry per click; the bounds come from the enabled flags and
                // the clamp in rebuildButtons.
                ++this.scrollOffset;
            }

            if (button.slot == 2) {
                --this.scrollOffset;
            }

            if (button.slot == 1) {
                this.mc.displayGuiScreen(new MultiplayerScreen(this.parent));
            }

            if (button.slot == 0) {
                if (this.passwordField.getText().length() > 0) {
                    String eetx = this.nameField.getText();
                    String pwtx = this.passwordField.getText();
                    String emtx = this.emailField.getText();

                    try {
                        // The login identifier is the email field when it has more than one
                        // character, otherwise the name; both it and the password are URL-encoded
                        // with the charset in STRINGS entry 11, and the number 13 is appended to
                        // the body.
                        String e = STRINGS[9] + URLEncoder.encode(this.emailField.getText().length() > 1 ? emtx : eetx, STRINGS[11]) + STRINGS[10] + URLEncoder.encode(pwtx, STRINGS[11]) + STRINGS[12] + 13;
                        String response = sendRequest(STRINGS[8], e);

                        if (response != null && response.contains("")) {
                            String[] parseds = response.split("");
                            this.mc.session = new ServerInfo(parseds[2].trim(), parseds[3].trim());
                            AccountManagerScreen.loggedIn = true;
                            this.mc.displayGuiScreen(new MultiplayerScreen(this.parent));
                        } else {
                            this.response = response;
                            return;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // On any exception, the message is shown as the response and the screen
                        // stays open.
                        this.response = ex.toString();
                        return;
                    }
                } else {
                    // With no password, a session is built from the name and an empty second
                    // value, with no request sent.
                    this.mc.session = new ServerInfo(this.nameField.getText(), "");
                }

                // Both the password-less path and a completed login branch reach these lines.
                loggedIn = true;
                this.mc.displayGuiScreen(new MultiplayerScreen(this.parent));
            }

        }
    }

    @Override
    protected void handleKeyTyped(char typedChar, int keyCode) {
        // Every key event goes to all three fields.
        this.nameField.keyTyped(typedChar, keyCode);
        this.passwordField.keyTyped(typedChar, keyCode);
        this.emailField.keyTyped(typedChar, keyCode);

        // While the name field has focus, each key refilters the list by the typed username prefix
        // and rebuilds the rows.
        if (this.nameField.focused) {
            if (this.nameField.getText() != "") {
                this.filterAccounts(this.nameField.getText());
                this.rebuildButtons();
            } else {
                this.filteredAccounts = this.accounts;
            }
        }

        // On Tab, the checks run in order name, password, email, so when several fields are
        // focused only the first in that order keeps focus.
        if (typedChar == 9) {
            if (this.nameField.focused) {
                this.emailField.focused = false;
                this.passwordField.focused = false;
            }

            if (this.passwordField.focused) {
                this.nameField.focused = false;
                this.emailField.focused = false;
            }

            if (this.emailField.focused) {
                this.nameField.focused = false;
                this.passwordField.focused = false;
            }
        }

        if (typedChar == 13) {
            // Enter acts as the login button, which rebuildButtons always adds at index 0.
            this.onButtonClicked((MenuButton) this.buttons.get(0));
        }

    }

    /**
     * Expects a valid index into `accounts`, since ArrayList.remove throws otherwise; the file is
     * rewritten at once.
     */
    public void removeAccount(int index) {
        this.accounts.remove(index);
        this.saveAccounts();
    }

    /**
     * Takes an index into `filteredAccounts` and copies that entry into the fields, with the token
     * going into the email field. The reload that follows replaces `accounts` and resets the
     * filter to the full list.
     */
    public void selectAccount(int index) {
        if (this.filteredAccounts.size() != 0) {
            AccountData dat = (AccountData) this.filteredAccounts.get(index);
            this.nameField.setText(dat.username);
            this.passwordField.setText(dat.password);
            this.emailField.setText(dat.token);
            this.loadAccounts();
        }

    }

    @Override
    protected void handleMouseClick(int mouseX, int mouseY, int mouseButton) {
        // The super call runs first, then each field gets the click so focus follows where the
        // user clicked.
        super.handleMouseClick(mouseX, mouseY, mouseButton);
        this.nameField.mouseClicked(mouseX, mouseY, mouseButton);
        this.passwordField.mouseClicked(mouseX, mouseY, mouseButton);
        this.emailField.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    public void drawButtons(int mouseX, int mouseY, float partialTicks) {
        // Two full-screen bordered rectangles are drawn over each other as the background.
        GameContext.getDrawHelper().drawBorderedRect(-1, -1, this.width + 1, this.height + 1, 1, -1349019753, -1342177281);
        GameContext.getDrawHelper().drawBorderedRect(-1, -1, this.width + 1, this.height + 1, 1, -1349019753, -1358954496);
        this.drawString(this.renderer, STRINGS[18], 2, 14, 10526880);
        this.drawString(this.renderer, STRINGS[17], 2, 50, 10526880);
        this.drawString(this.renderer, STRINGS[20], 2, 86, 10526880);
        // The count shown is of filtered entries, so it changes as the name field narrows the
        // list.
        this.drawCenteredString(this.renderer, "" + this.filteredAccounts.size() + STRINGS[21], 38, 183, 10526880);
        this.nameField.drawTextBox();
        this.passwordField.drawTextBox();
        this.emailField.drawTextBox();

        if (this.response != null) {
            this.renderer.drawStringWithShadow(STRINGS[19] + this.response, 60, 183, 16711680);
        }

        // Buttons are drawn last so they appear above the labels and fields.
        super.drawButtons(mouseX, mouseY, partialTicks);
    }

    /**
     * Sets an orthographic projection at a quarter of the scaled screen size, so each unit covers
     * 4 scaled pixels. It then draws up to visibleRows + 1 heads 18 units apart, starting at
     * scrollOffset. The GUI projection is restored at the end.
     */
    public void drawHeads() {
        ScaledResolution sd = new ScaledResolution(this.mc.gameSettings, this.mc.displayWidth, this.mc.displayHeight);
        GL11.glClear(256);
        GL11.glMatrixMode(5889);
        GL11.glLoadIdentity();
        GL11.glOrtho(0.0D, sd.scaledWidthD / 4.0D, sd.scaledHeightD / 4.0D, 0.0D, 1000.0D, 3000.0D);
        GL11.glMatrixMode(5888);
        GL11.glLoadIdentity();
        GL11.glTranslatef(-20.0F, 23.0F, -2000.0F);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        int curor_x = 8;
        int curor_y = 6;

        for (int i = this.scrollOffset; i < this.filteredAccounts.size() && i < this.scrollOffset + this.visibleRows + 1; ++i) {
            AccountData profile = (AccountData) this.filteredAccounts.get(i);
            // The texture is registered under a name built from the username before being resolved
            // and bound by that same name.
            this.mc.textureManager.register(STRINGS[13] + profile.username + STRINGS[14], new PowerOfTwoTextureFixer());
            GL11.glBindTexture(3553, this.mc.textureManager.resolveTexture(STRINGS[13] + profile.username + STRINGS[14], STRINGS[15]));
            this.zLevel = -90.0F;
            // Each entry draws two 8 by 8 texel regions, at (8, 8) and then (40, 8), onto the same
            // spot, so the second covers the first.
            this.drawTexturedRect(curor_x - 20, curor_y + 2, 8, 8, 8, 8);
            this.drawTexturedRect(curor_x - 20, curor_y + 2, 40, 8, 8, 8);
            curor_x += 18;
        }

        this.mc.gameRenderer.setupGuiProjection();
    }

    /**
     * Builds a new list, so `accounts` is not changed; the match is a case-insensitive username
     * prefix in file order, so "ab" matches "Abc" but not "xab". Entries with a null username are
     * skipped.
     */
    public void filterAccounts(String prefix) {
        this.filteredAccounts = new ArrayList();

        for (int i = 0; i < this.accounts.size(); ++i) {
            if (((AccountData) this.accounts.get(i)).username != null && ((AccountData) this.accounts.get(i)).username.toLowerCase().startsWith(prefix.toLowerCase())) {
                this.filteredAccounts.add(this.accounts.get(i));
            }
        }

    }

    /**
     * The duplicate check is case-sensitive and also treats two null usernames as equal; a new
     * entry is appended and saved at once.
     */
    public void addAccount(String usr, String pass, String tok) {
        for (int i = 0; i < this.accounts.size(); ++i) {
            String existing = ((AccountData) this.accounts.get(i)).username;

            if (existing == usr || (usr != null && usr.equals(existing))) {
                return;
            }
        }

        this.accounts.add(new AccountData(usr, pass, tok));
        this.saveAccounts();
    }

    /**
     * Replaces `accounts` with one AccountData per file line, blank lines included, and creates an
     * empty file if none exists. On an error it keeps the lines read so far, and it then points
     * `filteredAccounts` at the same list.
     */
    public void loadAccounts() {
        this.accounts = new ArrayList();
        File f = new File(GameContext.getGameDirectory(), STRINGS[1]);

        try {
            if (!f.exists()) {
                f.createNewFile();
            }

            BufferedReader reader = new BufferedReader(new FileReader(f));
            String line = "";

            while ((line = reader.readLine()) != null) {
                this.accounts.add(new AccountData(line));
            }

            reader.close();
        } catch (Exception e) {
            System.out.println(STRINGS[16]);
            e.printStackTrace();
        }

        this.filteredAccounts = this.accounts;
    }

    /**
     * Holds the 30 text constants filled in by the static initializer; file names, labels, request
     * settings and addresses all come from here.
     */
    private static final String[] STRINGS;

    /**
     * Picks HTTPS when the URL contains STRINGS entry 29, otherwise plain HTTP. Both paths return
     * "" + result, so a failed request yields the text "null" rather than a null reference.
     */
    public static String sendRequest(String url, String params) {
        return url.contains(STRINGS[29]) ? sendHttps(url, params) : sendHttp(url, params);
    }

    /**
     * Sends params as a POST-style body with Content-Length from its byte count in the default
     * charset, while writeBytes writes only the low byte of each char. Reply lines are joined with
     * '\r' after each one, so "a\nb" becomes "a\rb\r". Errors are printed, and the connection is
     * closed in finally.
     */
    private static String sendHttps(String urls, String params) {
        HttpsURLConnection conn = null;
        String result = null;

        try {
            URL ex = new URL(urls);
            conn = (HttpsURLConnection) ex.openConnection();
            conn.setRequestMethod(STRINGS[6]);
            conn.setRequestProperty(STRINGS[3], STRINGS[7]);
            conn.setRequestProperty(STRINGS[2], Integer.toString(params.getBytes().length));
            conn.setRequestProperty(STRINGS[5], STRINGS[4]);
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.connect();
            DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
            wr.writeBytes(params);
            wr.flush();
            wr.close();
            InputStream is = conn.getInputStream();
            BufferedReader rd = new BufferedReader(new InputStreamReader(is));
            StringBuffer response = new StringBuffer();
            String line = "";

            while ((line = rd.readLine()) != null) {
                response.append(line);
                response.append('\r');
            }

            rd.close();
            result = response.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }

        }

        return "" + result;
    }

    /**
     * Follows the same steps as sendHttps over a plain HttpURLConnection.
     */
    private static String sendHttp(String url, String params) {
        HttpURLConnection conn = null;
        String result = null;

        try {
            URL ex = new URL(url);
            conn = (HttpURLConnection) ex.openConnection();
            conn.setRequestMethod(STRINGS[6]);
            conn.setRequestProperty(STRINGS[3], STRINGS[7]);
            conn.setRequestProperty(STRINGS[2], Integer.toString(params.getBytes().length));
            conn.setRequestProperty(STRINGS[5], STRINGS[4]);
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.connect();
            DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
            wr.writeBytes(params);
            wr.flush();
            wr.close();
            InputStream is = conn.getInputStream();
            BufferedReader rd = new BufferedReader(new InputStreamReader(is));
            StringBuffer response = new StringBuffer();
            String line = "";

            while ((line = rd.readLine()) != null) {
                response.append(line);
                response.append('\r');
            }

            rd.close();
            result = response.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }

        }

        return "" + result;
    }

    static {
        // One slot for each of the 30 entries that STRINGS indexes.
        String[] decoded = new String[30];

        // every entry is XOR-decoded with a repeating five-value key; the first character is always decoded
        for (int index = 0; index < decoded.length; ++index) {
            char[] chars = "".toCharArray();
            int position = 0;

            while (position < chars.length) {
                int key;
                switch (position % 5) {
                    case 0:
                        key = 23;
                        break;
                    case 1:
                        key = 85;
                        break;
                    case 2:
                        key = 42;
                        break;
                    case 3:
                        key = 102;
                        break;
                    default:
                        key = 35;
                }

                chars[position] = (char) (chars[position] ^ key);
                ++position;
            }

            // Interning makes equal entries share one String instance.
            decoded[index] = new String(chars).intern();
        }

        STRINGS = decoded;
        // Class initialisation resets the static open counter and login flag.
        openCount = 0;
        loggedIn = false;
    }
}
