/*
 * Holds the renderer's and game's options as process-wide static state. A static initializer first
 * builds a 29-entry string table and five text constants. Logging, file reading, GL error reports
 * and display-size parsing later take message fragments, a charset name and a file name from that
 * table by index. attachSettings stores the GameSettings, the client and the calling thread; most
 * queries then read one settings field, or return a fixed default while no settings are attached.
 * The rest are helpers: OpenGL capability checks, display-mode listing and matching, version
 * comparison, integer hashing, parsing, text reading and moving the world clock.
 */
package unnamed;

import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import net.minecraft.client.Minecraft;

import org.lwjgl.LWJGLException;
import org.lwjgl.Sys;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLContext;
import org.lwjgl.util.glu.GLU;

/**
 * Every member is static, so each reader of a setting shares one attached GameSettings and one
 * string table. Methods that dereference gameSettings without a null check must only run after
 * attachSettings has stored one.
 */
public class RenderConfig {

   static {
      // The table holds 29 entries, filled as slots 0 through 28. Each is later read by a fixed
      // index, so its order must match every strings[n] use in this class.
      String[] table = new String[29];
      int slot = 0;
      String encoded = "";
      // The start value 28 makes the first five results go to the named texts (steps 28 to 32).
      // Step -1 then falls to the default case, which stores slot 0. Steps 0 to 27 store slots 1
      // to 28, and case 27 ends the loop.
      int step = 28;
      String alphaText = null;
      String betaText = null;
      String gammaText = null;
      String deltaText = null;
      String epsilonText = null;

      // Decodes the string table one character at a time; the step value selects where each result is stored.
      decode:
      while(true) {
         int current = step;
         char[] chars = encoded.toCharArray();
         int length = chars.length;
         int position = 0;
         // A one-character string is transformed before the length test. Any other length tests
         // first, so an empty string is stored unchanged without touching chars.
         boolean skipDecode = length != 1;

         while(true) {
            if(!skipDecode) {
               int index = position;

               while(true) {
                  char ch = chars[index];
                  int key;
                  // Each character is XORed with a key chosen by its position modulo 5, so the
                  // same source character can give different results at different positions.
                  switch(position % 5) {
                  case 0:
                     key = 95;
                     break;
                  case 1:
                     key = 55;
                     break;
                  case 2:
                     key = 67;
                     break;
                  case 3:
                     key = 47;
                     break;
                  default:
                     key = 95;
                  }

                  chars[index] = (char)(ch ^ key);
                  ++position;
                  // This branch only runs when at least one character remains, so length is
                  // nonzero here and exactly one character is handled per pass of the outer loop.
                  if(length != 0) {
                     break;
                  }

                  index = length;
               }

               skipDecode = true;
               continue;
            }

            // When every position is done, the result goes to the slot or field chosen by current.
            // That is the step value captured at the start of this pass, not one changed since.
            if(length <= position) {
               // Interning makes equal results share one String instance, so table entries with
               // the same text are the same object.
               String text = (new String(chars)).intern();
               switch(current) {
               case 0:
                  table[slot] = text;
                  slot = 2;
                  encoded = "";
                  step = 1;
                  continue decode;
               case 1:
                  table[slot] = text;
                  slot = 3;
                  encoded = "";
                  step = 2;
                  continue decode;
               case 2:
                  table[slot] = text;
                  slot = 4;
                  encoded = "";
                  step = 3;
                  continue decode;
               case 3:
                  table[slot] = text;
                  slot = 5;
                  encoded = "";
                  step = 4;
                  continue decode;
               case 4:
                  table[slot] = text;
                  slot = 6;
                  encoded = "";
                  step = 5;
                  continue decode;
               case 5:
                  table[slot] = text;
                  slot = 7;
                  encoded = "";
                  step = 6;
                  continue decode;
               case 6:
                  table[slot] = text;
                  slot = 8;
                  encoded = "";
                  step = 7;
                  continue decode;
               case 7:
                  table[slot] = text;
                  slot = 9;
                  encoded = "";
                  step = 8;
                  continue decode;
               case 8:
                  table[slot] = text;
                  slot = 10;
                  encoded = "";
                  step = 9;
                  continue decode;
               case 9:
                  table[slot] = text;
                  slot = 11;
                  encoded = "";
                  step = 10;
                  continue decode;
               case 10:
                  table[slot] = text;
                  slot = 12;
                  encoded = "";
                  step = 11;
                  continue decode;
               case 11:
                  table[slot] = text;
                  slot = 13;
                  encoded = "";
                  step = 12;
                  continue decode;
               case 12:
                  table[slot] = text;
                  slot = 14;
                  encoded = "";
                  step = 13;
                  continue decode;
               case 13:
                  table[slot] = text;
                  slot = 15;
                  encoded = "";
                  step = 14;
                  continue decode;
               case 14:
                  table[slot] = text;
                  slot = 16;
                  encoded = "";
                  step = 15;
                  continue decode;
               case 15:
                  table[slot] = text;
                  slot = 17;
                  encoded = "";
                  step = 16;
                  continue decode;
               case 16:
                  table[slot] = text;
                  slot = 18;
                  encoded = "";
                  step = 17;
                  continue decode;
               case 17:
                  table[slot] = text;
                  slot = 19;
                  encoded = "";
                  step = 18;
                  continue decode;
               case 18:
                  table[slot] = text;
                  slot = 20;
                  encoded = "";
                  step = 19;
                  continue decode;
               case 19:
                  table[slot] = text;
                  slot = 21;
                  encoded = "";
                  step = 20;
                  continue decode;
               case 20:
                  table[slot] = text;
                  slot = 22;
                  encoded = "";
                  step = 21;
                  continue decode;
               case 21:
                  table[slot] = text;
                  slot = 23;
                  encoded = "";
                  step = 22;
                  continue decode;
               case 22:
                  table[slot] = text;
                  slot = 24;
                  encoded = "";
                  step = 23;
                  continue decode;
               case 23:
                  table[slot] = text;
                  slot = 25;
                  encoded = "";
                  step = 24;
                  continue decode;
               case 24:
                  table[slot] = text;
                  slot = 26;
                  encoded = "";
                  step = 25;
                  continue decode;
               case 25:
                  table[slot] = text;
                  slot = 27;
                  encoded = "";
                  step = 26;
                  continue decode;
               case 26:
                  table[slot] = text;
                  slot = 28;
                  encoded = "";
                  step = 27;
                  continue decode;
               case 27:
                  table[slot] = text;
                  // Slot 28 is the last entry, so the loop stops here instead of choosing another
                  // step.
                  break decode;
               case 28:
                  gammaText = text;
                  encoded = "";
                  step = 29;
                  continue decode;
               case 29:
                  epsilonText = text;
                  encoded = "";
                  step = 30;
                  continue decode;
               case 30:
                  betaText = text;
                  encoded = "";
                  step = 31;
                  continue decode;
               case 31:
                  alphaText = text;
                  encoded = "";
                  step = 32;
                  continue decode;
               case 32:
                  deltaText = text;
                  encoded = "";
                  step = -1;
                  continue decode;
               // Step -1, set after the fifth named text, lands here. It stores slot 0 and starts
               // the run of numbered steps at 0.
               default:
                  table[slot] = text;
                  slot = 1;
                  encoded = "";
                  step = 0;
                  continue decode;
               }
            }

            skipDecode = false;
         }
      }

      // Java allows a static block to assign static finals that are declared further down by their
      // simple names. Each final must be assigned exactly once on this path, or the class will not
      // compile.
      textGamma = gammaText;
      textEpsilon = epsilonText;
      textBeta = betaText;
      textAlpha = alphaText;
      textDelta = deltaText;
      strings = table;
      worldName = null;
      gameSettings = null;
      client = null;
      mainThread = null;
      // Both distances start at 16 and change only through their setters.
      primaryDistance = 16;
      secondaryDistance = 16;
      cache = new HashMap<>();
      timeOffset = 0L;
      currentDisplayMode = null;
      configIndex = 0;
      cpuCount = 0;
      logFile = null;
      defaultTrue = true;
      defaultFlagT = false;
      defaultFlagU = false;
      defaultIntV = 0;
      // Matches the value getMinFilter returns when the option is off, so behaviour is the same
      // before and after settings are attached.
      defaultMinFilter = 9984;
      defaultGamma = 0.1F;
      defaultFlagY = false;
      defaultIntZ = 0;
      defaultLimit = 25;
      defaultIntB = 3;
      defaultFlagC = false;
   }

   public static final String textAlpha;
   public static final String textBeta;
   public static final String textGamma;
   public static final String textDelta;
   public static final String textEpsilon;
   /**
    * This initializer is written after the static block, so it runs after the block. The block
    * never reads it, so that order is harmless.
    */
   public static final Float defaultBrightness = 0.2F;
   public static final Boolean defaultFlagT;
   public static final Boolean defaultFlagU;
   public static final Integer defaultIntV;
   public static final Integer defaultMinFilter;
   public static final Float defaultGamma;
   public static final Boolean defaultFlagY;
   public static final Integer defaultIntZ;
   public static final Integer defaultLimit;
   public static final Integer defaultIntB;
   public static final Boolean defaultFlagC;
   public static final Boolean defaultTrue;
   /**
    * worldName and newRelease are plain holders. Only their setters change them, and newRelease
    * keeps the default null until set.
    */
   private static String worldName;
   private static String newRelease;
   private static GameSettings gameSettings;
   private static Minecraft client;
   /**
    * Recorded by attachSettings; isMainThread and adjustThreadPriorities compare against or change
    * this thread.
    */
   private static Thread mainThread;
   private static int primaryDistance;
   private static int secondaryDistance;
   private static Map cache;
   private static long timeOffset;
   private static DisplayMode currentDisplayMode;
   private static int configIndex;
   /**
    * A value below 1 means not yet measured; getCpuCount fills it in lazily.
    */
   private static int cpuCount;
   /**
    * Created by the first logMessage call that has a file name, then reused for every later
    * append.
    */
   private static File logFile;
   private static final String[] strings;


   public static String getVersionLabel() {
      return textEpsilon;
   }

   /**
    * Writes an environment report through logMessage, so each line goes to standard output and to
    * the log file: a blank line, the version label, the current date, system properties, the LWJGL
    * version, the GL driver strings and the detected GL version. When Block.enabled is clear, it
    * checks OpenGL 1.2, NV fog distance and ARB occlusion query in that order and logs a separate
    * line for each one missing.
    */
   private static void logSystemInfo() {
      boolean flag = Block.enabled;
      logMessage("");
      logMessage(getVersionLabel());
      logMessage("" + new Date());
      logMessage(strings[10] + getProperty(strings[6]) + strings[2] + getProperty(strings[4]) + strings[19] + getProperty(strings[18]));
      logMessage(strings[12] + getProperty(strings[24]) + strings[11] + getProperty(strings[5]));
      logMessage(strings[16] + getProperty(strings[22]) + strings[2] + getProperty(strings[9]) + strings[20] + getProperty(strings[14]));
      logMessage(strings[8] + Sys.getVersion());
      // 7937, 7938 and 7936 are the standard OpenGL GL_RENDERER, GL_VERSION and GL_VENDOR enums. A
      // current GL context is needed, which attachSettings ensures by requiring a created Display.
      logMessage(strings[17] + GL11.glGetString(7937) + strings[21] + GL11.glGetString(7938) + strings[11] + GL11.glGetString(7936));
      int glVersion = detectGlVersion();
      // The packed version is split into a major digit and a minor digit, so 21 gives 2 and 1.
      String versionText = "" + glVersion / 10 + "" + glVersion % 10;
      logMessage(strings[13] + versionText);
      boolean supported = GLContext.getCapabilities().OpenGL12;
      if(!flag) {
         if(!supported) {
            logMessage(strings[23]);
         }

         supported = GLContext.getCapabilities().GL_NV_fog_distance;
      }

      if(!flag) {
         if(!supported) {
            logMessage(strings[7]);
         }

         supported = GLContext.getCapabilities().GL_ARB_occlusion_query;
      }

      if(!supported) {
         logMessage(strings[15]);
      }

   }

   // the property names are hidden strings: an empty name has no property
   public static String getProperty(String name) {
      return name.isEmpty()?null:System.getProperty(name);
   }

   public static boolean isFogDistanceSupported() {
      return GLContext.getCapabilities().GL_NV_fog_distance;
   }

   public static boolean isOcclusionQuerySupported() {
      return GLContext.getCapabilities().GL_ARB_occlusion_query;
   }

   /**
    * Walks the capability flags upward and stops at the first version not supported, returning the
    * last supported one times ten. A driver with 2.1 but not 3.0 gives 21, one with 4.0 gives the
    * cap of 40, and one without even 1.1 still gives 10.
    */
   private static int detectGlVersion() {
      return !GLContext.getCapabilities().OpenGL11?10:(!GLContext.getCapabilities().OpenGL12?11:(!GLContext.getCapabilities().OpenGL13?12:(!GLContext.getCapabilities().OpenGL14?13:(!GLContext.getCapabilities().OpenGL15?14:(!GLContext.getCapabilities().OpenGL20?15:(!GLContext.getCapabilities().OpenGL21?20:(!GLContext.getCapabilities().OpenGL30?21:(!GLContext.getCapabilities().OpenGL31?30:(!GLContext.getCapabilities().OpenGL32?31:(!GLContext.getCapabilities().OpenGL33?32:(!GLContext.getCapabilities().OpenGL40?33:40)))))))))));
   }

   /**
    * The first accepted call needs a created Display, because logSystemInfo queries GL strings.
    * Without one it returns without storing anything, so later calls are again treated as first.
    * Only that first call logs the report and starts the helper thread; later calls just replace
    * the settings, client, main thread and config index.
    */
   public static void attachSettings(GameSettings settings) {
      if(gameSettings == null) {
         if(!Display.isCreated()) {
            return;
         }

         logSystemInfo();
         startHelperThread();
      }

      gameSettings = settings;
      client = gameSettings.client;
      // The thread that attaches settings becomes the main thread, so this should be called from
      // the render thread.
      mainThread = Thread.currentThread();
      if(gameSettings != null) {
         configIndex = gameSettings.E;
      }

      adjustThreadPriorities();
   }

   /**
    * Puts the main thread at normal priority 5 and every WorkerThread in this thread group at 5,
    * or at 3 when isSingleCoreFeatureOn holds. Any failure is caught and only its message printed.
    * That includes a null mainThread before attachSettings has run.
    */
   public static void adjustThreadPriorities() {
      try {
         ThreadGroup group = Thread.currentThread().getThreadGroup();
         if(group == null) {
            return;
         }

         // enumerate silently drops threads that do not fit, so the array is made larger than the
         // current count. Passing false leaves out subgroups, so only this group's workers are
         // reprioritized.
         Thread[] threads = new Thread[(group.activeCount() + 10) * 2];
         group.enumerate(threads, false);
         int mainPriority = 5;
         int workerPriority = 5;
         if(isSingleCoreFeatureOn()) {
            workerPriority = 3;
         }

         mainThread.setPriority(mainPriority);

         for(int index = 0; index < threads.length; ++index) {
            Thread thread = threads[index];
            if(thread != null && thread instanceof WorkerThread) {
               thread.setPriority(workerPriority);
            }
         }
      } catch (Throwable error) {
         printMessage(error.getMessage());
      }

   }

   public static boolean isMainThread() {
      return Thread.currentThread() == mainThread;
   }

   private static void startHelperThread() {
      (new HelperThread()).start();
   }

   public static boolean isMultisampleEnabled() {
      return getSampleCount() > 0;
   }

   /**
    * Zero samples means isMultisampleEnabled is false; defaultIntV supplies the count before
    * settings exist.
    */
   public static int getSampleCount() {
      return gameSettings == null?defaultIntV.intValue():gameSettings.w;
   }

   /**
    * 9984 and 9986 are the OpenGL GL_NEAREST_MIPMAP_NEAREST and GL_NEAREST_MIPMAP_LINEAR filters;
    * option x picks the second.
    */
   public static int getMinFilter() {
      return gameSettings == null?defaultMinFilter.intValue():(gameSettings.x?9986:9984);
   }

   public static boolean isGammaAdjusted() {
      return getGammaThreshold() > defaultGamma.floatValue() + 1.0E-5F;
   }

   public static float getGammaThreshold() {
      return defaultGamma.floatValue();
   }

   /**
    * Fog mode u uses 1, 2 and 3 for the three fog queries. Mode 2 also needs the NV fog distance
    * extension, so a driver without it never reports that mode even when the setting is 2.
    */
   public static boolean isFancyFogMode() {
      return !isFogDistanceSupported()?false:(gameSettings == null?false:gameSettings.u == 2);
   }

   public static boolean isFastFogMode() {
      return gameSettings == null?false:gameSettings.u == 1;
   }

   public static boolean isExpFogMode() {
      return gameSettings == null?false:gameSettings.u == 3;
   }

   public static float getFogDensity() {
      return gameSettings == null?defaultBrightness.floatValue():gameSettings.v;
   }

   public static boolean isAnisotropicEnabled() {
      return gameSettings == null?defaultFlagU.booleanValue():gameSettings.n;
   }

   /**
    * True only when the anisotropic option is on and option A is also set; with no settings it is
    * false.
    */
   public static boolean isSpecialFlagActive() {
      return !isAnisotropicEnabled()?false:(gameSettings == null?false:gameSettings.A);
   }

   public static boolean isOptionYEnabled() {
      return gameSettings == null?defaultFlagY.booleanValue():gameSettings.y;
   }

   public static int getIntOptionZ() {
      return gameSettings == null?defaultIntZ.intValue():gameSettings.z;
   }

   public static void printMessage(String message) {
      System.out.println(message);
   }

   /**
    * Every message is printed first. On the first write, the log file in the game working
    * directory is deleted and recreated, so each run starts a fresh log. Each message is then
    * appended with a newline in the charset from strings[3]. IO failures print a stack trace and
    * are otherwise ignored.
    */
   public static void logMessage(String message) {
      printMessage(message);
      if(strings[25].isEmpty()) {
         return; // the log file's name is hidden: no log file, rather than the game directory in its place
      }

      try {
         if(logFile == null) {
            logFile = new File(Minecraft.getWorkingDir(), strings[25]);
            logFile.delete();
            logFile.createNewFile();
         }

         FileOutputStream stream = new FileOutputStream(logFile, true);
         OutputStreamWriter writer = new OutputStreamWriter(stream, strings[3]);

         try {
            writer.write(message);
            writer.write("\n");
            writer.flush();
         } finally {
            writer.close();
         }
      } catch (IOException error) {
         error.printStackTrace();
      }

   }

   public static int getOptionU() {
      return gameSettings != null?gameSettings.U:1;
   }

   public static boolean isOptionWEnabled() {
      return gameSettings != null?gameSettings.W:true;
   }

   public static boolean isKFeatureOn() {
      return gameSettings.K == 0?gameSettings.p:(gameSettings.K == 2);
   }

   public static boolean isLFeatureOn() {
      return gameSettings.L == 0?gameSettings.p:(gameSettings.L == 2);
   }

   public static boolean isKModeMaximal() {
      return gameSettings.K == 3;
   }

   public static boolean isGFeatureOn() {
      return gameSettings.G == 0?gameSettings.p:(gameSettings.G == 2);
   }

   public static boolean isGModeMaximal() {
      return gameSettings.G == 3;
   }

   public static boolean isIFeatureOn() {
      return gameSettings.I == 0?gameSettings.p:(gameSettings.I == 2);
   }

   public static boolean isJFeatureOn() {
      return gameSettings.J == 0?gameSettings.p:(gameSettings.J == 2);
   }

   /**
    * The lower bound is tested first, so with min above max a low value returns min and a high
    * value returns max. clampInt(5, 10, 0) gives 10.
    */
   public static int clampInt(int value, int min, int max) {
      return value < min?min:(value > max?max:value);
   }

   public static float clampFloat(float value, float min, float max) {
      return value < min?min:(value > max?max:value);
   }

   public static float clampUnit(float value) {
      return value < 0.0F?0.0F:(value > 1.0F?1.0F:value);
   }

   /**
    * With no settings the water and lava animation queries all report true. This one is true for
    * every mode except 2, and isKbOne only for mode 1.
    */
   public static boolean isKbNotTwo() {
      return gameSettings != null?gameSettings.animatedWater != 2:true;
   }

   public static boolean isKbOne() {
      return gameSettings != null?gameSettings.animatedWater == 1:true;
   }

   public static boolean isNbEnabled() {
      return gameSettings != null?gameSettings.animatedPortal:true;
   }

   public static boolean isLbNotTwo() {
      return gameSettings != null?gameSettings.animatedLava != 2:true;
   }

   public static boolean isLbOne() {
      return gameSettings != null?gameSettings.animatedLava == 1:true;
   }

   public static boolean isMbEnabled() {
      return gameSettings != null?gameSettings.animatedFire:true;
   }

   public static boolean isObEnabled() {
      return gameSettings != null?gameSettings.ob:true;
   }

   public static boolean isPbEnabled() {
      return gameSettings != null?gameSettings.pb:true;
   }

   public static boolean isQbEnabled() {
      return gameSettings != null?gameSettings.qb:true;
   }

   public static boolean isRbEnabled() {
      return gameSettings != null?gameSettings.rb:true;
   }

   public static boolean isSbEnabled() {
      return gameSettings != null?gameSettings.sb:true;
   }

   public static boolean isTbEnabled() {
      return gameSettings != null?gameSettings.tb:true;
   }

   public static boolean isUbEnabled() {
      return gameSettings != null?gameSettings.ub:true;
   }

   public static boolean isVbEnabled() {
      return gameSettings != null?gameSettings.vb:true;
   }

   public static boolean isZEnabled() {
      return gameSettings != null?gameSettings.Z:true;
   }

   public static float getDValue() {
      return gameSettings != null?gameSettings.D:0.0F;
   }

   /**
    * Returns the first public method, inherited ones included, whose name and parameter count
    * match. Parameter types are not compared, so among overloads of equal arity the choice depends
    * on the order getMethods gives. A miss prints a message and returns null.
    */
   private static Method findMethodByName(Class type, String name, Object[] args) {
      Method[] methods = type.getMethods();

      for(int index = 0; index < methods.length; ++index) {
         Method method = methods[index];
         if(method.getName().equals(name) && method.getParameterTypes().length == args.length) {
            return method;
         }
      }

      printMessage(strings[28] + type.getName() + "" + name + "" + joinArguments(args) + "");
      return null;
   }

   /**
    * Puts strings[11] between items but not before the first; null items become the text null
    * through String.valueOf. The starting capacity is only a size guess.
    */
   public static String joinArguments(Object[] args) {
      StringBuffer buffer = new StringBuffer(args.length * 5);

      for(int index = 0; index < args.length; ++index) {
         Object arg = args[index];
         if(index > 0) {
            buffer.append(strings[11]);
         }

         buffer.append(String.valueOf(arg));
      }

      return buffer.toString();
   }

   public static Minecraft getMinecraft() {
      return client;
   }

   public static int getPrimaryDistance() {
      return primaryDistance;
   }

   public static int getSecondaryDistance() {
      return secondaryDistance;
   }

   public static void setSecondaryDistance(int distance) {
      secondaryDistance = distance;
   }

   public static void setPrimaryDistance(int distance) {
      primaryDistance = distance;
   }

   public static int getFixedLimit() {
      return 64;
   }

   /**
    * With the render mode off (M equal to 3) this returns 68. In mode 2 it looks at the neighbour
    * one step along the side: 2 means minus z, 3 plus z, 4 minus x and 5 plus x, while other sides
    * keep the position. It returns 68 unless that neighbour is 78 or 80. Every other enabled mode
    * returns 66 without looking.
    */
   public static int getConnectedBlockId(BlockAccess access, int x, int y, int z, int side) {
      if(!isRenderModeEnabled()) {
         return 68;
      } else {
         if(isRenderModeTwo()) {
            switch(side) {
            case 2:
               --z;
               break;
            case 3:
               ++z;
               break;
            case 4:
               --x;
               break;
            case 5:
               ++x;
            }

            int neighborId = access.getBlockId(x, y, z);
            if(neighborId != 78 && neighborId != 80) {
               return 68;
            }
         }

         return 66;
      }
   }

   /**
    * When disabled, it returns blockId unchanged. Otherwise the result is 0 with expected
    * neighbour 2, or 78 with expected 110 when blockId is 77. Mode 2 checks one block lower and
    * one step along the side, using the same offsets as getConnectedBlockId, and returns blockId
    * when that block is not the expected one. Other enabled modes return the result without
    * checking.
    */
   public static int getConnectedMetadata(BlockAccess access, int x, int y, int z, int side, int blockId) {
      if(!isRenderModeEnabled()) {
         return blockId;
      } else {
         int result = 0;
         int expectedId = 2;
         if(blockId == 77) {
            result = 78;
            expectedId = 110;
         }

         if(isRenderModeTwo()) {
            --y;
            switch(side) {
            case 2:
               --z;
               break;
            case 3:
               ++z;
               break;
            case 4:
               --x;
               break;
            case 5:
               ++x;
            }

            int neighborId = access.getBlockId(x, y, z);
            if(neighborId != expectedId) {
               return blockId;
            }
         }

         return result;
      }
   }

   public static boolean isRenderModeEnabled() {
      return gameSettings == null?false:gameSettings.M != 3;
   }

   public static boolean isRenderModeTwo() {
      return gameSettings == null?false:gameSettings.M == 2;
   }

   public static long getTimeOffset() {
      return timeOffset;
   }

   public static void setTimeOffset(long offset) {
      timeOffset = offset;
   }

   public static boolean isOptionQ() {
      return gameSettings == null?true:gameSettings.Q;
   }

   public static boolean isOptionR() {
      return gameSettings == null?true:gameSettings.R;
   }

   public static boolean isOptionT() {
      return gameSettings == null?true:gameSettings.T;
   }

   public static boolean isOptionS() {
      return gameSettings == null?true:gameSettings.S;
   }

   /**
    * An interrupt ends the sleep early with a printed stack trace. The exception has already
    * cleared the thread's interrupted status, and it is not set again here.
    */
   public static void sleepMillis(long millis) {
      try {
         Thread.currentThread();
         Thread.sleep(millis);
      } catch (InterruptedException error) {
         error.printStackTrace();
      }

   }

   /**
    * These three values of X pick how adjustWorldTime moves the clock; with no settings all three
    * report false.
    */
   public static boolean isXOne() {
      return gameSettings == null?false:gameSettings.X == 1;
   }

   public static boolean isXZeroOrTwo() {
      return gameSettings == null?false:gameSettings.X == 0 || gameSettings.X == 2;
   }

   public static boolean isXThree() {
      return gameSettings == null?false:gameSettings.X == 3;
   }

   public static boolean isYOn() {
      return gameSettings == null?false:gameSettings.Y;
   }

   public static int getMipLevel() {
      return gameSettings == null?1:gameSettings.F;
   }

   public static int getConfigIndexValue() {
      return configIndex;
   }

   public static boolean isInRange(int value, int min, int max) {
      return value >= min && value <= max;
   }

   /**
    * Several passes are reported when the mip level is above 1 or the stored config index is
    * positive; with no settings the level is 1, so only the index counts.
    */
   public static boolean hasMultiplePasses() {
      return getMipLevel() > 1?true:getConfigIndexValue() > 0;
   }

   public static boolean isWbEnabled() {
      return gameSettings == null?false:gameSettings.wb;
   }

   public static boolean isAbEnabled() {
      return gameSettings == null?false:gameSettings.ab;
   }

   /**
    * Returns null until a display mode is recorded. With no settings, or when option bb equals
    * strings[26], it returns the current mode's size. Otherwise bb is split on the delimiter
    * characters in strings[27]: fewer than two tokens gives the current size, and otherwise the
    * first two are parsed and extra tokens are ignored. Tokens 800 and abc give 800 by -1.
    */
   public static Dimension getDisplaySize() {
      if(currentDisplayMode == null) {
         return null;
      } else if(gameSettings == null) {
         return new Dimension(currentDisplayMode.getWidth(), currentDisplayMode.getHeight());
      } else {
         String sizeText = gameSettings.bb;
         if(sizeText.equals(strings[26])) {
            return new Dimension(currentDisplayMode.getWidth(), currentDisplayMode.getHeight());
         } else {
            String[] parts = splitTokens(sizeText, strings[27]);
            return parts.length < 2?new Dimension(currentDisplayMode.getWidth(), currentDisplayMode.getHeight()):new Dimension(parseIntOr(parts[0], -1), parseIntOr(parts[1], -1));
         }
      }
   }

   /**
    * A null text returns the fallback without an exception. Integer.parseInt does not trim, so a
    * value with spaces also returns the fallback.
    */
   public static int parseIntOr(String text, int fallback) {
      try {
         return text == null?fallback:Integer.parseInt(text);
      } catch (NumberFormatException error) {
         return fallback;
      }
   }

   /**
    * Float.parseFloat trims surrounding whitespace, unlike the integer parser above, so padded
    * numbers still parse.
    */
   public static float parseFloatOr(String text, float fallback) {
      try {
         return text == null?fallback:Float.parseFloat(text);
      } catch (NumberFormatException error) {
         return fallback;
      }
   }

   /**
    * StringTokenizer treats each character of delimiters as a separator and merges runs of them,
    * so no empty token is returned: a,,b split on a comma gives a and b.
    */
   public static String[] splitTokens(String text, String delimiters) {
      StringTokenizer tokenizer = new StringTokenizer(text, delimiters);
      ArrayList tokens = new ArrayList();

      while(tokenizer.hasMoreTokens()) {
         tokens.add(tokenizer.nextToken());
      }

      String[] result = new String[tokens.size()];
      return (String[])((String[])tokens.toArray(result));
   }

   public static DisplayMode getDisplayMode() {
      return currentDisplayMode;
   }

   public static void setDisplayMode(DisplayMode mode) {
      currentDisplayMode = mode;
   }

   /**
    * Lists the modes with the current mode's colour depth and refresh rate, or every mode when
    * none is recorded, sorted with DisplayModeComparator. If listing fails, it returns a
    * one-element array with the current mode, which may be null.
    */
   public static DisplayMode[] getAvailableModes() {
      try {
         DisplayMode[] available = Display.getAvailableDisplayModes();
         ArrayList matching = new ArrayList();

         for(int index = 0; index < available.length; ++index) {
            DisplayMode mode = available[index];
            if(currentDisplayMode != null) {
               if(mode.getBitsPerPixel() != currentDisplayMode.getBitsPerPixel()) {
                  continue;
               }

               if(mode.getFrequency() != currentDisplayMode.getFrequency()) {
                  continue;
               }
            }

            matching.add(mode);
         }

         DisplayMode[] modes = new DisplayMode[matching.size()];
         modes = (DisplayMode[])((DisplayMode[])matching.toArray(modes));
         Arrays.sort(modes, new DisplayModeComparator());
         return modes;
      } catch (Exception error) {
         error.printStackTrace();
         return new DisplayMode[]{currentDisplayMode};
      }
   }

   /**
    * Gives one name per mode from its width and height, in the same order as getAvailableModes, so
    * an index into the names also indexes the modes.
    */
   public static String[] getModeNames() {
      DisplayMode[] modes = getAvailableModes();
      String[] names = new String[modes.length];

      for(int index = 0; index < modes.length; ++index) {
         DisplayMode mode = modes[index];
         names[index] = "" + mode.getWidth() + "" + mode.getHeight();
      }

      return names;
   }

   /**
    * Returns the first listed mode with the exact width and height that also matches the current
    * depth and refresh rate, when a current mode exists. Otherwise it returns the current mode,
    * possibly null. Listing errors propagate as LWJGLException.
    */
   public static DisplayMode findMatchingMode(Dimension size) throws LWJGLException {
      DisplayMode[] available = Display.getAvailableDisplayModes();

      for(int index = 0; index < available.length; ++index) {
         DisplayMode mode = available[index];
         if(mode.getWidth() == size.width && mode.getHeight() == size.height) {
            if(currentDisplayMode != null) {
               if(mode.getBitsPerPixel() != currentDisplayMode.getBitsPerPixel()) {
                  continue;
               }

               if(mode.getFrequency() != currentDisplayMode.getFrequency()) {
                  continue;
               }
            }

            return mode;
         }
      }

      return currentDisplayMode;
   }

   public static boolean isXbEnabled() {
      return gameSettings != null?gameSettings.xb:true;
   }

   public static boolean isYbEnabled() {
      return gameSettings != null?gameSettings.yb:true;
   }

   public static boolean isCbEnabled() {
      return gameSettings != null?gameSettings.cb:true;
   }

   public static boolean isDbEnabled() {
      return gameSettings != null?gameSettings.db:true;
   }

   /**
    * glGetError returns one pending error and clears only that flag, so other pending errors stay
    * for later calls. The report joins the code, the GLU text and the location with table strings.
    */
   public static void checkGlError(String location) {
      int errorCode = GL11.glGetError();
      if(errorCode != 0) {
         String errorText = GLU.gluErrorString(errorCode);
         System.out.println(strings[0] + errorCode + strings[2] + errorText + strings[1] + location);
      }

   }

   public static boolean isEbEnabled() {
      return gameSettings != null?gameSettings.eb:true;
   }

   public static boolean isGbEnabled() {
      return gameSettings != null?gameSettings.gb:true;
   }

   public static boolean isHbEnabled() {
      return gameSettings != null?gameSettings.hb:true;
   }

   /**
    * Unlike most switches here, these ib and jb queries report false when no settings are
    * attached.
    */
   public static boolean isIbNotThree() {
      return gameSettings != null?gameSettings.ib != 3:false;
   }

   public static boolean isJbEnabled() {
      return gameSettings != null?gameSettings.jb:false;
   }

   public static boolean isIbTwo() {
      return gameSettings != null?gameSettings.ib == 2:false;
   }

   /**
    * Like the K mode: 0 follows p, 2 forces fancy and other values are off. Rain mode 3 means off,
    * as isRainOff shows. These need attached settings.
    */
   public static boolean isGrassFancy() {
      return gameSettings.grassMode == 0?gameSettings.p:(gameSettings.grassMode == 2);
   }

   public static boolean isTreesFancy() {
      return gameSettings.treesMode == 0?gameSettings.p:(gameSettings.treesMode == 2);
   }

   public static boolean isWaterFancy() {
      return gameSettings.waterMode == 0?gameSettings.p:(gameSettings.waterMode == 2);
   }

   public static boolean isRainFancy() {
      return gameSettings.rainMode == 0?gameSettings.p:(gameSettings.rainMode == 2);
   }

   public static boolean isRainOff() {
      return gameSettings.rainMode == 3;
   }

   public static boolean isRainSplash() {
      return gameSettings != null?gameSettings.rainSplash:true;
   }

   public static boolean isSkyEnabled() {
      return gameSettings != null?gameSettings.sky:true;
   }

   public static boolean isSunMoonEnabled() {
      return gameSettings != null?gameSettings.sunMoon:true;
   }

   public static boolean isStarsEnabled() {
      return gameSettings != null?gameSettings.stars:true;
   }

   public static boolean isClearWater() {
      return gameSettings == null?false:gameSettings.clearWater;
   }

   public static boolean isDepthFog() {
      return gameSettings != null?gameSettings.depthFog:true;
   }

   public static boolean isSmoothWorld() {
      return gameSettings != null?gameSettings.smoothWorld:true;
   }

   public static boolean isWorldHandlerEnabled() {
      return gameSettings != null?gameSettings.worldHandler:true;
   }

   public static int getItemRenderMode() {
      return gameSettings == null?0:gameSettings.itemRenderMode;
   }

   public static boolean isIdleBoostEnabled() {
      return gameSettings != null?gameSettings.idleBoost:true;
   }

   public static boolean isCustomColorsEnabled() {
      return gameSettings != null?gameSettings.customColors:true;
   }

   public static boolean isBlendingEnabled() {
      return gameSettings != null?gameSettings.colorBlending:true;
   }

   public static boolean isAltColorsEnabled() {
      return gameSettings != null?gameSettings.altColors:true;
   }

   public static boolean isEnabled() {
      return gameSettings != null?gameSettings.tileTables:true;
   }

   public static boolean isPrimaryCustomAnimation() {
      return gameSettings != null?gameSettings.terrainAnimation:true;
   }

   public static boolean isSecondaryCustomAnimation() {
      return gameSettings != null?gameSettings.itemAnimation:true;
   }

   /**
    * Reads with the charset in strings[3] and returns each line without its terminator, in file
    * order; an empty file gives an empty array.
    */
   public static String[] readLines(File file) throws IOException {
      ArrayList lines = new ArrayList();
      FileInputStream stream = new FileInputStream(file);
      InputStreamReader streamReader = new InputStreamReader(stream, strings[3]);
      BufferedReader reader = new BufferedReader(streamReader);

      while(true) {
         String line = reader.readLine();
         if(line == null) {
            String[] result = new String[lines.size()];
            return (String[])((String[])lines.toArray(result));
         }

         lines.add(line);
      }
   }

   public static String readFileText(File file) throws IOException {
      FileInputStream stream = new FileInputStream(file);
      return readStreamWithEncoding(stream, strings[3]);
   }

   public static String readStreamText(InputStream stream) throws IOException {
      return readStreamWithEncoding(stream, strings[3]);
   }

   /**
    * Rebuilds the text line by line with a newline after each line, so line endings become
    * newlines and a final one is always present: a, CRLF, b gives a, newline, b, newline. The
    * caller's stream is not closed here.
    */
   public static String readStreamWithEncoding(InputStream stream, String encoding) throws IOException {
      InputStreamReader streamReader = new InputStreamReader(stream, encoding);
      BufferedReader reader = new BufferedReader(streamReader);
      StringBuffer buffer = new StringBuffer();

      while(true) {
         String line = reader.readLine();
         if(line == null) {
            return buffer.toString();
         }

         buffer.append(line);
         buffer.append("\n");
      }
   }

   public static GameSettings getGameSettings() {
      return gameSettings;
   }

   public static String getWorldName() {
      return worldName;
   }

   public static void setWorldName(String name) {
      worldName = name;
   }

   public static String getNewRelease() {
      return newRelease;
   }

   public static void setNewRelease(String release) {
      newRelease = release;
   }

   /**
    * Compares the leading characters as text, then the numbers, then the suffixes as text. A
    * missing or unparsable number counts as -1. H5 against H12 returns 5 minus 12, which is -7.
    * H10a against H10b compares a with b and is negative. null and empty versions become three
    * empty parts.
    */
   public static int compareVersions(String first, String second) {
      String[] firstParts = splitVersion(first);
      String[] secondParts = splitVersion(second);
      String firstPrefix = firstParts[0];
      String secondPrefix = secondParts[0];
      if(!firstPrefix.equals(secondPrefix)) {
         return firstPrefix.compareTo(secondPrefix);
      } else {
         int firstNumber = parseIntOr(firstParts[1], -1);
         int secondNumber = parseIntOr(secondParts[1], -1);
         if(firstNumber != secondNumber) {
            return firstNumber - secondNumber;
         } else {
            String firstSuffix = firstParts[2];
            String secondSuffix = secondParts[2];
            return firstSuffix.compareTo(secondSuffix);
         }
      }
   }

   // Splits a version into its first character, the following digits and the remainder.
   private static String[] splitVersion(String version) {
      // Example: L12b gives L, 12 and b; a single character gives itself with empty number and
      // suffix, and a letter after the first character ends the number at once.
      if(version != null && version.length() > 0) {
         String prefix = version.substring(0, 1);
         if(version.length() <= 1) {
            return new String[]{prefix, "", ""};
         } else {
            int end;
            for(end = 1; end < version.length() && Character.isDigit(version.charAt(end)); ++end) {
               ;
            }

            String number = version.substring(1, end);
            if(end >= version.length()) {
               return new String[]{prefix, number, ""};
            } else {
               String suffix = version.substring(end);
               return new String[]{prefix, number, suffix};
            }
         }
      } else {
         return new String[]{"", "", ""};
      }
   }

   /**
    * Integer mixer: shift operators bind tighter than XOR, so the first step XORs with 61 and with
    * value shifted right by 16. Arithmetic shifts keep the sign, and the multiply wraps on
    * overflow, which is intended for hashing.
    */
   public static int mixHash(int value) {
      value = value ^ 61 ^ value >> 16;
      value += value << 3;
      value ^= value >> 4;
      value *= 668265261;
      value ^= value >> 15;
      return value;
   }

   /**
    * Each input is added to the running hash before mixing, in the order seed, first, third,
    * second. Swapping second and third usually changes the result.
    */
   public static int combineHash(int first, int second, int third, int seed) {
      int hash = mixHash(seed + 37);
      hash = mixHash(hash + first);
      hash = mixHash(hash + third);
      hash = mixHash(hash + second);
      return hash;
   }

   // Moves the time of day back into the day or night range when the matching option is set.
   public static void adjustWorldTime(Minecraft minecraft) {
      boolean flag = Block.enabled;
      WorldHolder world = minecraft.world;
      if(world != null) {
         LocalServer source = minecraft.getWorldProvider();
         if(source != null) {
            RuleSet details = world.worldInfo;
            if(!flag && details == null) {
               return;
            }

            if(details.getSettings().getId() == 1) {
               WorldProvider dimension = world.dimension;
               if(!flag && dimension == null) {
                  return;
               }

               int dimensionId = dimension.dimensionId;
               if(dimensionId == 0) {
                  WorldState state = source.getWorld(dimensionId);
                  if(!flag && state == null) {
                     return;
                  }

                  long time = state.getWorldTime();
                  long dayTime = time % 24000L;
                  int check = isXOne()?1:0;
                  if(!flag) {
                     if(check != 0) {
                        // Day option: a time up to 1000 jumps to 1001 of the same day, and one
                        // from 11000 on jumps to tick 1 of the next day. A day time of 500 becomes
                        // 1001, 12000 becomes next day 1, and 5000 stays as it is.
                        check = dayTime < 1000L?-1:(dayTime == 1000L?0:1);
                        if(!flag) {
                           if(check <= 0) {
                              state.setWorldTime(time - dayTime + 1001L);
                           }

                           check = dayTime < 11000L?-1:(dayTime == 11000L?0:1);
                        }

                        if(!flag) {
                           if(check >= 0) {
                              state.setWorldTime(time - dayTime + 24001L);
                           }

                           // After the day branch, isXThree is false because X is 1, so the method
                           // returns before the night branch.
                           check = isXThree()?1:0;
                        }
                     } else {
                        check = isXThree()?1:0;
                     }
                  }

                  if(!flag) {
                     if(check == 0) {
                        return;
                     }

                     // Night option: up to 14000 jumps to 14001 of the same day, and from 22000 on
                     // jumps to 14001 of the next day. So 100 becomes 14001, 23000 becomes next
                     // day 14001, and 18000 stays as it is.
                     check = dayTime < 14000L?-1:(dayTime == 14000L?0:1);
                  }

                  if(!flag) {
                     if(check <= 0) {
                        state.setWorldTime(time - dayTime + 14001L);
                     }

                     check = dayTime < 22000L?-1:(dayTime == 22000L?0:1);
                  }

                  if(check >= 0) {
                     state.setWorldTime(time - dayTime + 24000L + 14001L);
                  }
               }
            }
         }
      }
   }

   /**
    * Returns null as soon as any link is missing: client, world, dimension or local server.
    * Otherwise it returns the server world for the client's current dimension.
    */
   public static WorldState getCurrentWorldData() {
      if(client == null) {
         return null;
      } else {
         WorldHolder world = client.world;
         if(world == null) {
            return null;
         } else {
            WorldProvider dimension = world.dimension;
            if(dimension == null) {
               return null;
            } else {
               int dimensionId = dimension.dimensionId;
               LocalServer source = client.getWorldProvider();
               return source == null?null:source.getWorld(dimensionId);
            }
         }
      }
   }

   /**
    * Measures once and caches; a cached value below 1 would be measured again on the next call.
    */
   public static int getCpuCount() {
      if(cpuCount < 1) {
         cpuCount = Runtime.getRuntime().availableProcessors();
      }

      return cpuCount;
   }

   /**
    * True only with settings attached, a single available processor and option C set.
    */
   public static boolean isSingleCoreFeatureOn() {
      return gameSettings == null?false:(getCpuCount() > 1?false:gameSettings.C);
   }

   /**
    * Converts setting s to units of 16 by integer division. Any result up to 16 becomes 10, so 256
    * gives 10, 512 gives 32, and 11 to 16 are never returned.
    */
   public static int getChunkSize() {
      if(gameSettings == null) {
         return 10;
      } else {
         int size = gameSettings.s / 16;
         return size <= 16?10:size;
      }
   }

}
