package com.syvidex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1703;
import net.minecraft.class_1723;
import net.minecraft.class_1799;
import net.minecraft.class_1893;
import net.minecraft.class_239;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_746;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MendingManagerTest {
   private static final String DONE = "sound entity.player.levelup";
   private static final String PAUSED = "sound paused";
   private final class_1297 mob = new class_1297();
   private final class_1799 offhand = new class_1799("torch", 16, 0, 0);
   private final class_1799 first = new class_1799("diamond_pickaxe", 1, 1561, 250, class_1893.field_9101);
   private final class_1799 second = new class_1799("elytra", 1, 432, 120, class_1893.field_9101);
   private final class_1799 withoutMending = new class_1799("iron_sword", 1, 250, 100);
   private final class_1799 undamaged = new class_1799("diamond_axe", 1, 1561, 0, class_1893.field_9101);
   private final class_1799 inHotbar = new class_1799("shears", 1, 238, 50, class_1893.field_9101);
   private class_310 client;
   private class_746 player;
   private class_1723 inventory;

   @BeforeEach
   void startGame() {
      ClientTickEvents.END_CLIENT_TICK.listeners.clear();
      class_304.BINDINGS.clear();
      this.client = new class_310();
      this.client.field_1765 = new class_3966(this.mob);
      this.player = this.client.field_1724;
      this.inventory = this.player.field_7498;
      for(ClientModInitializer initializer : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
         initializer.onInitializeClient();
      }

      this.put(45, this.offhand);
      this.put(12, this.first);
      this.put(15, this.withoutMending);
      this.put(20, this.undamaged);
      this.put(27, this.second);
      this.put(36, this.inHotbar);
   }

   @Test
   void startLoadsSettingsRegistersToggleKeyAndPressStartsRun() throws Exception {
      Files.createDirectories(Path.of("config"));
      Files.writeString(Path.of("config", "auto_item_mending.properties"), "attackIntervalTicks=7\n");
      this.startGame();

      assertEquals(7, SyviDexConfig.getAttackIntervalTicks());
      class_304 toggleKey = class_304.BINDINGS.get(0);
      assertEquals("key.auto_item_mending.toggle", toggleKey.translationKey);
      assertEquals(class_2960.method_60655("auto_item_mending", "auto_item_mending"), toggleKey.category.id());
      toggleKey.press();
      this.tick();
      assertEquals(List.of("sound start"), this.player.shown);
   }

   @Test
   void runRepairsEachItemInItsTurnAndPutsEverythingBack() {
      this.press();
      this.runToEnd();

      assertEquals(DONE, this.lastShown());
      // 250 damage takes three attacks and 120 two, each lowering it by 100.
      assertEquals(5, this.client.field_1761.attacked.size());
      this.assertHolds(12, this.first, 0);
      this.assertHolds(27, this.second, 0);
      this.assertHolds(45, this.offhand, 0);
      this.assertHolds(15, this.withoutMending, 100);
      this.assertHolds(20, this.undamaged, 0);
      this.assertHolds(36, this.inHotbar, 50);
   }

   @Test
   void secondPressPutsOffhandAndRepairedItemBack() {
      this.press();
      this.tickUntilAttacks(1);
      this.press();
      // The restore opens the inventory, waits 2 ticks and clicks on the next one.
      for(int tick = 0; tick < 3; ++tick) {
         this.tick();
      }

      assertSame(this.first, this.player.method_6079());
      this.runToEnd();

      assertEquals(PAUSED, this.lastShown());
      this.assertHolds(12, this.first, 150);
      this.assertHolds(45, this.offhand, 0);
   }

   @Test
   void nothingToRepairShowsMessageAndLeavesOffhand() {
      this.put(12, class_1799.field_8037);
      this.put(27, class_1799.field_8037);
      this.press();
      this.runToEnd();

      assertEquals(List.of("sound start", "message No damaged Mending items found in the main inventory.", PAUSED), this.player.shown);
      this.assertHolds(45, this.offhand, 0);
   }

   @Test
   void attacksWaitForIntervalAndRetryWhileCoolingDown() {
      this.press();
      this.tickUntilAttacks(1);
      for(int tick = 0; tick < SyviDexConfig.getAttackIntervalTicks(); ++tick) {
         this.tick();
      }

      this.player.attackCooldown = 0.5F;
      this.tick();
      assertEquals(1, this.client.field_1761.attacked.size());
      this.player.attackCooldown = 1.0F;
      this.tick();
      assertEquals(2, this.client.field_1761.attacked.size());
   }

   @Test
   void deadEntityIsOnlySwungAtAndBlockIsAttacked() {
      this.mob.alive = false;
      this.press();
      this.tickUntilSwings(1);
      assertEquals(List.of(), this.client.field_1761.attacked);

      class_2338 block = new class_2338(1, 64, 2);
      this.client.field_1765 = new class_3965(class_239.class_240.field_1332, block, class_2350.UP);
      this.tickUntilSwings(2);
      assertEquals(List.of(block), this.client.field_1761.attacked);
   }

   @Test
   void anotherOpenHandlerStopsRun() {
      this.player.field_7512 = new class_1703(1, 9);
      this.press();
      this.runToEnd();

      assertEquals(PAUSED, this.lastShown());
      this.assertHolds(12, this.first, 250);
      this.assertHolds(45, this.offhand, 0);
   }

   @Test
   void deathEndsRunWithoutPuttingOffhandBack() {
      this.press();
      this.tickUntilAttacks(1);
      this.player.alive = false;
      this.tick();

      assertEquals(PAUSED, this.lastShown());
      this.assertHolds(45, this.first, 150);
      this.assertHolds(12, this.offhand, 0);
   }

   @Test
   void queuedSlotWhoseItemChangedIsSkipped() {
      class_1799 replacement = class_1799.field_8037;
      this.press();
      this.tickUntilAttacks(1);
      this.put(27, replacement);
      this.runToEnd();

      assertEquals(DONE, this.lastShown());
      assertEquals(3, this.client.field_1761.attacked.size());
      this.assertHolds(12, this.first, 0);
      this.assertHolds(27, replacement, 0);
      this.assertHolds(45, this.offhand, 0);
   }

   private void put(int slot, class_1799 stack) {
      this.inventory.method_7611(slot).setStack(stack);
   }

   private void assertHolds(int slot, class_1799 stack, int damage) {
      assertSame(stack, this.inventory.method_7611(slot).method_7677());
      assertEquals(damage, stack.method_7919());
   }

   private void press() {
      class_304.BINDINGS.get(0).press();
   }

   // One client tick; an attack on the mob mends the offhand item by 100, as the mob's experience would.
   private void tick() {
      int attacks = this.client.field_1761.attacked.size();
      ClientTickEvents.END_CLIENT_TICK.invoke(this.client);
      if (this.client.field_1761.attacked.size() > attacks && this.client.field_1761.attacked.getLast() == this.mob) {
         class_1799 mended = this.player.method_6079();
         mended.setDamage(Math.max(0, mended.method_7919() - 100));
      }

   }

   private void tickUntil(BooleanSupplier reached) {
      for(int tick = 0; tick < 2000 && !reached.getAsBoolean(); ++tick) {
         this.tick();
      }

      assertTrue(reached.getAsBoolean());
   }

   private void tickUntilAttacks(int attacks) {
      this.tickUntil(() -> this.client.field_1761.attacked.size() == attacks);
   }

   private void tickUntilSwings(int swings) {
      this.tickUntil(() -> this.player.swings == swings);
   }

   private void runToEnd() {
      this.tickUntil(() -> this.player.shown.contains(DONE) || this.player.shown.contains(PAUSED));
   }

   private String lastShown() {
      return this.player.shown.getLast();
   }
}
