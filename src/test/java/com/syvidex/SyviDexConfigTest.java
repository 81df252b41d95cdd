package com.syvidex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import org.junit.jupiter.api.Test;

class SyviDexConfigTest {
   private static final Path FILE = Path.of("config", "auto_item_mending.properties");

   @Test
   void settingsFileIsReadClampedAndWritten() throws Exception {
      this.load("attackIntervalTicks=12");
      assertEquals(12, SyviDexConfig.getAttackIntervalTicks());
      this.load("attackIntervalTicks=3");
      assertEquals(5, SyviDexConfig.getAttackIntervalTicks());
      assertEquals("attackIntervalTicks=3", Files.readString(FILE));
      this.load("attackIntervalTicks=often");
      assertEquals(20, SyviDexConfig.getAttackIntervalTicks());

      SyviDexConfig.setAttackIntervalTicks(33);
      assertTrue(Files.readString(FILE).contains("attackIntervalTicks=33"));
   }

   @Test
   void settingsScreenFromModMenuSavesSliderAndReturnsOnDone() throws Exception {
      SyviDexConfig.setAttackIntervalTicks(20);
      class_310 client = new class_310();
      class_437 modsScreen = new class_437(class_2561.method_43470("Mods")) {
      };
      client.method_1507(modsScreen);
      ModMenuApi.openConfigScreen(client);
      class_357 slider = (class_357)client.field_1755.children.get(0);
      assertEquals(15.0 / 45.0, slider.field_22753, 1e-9);
      class_332 context = new class_332();
      client.field_1755.method_25394(context, 0, 0, 0.0F);
      assertTrue(context.drawn.contains("screen.auto_item_mending.config"));

      slider.moveTo(0.5);
      assertEquals(28, SyviDexConfig.getAttackIntervalTicks());
      assertTrue(Files.readString(FILE).contains("attackIntervalTicks=28"));
      ((class_4185)client.field_1755.children.get(1)).press();
      assertSame(modsScreen, client.field_1755);
   }

   private void load(String settings) throws Exception {
      Files.createDirectories(FILE.getParent());
      Files.writeString(FILE, settings);
      SyviDexConfig.load();
   }
}
