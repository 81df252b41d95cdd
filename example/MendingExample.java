// Plays the host's part for one mending run and one visit to the settings screen, then prints what it left.
import java.nio.file.Files;
import java.nio.file.Path;

import com.syvidex.SyviDexConfig;
import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1723;
import net.minecraft.class_1799;
import net.minecraft.class_1893;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_3966;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class MendingExample {
   private static final int[] SLOTS = {12, 15, 20, 27, 45};

   public static void main(String[] args) throws Exception {
      class_310 client = new class_310();
      class_1297 mob = new class_1297();
      client.field_1765 = new class_3966(mob);
      for(ClientModInitializer initializer : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
         initializer.onInitializeClient();
      }

      class_1723 inventory = client.field_1724.field_7498;
      inventory.method_7611(12).setStack(new class_1799("diamond_pickaxe", 1, 1561, 250, class_1893.field_9101));
      inventory.method_7611(15).setStack(new class_1799("iron_sword", 1, 250, 100));
      inventory.method_7611(20).setStack(new class_1799("diamond_axe", 1, 1561, 0, class_1893.field_9101));
      inventory.method_7611(27).setStack(new class_1799("elytra", 1, 432, 120, class_1893.field_9101));
      inventory.method_7611(45).setStack(new class_1799("torch", 16, 0, 0));
      print("before", inventory);
      class_304.BINDINGS.get(0).press();
      // The start sound is the first line the player hears; the next comes when the run ends.
      for(int tick = 0; tick < 10000 && client.field_1724.shown.size() < 2; ++tick) {
         int attacks = client.field_1761.attacked.size();
         ClientTickEvents.END_CLIENT_TICK.invoke(client);
         if (client.field_1761.attacked.size() > attacks && client.field_1761.attacked.getLast() == mob) {
            // The mob's experience mends the offhand item, as the game's Mending does.
            class_1799 offhand = client.field_1724.method_6079();
            offhand.setDamage(Math.max(0, offhand.method_7919() - 100));
         }
      }

      print("after", inventory);

      class_437 modsScreen = new class_437(class_2561.method_43470("Mods")) {
      };
      client.method_1507(modsScreen);
      ModMenuApi.openConfigScreen(client);
      class_332 context = new class_332();
      client.field_1755.method_25394(context, 0, 0, 0.0F);
      System.out.println("drawn: " + context.drawn);
      ((class_357)client.field_1755.children.get(0)).moveTo(0.5);
      ((class_4185)client.field_1755.children.get(1)).press();
      System.out.println("attack interval: " + SyviDexConfig.getAttackIntervalTicks());
      System.out.println("settings file:\n" + Files.readString(Path.of("config/auto_item_mending.properties")).trim());
      System.out.println("shown after Done: " + (client.field_1755 == modsScreen ? "the Mods screen" : client.field_1755));
   }

   private static void print(String when, class_1723 inventory) {
      for(int slot : SLOTS) {
         System.out.println(when + ": slot " + slot + ": " + inventory.method_7611(slot).method_7677());
      }

   }
}
