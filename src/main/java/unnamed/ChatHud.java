/*
 * Keeps the in-game chat as a newest-first list of wrapped ChatLine entries capped at 100, plus a
 * history of sent messages and a scroll position. Text enters through printChat, printFormatted,
 * addWrappedMessage or addMessage. Each of these wraps text to 320 pixels, inserts every piece at
 * the front and trims the oldest. scrollBy and resetScroll move the window, and render and
 * getChatComponentAt both read the list with scrollOffset as the index of the first shown line.
 * render fades a line by comparing the tick it receives with the update-counter stamp set when the
 * line was added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import org.dalmerix.doritos.Modules.ModuleRegistry;
import org.dalmerix.doritos.core.GameContext;

public class ChatHud extends Gui
{
  private final Minecraft minecraft;
  /**
   * Messages the player sent, oldest first.
   */
  private final List sentHistory = new ArrayList();
  /**
   * Newest line at index 0, trimmed to at most 100 after every add.
   */
  private final List chatLines = new ArrayList();

  /** The amount that is scrolled up from the bottom (0 is bottom, larger values are upward) */
  private int scrollOffset = 0;

  /** Whether the view is currently scrolled up from the bottom */
  private boolean isScrolledUp = false;
  /**
   * Set by the static block; addWrappedMessage puts index 1 before and index 0 after each
   * substituted binding value.
   */
  private static final String[] decodedStrings;

  public ChatHud(Minecraft minecraft)
  {
    this.minecraft = minecraft;
  }

  /**
   * Walks the lines from scrollOffset twice: the first pass sizes the background and the second
   * draws the text. With GlobalFlags.enabled set, both passes stop at once. Otherwise at most 10
   * lines are shown.
   */
  public void render(int tick)
  {
    boolean enabled = GlobalFlags.enabled;
    int visibility = minecraft.gameSettings.chatVisibility;
    if (!enabled)
    {
      // A chatVisibility of 2 draws nothing at all; any other value is replaced by the 10-line
      // limit.
      if (visibility == 2)
      {
        return;
      }
      visibility = 10;
    }
    int maxLines = visibility;
    int chatOpen = 0;
    int drawnCount = 0;
    int lineCount = chatLines.size();
    // Maps chatOpacity linearly so a setting of 0 still yields 0.1 and a setting of 1 yields 1.0.
    float opacity = minecraft.gameSettings.chatOpacity * 0.9F + 0.1F;
    GL11.glPushMatrix();

    int state = lineCount;
    if (!enabled)
    {
      if (state <= 0)
      {
        GL11.glPopMatrix();
        return;
      }

      // While the chat screen is open, every line within the limit is shown at full alpha whatever
      // its age; state is then reset so the background height starts at 0.
      state = isChatOpen() ? 1 : 0;
    }

    if (!enabled)
    {
      if (state != 0)
      {
        maxLines = 10;
        chatOpen = 1;
      }
      state = 0;
    }
    int backgroundHeight = state;

    // First pass: measure the height of the visible lines
    int lineIndex = 0;
    while (lineIndex + scrollOffset < chatLines.size() && lineIndex < maxLines)
    {
      ChatLine line = (ChatLine)chatLines.get(lineIndex + scrollOffset);
      if (!enabled)
      {
        if (line != null)
        {
          int age = tick - line.getCreatedTick();
          if (age < 200 || chatOpen != 0)
          {
            // A line with chat closed lasts 200 ticks: fade is (1 - age/200) * 10 clamped to [0,
            // 1], so it is 1 up to age 180 and 0 at 200. Alpha is 255 times fade squared, e.g. age
            // 190 gives fade 0.5 and alpha 63 before opacity scaling.
            double fade = (1.0D - age / 200.0D) * 10.0D;
            if (fade < 0.0D)
            {
              fade = 0.0D;
            }
            if (fade > 1.0D)
            {
              fade = 1.0D;
            }
            int alpha = (int)(255.0D * (fade * fade));
            if (chatOpen != 0)
            {
              alpha = 255;
            }
            alpha = (int)(alpha * opacity);
            drawnCount++;
            // Lines whose scaled alpha is 3 or less add no background height and are not drawn.
            if (alpha > 3)
            {
              backgroundHeight += 9;
              GL11.glEnable(3042);
              String text = line.getText();
              if (!minecraft.gameSettings.chatColours)
              {
                Translator.stripColors(text);
              }
            }
          }
        }
        lineIndex++;
      }
      if (enabled)
      {
        break;
      }
    }

    ScaledResolution resolution = new ScaledResolution(minecraft.gameSettings, minecraft.displayWidth, minecraft.displayHeight);
    int scaledWidth = resolution.getScaledWidth();
    resolution.getScaledHeight();
    // top rises 9 pixels for each line the first pass walked.
    int left = -scaledWidth / 2 + 70;
    int top = -lineIndex * 9;
    int drawStart = backgroundHeight;
    if (!enabled)
    {
      if (backgroundHeight > 0)
      {
        if (chatOpen != 0)
        {
          // chatWidthMode 2 selects a 624-pixel-wide background, any other mode 394. With chat
          // open the rectangle runs down from top - 8 by backgroundHeight; with chat closed it is
          // anchored at top + 85 and grows upward.
          if (GameContext.getMinecraft().gameSettings.chatWidthMode == 2)
          {
            GameContext.getDrawHelper().drawBorderedRect(left, top - 8, left + 624, top - 4 + backgroundHeight, 1, -1358954496, -1893391067);
          }
          else
          {
            GameContext.getDrawHelper().drawBorderedRect(left, top - 8, left + 394, top - 4 + backgroundHeight, 1, -1358954496, -1893391067);
          }
        }
        else if (GameContext.getMinecraft().gameSettings.chatWidthMode == 2)
        {
          GameContext.getDrawHelper().drawBorderedRect(left, top + 85, left + 624, top + 84 - backgroundHeight, 1, -1358954496, -1893391067);
        }
        else
        {
          GameContext.getDrawHelper().drawBorderedRect(left, top + 85, left + 394, top + 84 - backgroundHeight, 1, -1358954496, -1893391067);
        }
      }
      drawStart = 0;
    }

    // Second pass: draw the lines
    int row = drawStart;
    int total;
    while (true)
    {
      if (row + scrollOffset < chatLines.size())
      {
        total = row;
        if (!enabled)
        {
          if (total < maxLines)
          {
            ChatLine line = (ChatLine)chatLines.get(row + scrollOffset);
            if (line != null)
            {
              int age = tick - line.getCreatedTick();
              if (age < 200 || chatOpen != 0)
              {
                double fade = (1.0D - age / 200.0D) * 10.0D;
                if (fade < 0.0D)
                {
                  fade = 0.0D;
                }
                if (fade > 1.0D)
                {
                  fade = 1.0D;
                }
                int alpha = (int)(255.0D * (fade * fade));
                if (chatOpen != 0)
                {
                  alpha = 255;
                }
                alpha = (int)(alpha * opacity);
                drawnCount++;
                if (alpha > 3)
                {
                  int y = -row * 9;
                  GL11.glEnable(3042);
                  String text = line.getText();
                  boolean colours = minecraft.gameSettings.chatColours;
                  if (!colours)
                  {
                    text = Translator.stripColors(text);
                  }
                  // White (0xFFFFFF) with the alpha shifted into the top byte, e.g. alpha 63 adds
                  // 63 << 24.
                  minecraft.fontRenderer.drawStringWithShadow(text, 1, y - 15, 16777215 + (alpha << 24));
                }
              }
            }
            row++;
            continue;
          }
          // Once the limit is reached, or at 214 the list ends, a closed chat returns below and an
          // open chat goes on to the scrollbar measures.
          total = chatOpen;
        }
      }
      else
      {
        total = chatOpen;
      }
      if (enabled)
      {
        break;
      }
      if (total == 0)
      {
        GL11.glPopMatrix();
        return;
      }
      // from here on the variable holds the font height
      row = minecraft.fontRenderer.lineHeight;
      GL11.glTranslatef(0.0F, row, 0.0F);
      // Pixel height of all stored lines at lineHeight + 1 each, e.g. 40 lines with lineHeight 9
      // give 400.
      total = lineCount * row + lineCount;
      break;
    }

    int visibleHeight = drawnCount * row + drawnCount;
    // The scroll offset scaled into the visible height, e.g. offset 10 of 40 lines over 100 pixels
    // gives 25.
    int scrollY = scrollOffset * visibleHeight / lineCount;
    int barHeight = visibleHeight * visibleHeight / total;
    int value = total;
    if (!enabled)
    {
      // When the shown height equals the full height, all lines fit and no bar values are needed.
      if (value == visibleHeight)
      {
        GL11.glPopMatrix();
        return;
      }
      value = scrollY;
    }
    if (!enabled)
    {
      // 170 when scrolled above the bottom, 96 at the bottom.
      value = value > 0 ? 170 : 96;
    }
    int barAlpha = value;
    int barColor = this.isScrolledUp ? 1 : 0;
    if (!enabled)
    {
      barColor = barColor != 0 ? 13382451 : 3355562;
    }
    // Pairs with the glPushMatrix; every early return after the push also pops first.
    GL11.glPopMatrix();
  }

  /**
   * scrollOffset is left unchanged.
   */
  public void clearChat()
  {
    this.chatLines.clear();
    this.sentHistory.clear();
  }

  public void printChat(String chatString)
  {
    addWrappedMessage(chatString);
  }

  public void addWrappedMessage(String chatString)
  {
    // With chat open and scrolled up, each added line also scrolls by one so the lines being read
    // stay in place.
    boolean carryOver = isChatOpen();
    boolean isFirst = true;
    for (String folds : (List<String>)this.minecraft.fontRenderer.listWrappedLines(chatString, 320))
    {
      if ((carryOver) && (this.scrollOffset > 0))
      {
        this.isScrolledUp = true;
        scrollBy(1);
      }

      // Continuation lines of one message start with a single space.
      if (!isFirst)
      {
        folds = " " + folds;
      }
      isFirst = false;

      // surround every registered key with the decoded prefix and suffix
      for (String toDecode : (Set<String>)ModuleRegistry.getKeyBindings().bindings.keySet())
      {
        if (folds.contains(toDecode))
        {
          for (String value : (Collection<String>)ModuleRegistry.getKeyBindings().bindings.values())
          {
            // replaceAll reads the key as a regular expression, and in the replacement $ and \ are
            // special.
            folds = folds.replaceAll(toDecode, decodedStrings[1] + (String)ModuleRegistry.getKeyBindings().bindings.get(toDecode) + decodedStrings[0]);
          }
        }
      }

      // The update-counter stamp is the age origin render uses, and lineId 0 means removeLineById
      // only matches this line when asked for id 0.
      this.chatLines.add(0, new ChatLine(this.minecraft.ingameGui.getUpdateCounter(), folds, 0));
    }

    // The tail holds the oldest lines, so trimming there keeps the newest 100.
    while (this.chatLines.size() > 100)
    {
      this.chatLines.remove(this.chatLines.size() - 1);
    }
  }

  public void addMessage(String message, int lineId)
  {
    boolean carryOver = isChatOpen();
    boolean isFirst = true;
    // A nonzero id first removes the newest line carrying it, so a message can replace an earlier
    // one; only that single line goes, even if the earlier message wrapped.
    if (lineId != 0)
    {
      removeLineById(lineId);
    }
    for (String folds : (List<String>)this.minecraft.fontRenderer.listWrappedLines(message, 320))
    {
      if ((carryOver) && (this.scrollOffset > 0))
      {
        this.isScrolledUp = true;
        scrollBy(1);
      }

      if (!isFirst)
      {
        folds = " " + folds;
      }
      isFirst = false;

      this.chatLines.add(0, new ChatLine(this.minecraft.ingameGui.getUpdateCounter(), folds, lineId));
    }

    while (this.chatLines.size() > 100)
    {
      this.chatLines.remove(this.chatLines.size() - 1);
    }
  }

  public List getSentHistory()
  {
    return this.sentHistory;
  }

  public void addSentHistory(String message)
  {
    // Only a repeat of the immediately previous message is dropped; an earlier duplicate is added
    // again.
    if ((this.sentHistory.isEmpty()) || (!((String)this.sentHistory.get(this.sentHistory.size() - 1)).equals(message)))
    {
      this.sentHistory.add(message);
    }
  }

  public void resetScroll()
  {
    this.scrollOffset = 0;
    this.isScrolledUp = false;
  }

  public void scrollBy(int amount)
  {
    this.scrollOffset += amount;
    int lineCount = this.chatLines.size();

    // Keeps 20 lines below the offset. With fewer than 20 lines this goes negative and the next
    // check resets it to 0. E.g. with 25 lines, offset 0 and scrollBy(10), the offset becomes 5.
    if (this.scrollOffset > lineCount - 20)
    {
      this.scrollOffset = (lineCount - 20);
    }

    if (this.scrollOffset <= 0)
    {
      this.scrollOffset = 0;
      this.isScrolledUp = false;
    }
  }

  /**
   * Returns null when chat is closed or the point is outside the text area.
   */
  public ChatHoverTarget getChatComponentAt(int mouseX, int mouseY)
  {
    if (!isChatOpen())
    {
      return null;
    }
    ScaledResolution scaledresolution = new ScaledResolution(this.minecraft.gameSettings, this.minecraft.displayWidth, this.minecraft.displayHeight);
    int scale = scaledresolution.getScaleFactor();
    // Converts to scaled units minus offsets of 3 and 40, e.g. scale 2 and mouse (100, 120) give
    // (47, 20).
    int x = mouseX / scale - 3;
    int y = mouseY / scale - 40;

    if ((x < 0) || (y < 0))
    {
      return null;
    }

    int visibleLines = Math.min(20, this.chatLines.size());
    // The area is 320 wide, matching the wrap width, and up to 20 rows of lineHeight + 1 pixels;
    // e.g. y 20 with lineHeight 9 is row 2, plus scrollOffset.
    if ((x <= 320) && (y < this.minecraft.fontRenderer.lineHeight * visibleLines + visibleLines))
    {
      int lineIndex = y / (this.minecraft.fontRenderer.lineHeight + 1) + this.scrollOffset;
      return new ChatHoverTarget(this.minecraft.fontRenderer, (ChatLine)this.chatLines.get(lineIndex), x, y - (lineIndex - this.scrollOffset) * this.minecraft.fontRenderer.lineHeight + lineIndex);
    }

    return null;
  }

  public void printFormatted(String key, Object... args)
  {
    printChat(Translator.getInstance().format(key, args));
  }

  public boolean isChatOpen()
  {
    return this.minecraft.currentScreen instanceof GuiChat;
  }

  /**
   * Walks newest to oldest and removes only the first match; with no match the list is unchanged.
   */
  public void removeLineById(int lineId)
  {
    Iterator iterator = this.chatLines.iterator();

    do
    {
      if (!iterator.hasNext())
      {
        return;
      }

      ChatLine chatline = (ChatLine)iterator.next();
      if (chatline.getLineId() != lineId)
      {
        continue;
      }

      iterator.remove();
      return;
    }
    while (true);
  }

  static
  {
    String[] encoded = { "", "" };
    String[] fixups = new String[encoded.length];
    for (int index = 0; index < encoded.length; index++)
    {
      char[] decoded = encoded[index].toCharArray();
      for (int small = 0; small < decoded.length; small++)
      {
        // XORs each character with the key character at its index modulo 5, then interns the
        // result.
        decoded[small] = ((char)(decoded[small] ^ "^&oGH".charAt(small % 5)));
      }
      fixups[index] = new String(decoded).intern();
    }
    decodedStrings = fixups;
  }
}
