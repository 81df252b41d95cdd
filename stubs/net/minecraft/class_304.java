// Stand-in for the game's key binding; BINDINGS holds the game's key bindings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
   public static final List<class_304> BINDINGS = new ArrayList<>();
   public final String translationKey;
   public final class_11900 category;
   private int queuedPresses;

   public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
      this.translationKey = translationKey;
      this.category = category;
   }

   public boolean method_1436() {
      if (this.queuedPresses == 0) {
         return false;
      } else {
         --this.queuedPresses;
         return true;
      }
   }

   public void press() {
      ++this.queuedPresses;
   }

   public record class_11900(class_2960 id) {
      public static class_11900 method_74698(class_2960 id) {
         return new class_11900(id);
      }
   }
}
