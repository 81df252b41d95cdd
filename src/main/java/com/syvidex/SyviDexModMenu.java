package com.syvidex;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * Gives Mod Menu a factory that builds SyviDexConfigScreen with the screen passed in as the parent
 * to return to.
 */
public class SyviDexModMenu implements ModMenuApi {
   public ConfigScreenFactory<?> getModConfigScreenFactory() {
      return SyviDexConfigScreen::new;
   }
}
