// Stand-in for the game's button widget; it is its own builder.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 {
   private final Consumer<class_4185> onPress;

   private class_4185(Consumer<class_4185> onPress) {
      this.onPress = onPress;
   }

   public static class_4185 method_46430(class_2561 message, Consumer<class_4185> onPress) {
      return new class_4185(onPress);
   }

   public class_4185 method_46434(int x, int y, int width, int height) {
      return this;
   }

   public class_4185 method_46431() {
      return this;
   }

   public void press() {
      this.onPress.accept(this);
   }
}
