package com.syvidex;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

/**
 * Registers one toggle key binding in its own category and, on every client tick, passes each
 * pending press to the MendingManager given to register. register must run before tick, because
 * tick reads both static fields.
 */
public final class KeybindHandler {
   private static final class_304.class_11900 CATEGORY;
   private static class_304 toggleKey;
   private static MendingManager manager;

   private KeybindHandler() {
   }

   public static void register(MendingManager mendingManager) {
      manager = mendingManager;
      toggleKey = KeyBindingHelper.registerKeyBinding(new class_304("key.auto_item_mending.toggle", class_3675.class_307.field_1668, class_3675.field_16237.method_1444(), CATEGORY));
   }

   public static void tick() {
      // Loops until method_1436 returns false, calling toggle once for each true result.
      while(toggleKey.method_1436()) {
         manager.toggle();
      }

   }

   static {
      CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655("auto_item_mending", "auto_item_mending"));
   }
}
