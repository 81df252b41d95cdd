// Stand-in for Mod Menu's entry point; openConfigScreen does what Mod Menu's config button does.
package com.terraformersmc.modmenu.api;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

public interface ModMenuApi {
   ConfigScreenFactory<?> getModConfigScreenFactory();

   static void openConfigScreen(class_310 client) {
      for(ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
         client.method_1507(api.getModConfigScreenFactory().create(client.field_1755));
      }

   }
}
