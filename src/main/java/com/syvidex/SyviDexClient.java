package com.syvidex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;

/**
 * Loads the config, registers the toggle key with a single MendingManager, and at the end of each
 * client tick polls the key before advancing the manager, so a press takes effect on that same
 * tick.
 */
public class SyviDexClient implements ClientModInitializer {
   public static final String MOD_ID = "auto_item_mending";
   private final MendingManager manager = new MendingManager();

   public void onInitializeClient() {
      SyviDexConfig.load();
      KeybindHandler.register(this.manager);
      ClientTickEvents.END_CLIENT_TICK.register((client) -> {
         KeybindHandler.tick();
         this.manager.tick(client);
      });
   }
}
