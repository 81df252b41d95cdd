package com.syvidex;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Holds the attack interval in ticks as static state, stored under the key attackIntervalTicks in
 * a properties file in the loader's config directory. Parsed and set values are clamped to 5..50
 * by setAttackIntervalTicks; load never writes the file, while the public setter saves it on every
 * change.
 */
public final class SyviDexConfig {
   public static final int MIN_ATTACK_INTERVAL_TICKS = 5;
   public static final int MAX_ATTACK_INTERVAL_TICKS = 50;
   public static final int DEFAULT_ATTACK_INTERVAL_TICKS = 20;
   private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("auto_item_mending.properties");
   private static int attackIntervalTicks = DEFAULT_ATTACK_INTERVAL_TICKS;

   private SyviDexConfig() {
   }

   public static void load() {
      Properties properties = new Properties();
      // A missing file leaves properties empty, so the current value stays as it is.
      if (Files.exists(CONFIG_PATH)) {
         try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
            properties.load(reader);
         } catch (IOException ignored) {
            attackIntervalTicks = DEFAULT_ATTACK_INTERVAL_TICKS;
         }
      }

      String configuredValue = properties.getProperty("attackIntervalTicks");
      if (configuredValue != null) {
         try {
            // Out-of-range numbers are clamped, not rejected: 100 becomes 50 and 0 becomes 5,
            // while a non-number falls back to 20.
            setAttackIntervalTicks(Integer.parseInt(configuredValue), false);
         } catch (NumberFormatException ignored) {
            attackIntervalTicks = DEFAULT_ATTACK_INTERVAL_TICKS;
         }
      }

   }

   public static void save() {
      Properties properties = new Properties();
      properties.setProperty("attackIntervalTicks", Integer.toString(attackIntervalTicks));

      try {
         // Creates the directory if needed; any IOException is swallowed, so the value still
         // applies this session but is not written.
         Files.createDirectories(CONFIG_PATH.getParent());

         try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
            properties.store(writer, "Auto Item Mending settings");
         }
      } catch (IOException e) {
      }

   }

   public static int getAttackIntervalTicks() {
      return attackIntervalTicks;
   }

   public static void setAttackIntervalTicks(int ticks) {
      setAttackIntervalTicks(ticks, true);
   }

   private static void setAttackIntervalTicks(int ticks, boolean save) {
      attackIntervalTicks = Math.clamp(ticks, MIN_ATTACK_INTERVAL_TICKS, MAX_ATTACK_INTERVAL_TICKS);
      if (save) {
         save();
      }

   }
}
