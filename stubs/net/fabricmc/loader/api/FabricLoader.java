// Stand-in for Fabric Loader: the config folder, and the entry points that each fabric.mod.json on the class path lists.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public final class FabricLoader {
   private static final FabricLoader INSTANCE = new FabricLoader();

   public static FabricLoader getInstance() {
      return INSTANCE;
   }

   public Path getConfigDir() {
      return Path.of("config");
   }

   public <T> List<T> getEntrypoints(String key, Class<T> type) {
      List<T> entrypoints = new ArrayList<>();
      try {
         for(URL mod : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(mod.openStream(), StandardCharsets.UTF_8)) {
               JsonArray classNames = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key);
               for(JsonElement className : classNames == null ? new JsonArray() : classNames) {
                  entrypoints.add(type.cast(Class.forName(className.getAsString()).getDeclaredConstructor().newInstance()));
               }
            }
         }
      } catch (IOException | ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }

      return entrypoints;
   }
}
